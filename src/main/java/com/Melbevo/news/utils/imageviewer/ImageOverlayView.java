/*
 * Overlay drawn over the image viewer that shows an "n / total" counter and a save button for the
 * current image. The host must call setSize before setCustomImage, because the counter text is
 * built from size at the moment the image is set. The save button reads customImage only when it
 * is clicked, so it always saves whichever image was set last.
 */
package com.Melbevo.news.utils.imageviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Melbevo.news.R;
import com.Melbevo.news.utils.FontHelper;
import com.artjimlop.altex.AltexImageDownloader;

public class ImageOverlayView extends RelativeLayout {

    private Context context;
    private CustomImage customImage;
    /**
     * Total image count shown after the slash; it stays 0 until setSize is called.
     */
    private int size;
    private TextView numOfList;

    public ImageOverlayView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ImageOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ImageOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCustomImage(CustomImage customImage) {
        this.customImage = customImage;
        // Position is zero-based, so the second of five images (position 1) shows "2 / 5".
        numOfList.setText((customImage.getPosition() + 1) + " / " + size);
    }

    private void init() {
        // Inflating into this view attaches the layout, so numOfList and the save button are found
        // within the overlay itself.
        View v = inflate(context, R.layout.view_image_overlay, this);
        FontHelper.regular(context, v);

        v.findViewById(R.id.save).setOnClickListener(view -> {
            try {
                // The current time suffix gives each save its own name, so saving the same image
                // twice does not reuse a name within the same millisecond.
                AltexImageDownloader.writeToDisk(context, customImage.getImageURL(), "_" + System.currentTimeMillis());
                Toast.makeText(context, context.getString(R.string.saved), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // String.valueOf turns a null message into readable text instead of passing null
                // to the toast.
                Toast.makeText(context, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
            }
        });
        numOfList = v.findViewById(R.id.numOfList);
    }
}
