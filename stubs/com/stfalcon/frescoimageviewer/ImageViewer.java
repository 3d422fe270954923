// Stand-in for com.stfalcon.frescoimageviewer.ImageViewer (com.github.stfalcon:frescoimageviewer 0.5.0), which no
// registry serves. Written from the app's callers ArticleFragment (article image gallery with an overlay) and
// ProfileSettingsFragment (profile picture). Images load with Picasso, which is served.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A full-screen dialog that pages through images, with an optional overlay view on top. The
 * listener hears the start position when it opens and every page change after that.
 */
public class ImageViewer<T> {

    /**
     * Turns a list item into the image's URL.
     */
    public interface Formatter<T> {
        String format(T t);
    }

    /**
     * Told the position of the image on screen.
     */
    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    private final Builder<T> builder;

    private ImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    /**
     * Builds the pager and opens the dialog; Back closes it.
     */
    public void show() {
        ViewPager pager = new ViewPager(builder.context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new ImagesAdapter());
        pager.setCurrentItem(builder.startPosition);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (builder.imageChangeListener != null) {
                    builder.imageChangeListener.onImageChange(position);
                }
            }
        });

        FrameLayout root = new FrameLayout(builder.context);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            // An overlay shown before may still sit in the previous dialog's root.
            if (builder.overlayView.getParent() != null) {
                ((ViewGroup) builder.overlayView.getParent()).removeView(builder.overlayView);
            }
            root.addView(builder.overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        Dialog dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
        if (builder.imageChangeListener != null) {
            builder.imageChangeListener.onImageChange(pager.getCurrentItem());
        }
    }

    /**
     * One ImageView per list item, filled from the formatted URL.
     */
    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return builder.images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            T item = builder.images.get(position);
            String url = builder.formatter != null ? builder.formatter.format(item) : String.valueOf(item);
            if (url != null && !url.isEmpty()) {
                Picasso.get().load(url).into(imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Collects the images and options; show() opens the viewer.
     */
    public static class Builder<T> {

        private final Context context;
        private final List<T> images;
        private Formatter<T> formatter;
        private OnImageChangeListener imageChangeListener;
        private View overlayView;
        private int startPosition;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder<T> setImageChangeListener(OnImageChangeListener imageChangeListener) {
            this.imageChangeListener = imageChangeListener;
            return this;
        }

        public Builder<T> setOverlayView(View overlayView) {
            this.overlayView = overlayView;
            return this;
        }

        public Builder<T> setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public ImageViewer<T> show() {
            ImageViewer<T> viewer = new ImageViewer<>(this);
            viewer.show();
            return viewer;
        }
    }
}
