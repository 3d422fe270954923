/*
 * The expandable-list library flattens groups and their children into one list of adapter
 * positions. parentOf maps a flat position back to its group by walking up to the nearest group
 * row. A drag move swaps the row both in the group's own child list and in the flat list. Removal
 * and the end of a drag run childMoveEnd, which rewrites each team's number from its index. The
 * group list is the one the caller passed in, so renumbering changes the caller's OrderTeam
 * objects.
 */
package com.Melbevo.news.utils.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.OrderTeam;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

/**
 * Group-stage standings: a title row per group (tap to fold) and its team rows. A group's first
 * child is the empty OrderTeam that stands for the column titles. A child dragged within its group
 * is moved here (state 3 when a move happened); when the drag ends, childMoveEnd renumbers the
 * groups and reports the lists to the dismiss listener, as does removing a row.
 */
public class ExpandableAdapter extends ExpandableRecyclerAdapter<ExpandableAdapter.GroupViewHolder, ExpChildViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * Used for fonts, night-mode colours and the column-title strings.
     */
    private Context context;
    private OnItemDismissListener onItemDismissListener;
    List<Parent> parentItemList;
    /**
     * Set while a row is being dragged.
     */
    boolean blocked;
    /**
     * 0 idle, 1 dragging, 3 a drag moved a row.
     */
    int state;

    /**
     * super gets the same list, so the library and this adapter work on the same groups.
     */
    public ExpandableAdapter(Context context, List<Parent> parentItemList, OnItemDismissListener onItemDismissListener) {
        super(parentItemList);
        this.context = context;
        this.parentItemList = parentItemList;
        this.onItemDismissListener = onItemDismissListener;
    }

    static class GroupViewHolder extends ParentViewHolder {
        TextView groupName;

        GroupViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.group_name);
        }
    }

    @Override
    public GroupViewHolder onCreateParentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_header_item, parent, false);
        FontHelper.regular(context, view);
        return new GroupViewHolder(view);
    }

    @Override
    public ExpChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.standings_row, parent, false);
        FontHelper.regular(context, view);
        return new ExpChildViewHolder(view, this);
    }

    @Override
    public void onBindParentViewHolder(GroupViewHolder holder, int position, ParentListItem parentListItem) {
        holder.groupName.setText(((Parent) parentListItem).getGroupName());
        NightModeHelper.setTextColorGeneric(context, holder.groupName, ContextCompat.getColor(context, R.color.dark_grey_blue),
                ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public void onBindChildViewHolder(ExpChildViewHolder holder, int position, Object childListItem) {
        OrderTeam orderTeam = (OrderTeam) childListItem;
        // The seven views are filled in this order from the titles or values array below, so both
        // arrays must keep the same order and length of seven.
        TextView[] texts = {holder.number, holder.teamName, holder.p, holder.w, holder.d, holder.l, holder.points};
        if (orderTeam.getTeamObj() == null) {
            // The title row of the group.
            String[] titles = {"#", context.getString(R.string.team), context.getString(R.string.played_short),
                    context.getString(R.string.won_short), context.getString(R.string.drawn_short),
                    context.getString(R.string.lost_short), context.getString(R.string.points_short)};
            for (int i = 0; i < texts.length; i++)
                texts[i].setText(titles[i]);
            holder.teamImg.setVisibility(View.GONE);
        } else {
            String[] values = {String.valueOf(orderTeam.getNumber()), orderTeam.getTeamObj().getName(),
                    String.valueOf(orderTeam.getPlayed()), String.valueOf(orderTeam.getWon()), String.valueOf(orderTeam.getDraw()),
                    String.valueOf(orderTeam.getLost()), String.valueOf(orderTeam.getPoints())};
            for (int i = 0; i < texts.length; i++)
                texts[i].setText(values[i]);
            holder.teamImg.setVisibility(View.VISIBLE);
            // The team image is a path under the backend's img/ folder, so an image of "t5.png"
            // loads backend + "img/t5.png".
            Picasso.get().load(Constants.backendUrl() + "img/" + orderTeam.getTeamObj().getImage()).into(holder.teamImg);
        }
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.NightModeCells));
        for (TextView text : texts)
            NightModeHelper.setTextColorGeneric(context, text, ContextCompat.getColor(context, R.color.dark_grey_blue),
                    ContextCompat.getColor(context, R.color.white));
    }

    /**
     * The group holding the row at this adapter position, or null for a group title.
     */
    private Parent parentOf(int position) {
        // The library wraps group rows in ParentWrapper; any other item is a child row.
        if (getListItem(position) instanceof ParentWrapper)
            return null;
        // Children follow their group in the flat list, so the nearest group row above is the
        // owner; with group A holding title, t1 and t2, positions are 0 A, 1 title, 2 t1, 3 t2,
        // and position 3 walks back to A at 0.
        for (int i = position - 1; i >= 0; i--) {
            Object item = getListItem(i);
            if (item instanceof ParentWrapper)
                return (Parent) ((ParentWrapper) item).getParentListItem();
        }
        return null;
    }

    /**
     * Moves a team row within its group; the title row and rows of other groups stay put.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Parent parent = parentOf(fromPosition);
        // A null group (a group row) or a different target group refuses the move, so a team never
        // leaves its group.
        if (parent == null || parent != parentOf(toPosition))
            return false;
        List<OrderTeam> children = parent.getChildItemList();
        // Indexes inside the group list are needed for its swap, while the flat positions are what
        // the library's list and notify call use.
        int from = children.indexOf((OrderTeam) getListItem(fromPosition));
        int to = children.indexOf((OrderTeam) getListItem(toPosition));
        // Index 0 is the title row, so moves onto or off it are refused, as is -1 for a row not
        // found.
        if (from < 1 || to < 1)
            return false;
        Collections.swap(children, from, to);
        // mItemList is the library's flat list; swapping it together with the group list keeps the
        // shown order matching the data.
        Collections.swap(mItemList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Records that this drag really moved a row.
        state = 3;
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        Parent parent = parentOf(position);
        if (parent == null)
            return;
        int index = parent.getChildItemList().indexOf((OrderTeam) getListItem(position));
        // The title row at index 0 is never removed, and -1 (not found) is ignored.
        if (index < 1)
            return;
        parent.getChildItemList().remove(index);
        // The library takes the group's index among the groups and the child's index within that
        // group, not flat positions.
        notifyChildItemRemoved(parentItemList.indexOf(parent), index);
        childMoveEnd();
    }

    /**
     * Renumbers every group after a move or removal and reports the groups to the listener.
     */
    void childMoveEnd() {
        for (Parent parent : parentItemList) {
            List<OrderTeam> children = parent.getChildItemList();
            // Starting at 1 skips the title row, so the first team gets 1; after removing the
            // second of three teams, the other two become 1 and 2.
            for (int i = 1; i < children.size(); i++)
                children.get(i).setNumber(i);
        }
        // A full refresh is used so every shown number updates, not only the rows that moved.
        notifyDataSetChanged();
        if (onItemDismissListener != null)
            onItemDismissListener.onItemDismiss(parentItemList);
    }
}
