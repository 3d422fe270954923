/*
 * Attaches an ExpandableAdapter over a parent list to a RecyclerView with a vertical linear
 * layout. It then appends parents and children, notifying the adapter of each insert. It registers
 * itself as the adapter's dismiss listener but ignores the callback.
 */
package com.Melbevo.news.utils.expandable;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.models.responses.OrderTeam;

import java.util.List;

public class ExpRecyclerView implements OnItemDismissListener {
    private ExpandableAdapter expAdapter;

    public ExpRecyclerView(Context context, RecyclerView recyclerView, List<Parent> parents) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        expAdapter = new ExpandableAdapter(context, parents, this);
        recyclerView.setAdapter(expAdapter);
        recyclerView.setHasFixedSize(false);
    }

    public void addParent(Parent newParent) {
        // Parents with no children are dropped silently and never reach the list.
        if (newParent.getChildItemList().size() > 0) {
            expAdapter.parentItemList.add(newParent);
            expAdapter.notifyParentItemInserted(expAdapter.parentItemList.size() - 1);
        }
    }

    public void addChild(OrderTeam childItem) {
        // Children always go under the last parent, so at least one parent is required; an empty
        // list makes get(-1) throw IndexOutOfBoundsException.
        Parent lastParent = expAdapter.parentItemList.get(expAdapter.parentItemList.size() - 1);
        lastParent.getChildItemList().add(childItem);
        expAdapter.notifyChildItemInserted(expAdapter.parentItemList.indexOf(lastParent), lastParent.getChildItemList().size() - 1);
        expAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(List<Parent> parentList) {

    }
}
