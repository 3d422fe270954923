/*
 * Shows a list of section titles and passes the tapped section's id to OnSectionHomeClicked. Rows
 * are inflated through setLayout, which applies either the Arabic or the regular font; this
 * adapter always requests the Arabic one. The title and container colours are picked from day and
 * night pairs on every bind.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.OnSectionHomeClicked;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class HomeSectionAdapter extends RecyclerView.Adapter<HomeSectionAdapter.SectionVH> {

    private Context context;
    private List<SourceLocation.SectionBean> sectionBeanList;
    private OnSectionHomeClicked onSectionHomeClicked;

    public HomeSectionAdapter(Context context, List<SourceLocation.SectionBean> sectionBeanList, OnSectionHomeClicked onSectionHomeClicked) {
        this.context = context;
        this.sectionBeanList = sectionBeanList;
        this.onSectionHomeClicked = onSectionHomeClicked;
    }

    /**
     * Inflates without attaching to parent, because RecyclerView attaches the row itself. The
     * Arabic font is applied when isArabic is true and the regular font otherwise.
     */
    private View setLayout(ViewGroup parent, int layout, boolean isArabic) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        if (isArabic)
            FontHelper.regularAr(context, itemView);
        else
            FontHelper.regular(context, itemView);
        return itemView;

    }

    @NonNull
    @Override
    public SectionVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing true selects the Arabic font for every row.
        return new SectionVH(setLayout(viewGroup, R.layout.section_item_row, true));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionVH sectionVH, int i) {

        SourceLocation.SectionBean sb = sectionBeanList.get(i);
        sectionVH.sectionName.setText(sb.getTitle());
        // The listener sits on the title text, so taps elsewhere in the row are not reported. It
        // is replaced on each bind, so a recycled row always reports the id of the section it
        // currently shows.
        sectionVH.sectionName.setOnClickListener(v -> onSectionHomeClicked.onSectionClicked(sb.getID()));

        NightModeHelper.setTextColorGeneric(context, sectionVH.sectionName, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));

        NightModeHelper.setBackgroundGeneric(context, sectionVH.sectionContainer, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeSeparator));

    }

    @Override
    public int getItemCount() {
        return sectionBeanList.size();
    }

    public class SectionVH extends RecyclerView.ViewHolder {

        TextView sectionName;
        ConstraintLayout sectionContainer;

        public SectionVH(View itemView) {
            super(itemView);
            sectionName = itemView.findViewById(R.id.section_name);
            sectionContainer = itemView.findViewById(R.id.sectionContainer);
        }
    }

}
