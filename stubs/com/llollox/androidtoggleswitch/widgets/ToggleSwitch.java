// Stand-in for com.llollox.androidtoggleswitch.widgets.ToggleSwitch (com.llollox:androidtoggleswitch 2.0.1),
// which no registry serves. Written from the app's callers: SearchFragment, MatchesFragment and PlanFragment
// (setEntries, setCheckedPosition, setOnChangeListener with a one-method listener taking the position).
package com.llollox.androidtoggleswitch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A segmented toggle: one button per entry, exactly one checked (shown filled and selected).
 * Entries come from setEntries or from the layout's android:entries string array. A tap checks
 * its button and tells the listener; setCheckedPosition changes the checked button silently.
 */
public class ToggleSwitch extends LinearLayout {

    /**
     * Told when a tap checks a different position.
     */
    public interface OnChangeListener {
        void onToggleSwitchChanged(int position);
    }

    private static final int CHECKED_COLOR = Color.parseColor("#1E88E5");
    private static final int UNCHECKED_COLOR = Color.parseColor("#E0E0E0");
    private static final int UNCHECKED_TEXT_COLOR = Color.parseColor("#424242");

    private final List<TextView> buttons = new ArrayList<>();
    private OnChangeListener onChangeListener;
    private int checkedPosition = -1;

    public ToggleSwitch(Context context) {
        this(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = array.getTextArray(0);
            array.recycle();
            if (entries != null) {
                List<String> list = new ArrayList<>();
                for (CharSequence entry : entries) {
                    list.add(entry.toString());
                }
                setEntries(list);
            }
        }
    }

    /**
     * Replaces the buttons with one per entry, keeping the checked position when it still exists.
     */
    public void setEntries(List<String> entries) {
        removeAllViews();
        buttons.clear();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < entries.size(); i++) {
            final int position = i;
            TextView button = new TextView(getContext());
            button.setText(entries.get(i));
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(v -> onTap(position));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            buttons.add(button);
        }
        if (checkedPosition >= buttons.size()) {
            checkedPosition = -1;
        }
        refresh();
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        refresh();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    private void onTap(int position) {
        if (position == checkedPosition) {
            return;
        }
        setCheckedPosition(position);
        if (onChangeListener != null) {
            onChangeListener.onToggleSwitchChanged(position);
        }
    }

    private void refresh() {
        for (int i = 0; i < buttons.size(); i++) {
            boolean checked = i == checkedPosition;
            TextView button = buttons.get(i);
            button.setBackgroundColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
            button.setTextColor(checked ? Color.WHITE : UNCHECKED_TEXT_COLOR);
            button.setSelected(checked);
        }
    }
}
