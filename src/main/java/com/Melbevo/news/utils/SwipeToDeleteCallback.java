/*
 * Draws a coloured background with a delete icon behind a RecyclerView row while it is dragged
 * leftward, and erases that area when the swipe is cancelled. Subclasses supply onSwiped; this
 * class limits the gesture to left swipes with no drag-reordering and requires a 70% swipe before
 * a row counts as swiped.
 */
package com.Melbevo.news.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;

public abstract class SwipeToDeleteCallback  extends ItemTouchHelper.Callback {

    private int backgroundColor;
    private Paint mClearPaint;
    private ColorDrawable mBackground;
    private Drawable deleteDrawable;
    private int intrinsicWidth;
    private int intrinsicHeight;

    public SwipeToDeleteCallback(Context context) {
        mBackground = new ColorDrawable();
        // Colour and icon are resolved once here, and the icon's intrinsic size drives the layout
        // in onChildDraw.
        backgroundColor = context.getResources().getColor(R.color.dark_grey_blue);
        mClearPaint = new Paint();
        // CLEAR mode makes drawRect erase pixels instead of painting them.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_delete);
        intrinsicWidth = deleteDrawable.getIntrinsicWidth();
        intrinsicHeight = deleteDrawable.getIntrinsicHeight();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getBottom() - itemView.getTop();
        // A dX of 0 with no active touch means the row has settled back, so the revealed area is
        // erased rather than redrawn.
        boolean isCancelled = dX == 0 && !isCurrentlyActive;

        if (isCancelled) {
            clearCanvas(c, itemView.getRight() + dX, (float) itemView.getTop(), Float.valueOf(itemView.getRight()), (float) itemView.getBottom());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        mBackground.setColor(backgroundColor);
        // A left swipe gives a negative dX, so the rectangle runs from right+dX to the right edge
        // and widens as the drag grows.
        mBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        mBackground.draw(c);

        // The icon is centred vertically and inset from the right by that same margin: for a 120px
        // row and a 48px icon the margin is 36, giving top+36 and a horizontal span from right-84
        // to right-36.
        int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        int deleteIconLeft = itemView.getRight() - (itemHeight - intrinsicHeight) / 2 - intrinsicWidth;
        int deleteIconRight = itemView.getRight() - (itemHeight - intrinsicHeight) / 2;
        int deleteIconBottom = deleteIconTop + intrinsicHeight;

        deleteDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
        deleteDrawable.draw(c);
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void clearCanvas(Canvas c, Float left, Float top, Float right, Float bottom){
        c.drawRect(left, top, right, bottom, mClearPaint);
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A row must travel 70% of its width before the swipe is accepted.
        return 0.7f;
    }
}
