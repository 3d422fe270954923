/*
 * Supplies spinner-style rows from a list of SourceLocation.LocationBean entries. Each row is one
 * TextView showing the entry's name, set in the regular font and coloured for day or night through
 * NightModeHelper.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class LocationFilterAdapter extends BaseAdapter {
    private Context context;
    private List<SourceLocation.LocationBean> locationBeans;
    private LayoutInflater layoutInflater;

    public LocationFilterAdapter(Context context, List<SourceLocation.LocationBean> locationBeans) {
        this.context = context;
        this.locationBeans = locationBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count follows the caller's list, held by reference, so entries added to it show
        // after the view is refreshed.
        return locationBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated with no parent on every call, so each row is fonted and coloured
        // from scratch before use.
        View view = layoutInflater.inflate(R.layout.spinner_item, null);
        FontHelper.regularAr(context, view);

        TextView text = view.findViewById(R.id.text);
        isNightMode(context, text);

        // A null name leaves the TextView with whatever text the spinner_item layout gives it.
        if (locationBeans.get(position).getName() != null) {
            text.setText(locationBeans.get(position).getName());
        }
        return view;
    }

    private void isNightMode(Context context, TextView text) {
        // Ocean blue text on the separator colour by day, white text on the night background at
        // night; NightModeHelper picks which pair applies.
        NightModeHelper.setTextColorGeneric(context, text,
                context.getResources().getColor(R.color.ocean_blue),
                context.getResources().getColor(R.color.white));

        NightModeHelper.setBackgroundGeneric(context, text,
                context.getResources().getColor(R.color.separator),
                context.getResources().getColor(R.color.NightModeBack));
    }

}
