/*
 * Shows league names as text rows and highlights the row at currentPos, which starts at 0. A tap
 * reports only the position to LeagueTextEvent and does not move the highlight itself. The caller
 * must call setCurrentPos to change the highlight. leagues stays null until setLeagues, and
 * getItemCount reads it without a check, so setLeagues has to run before the list is laid out.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.LeagueTextEvent;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class LeagueTextAdapter extends RecyclerView.Adapter<LeagueTextAdapter.MyViewHolder> {
    private int currentPos = 0;
    private List<League> leagues;
    private Context context;
    private LeagueTextEvent leagueTextEvent;

    public LeagueTextAdapter(Context context, LeagueTextEvent leagueTextEvent) {
        this.context = context;
        this.leagueTextEvent = leagueTextEvent;
    }

    /**
     * Redraws every row, since both the previously highlighted row and the new one change. Any int
     * is accepted, and a value outside the list highlights no row.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        notifyDataSetChanged();
    }

    public List<League> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeagueTextAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.league_text_item, viewGroup, false);

        FontHelper.regularAr(context, itemView);

        return new LeagueTextAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LeagueTextAdapter.MyViewHolder myViewHolder, int i) {
        League l = leagues.get(i);
        myViewHolder.text.setText(l.getName());
        // The highlighted row gets ocean_blue by day or NightModeSeparator at night, and every
        // other row gets the transparent variant of the same colour. For example, with currentPos
        // 2 by day, row 2 is ocean_blue and row 0 is ocean_blue_transparent.
        myViewHolder.text.setBackgroundColor(context.getResources().getColor(currentPos == i ? NightModeHelper.isNightMode(context) ? R.color.NightModeSeparator : R.color.ocean_blue : NightModeHelper.isNightMode(context) ? R.color.NightModeSeparator_transparent : R.color.ocean_blue_transparent));
        NightModeHelper.setTextColorGeneric(context, myViewHolder.text, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Only the adapter position is reported; the listener decides whether to call
                    // setCurrentPos.
                    leagueTextEvent.clickLeague(getAdapterPosition());
                }
            });
        }
    }
}
