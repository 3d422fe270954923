/*
 * Builds one pager page per news section, each page showing that section's sources in a
 * four-column grid under a select-all button. The same source ID can appear in several sections. A
 * change to one source is copied to every section that holds it, and the listener's
 * refreshViewPager is called afterwards. Because getItemPosition returns POSITION_NONE, pages are
 * rebuilt from the shared sectionBeans on refresh, so the beans carry all selection state.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.SourceChange;
import com.Melbevo.news.interfaces.events.TopicChange;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerTopicsAdapter extends PagerAdapter {
    private Context context;
    private List<SourceLocation.SectionBean> sectionBeans;
    /**
     * Set to true by the first instantiateItem call, so _consSelected and _recycler_view keep only
     * the first built page's views.
     */
    private boolean isFirst = false;
    private ConstraintLayout _consSelected;
    private RecyclerView _recycler_view;
    private TopicChange topicChange;
    /**
     * Zero shows every source; any other value limits each grid to sources with this location ID.
     */
    private int locationID;

    public ViewPagerTopicsAdapter(Context context, List<SourceLocation.SectionBean> sectionBeans, int locationID, TopicChange topicChange) {
        this.context = context;
        this.sectionBeans = sectionBeans;
        this.locationID = locationID;
        this.topicChange = topicChange;

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View layout = layoutInflater.inflate(R.layout.topic_layout_page, container, false);
        FontHelper.regularAr(context,layout);

        RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);
        ConstraintLayout consSelected = layout.findViewById(R.id.consSelected);
        TextView txtFollow = layout.findViewById(R.id.txtFollow);
        if (!isFirst) {
            _consSelected = consSelected;
            _recycler_view = recyclerView;
            isFirst = true;
        }
        // Example: with locationID 3 and news whose location IDs are 3, 5, 3, the grid gets the
        // first and third entries; with locationID 0 it gets all three.
        List<SourceLocation.SectionBean.NewsBean> newsBeanList = new ArrayList<>();
        // for all
        if (locationID == 0)
            newsBeanList.addAll(sectionBeans.get(position).getNews());
            // specific
        else {
            for (int i = 0; i < sectionBeans.get(position).getNews().size(); i++) {
                if (sectionBeans.get(position).getNews().get(i).getLocationID() == locationID) {
                    newsBeanList.add(sectionBeans.get(position).getNews().get(i));
                }
            }
        }
        // The filtered list is new, but it holds the same NewsBean objects as sectionBeans.
        SourceNewAdapter sourceNewAdapter = new SourceNewAdapter(context, sectionBeans.get(position).getID(), newsBeanList, new SourceChange() {
            @Override
            public void onDataChanged(boolean isSelect) {
                // true marks the section selected and switches the button to its white unselectAll
                // form; false clears the mark and restores the selectAll form with night-mode
                // colours.
                if (isSelect) {
                    sectionBeans.get(position).setSelect(true);
                    txtFollow.setText(context.getString(R.string.unselectAll));
                    txtFollow.setTextColor(context.getResources().getColor(R.color.white));
                    consSelected.setBackground(context.getResources().getDrawable(R.drawable.btn_undo_shape));

                } else {
                    sectionBeans.get(position).setSelect(false);
                    txtFollow.setText(context.getString(R.string.selectAll));
                    NightModeHelper.setTextColorGeneric(context, txtFollow, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
                    NightModeHelper.setBackgroundGeneric(context, consSelected, context.getResources().getDrawable(R.drawable.button_dark_grey_night_mode), context.getResources().getDrawable(R.drawable.button_dark_grey_basic));

                }
            }

            @Override
            public void checkCounterMoreThanOne() {
                topicChange.checkCounterMoreThanOne();
            }

            // Copies the new state to this source ID in every section, then passes the state on
            // for the listener's message.
            @Override
            public void onChangedSource(int sourceId, boolean isSelect) {
                setSelectSource(sourceId, isSelect);
                topicChange.msgSelectionSource(isSelect);
            }

            // Recomputes only the main section's entry for this source; see isSelectSource.
            @Override
            public void checkSourceMain(int sourceId) {
                setSelectSource(sourceId);

            }
        }, false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(sourceNewAdapter);
        consSelected.setOnClickListener(view -> {

            if (sectionBeans.get(position).isSelect()) {
                sectionBeans.get(position).setSelect(false);
                txtFollow.setText(context.getString(R.string.selectAll));
                NightModeHelper.setTextColorGeneric(context, txtFollow, context.getResources().getColor(R.color.ocean_blue), context.getResources().getColor(R.color.white));
                NightModeHelper.setBackgroundGeneric(context, consSelected, context.getResources().getDrawable(R.drawable.button_dark_grey_night_mode), context.getResources().getDrawable(R.drawable.button_dark_grey_basic));
                if (recyclerView.getAdapter() != null) {
                    ((SourceNewAdapter) recyclerView.getAdapter()).selectAll(false);
                    // Section ID 0 stands for the whole set: clearing it clears every source in
                    // all other sections. Any other section recomputes the main section's entry
                    // for each of its sources.
                    if (sectionBeans.get(position).getID() == 0)
                        setSelectSource(false);
                    else {
                        for (int i = 0; i < sectionBeans.get(position).getNews().size(); i++)
                            setSelectSource(sectionBeans.get(position).getNews().get(i).getID());
                    }
                }

            } else {
                sectionBeans.get(position).setSelect(true);
                txtFollow.setText(context.getString(R.string.unselectAll));
                txtFollow.setTextColor(context.getResources().getColor(R.color.white));
                consSelected.setBackground(context.getResources().getDrawable(R.drawable.btn_undo_shape));
                if (recyclerView.getAdapter() != null) {
                    ((SourceNewAdapter) recyclerView.getAdapter()).selectAll(true);
                    // Selecting section 0 marks every source in the other sections. Otherwise each
                    // source recomputes its main-section entry, which turns selected only when all
                    // its copies are.
                    if (sectionBeans.get(position).getID() == 0)
                        setSelectSource(true);
                    else {
                        for (int i = 0; i < sectionBeans.get(position).getNews().size(); i++) {
                            setSelectSource(sectionBeans.get(position).getNews().get(i).getID());
                        }
                    }

                }

            }
            // Runs after either branch, so the listener sees the final selection.
            topicChange.checkCounterMoreThanOne();
        });


        // The page view itself is added and returned, because isViewFromObject matches the two by
        // identity.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return sectionBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public String getPageTitle(int position) {
        return sectionBeans.get(position).getTitle();
    }

    /**
     * Within each section only the first entry with a matching ID is updated before the inner loop
     * breaks.
     */
    private void setSelectSource(int sourceId, boolean isSelect) {
        for (int i = 0; i < sectionBeans.size(); i++) {
            for (int j = 0; j < sectionBeans.get(i).getNews().size(); j++) {
                if (sourceId == sectionBeans.get(i).getNews().get(j).getID()) {
                    sectionBeans.get(i).getNews().get(j).setSelected(isSelect);
                    break;
                }
            }
        }
        topicChange.refreshViewPager();

    }

    /**
     * Skips the section with ID 0, whose own grid the click handler updates through selectAll.
     */
    private void setSelectSource(boolean isSelect) {
        for (int i = 0; i < sectionBeans.size(); i++) {
            if (sectionBeans.get(i).getID() != 0) {
                for (int j = 0; j < sectionBeans.get(i).getNews().size(); j++) {
                    sectionBeans.get(i).getNews().get(j).setSelected(isSelect);
                }
            }
        }
        topicChange.refreshViewPager();
    }

    /**
     * True when every copy of the source outside section ID 0 is selected. Example: three copies
     * with two selected gives 3 against 2, so false. A source found nowhere gives 0 against 0, so
     * true.
     */
    private boolean isSelectSource(int sourceId) {
        int cSelect = 0;
        int cSource = 0;
        for (int i = 0; i < sectionBeans.size(); i++) {
            if (sectionBeans.get(i).getID() != 0)
                for (int j = 0; j < sectionBeans.get(i).getNews().size(); j++) {
                    if (sourceId == sectionBeans.get(i).getNews().get(j).getID()) {
                        cSource += 1;
                        if (sectionBeans.get(i).getNews().get(j).isSelected()) {
                            cSelect += 1;
                        }
                    }
                }
        }
        return cSource == cSelect;
    }

    /**
     * The main section is the first one in English and the last one otherwise. Its entry for
     * sourceId becomes selected only when isSelectSource finds every other copy selected.
     */
    private void setSelectSource(int sourceId) {
        boolean isEn = LocalizationHelper.isEnglish(context);
        for (int j = 0; j < sectionBeans.get(isEn ? 0 : sectionBeans.size() - 1).getNews().size(); j++) {
            if (sourceId == sectionBeans.get(isEn ? 0 : sectionBeans.size() - 1).getNews().get(j).getID()) {
                sectionBeans.get(isEn ? 0 : sectionBeans.size() - 1).getNews().get(j).setSelected(isSelectSource(sourceId));
                break;
            }
        }
        topicChange.refreshViewPager();
    }

    /**
     * Always POSITION_NONE, so each notifyDataSetChanged destroys and rebuilds all live pages
     * instead of keeping their old views.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
