/*
 * Spinner adapter built on BaseAdapter that turns a list of news sources into single-text rows,
 * one per entry. Each getView call inflates spinner_item, applies the regularAr font helper, sets
 * colours through NightModeHelper and writes the source title. Only getCount and getView read the
 * list, and callers reach the data through getNewsBeans.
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

public class SourceFilterAdapter extends BaseAdapter {

    private Context context;
    private List<SourceLocation.SectionBean.NewsBean> newsBeans;
    private LayoutInflater layoutInflater;

    public SourceFilterAdapter(Context context, List<SourceLocation.SectionBean.NewsBean> newsBeans) {
        this.context = context;
        this.newsBeans = newsBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    public List<SourceLocation.SectionBean.NewsBean> getNewsBeans() {
        return newsBeans;
    }

    @Override
    public int getCount() {
        return newsBeans.size();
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
        // convertView is overwritten, so every call builds a new row rather than reusing the old
        // one.
        convertView = layoutInflater.inflate(R.layout.spinner_item, null);
        FontHelper.regularAr(context, convertView);
        TextView names = convertView.findViewById(R.id.text);
        isNightMode(context, names);
        // A null title leaves the text as the layout defines it.
        if (newsBeans.get(position).getTitle() != null) {
            names.setText(newsBeans.get(position).getTitle());
        }

        return convertView;
    }

    /**
     * Sets both the text colour and the background of the same TextView, each from its own colour
     * pair.
     */
    private void isNightMode(Context context, TextView names) {
        NightModeHelper.setTextColorGeneric(context, names, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, names, context.getResources().getColor(R.color.separator), context.getResources().getColor(R.color.NightModeBack));
    }
}
