/*
 * Supplies the rows of a spinner-style list of section titles, one row per SectionBean in the
 * caller's list. Each row is a spinner_item inflated on every call. Its text view gets the regular
 * font, night-mode text and background colours, and the section title.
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

public class TopicsFilterAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<SourceLocation.SectionBean> sectionBeans;

    public TopicsFilterAdapter(Context context, List<SourceLocation.SectionBean> sectionBeans) {
        this.context = context;
        this.sectionBeans = sectionBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the list the adapter holds, so callers see and change the same objects the rows
     * show.
     */
    public List<SourceLocation.SectionBean> getSectionBeans() {
        return sectionBeans;
    }

    @Override
    public int getCount() {
        return sectionBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call instead of reusing convertView; inflating without a
        // parent means the row root's layout_ attributes are not applied.
        convertView = layoutInflater.inflate(R.layout.spinner_item, null);
        FontHelper.regular(context,convertView);
        TextView names = convertView.findViewById(R.id.text);
        isNightMode(context,names);
        // A null title leaves the text view with whatever text the layout gives it.
        if(sectionBeans.get(position).getTitle() !=null){
            names.setText(sectionBeans.get(position).getTitle());
        }
        return convertView;
    }

    private void isNightMode(Context context, TextView myViewHolder) {
        NightModeHelper.setTextColorGeneric(context, myViewHolder, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, myViewHolder, context.getResources().getColor(R.color.separator), context.getResources().getColor(R.color.NightModeBack));

    }

}
