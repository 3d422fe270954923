/*
 * Binds the views of one child row and passes drag events to the owning ExpandableAdapter by
 * writing its blocked and state fields. Selecting an item marks the adapter blocked with state 1.
 * Clearing it unblocks the adapter and, only if state has reached 3, schedules childMoveEnd and
 * resets state to 0.
 */
package com.Melbevo.news.utils.expandable;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Melbevo.news.R;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

public class ExpChildViewHolder extends ChildViewHolder implements ItemTouchHelperViewHolder {
    TextView points,d,l,w, p,number,teamName;
    ImageView teamImg;
    LinearLayout linearLayout;
    /**
     * May be null, in which case both touch callbacks do nothing.
     */
    private ExpandableAdapter expAdapter;

    /**
     * Default constructor.
     *
     * @param itemView The {@link View} being hosted in this ViewHolder
     */
    public ExpChildViewHolder(View itemView,ExpandableAdapter expAdapter) {
        super(itemView);
        points = itemView.findViewById(R.id.points);
        d = itemView.findViewById(R.id.d);
        l = itemView.findViewById(R.id.l);
        w = itemView.findViewById(R.id.w);
        p = itemView.findViewById(R.id.p);
        teamImg = itemView.findViewById(R.id.team_img);
        number = itemView.findViewById(R.id.number);
        teamName = itemView.findViewById(R.id.team_name);
        linearLayout = itemView.findViewById(R.id.linear_layout);
        this.expAdapter = expAdapter;
    }

    @Override
    public void onItemSelected() {
        if (expAdapter != null) {
            // blocked is cleared in onItemClear whatever the state is, so each selection followed
            // by a clear leaves it false.
            expAdapter.blocked = true;
            expAdapter.state = 1;
        }
    }

    @Override
    public void onItemClear() {
        if (expAdapter != null) {
            if (expAdapter.state == 3) {
                // Deferred so the adapter update runs after the current touch callback
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        expAdapter.childMoveEnd();
                    }
                });
                // The reset happens at once while childMoveEnd runs later, so the posted task
                // already sees state 0.
                expAdapter.state = 0;
            }
            expAdapter.blocked = false;
        }
    }
}
