/*
 * Lists news sources for searching and following, each row showing a name, a domain, a logo and a
 * follow button. The adapter keeps two lists: newsBeans is the caller's list and holds what the
 * rows show, while newsBeansFilter is a copy of its contents taken in the constructor and used as
 * the source for filter. filter rebuilds newsBeans in place from that copy. Tapping a row's button
 * flips the bean's selected flag, reports the change to the SearchSourceEvents listener and
 * redraws all rows.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.SearchSourceEvents;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchSourceAdapter extends RecyclerView.Adapter<SearchSourceAdapter.MyViewHolder> {

    private Context context;
    private List<SourceLocation.SectionBean.NewsBean> newsBeans;
    private List<SourceLocation.SectionBean.NewsBean> newsBeansFilter;
    /**
     * A locID of 0 means filter applies no location limit; any other value keeps only beans with
     * that location ID.
     */
    private int locID;
    /**
     * A topicID of 0 sends follow changes to onChangedSource; any other value sends them to
     * onChangedTopic along with this ID.
     */
    private int topicID;
    private SearchSourceEvents searchSourceEvents;

    public SearchSourceAdapter(Context context, List<SourceLocation.SectionBean.NewsBean> newsBeans, int locID, int topicID, SearchSourceEvents searchSourceEvents) {
        this.context = context;
        this.newsBeans = newsBeans;
        // The copy holds the same bean objects, so selection changes made through newsBeans are
        // still there when filter later rebuilds from it.
        this.newsBeansFilter= new ArrayList<>();
        this.newsBeansFilter.addAll(newsBeans);
        this.locID = locID;
        this.topicID = topicID;
        this.searchSourceEvents = searchSourceEvents;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_source_item, parent, false);
        FontHelper.regular(context, itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        NightModeHelper.setTextColorGeneric(context, holder.sourceName, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));

        holder.sourceName.setText(newsBeans.get(position).getTitle());
        holder.sourceWebsite.setText(newsBeans.get(position).getDomainURL());

        Picasso.get()
                .load("http://img.newsapp.example/" + newsBeans.get(position).getImgURl())
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.imgSource);

        // A selected bean shows the unfollow label on a fixed dark grey-blue background; an
        // unselected one shows follow, with a background pair handed to NightModeHelper.
        if (newsBeans.get(position).isSelected()) {
            unSelectionAction(holder.consSelected, holder.txtFollow);
        } else {
            selectionAction(holder.consSelected, holder.txtFollow);
        }
    }

    private void selectionAction(ConstraintLayout consSelected, TextView txtFollow) {
        txtFollow.setText(context.getString(R.string.follow));
        txtFollow.setTextColor(context.getResources().getColor(R.color.color_selected));
        NightModeHelper.setBackgroundGeneric(context, consSelected, context.getResources().getDrawable(R.drawable.button_dark_grey_basic), context.getResources().getDrawable(R.drawable.button_dark_grey_night_mode));
    }

    private void unSelectionAction(ConstraintLayout consSelected, TextView txtFollow) {
        txtFollow.setText(context.getString(R.string.unfollow));
        txtFollow.setTextColor(context.getResources().getColor(R.color.white));
        consSelected.setBackground(context.getResources().getDrawable(R.drawable.button_dark_grey_blue_basic));
    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing here empties the caller's own list, since newsBeans is the reference passed to
        // the constructor.
        newsBeans.clear();
        // An empty query restores every bean without the location check, so locID narrows the
        // results only while a query is typed.
        if (charText.length() == 0) {
            newsBeans.addAll(newsBeansFilter);
        } else {
            for (int i = 0; i < newsBeansFilter.size(); i++) {
                if (locID == 0 || newsBeansFilter.get(i).getLocationID() == locID) {
                    // A match on either the title or the domain is enough, and both are compared
                    // in lower case; for example, the query "news" matches the title "World News".
                    if (newsBeansFilter.get(i).getTitle().toLowerCase(Locale.getDefault()).contains(charText) ||
                            newsBeansFilter.get(i).getDomainURL().toLowerCase(Locale.getDefault()).contains(charText)) {
                        newsBeans.add(newsBeansFilter.get(i));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return newsBeans.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sourceName, sourceWebsite, txtFollow;
        ImageView imgSource;
        ConstraintLayout consSelected;

        public MyViewHolder(View view) {
            super(view);
            consSelected = view.findViewById(R.id.consSelected);
            txtFollow = view.findViewById(R.id.txtFollow);
            imgSource = view.findViewById(R.id.imgSource);
            sourceName = view.findViewById(R.id.sourceName);
            sourceWebsite = view.findViewById(R.id.sourceWebsite);

            consSelected.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    if (newsBeans.get(getAdapterPosition()).isSelected()) {
                        newsBeans.get(getAdapterPosition()).setSelected(false);
                    } else {
                        newsBeans.get(getAdapterPosition()).setSelected(true);
                    }
                    // The flag is flipped before it is reported, so the listener receives the new
                    // state; for example, tapping a followed source sends false.
                    if (topicID == 0) {
                        searchSourceEvents.onChangedSource(newsBeans.get(getAdapterPosition()).getID(), newsBeans.get(getAdapterPosition()).isSelected());
                    } else {
                        searchSourceEvents.onChangedTopic(topicID, newsBeans.get(getAdapterPosition()).getID(), newsBeans.get(getAdapterPosition()).isSelected());
                    }
                    // Every row is redrawn so that onBindViewHolder switches the tapped button's
                    // label and background.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
