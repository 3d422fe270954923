/*
 * Shows a list of matches, one row per Match, grouped under sticky league headers. setMatches
 * swaps the list and triggers a full rebind. onBindViewHolder fills the status, score, date, time,
 * team names and logos, while getHeaderId and onBindHeaderViewHolder read the same list to group
 * rows and label each group. Row clicks go back to the MatchesEvent given at construction. The
 * list starts null, so getItemCount reports 0 until setMatches is called.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.MatchesEvent;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.utils.DateTimeHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.MyViewHolder> implements
        StickyRecyclerHeadersAdapter<MatchesAdapter.HeaderViewHolder> {

    /**
     * Assigned by reference in setMatches, so rows and clicks read the caller's list. Later
     * changes to it need another setMatches or notify call to show.
     */
    private List<Match> matches;
    private Context context;
    private MatchesEvent matchesEvent;

    public MatchesAdapter(Context context, MatchesEvent matchesEvent) {
        this.context = context;
        this.matchesEvent = matchesEvent;
    }

    public List<Match> getMatches() {
        return matches;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
        // Gives no finer change information, so every visible row and header is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_new_item, parent,
                false);

        // FontHelper.regularAr runs once per inflated row, not on each bind.
        FontHelper.regularAr(context, itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Mode colors are set on every bind because recycled rows keep whatever styling they last
        // had.
        isNightMode(context, holder);

        Match match = matches.get(position);
        holder.status.setText(match.getMatchStatusName());
        // Puts home goals, three spaces, "VS", three spaces, then away goals, so 2 and 1 give "2
        // VS   1".
        holder.score.setText(match.getHomeGoals() + "   VS   " + match.getAwayGoals());
        // Cleared first so a recycled row never shows the previous match's date or time when this
        // match has no date or it fails to parse.
        holder.date.setText("");
        holder.time.setText("");
        if (match.getMatchDate() != null) {
            // Keeps the leading ten characters, the yyyy-MM-dd part. A value shorter than ten
            // characters throws StringIndexOutOfBoundsException.
            holder.date.setText(match.getMatchDate().substring(0, 10));
            // Parsing starts at the beginning and needs a literal T and 24-hour hours. Trailing
            // text after the seconds is ignored, while a mismatch throws ParseException.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); // HH-24H / hh-12
            Date d = null;
            try {
                d = df.parse(match.getMatchDate());
                Calendar cal = Calendar.getInstance();
                if (d != null) {
                    cal.setTime(d);
                }
                String amPm;
                // The suffix comes from the parsed hour: hour 19 falls in PM and hour 9 in AM. It
                // is appended straight after DateTimeHelper's text with no space.
                if (cal.get(Calendar.AM_PM) == Calendar.AM) {
                    amPm = "AM";
                } else {
                    amPm = "PM";
                }
                holder.time.setText(DateTimeHelper.toTimeStr(cal) + amPm);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holder.teamNameHome.setText(match.getHomeTeam());
        // The logo value is appended to a fixed image host prefix. Picasso loads asynchronously,
        // and a new request on the same ImageView replaces the earlier one when a row is recycled.
        Picasso.get().load("http://img.newsapp.example/" + match.getHomeTeamLogo()).into(holder.teamImgHome);
        holder.teamNameAway.setText(match.getAwayTeam());
        Picasso.get().load("http://img.newsapp.example/" + match.getAwayTeamLogo()).into(holder.teamImgAway);

    }

    /**
     * Non-static, so its click listener can reach the adapter's matches and matchesEvent.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_img_home)
        ImageView teamImgHome;
        @BindView(R.id.team_name_home)
        TextView teamNameHome;
        @BindView(R.id.linear_home)
        LinearLayout linearHome;
        @BindView(R.id.team_img_away)
        ImageView teamImgAway;
        @BindView(R.id.team_name_away)
        TextView teamNameAway;
        @BindView(R.id.linear_away)
        LinearLayout linearAway;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;

        public MyViewHolder(View v) {
            super(v);
            // Fills the @BindView fields through MatchesAdapter$MyViewHolder_ViewBinding. They
            // stay null until this returns.
            ButterKnife.bind(this, v);

            v.setOnClickListener(view -> {
                // NO_POSITION is returned while the holder is removed or an
                // update is pending. Clicks in that state are ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Reads the list at click time, so the match passed is whatever currently sits
                    // at the holder's adapter position.
                    matchesEvent.onClick(matches.get(getAdapterPosition()));
                }
            });
        }

    }

    /**
     * Returns nothing despite its name. It hands each view a pair of drawables or colors and
     * leaves NightModeHelper to pick one per view. The status view gets both a text color and a
     * border background.
     */
    private void isNightMode(Context context, MyViewHolder holder) {
        NightModeHelper.setBackgroundGeneric(context, holder.constraintLayout, context.getResources().getDrawable(R.drawable.toggle_border_ocean_blue), context.getResources().getDrawable(R.drawable.toggle_border_white));
        NightModeHelper.setTextColorGeneric(context, holder.date, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.time, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.score, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.status, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.teamNameHome, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.teamNameAway, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, holder.status, context.getResources().getDrawable(R.drawable.toggle_border_ocean_blue), context.getResources().getDrawable(R.drawable.toggle_border_white));
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky header library groups rows by this id, so rows meant to share one header must
        // report equal ids.
        return matches.get(position).getHeaderId();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);

        FontHelper.regularAr(context, itemView);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        NightModeHelper.setTextColorGeneric(context, holder.headerText, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, holder.headerText, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeSeparator));

        // position belongs to a row in the group, so the header takes that row's league name. Rows
        // sharing a header id are expected to share a league.
        holder.headerText.setText(matches.get(position).getLeagueName());
    }

    @Override
    public int getItemCount() {
        // matches is null before the first setMatches. Returning 0 then keeps binds and header
        // calls from indexing it.
        return matches == null ? 0 : matches.size();
    }


    /**
     * Static because headers need nothing from the adapter. headerText is looked up directly
     * rather than through ButterKnife.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The header text.
         */
        TextView headerText;

        HeaderViewHolder(View itemView) {
            super(itemView);

            headerText = itemView.findViewById(R.id.headerText);
        }
    }
}
