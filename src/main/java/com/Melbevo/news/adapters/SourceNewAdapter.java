/*
 * Shows news sources the user can follow, each with a name, a logo loaded by Picasso and a follow
 * icon. The selected flag on each NewsBean is the only state. Taps and long presses flip it in
 * place, report the change to SourceChange, ask it to check its counter, push whether every item
 * is now selected through onDataChanged, and then redraw all rows. Which call a tap makes depends
 * on id and isSearchSources: with id 0 or a search list the tap sends onChangedSource with the new
 * flag, and otherwise it sends checkSourceMain with only the ID.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.SourceChange;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SourceNewAdapter extends RecyclerView.Adapter<SourceNewAdapter.MyViewHolder> {



    private Context context;
    /**
     * Picks the tap path: when it is zero, every tap is reported through onChangedSource whatever
     * isSearchSources is.
     */
    private int id;
    private List<SourceLocation.SectionBean.NewsBean> newsBeans;
    private SourceChange sourceChange;
    /**
     * When true, long presses do nothing and taps always use onChangedSource.
     */
    private boolean isSearchSources;

    public List<SourceLocation.SectionBean.NewsBean> getNewsBeans() {
        return newsBeans;
    }

    /**
     * Replaces the list and redraws every row; the listener is not told, so onDataChanged is not
     * recomputed here.
     */
    public void setNewsBeans(List<SourceLocation.SectionBean.NewsBean> newsBeans) {
        this.newsBeans = newsBeans;
        notifyDataSetChanged();
    }

    public SourceNewAdapter(Context context, int id, List<SourceLocation.SectionBean.NewsBean> newsBeans, SourceChange sourceChange, boolean isSearchSources) {
        this.context = context;
        this.id = id;
        this.newsBeans = newsBeans;
        this.sourceChange = sourceChange;
        // Reports the initial all-selected state during construction, before isSearchSources is
        // assigned.
        this.sourceChange.onDataChanged(checkSelectAll());
        this.isSearchSources = isSearchSources;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.source_item_new, parent, false);
        FontHelper.regular(context, mView);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.sourceName.setText(newsBeans.get(position).getTitle());

        // The logo path is appended to the image host; the placeholder shows while loading and
        // again if loading fails.
        Picasso.get()
                .load("http://img.newsapp.example/" + newsBeans.get(position).getImgURl())
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.imgSource);

        // Both branches set the icon and the text colour, so a recycled holder never keeps the
        // other state's look.
        if(newsBeans.get(position).isSelected()){
            holder.follow.setImageResource(R.drawable.follow_active);
            holder.sourceName.setTextColor(context.getResources().getColor(R.color.ocean_blue));
        }else{
            holder.follow.setImageResource(R.drawable.follow);
            NightModeHelper.setTextColorGeneric(context, holder.sourceName, context.getResources().getColor(R.color.line_knockout), context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Sets every item to the same flag and redraws; it calls no listener, so the all-selected
     * state is not reported from here.
     */
    void selectAll(boolean isSelect) {
        for (int i = 0; i < newsBeans.size(); i++) {
            newsBeans.get(i).setSelected(isSelect);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return newsBeans.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSource, follow;

        AutofitTextView sourceName;


        Animation scale;   //*** Bounce played on long press

        public MyViewHolder(View itemView) {
            super(itemView);
            imgSource = itemView.findViewById(R.id.imgSource);

            follow = itemView.findViewById(R.id.follow);
            sourceName = itemView.findViewById(R.id.sourceName);
            scale = AnimationUtils.loadAnimation(context, R.anim.bounce_animation);

            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The flag is flipped before reporting, so the listener gets the new state; a
                    // followed source that is tapped is reported as false.
                    newsBeans.get(getAdapterPosition()).setSelected(!newsBeans.get(getAdapterPosition()).isSelected());

                    if (id == 0) {
                        sourceChange.onChangedSource(newsBeans.get(getAdapterPosition()).getID(), newsBeans.get(getAdapterPosition()).isSelected());
                    } else {
                        if (isSearchSources) {
                            sourceChange.onChangedSource(newsBeans.get(getAdapterPosition()).getID(), newsBeans.get(getAdapterPosition()).isSelected());
                        } else {
                            sourceChange.checkSourceMain(newsBeans.get(getAdapterPosition()).getID());
                        }
                    }
                    // After each toggle the order is: counter check, then the all-selected state,
                    // then a full redraw.
                    sourceChange.checkCounterMoreThanOne();
                    sourceChange.onDataChanged(checkSelectAll());
                    notifyDataSetChanged();
                }
            });

            itemView.setOnLongClickListener(v -> {
                // A long press on a search list is still consumed, because the listener returns
                // true in every case.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && !isSearchSources) {
                    // The bean is captured now, since the adapter position may change before the
                    // animation ends.
                    SourceLocation.SectionBean.NewsBean bean = newsBeans.get(getAdapterPosition());
                    bean.setSelected(!bean.isSelected());

                    imgSource.startAnimation(scale);
                    scale.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Reporting waits until the bounce ends. It always uses
                            // onChangedSource, whatever id is. The item is the one taken at the
                            // long press.
                            sourceChange.onChangedSource(bean.getID(), bean.isSelected());
                            sourceChange.checkCounterMoreThanOne();
                            sourceChange.onDataChanged(checkSelectAll());
                            notifyDataSetChanged();

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
                return true;
            });
        }
    }

    /**
     * Counts the selected items and compares the count with the list size. With 3 of 4 selected it
     * returns false, with 4 of 4 it returns true, and an empty list gives true because 0 equals 0.
     */
    private boolean checkSelectAll() {
        boolean isAll = false;
        int counter = 0;
        for (int i = 0; i < newsBeans.size(); i++) {
            if (newsBeans.get(i).isSelected()) {
                counter++;
            }
        }
        if (counter == newsBeans.size()) {
            isAll = true;
        }
        return isAll;
    }


}
