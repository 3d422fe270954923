/*
 * Shows one tutorial step as a popup built from an inflated layout: a card with a title, a
 * description and buttons, plus an arrow that points up or down at an anchor view. viewPopUpWindow
 * calls AppManger.enableDisableView with false, mirrors the title and close button for the locale,
 * then sets texts, colors, the arrow's side and margins, and which buttons show. After that it
 * displays the popup above or below the anchor. The Next, gotIt, Skip and close buttons all come
 * back to onClick, which dismisses the popup and hands control to the PopUp callback. dismiss()
 * calls enableDisableView with true, even when nothing is showing.
 */
package com.Melbevo.news.utils.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.PopUp;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;

import me.grantland.widget.AutofitTextView;

public class PopupWindowActionsHelper implements View.OnClickListener {

    private Context context;
    private PopupWindowHelper popupWindowHelper;
    private ConstraintLayout constraintLayout;
    private CardView cardView;
    private ImageView arrowUp;
    private ImageView arrowDown;
    private TextView Next;
    private TextView gotIt;
    private TextView Skip;
    private TextView title;
    private AutofitTextView description;
    private ImageView close;
    private PopUp popUp;
    /**
     * When true, gotIt, close and Skip call popUp.back() instead of dismissing.
     */
    private boolean isOverlayOnly;
    /**
     * The arrow's left margin as inflated; the base unit for arrow margins in setUpView.
     */
    private int valueMargin;


    public PopupWindowActionsHelper(Context context, boolean isOverlayOnly, PopUp popUp) {
        this.context = context;
        this.isOverlayOnly = isOverlayOnly;
        this.popUp = popUp;
        // The layout is inflated with no parent; the PopupWindowHelper built from it holds the
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.popupview_overlay_tutorial, null);
        FontHelper.regular(context, view);
        init(view);

        popupWindowHelper = new PopupWindowHelper(view);
        // This must follow init, because it reads arrowUp's layout params.
        valueMargin = getValueMargin();
    }

    /**
     * Same setup as the other constructor with isOverlayOnly false.
     */
    public PopupWindowActionsHelper(Context context, PopUp popUp) {
        this.context = context;
        this.isOverlayOnly = false;
        this.popUp = popUp;
        View view = LayoutInflater.from(context).inflate(R.layout.popupview_overlay_tutorial, null);
        FontHelper.regular(context, view);
        init(view);

        popupWindowHelper = new PopupWindowHelper(view);
        valueMargin = getValueMargin();
    }


    /**
     * Binds the child views and routes all four buttons to onClick; later methods assume these
     * fields are set.
     */
    private void init(View view) {
        constraintLayout = view.findViewById(R.id.constraintLayout);
        cardView = view.findViewById(R.id.cardView);
        arrowUp = view.findViewById(R.id.arrowUp);
        arrowDown = view.findViewById(R.id.arrowDown);
        Next = view.findViewById(R.id.Next);
        gotIt = view.findViewById(R.id.gotIt);
        Skip = view.findViewById(R.id.Skip);
        title = view.findViewById(R.id.title);
        description = view.findViewById(R.id.description);
        close = view.findViewById(R.id.close);
        Next.setOnClickListener(this);
        gotIt.setOnClickListener(this);
        Skip.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * textColor is a color resource id, not a color value. marginFactor scales valueMargin for
     * left or right arrow gravity. isTopDirection chooses both which arrow shows and how the popup
     * is placed.
     */
    public void viewPopUpWindow(View view, String title, String description, int textColor, boolean isTopDirection, int gravity,
                                int marginFactor, boolean isLastItem) {

        AppManger.enableDisableView(context, false);
        boolean isEnglishLocalized = LocalizationHelper.isEnglish(context);
        buildLocalization(isEnglishLocalized);
        setTexts(title, description);
        setColor(textColor);
        setUpView(isTopDirection, gravity, marginFactor);
        isLastFunc(isLastItem);
        showPopUp(isTopDirection, view);
    }

    /**
     * title and close are each built twice, once with the flag and once with its negation, with 0
     * and -1 swapped between them, so the two views take opposite settings in either locale.
     */
    private void buildLocalization(boolean isEnglishLocalized) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, title.getId(), 0, isEnglishLocalized);
        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, title.getId(), -1, !isEnglishLocalized);
        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, close.getId(), -1, isEnglishLocalized);
        LocalizationHelper.buildLeftLeftOrRightRight(constraintSet, close.getId(), 0, !isEnglishLocalized);
        constraintSet.applyTo(constraintLayout);
    }

    private void setTexts(String title, String description) {
        this.title.setText(title);
        this.description.setText(description);
    }

    /**
     * The top arrow pairs with showAsPopUp, and the bottom arrow with showAsDropDown at zero
     * offset.
     */
    private void showPopUp(boolean isTopDirection, View view) {
        if (isTopDirection)
            popupWindowHelper.showAsPopUp(view);
        else
            popupWindowHelper.showAsDropDown(view, 0, 0);
    }

    /**
     * Example: with valueMargin 16, marginFactor 3 and Gravity.RIGHT, the right margin becomes 48
     * and the left margin keeps its current value. Gravity is matched exactly, so a combined value
     * such as RIGHT|TOP takes the last branch: 16 on both sides, with the factor ignored. The
     * params persist between calls, so a RIGHT call followed by a LEFT call keeps the earlier
     * right margin.
     */
    private void setUpView(boolean isTopDirection, int gravity, int marginFactor) {

        if (isTopDirection) {
            arrowUp.setVisibility(View.VISIBLE);
            arrowDown.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowUp.getLayoutParams();
            params.gravity = gravity;
            if (gravity == Gravity.RIGHT)
                params.setMargins(params.leftMargin, params.topMargin, valueMargin * marginFactor, params.bottomMargin);
            else if (gravity == Gravity.LEFT)
                params.setMargins(valueMargin * marginFactor, params.topMargin, params.rightMargin, params.bottomMargin);
            else
                params.setMargins(valueMargin, params.topMargin, valueMargin, params.bottomMargin);

            arrowUp.setLayoutParams(params);
        } else {
            arrowUp.setVisibility(View.GONE);
            arrowDown.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowDown.getLayoutParams();
            params.gravity = gravity;
            if (gravity == Gravity.RIGHT)
                params.setMargins(params.leftMargin, params.topMargin, valueMargin * marginFactor, params.bottomMargin);
            else if (gravity == Gravity.LEFT)
                params.setMargins(valueMargin * marginFactor, params.topMargin, params.rightMargin, params.bottomMargin);
            else
                params.setMargins(valueMargin, params.topMargin, valueMargin, params.bottomMargin);

            arrowDown.setLayoutParams(params);
        }
    }

    /**
     * The last step shows only gotIt; every other step shows Next and Skip.
     */
    private void isLastFunc(boolean isLastItem) {
        if (isLastItem) {
            gotIt.setVisibility(View.VISIBLE);
            Next.setVisibility(View.GONE);
            Skip.setVisibility(View.GONE);
        } else {
            gotIt.setVisibility(View.GONE);
            Next.setVisibility(View.VISIBLE);
            Skip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The card and both arrows take the same color, and the Next and gotIt texts use it too.
     */
    private void setColor(int textColor) {
        cardView.setCardBackgroundColor(context.getResources().getColor(textColor));
        arrowUp.setColorFilter(ContextCompat.getColor(context, textColor));
        arrowDown.setColorFilter(ContextCompat.getColor(context, textColor));
        Next.setTextColor(context.getResources().getColor(textColor));
        gotIt.setTextColor(context.getResources().getColor(textColor));
    }

    @Override
    public void onClick(View v) {
        // Next dismisses before calling popUp.next(). In overlay-only mode the other buttons do
        // not dismiss here, so enableDisableView is not called with true.
        switch (v.getId()) {
            case R.id.Next:
                dismiss();
                popUp.next();
                break;
            case R.id.gotIt:
            case R.id.close:
            case R.id.Skip:
                if (isOverlayOnly) {
                    popUp.back();
                } else
                    dismiss();
                break;
        }
    }

    /**
     * The view is re-enabled before the showing check, so calling this with no popup still calls
     * enableDisableView with true.
     */
    public void dismiss() {
        AppManger.enableDisableView(context, true);
        if (popupWindowHelper.isShowing())
            popupWindowHelper.dismiss();
    }

    /**
     * This must run before setUpView changes the arrow margins, and the constructors call it right
     * after init.
     */
    private int getValueMargin() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowUp.getLayoutParams();
        return params.leftMargin;
    }
}
