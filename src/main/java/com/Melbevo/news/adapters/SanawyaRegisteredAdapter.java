/*
 * Lists registered users with name and seat number, and mirrors each row's layout between English
 * and other locales. A tap sends the row's seat number and URL to SanawyaClickEvents when one is
 * set. The list is replaced wholesale through setUserRegistereds.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.SanawyaClickEvents;
import com.Melbevo.news.models.responses.UserRegistered;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.ArrayList;
import java.util.List;

public class SanawyaRegisteredAdapter extends RecyclerView.Adapter<SanawyaRegisteredAdapter.MyViewHolder> {

    private Context context;
    /**
     * Starts empty; setUserRegistereds swaps in the caller's list by reference, so passing null
     * would make getItemCount throw.
     */
    private List<UserRegistered> userRegistereds;

    private SanawyaClickEvents sanawyaClickEvents;

    public SanawyaRegisteredAdapter(Context context, SanawyaClickEvents sanawyaClickEvents) {
        this.context = context;
        userRegistereds = new ArrayList<>();
        this.sanawyaClickEvents = sanawyaClickEvents;
    }

    public void setUserRegistereds(List<UserRegistered> userRegistereds) {
        this.userRegistereds = userRegistereds;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SanawyaRegisteredAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sanawya_registered_item, parent, false);
        FontHelper.regularAr(context, view);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SanawyaRegisteredAdapter.MyViewHolder holder, int position) {
        // Colors are reapplied on every bind because a recycled holder may have been colored under
        // a different night mode setting.
        isNightMode(context, holder);
        UserRegistered userRegistered = userRegistereds.get(position);
        holder.name.setText(userRegistered.getName());
        holder.sitting_number.setText(userRegistered.getSeatNumber());


    }

    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setBackgroundGeneric(context, holder.constraintLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeCells));
        NightModeHelper.setTextColorGeneric(context, holder.name, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
    }


    @Override
    public int getItemCount() {
        return userRegistereds.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout constraintLayout;
        LinearLayout linearLayout;
        TextView name, sitting_number;
        ImageView ic_more;

        /**
         * Direction is decided once, when the holder is created; a language change only takes
         * effect for holders created after it.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            name = itemView.findViewById(R.id.name);
            sitting_number = itemView.findViewById(R.id.sitting_number);
            ic_more = itemView.findViewById(R.id.ic_more);

            boolean isEnglish = LocalizationHelper.isEnglish(context);
            name.setGravity(isEnglish ? Gravity.LEFT : Gravity.RIGHT);
            sitting_number.setGravity(isEnglish ? Gravity.LEFT : Gravity.RIGHT);
            // In English the arrow is rotated 180 degrees and both texts are aligned left;
            // otherwise they are aligned right.
            ic_more.setRotation(isEnglish ? 180 : 0);

            // Copies the row's current constraints, lets the LocalizationHelper calls move the
            // more-icon and the text block to opposite sides depending on the language, and
            // applies the result back.
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            LocalizationHelper.buildLeftLeftOrRightRight(set, ic_more.getId(), -1, isEnglish);
            LocalizationHelper.buildLeftLeftOrRightRight(set, ic_more.getId(), 0, !isEnglish);
            LocalizationHelper.buildLeftLeftOrRightRight(set, linearLayout.getId(), -1, !isEnglish);
            LocalizationHelper.buildLeftLeftOrRightRight(set, linearLayout.getId(), 0, isEnglish);
            LocalizationHelper.buildLeftRightOrRightLeft(set, linearLayout.getId(), ic_more.getId(), !isEnglish);
            set.applyTo(constraintLayout);

            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    if (sanawyaClickEvents != null) {
                        sanawyaClickEvents.selectWebView(userRegistereds.get(getAdapterPosition()).getSeatNumber(),userRegistereds.get(getAdapterPosition()).getURL());
                    }
            });
        }
    }
}
