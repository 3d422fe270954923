// Stand-in for com.nshmura.recyclertablayout.RecyclerTabLayout (com.nshmura:recyclertablayout 1.5.0), which no
// registry serves. Written from the app's callers: TopicsSourcesNewFragment (setUpWithViewPager) and
// NightModeHelper.setRecyclerTabLayout (visibility only).
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontally scrolling tab strip. Its titles are the ViewPager adapter's page titles; a tap
 * selects that page, and a page change moves the selection (bold text and an underline) to the
 * page's tab and scrolls it into view.
 */
public class RecyclerTabLayout extends RecyclerView {

    private static final int SELECTED_COLOR = Color.parseColor("#1E88E5");
    private static final int UNSELECTED_COLOR = Color.parseColor("#9E9E9E");

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };
    private ViewPager viewPager;
    private int selectedPosition;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        indicatorPaint.setColor(SELECTED_COLOR);
        indicatorHeight = dp(3);
        // RecyclerView skips onDraw unless told otherwise; the indicator is drawn there.
        setWillNotDraw(false);
    }

    /**
     * Binds the strip to the pager: its adapter must be set first, since the titles are read
     * from it.
     */
    public void setUpWithViewPager(ViewPager viewPager) {
        // Callers set up again after each reload; the listener is attached only once.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        selectedPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(pageChangeListener);
        setAdapter(new TabAdapter());
        scrollToPosition(selectedPosition);
    }

    private void select(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(old);
            adapter.notifyItemChanged(position);
        }
        smoothScrollToPosition(position);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LayoutManager layoutManager = getLayoutManager();
        View tab = layoutManager == null ? null : layoutManager.findViewByPosition(selectedPosition);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One TextView per page of the pager's adapter.
     */
    private class TabAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView title = new TextView(parent.getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(16), dp(12), dp(16), dp(12));
            title.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return new ViewHolder(title) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView title = (TextView) holder.itemView;
            boolean selected = position == selectedPosition;
            title.setText(viewPager.getAdapter().getPageTitle(position));
            title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            title.setSelected(selected);
            title.setOnClickListener(v -> viewPager.setCurrentItem(holder.getAdapterPosition()));
            invalidate();
        }

        @Override
        public int getItemCount() {
            return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }
    }
}
