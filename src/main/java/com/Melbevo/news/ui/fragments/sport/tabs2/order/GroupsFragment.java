package com.Melbevo.news.ui.fragments.sport.tabs2.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.utils.expandable.ExpRecyclerView;
import com.Melbevo.news.utils.expandable.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * Group-stage standings: one expandable block per group, each starting with its title row,
 * shown by ExpRecyclerView. OrderTeamsFragment builds the groups and places this fragment in its
 * fragment_container.
 */
public class GroupsFragment extends Fragment {

    private List<Parent> parents = new ArrayList<>();

    /**
     * The groups are kept in the instance (they are not parcelable); OrderTeamsFragment builds a
     * new instance for every standings response.
     */
    public static Fragment newInstance(List<Parent> parents) {
        GroupsFragment groupsFragment = new GroupsFragment();
        groupsFragment.parents = parents;
        return groupsFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_groups, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.groupsRecycler);
        new ExpRecyclerView(getActivity(), recyclerView, parents);
        return view;
    }
}
