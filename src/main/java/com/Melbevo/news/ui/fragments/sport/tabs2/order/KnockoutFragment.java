/*
 * Shows a knockout bracket for one league, with match rows numbered 1 to 14. The league id comes
 * in through the arguments bundle and is read in onCreate. onCreateView binds the views, asks a
 * KnockoutPresenter for that league's matches and applies night-mode colors. The presenter reports
 * back through the KnockoutResponseEvents callbacks: progress show/hide, an error message, or the
 * match list. The match list collapses the outer rows 1-4 and 11-14 and fills rows 5-10 from the
 * first six matches.
 */
package com.Melbevo.news.ui.fragments.sport.tabs2.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.responses.KnockoutResponseEvents;
import com.Melbevo.news.models.responses.Knockout;
import com.Melbevo.news.presenters.KnockoutPresenter;
import com.Melbevo.news.utils.DateTimeHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KnockoutFragment extends Fragment implements KnockoutResponseEvents {
    /**
     * Bundle key that carries the league id from newInstance to onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays 0 when the fragment is created without arguments, and 0 is then the id sent to the
     * presenter.
     */
    private int leagueId;

    /**
     * Each bracket row N (1 to 14) has the same set of views: timeN, nameHomeN, nameAwayN, scoreN,
     * imgHomeN and imgAwayN, plus linN and linShapeN further down. Keep the suffixes in step when
     * adding or renaming rows, because the fill and styling code addresses rows only by these
     * fields.
     */
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.time4)
    TextView time4;
    @BindView(R.id.time11)
    TextView time11;
    @BindView(R.id.time12)
    TextView time12;
    @BindView(R.id.time13)
    TextView time13;
    @BindView(R.id.time14)
    TextView time14;
    @BindView(R.id.name_away_1)
    TextView nameAway1;
    @BindView(R.id.name_away_2)
    TextView nameAway2;
    @BindView(R.id.name_away_3)
    TextView nameAway3;
    @BindView(R.id.name_away_4)
    TextView nameAway4;
    @BindView(R.id.name_away_11)
    TextView nameAway11;
    @BindView(R.id.name_away_12)
    TextView nameAway12;
    @BindView(R.id.name_away_13)
    TextView nameAway13;
    @BindView(R.id.name_away_14)
    TextView nameAway14;
    @BindView(R.id.name_home_1)
    TextView nameHome1;
    @BindView(R.id.name_home_2)
    TextView nameHome2;
    @BindView(R.id.name_home_3)
    TextView nameHome3;
    @BindView(R.id.name_home_4)
    TextView nameHome4;
    @BindView(R.id.name_home_11)
    TextView nameHome11;
    @BindView(R.id.name_home_12)
    TextView nameHome12;
    @BindView(R.id.name_home_13)
    TextView nameHome13;
    @BindView(R.id.name_home_14)
    TextView nameHome14;
    @BindView(R.id.score_1)
    TextView score1;
    @BindView(R.id.score_2)
    TextView score2;
    @BindView(R.id.score_3)
    TextView score3;
    @BindView(R.id.score_4)
    TextView score4;
    @BindView(R.id.score_11)
    TextView score11;
    @BindView(R.id.score_12)
    TextView score12;
    @BindView(R.id.score_13)
    TextView score13;
    @BindView(R.id.score_14)
    TextView score14;
    @BindView(R.id.img_home_1)
    ImageView imgHome1;
    @BindView(R.id.img_home_2)
    ImageView imgHome2;
    @BindView(R.id.img_home_3)
    ImageView imgHome3;
    @BindView(R.id.img_home_4)
    ImageView imgHome4;
    @BindView(R.id.img_home_11)
    ImageView imgHome11;
    @BindView(R.id.img_home_12)
    ImageView imgHome12;
    @BindView(R.id.img_home_13)
    ImageView imgHome13;
    @BindView(R.id.img_home_14)
    ImageView imgHome14;
    @BindView(R.id.img_away_1)
    ImageView imgAway1;
    @BindView(R.id.img_away_2)
    ImageView imgAway2;
    @BindView(R.id.img_away_3)
    ImageView imgAway3;
    @BindView(R.id.img_away_4)
    ImageView imgAway4;
    @BindView(R.id.img_away_11)
    ImageView imgAway11;
    @BindView(R.id.img_away_12)
    ImageView imgAway12;
    @BindView(R.id.img_away_13)
    ImageView imgAway13;
    @BindView(R.id.img_away_14)
    ImageView imgAway14;
    @BindView(R.id.time5)
    TextView time5;
    @BindView(R.id.time6)
    TextView time6;
    @BindView(R.id.time7)
    TextView time7;
    @BindView(R.id.time8)
    TextView time8;
    @BindView(R.id.time9)
    TextView time9;
    @BindView(R.id.time10)
    TextView time10;
    @BindView(R.id.name_away_5)
    TextView nameAway5;
    @BindView(R.id.name_away_6)
    TextView nameAway6;
    @BindView(R.id.name_away_7)
    TextView nameAway7;
    @BindView(R.id.name_away_8)
    TextView nameAway8;
    @BindView(R.id.name_away_10)
    TextView nameAway10;
    @BindView(R.id.name_away_9)
    TextView nameAway9;
    @BindView(R.id.name_home_5)
    TextView nameHome5;
    @BindView(R.id.name_home_6)
    TextView nameHome6;
    @BindView(R.id.name_home_10)
    TextView nameHome10;
    @BindView(R.id.name_home_9)
    TextView nameHome9;
    @BindView(R.id.name_home_8)
    TextView nameHome8;
    @BindView(R.id.name_home_7)
    TextView nameHome7;
    @BindView(R.id.img_away_5)
    ImageView imgAway5;
    @BindView(R.id.img_away_6)
    ImageView imgAway6;
    @BindView(R.id.img_away_7)
    ImageView imgAway7;
    @BindView(R.id.img_away_8)
    ImageView imgAway8;
    @BindView(R.id.img_away_9)
    ImageView imgAway9;
    @BindView(R.id.img_away_10)
    ImageView imgAway10;
    @BindView(R.id.img_home_5)
    ImageView imgHome5;
    @BindView(R.id.img_home_6)
    ImageView imgHome6;
    @BindView(R.id.img_home_7)
    ImageView imgHome7;
    @BindView(R.id.img_home_8)
    ImageView imgHome8;
    @BindView(R.id.img_home_9)
    ImageView imgHome9;
    @BindView(R.id.img_home_10)
    ImageView imgHome10;
    @BindView(R.id.score_9)
    TextView score9;
    @BindView(R.id.score_8)
    TextView score8;
    @BindView(R.id.score_7)
    TextView score7;
    @BindView(R.id.score_6)
    TextView score6;
    @BindView(R.id.score_5)
    TextView score5;
    @BindView(R.id.score_10)
    TextView score10;
    /**
     * Only rows 1-4 and 11-14 have a group label, which is why those rows use the five-argument
     * nightModeForItem.
     */
    @BindView(R.id.group_1)
    TextView group1;
    @BindView(R.id.group_2)
    TextView group2;
    @BindView(R.id.group_3)
    TextView group3;
    @BindView(R.id.group_4)
    TextView group4;
    @BindView(R.id.group_11)
    TextView group11;
    @BindView(R.id.group_12)
    TextView group12;
    @BindView(R.id.group_13)
    TextView group13;
    @BindView(R.id.group_14)
    TextView group14;
    /**
     * Round headings. textLevel16 and textLevel162 are set to GONE once match data arrives; the
     * rest stay visible.
     */
    @BindView(R.id.text_level_16)
    TextView textLevel16;
    @BindView(R.id.text_level_16_2)
    TextView textLevel162;
    @BindView(R.id.text_level_8)
    TextView textLevel8;
    @BindView(R.id.text_level_8_2)
    TextView textLevel82;
    @BindView(R.id.semi_final)
    TextView semiFinal;
    @BindView(R.id.semi_final_2)
    TextView semiFinal2;
    @BindView(R.id.text_final)
    TextView textFinal;
    @BindView(R.id.fake_home)
    TextView fakeHome;
    @BindView(R.id.fake_away)
    TextView fakeAway;
    /**
     * Loading animation switched by showProgress and hideProgress.
     */
    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Row containers. lin1-4 and lin11-14 are shrunk to zero height when matches arrive; lin5-10
     * keep their size and hold the filled matches.
     */
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.lin5)
    LinearLayout lin5;
    @BindView(R.id.lin6)
    LinearLayout lin6;
    @BindView(R.id.lin7)
    LinearLayout lin7;
    @BindView(R.id.lin8)
    LinearLayout lin8;
    @BindView(R.id.lin11)
    LinearLayout lin11;
    @BindView(R.id.lin12)
    LinearLayout lin12;
    @BindView(R.id.lin13)
    LinearLayout lin13;
    @BindView(R.id.lin14)
    LinearLayout lin14;
    @BindView(R.id.lin9)
    LinearLayout lin9;
    @BindView(R.id.lin10)
    LinearLayout lin10;
    @BindView(R.id.con0)
    ConstraintLayout con0;
    /**
     * Several of these views, listed in getKnockoutMatches, are made INVISIBLE together with the
     * collapsed outer rows. INVISIBLE keeps their space in the layout.
     */
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v101)
    View v101;
    @BindView(R.id.v102)
    View v102;
    @BindView(R.id.v12)
    View v12;
    @BindView(R.id.v212)
    View v212;
    @BindView(R.id.v34)
    View v34;
    @BindView(R.id.v912)
    View v912;
    @BindView(R.id.v103)
    View v103;
    @BindView(R.id.v104)
    View v104;
    @BindView(R.id.v913)
    View v913;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v234)
    View v234;
    @BindView(R.id.v356)
    View v356;
    @BindView(R.id.v35)
    View v35;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.v36)
    View v36;
    @BindView(R.id.v51)
    View v51;
    @BindView(R.id.v92)
    View v92;
    @BindView(R.id.v71)
    View v71;
    @BindView(R.id.v41)
    View v41;
    @BindView(R.id.v91)
    View v91;
    @BindView(R.id.v61)
    View v61;
    @BindView(R.id.v81)
    View v81;
    @BindView(R.id.v812)
    View v812;
    @BindView(R.id.v813)
    View v813;
    @BindView(R.id.lin_shape_1)
    LinearLayout linShape1;
    @BindView(R.id.lin_shape_2)
    LinearLayout linShape2;
    @BindView(R.id.lin_shape_3)
    LinearLayout linShape3;
    @BindView(R.id.lin_shape_4)
    LinearLayout linShape4;
    @BindView(R.id.lin_shape_5)
    LinearLayout linShape5;
    @BindView(R.id.lin_shape_6)
    LinearLayout linShape6;
    @BindView(R.id.lin_shape_7)
    LinearLayout linShape7;
    @BindView(R.id.lin_shape_8)
    LinearLayout linShape8;
    @BindView(R.id.lin_shape_9)
    LinearLayout linShape9;
    @BindView(R.id.lin_shape_10)
    LinearLayout linShape10;
    @BindView(R.id.lin_shape_11)
    LinearLayout linShape11;
    @BindView(R.id.lin_shape_12)
    LinearLayout linShape12;
    @BindView(R.id.lin_shape_13)
    LinearLayout linShape13;
    @BindView(R.id.lin_shape_14)
    LinearLayout linShape14;
    /**
     * Tinted white only in night mode; in bright mode no color filter is set.
     */
    @BindView(R.id.cup_img)
    ImageView cupImg;
    /**
     * Made VISIBLE only when a non-null match list reaches getKnockoutMatches.
     */
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    /**
     * Android recreates fragments through this no-argument constructor and then restores the
     * arguments bundle. That is why the league id goes through setArguments rather than a
     * constructor parameter.
     */
    public KnockoutFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the constructor, so the league id survives recreation and is
     * read back in onCreate.
     */
    public static Fragment newInstance(int leagueId) {
        KnockoutFragment fragment = new KnockoutFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, leagueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, leagueId keeps its default of 0.
        if (getArguments() != null) {
            leagueId = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_knockout, container, false);

        // Must run before any field access below: the presenter callback and isNightMode both
        // touch bound views.
        ButterKnife.bind(this, view);
        // Passes the whole inflated tree to FontHelper.regular.
        FontHelper.regular(getActivity(), view);

        // The presenter is created with this fragment as its callback target and is not stored.
        // Each time the view is recreated, the matches are requested again.
        KnockoutPresenter k = new KnockoutPresenter(this, getActivity());
        k.getKnockoutMatches(leagueId);

        // Runs right after the request is issued, so the colors are applied regardless of when the
        // match callback arrives.
        isNightMode(getActivity());

        return view;
    }

    /**
     * Despite its name this returns nothing: it pushes a pair of colors (or drawables) for each
     * styled view into NightModeHelper, which chooses between them for the current mode. The first
     * argument of each pair is the one named for bright mode where a resource name says so.
     */
    private void isNightMode(Context context) {

        // The root container gets its own color pair, separate from the ocean_blue and white pair
        // used for all text below.
        NightModeHelper.setBackgroundGeneric(context, linearLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, textLevel16, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, textLevel162, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, textLevel8, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, textLevel82, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, semiFinal, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, semiFinal2, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, textFinal, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, fakeHome, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, fakeAway, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        // Rows with a group label take the five-argument overload. Rows 5-10 have no group view
        // and take the four-argument one.
        nightModeForItem(context, time1, nameHome1, nameAway1, score1, group1);
        nightModeForItem(context, time2, nameHome2, nameAway2, score2, group2);
        nightModeForItem(context, time3, nameHome3, nameAway3, score3, group3);
        nightModeForItem(context, time4, nameHome4, nameAway4, score4, group4);
        nightModeForItem(context, time5, nameHome5, nameAway5, score5);
        nightModeForItem(context, time6, nameHome6, nameAway6, score6);
        nightModeForItem(context, time7, nameHome7, nameAway7, score7);
        nightModeForItem(context, time8, nameHome8, nameAway8, score8);
        nightModeForItem(context, time9, nameHome9, nameAway9, score9);
        nightModeForItem(context, time10, nameHome10, nameAway10, score10);
        nightModeForItem(context, time11, nameHome11, nameAway11, score11, group11);
        nightModeForItem(context, time12, nameHome12, nameAway12, score12, group12);
        nightModeForItem(context, time13, nameHome13, nameAway13, score13, group13);
        nightModeForItem(context, time14, nameHome14, nameAway14, score14, group14);

        // Unlike the text views, the cup only gets a filter in night mode. Switching back to
        // bright mode without recreating the view would leave the white tint in place.
        if (NightModeHelper.isNightMode(context))
            cupImg.setColorFilter(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Styles the four shared text views through the other overload, then gives the group label the
     * same text color pair plus a pair of border drawables.
     */
    private void nightModeForItem(Context context, TextView time, TextView nameHome, TextView nameAway, TextView score, TextView group) {
        nightModeForItem(context, time, nameHome, nameAway, score);
        NightModeHelper.setTextColorGeneric(context, group, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        // Drawables come from context.getResources(), while colors elsewhere come from the
        // fragment's getResources(). Both require the fragment to be attached.
        NightModeHelper.setBackgroundGeneric(context, group, context.getResources().getDrawable(R.drawable.border_order_text_bright), context.getResources().getDrawable(R.drawable.border_order_text_night));
    }

    /**
     * Every text view of a row gets the same ocean_blue and white pair.
     */
    private void nightModeForItem(Context context, TextView time, TextView nameHome, TextView nameAway, TextView score) {
        NightModeHelper.setTextColorGeneric(context, time, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, nameHome, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, nameAway, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, score, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
    }

    /**
     * Collapses a view by setting its layout height to 0 instead of using GONE. The view stays in
     * the hierarchy, so anything laid out against it still has an anchor. It relies on layout
     * params already being present from inflation.
     */
    private void setHeightZero(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = 0;
        v.setLayoutParams(params);
    }

    /**
     * Turns a server timestamp into a display time with an AM or PM suffix. The formatting of
     * hours and minutes is done by DateTimeHelper.toTimeStr.
     */
    private String toTime(String t) {

        // Both parsing and the Calendar use the device's default time zone and locale, so the
        // shown time is the timestamp read as local time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date startDate;
        try {
            startDate = format.parse(t);

            Calendar c = Calendar.getInstance();
            // If no date is set, the calendar keeps the current time, and the current clock time
            // would be shown.
            if (startDate != null) {
                c.setTime(startDate);
            }
            String am;
            // Calendar.AM_PM is AM for hours 0-11 and PM for 12-23. For example, a time part of
            // 18:30:00 gets "PM" and one of 09:15:00 gets "AM".
            if (c.get(Calendar.AM_PM) == Calendar.AM) {
                am = "AM";
            } else {
                am = "PM";
            }
            // The suffix is appended directly to whatever toTimeStr returns, with no separator
            // added here.
            return DateTimeHelper.toTimeStr(c) + am;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only after a ParseException. The caller passes this null straight to setText.
        return null;
    }

    /**
     * Callback with the league's matches. It resets the bracket to the six-row layout, then fills
     * rows by list position. An empty list leaves rows 5-10 with their layout defaults, but the
     * collapsing still happens.
     */
    @Override
    public void getKnockoutMatches(List<Knockout> list) {
        // Skips all view work if the fragment is no longer attached to an activity or no list was
        // delivered. In that case constraintLayout stays in its inflated visibility state.
        if (getActivity() == null)
            return;
        if (list == null)
            return;
        // The reset below runs on every delivery, so a repeated callback reaches the same state
        // rather than adding to it.
        constraintLayout.setVisibility(View.VISIBLE);
        textLevel16.setVisibility(View.GONE);
        // The first outer block of rows is collapsed together with its heading and the views made
        // invisible just below.
        setHeightZero(lin1);
        setHeightZero(lin2);
        setHeightZero(lin3);
        setHeightZero(lin4);
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v12.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        v4.setVisibility(View.INVISIBLE);
        v34.setVisibility(View.INVISIBLE);
        v212.setVisibility(View.INVISIBLE);
        v234.setVisibility(View.INVISIBLE);
        textLevel162.setVisibility(View.GONE);
        // Same treatment for the second outer block: rows 11-14 and heading textLevel162.
        setHeightZero(lin11);
        setHeightZero(lin12);
        setHeightZero(lin13);
        setHeightZero(lin14);
        v101.setVisibility(View.INVISIBLE);
        v102.setVisibility(View.INVISIBLE);
        v912.setVisibility(View.INVISIBLE);
        v103.setVisibility(View.INVISIBLE);
        v104.setVisibility(View.INVISIBLE);
        v913.setVisibility(View.INVISIBLE);
        v91.setVisibility(View.INVISIBLE);
        v92.setVisibility(View.INVISIBLE);

        // List order maps to rows as 0→5, 1→6, 2→9, 3→10, 4→7, 5→8. Entries from index 6 onward
        // are ignored. Rows not reached by a shorter list keep their layout defaults. For example,
        // a list of three matches fills rows 5, 6 and 9 only.
        for (int i = 0; i < list.size(); i++) {
            Knockout knockout = list.get(i);

            if (i == 0) {
                time5.setText(toTime(knockout.getMatchDate()));
                // The score is the two goal values joined by " - "; home goals 2 and away goals 1
                // give "2 - 1".
                score5.setText(knockout.getHomeGoals() + " - " + knockout.getAwayGoals());
                nameHome5.setText(knockout.getHomeTeam());
                nameAway5.setText(knockout.getAwayTeam());
                // Logos are fetched asynchronously by Picasso from a fixed base address plus the
                // logo value from the response, and drawn into the row's image views when loaded.
                Picasso.get().load("http://img.sportnews.example/" + knockout.getHomeTeamLogo()).into(imgHome5);
                Picasso.get().load("http://img.sportnews.example/" + knockout.getAwayTeamLogo()).into(imgAway5);
            } else if (i == 1) {
                time6.setText(toTime(knockout.getMatchDate()));
                score6.setText(knockout.getHomeGoals() + " - " + knockout.getAwayGoals());
                nameHome6.setText(knockout.getHomeTeam());
                nameAway6.setText(knockout.getAwayTeam());
                Picasso.get().load("http://img.sportnews.example/" + knockout.getHomeTeamLogo()).into(imgHome6);
                Picasso.get().load("http://img.sportnews.example/" + knockout.getAwayTeamLogo()).into(imgAway6);
            } else if (i == 2) {
                time9.setText(toTime(knockout.getMatchDate()));
                score9.setText(knockout.getHomeGoals() + " - " + knockout.getAwayGoals());
                nameHome9.setText(knockout.getHomeTeam());
                nameAway9.setText(knockout.getAwayTeam());
                Picasso.get().load("http://img.sportnews.example/" + knockout.getHomeTeamLogo()).into(imgHome9);
                Picasso.get().load("http://img.sportnews.example/" + knockout.getAwayTeamLogo()).into(imgAway9);
            } else if (i == 3) {
                time10.setText(toTime(knockout.getMatchDate()));
                score10.setText(knockout.getHomeGoals() + " - " + knockout.getAwayGoals());
                nameHome10.setText(knockout.getHomeTeam());
                nameAway10.setText(knockout.getAwayTeam());
                Picasso.get().load("http://img.sportnews.example/" + knockout.getHomeTeamLogo()).into(imgHome10);
                Picasso.get().load("http://img.sportnews.example/" + knockout.getAwayTeamLogo()).into(imgAway10);
            } else if (i == 4) {
                // Indices 4 and 5 go to rows 7 and 8 after rows 9 and 10 have already been filled,
                // so list order and row number differ here.
                time7.setText(toTime(knockout.getMatchDate()));
                score7.setText(knockout.getHomeGoals() + " - " + knockout.getAwayGoals());
                nameHome7.setText(knockout.getHomeTeam());
                nameAway7.setText(knockout.getAwayTeam());
                Picasso.get().load("http://img.sportnews.example/" + knockout.getHomeTeamLogo()).into(imgHome7);
                Picasso.get().load("http://img.sportnews.example/" + knockout.getAwayTeamLogo()).into(imgAway7);
            } else if (i == 5) {
                time8.setText(toTime(knockout.getMatchDate()));
                score8.setText(knockout.getHomeGoals() + " - " + knockout.getAwayGoals());
                nameHome8.setText(knockout.getHomeTeam());
                nameAway8.setText(knockout.getAwayTeam());
                Picasso.get().load("http://img.sportnews.example/" + knockout.getHomeTeamLogo()).into(imgHome8);
                Picasso.get().load("http://img.sportnews.example/" + knockout.getAwayTeamLogo()).into(imgAway8);
            }
        }
    }

    /**
     * Called by the presenter while the request is in flight. VISIBLE shows the animation on top
     * of whatever is laid out.
     */
    @Override
    public void showProgress() {
        lottie.setVisibility(View.VISIBLE);
    }

    /**
     * GONE also removes the animation's space from the layout, not just its drawing.
     */
    @Override
    public void hideProgress() {
        lottie.setVisibility(View.GONE);
    }

    /**
     * Shows the presenter's error text as an alert-style Crouton on the hosting activity.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        // Both guards return silently: no activity means there is nothing to attach the message
        // to, and a null message shows nothing.
        if (getActivity() == null)
            return;
        if (errorMessage == null)
            return;
        // The Crouton is attached to the activity rather than the fragment's view, so it uses the
        // activity's window.
        Crouton.showText(getActivity(), errorMessage, Style.ALERT);
    }
}
