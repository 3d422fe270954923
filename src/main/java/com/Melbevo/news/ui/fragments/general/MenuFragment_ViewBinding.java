/*
 * Wires a MenuFragment's fields to the views in its inflated menu layout using ButterKnife, and
 * routes taps on fifteen of those views into the fragment's single onViewClicked method. The
 * constructor does every lookup and every listener registration at once, writing straight into the
 * fragment's fields. It must therefore run after the layout exists and before the fragment reads
 * any of those fields. Each clickable view is also kept in a private field here, so that unbind
 * can later detach its listener. unbind undoes both steps and can succeed only once per binding.
 */
package com.Melbevo.news.ui.fragments.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MenuFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and cleared at the start of unbind,
     * and its null state is what marks the binding as already released.
     */
    private MenuFragment target;

    /**
     * Each of these fields keeps the exact View that received a click listener, separate from the
     * fragment's typed field for the same view. That lets unbind still reach the view after the
     * fragment's fields are nulled. Views bound only for display get no listener and have no
     * counterpart here.
     */
    private View imageViewView;
    private View editTopicsSourcesView;
    private View melbevoSportView;
    private View melbevoRadioView;
    private View weatherView;
    private View sanawyaView;
    private View switchAllTopicsView;
    private View showAllTopicsView;
    private View settingsView;
    private View privacyPolicyView;
    private View contactUsView;
    private View shareMelbevoView;
    private View facebookMenuView;
    private View twitterMenuView;
    private View youtubeMenuView;

    /**
     * source is the root searched for every id, such as the fragment's inflated view. The lookups
     * run top to bottom and stop at the first failure, so a layout missing one id leaves the
     * fragment with only the fields assigned before that point.
     */
    public MenuFragment_ViewBinding(final MenuFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that quotes this description instead of
        // returning null. A layout edit that drops or renames an id therefore crashes at bind time
        // and names the field, rather than failing later.
        view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
        // castView checks the found view against CircleImageView before assigning it. Changing the
        // widget type in the layout without changing the field type fails here, not at first use.
        target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", CircleImageView.class);
        imageViewView = view;
        // The debouncing listener lets one click through, then ignores further clicks until the
        // main thread has run a later pass. The enabled flag is shared by every
        // DebouncingOnClickListener, so a fast double tap, even across two different menu rows,
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener captures the constructor's final target parameter, not this.target.
                // It keeps the fragment reachable through the view even after unbind nulls
                // this.target, and only removing the listener breaks that link. onViewClicked
                // receives the clicked view itself and must tell the fifteen sources apart, for
                // example by clickedView.getId().
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType combines the required lookup and the type-checked cast in one
        // call. Views bound this way get no listener and exist only for the fragment to read or
        // restyle.
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
        target.cons1 = Utils.findRequiredViewAsType(source, R.id.cons1, "field 'cons1'", ConstraintLayout.class);
        target.editTopicsSourcesTxt = Utils.findRequiredViewAsType(source, R.id.edit_topics_sources_txt, "field 'editTopicsSourcesTxt'", TextView.class);
        // The lookup and the cast are split here, rather than using findRequiredViewAsType,
        // because the same untyped View is needed both for the stored field and for attaching the
        // listener.
        view = Utils.findRequiredView(source, R.id.edit_topics_sources, "field 'editTopicsSources' and method 'onViewClicked'");
        target.editTopicsSources = Utils.castView(view, R.id.edit_topics_sources, "field 'editTopicsSources'", ConstraintLayout.class);
        editTopicsSourcesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
        target.cons2 = Utils.findRequiredViewAsType(source, R.id.cons2, "field 'cons2'", ConstraintLayout.class);
        target.melbevoSportTxt = Utils.findRequiredViewAsType(source, R.id.melbevo_sport_txt, "field 'melbevoSportTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.melbevo_sport, "field 'melbevoSport' and method 'onViewClicked'");
        target.melbevoSport = Utils.castView(view, R.id.melbevo_sport, "field 'melbevoSport'", ConstraintLayout.class);
        melbevoSportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.melbevoRadioTxt = Utils.findRequiredViewAsType(source, R.id.melbevo_radio_txt, "field 'melbevoRadioTxt'", TextView.class);
        target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.weather_txt, "field 'weatherTxt'", TextView.class);
        target.sanawyaTxt = Utils.findRequiredViewAsType(source, R.id.sanawya_txt, "field 'sanawyaTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.melbevo_radio, "field 'melbevoRadio' and method 'onViewClicked'");
        target.melbevoRadio = Utils.castView(view, R.id.melbevo_radio, "field 'melbevoRadio'", ConstraintLayout.class);
        melbevoRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.weather, "field 'weather' and method 'onViewClicked'");
        target.weather = Utils.castView(view, R.id.weather, "field 'weather'", ConstraintLayout.class);
        weatherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.sanawya, "field 'sanawya' and method 'onViewClicked'");
        target.sanawya = Utils.castView(view, R.id.sanawya, "field 'sanawya'", ConstraintLayout.class);
        sanawyaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
        target.cons3 = Utils.findRequiredViewAsType(source, R.id.cons3, "field 'cons3'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.switch_all_topics, "field 'switchAllTopics' and method 'onViewClicked'");
        // A Switch flips its own checked state while performing the click, before its click
        // listener runs. So onViewClicked already sees the new value of
        // switchAllTopics.isChecked().
        target.switchAllTopics = Utils.castView(view, R.id.switch_all_topics, "field 'switchAllTopics'", Switch.class);
        switchAllTopicsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.allTopicsTxt = Utils.findRequiredViewAsType(source, R.id.all_topics_txt, "field 'allTopicsTxt'", TextView.class);
        // allTopics and its text are bound without a listener; the switch above is the control in
        // this group that reacts to clicks.
        target.allTopics = Utils.findRequiredViewAsType(source, R.id.all_topics, "field 'allTopics'", ConstraintLayout.class);
        target.showAllTopicsTxt = Utils.findRequiredViewAsType(source, R.id.show_all_topics_txt, "field 'showAllTopicsTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.show_all_topics, "field 'showAllTopics' and method 'onViewClicked'");
        target.showAllTopics = Utils.castView(view, R.id.show_all_topics, "field 'showAllTopics'", ConstraintLayout.class);
        showAllTopicsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'txt4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'onViewClicked'");
        target.settings = Utils.castView(view, R.id.settings, "field 'settings'", ConstraintLayout.class);
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
        target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt5, "field 'txt5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onViewClicked'");
        target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", ConstraintLayout.class);
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
        target.txt6 = Utils.findRequiredViewAsType(source, R.id.txt6, "field 'txt6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contact_us, "field 'contactUs' and method 'onViewClicked'");
        target.contactUs = Utils.castView(view, R.id.contact_us, "field 'contactUs'", ConstraintLayout.class);
        contactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.img7 = Utils.findRequiredViewAsType(source, R.id.img7, "field 'img7'", ImageView.class);
        target.txt7 = Utils.findRequiredViewAsType(source, R.id.txt7, "field 'txt7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_melbevo, "field 'shareMelbevo' and method 'onViewClicked'");
        target.shareMelbevo = Utils.castView(view, R.id.share_melbevo, "field 'shareMelbevo'", ConstraintLayout.class);
        shareMelbevoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.img8 = Utils.findRequiredViewAsType(source, R.id.img8, "field 'img8'", ImageView.class);
        target.txt8 = Utils.findRequiredViewAsType(source, R.id.txt8, "field 'txt8'", TextView.class);
        // followMelbevo is bound without a listener. Only the facebook, twitter and youtube icons
        // below react to clicks.
        target.followMelbevo = Utils.findRequiredViewAsType(source, R.id.follow_melbevo, "field 'followMelbevo'", ConstraintLayout.class);
        target.linearMenu = Utils.findRequiredViewAsType(source, R.id.linear_menu, "field 'linearMenu'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
        target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
        target.arrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'arrow3'", ImageView.class);
        target.arrow32 = Utils.findRequiredViewAsType(source, R.id.arrow32, "field 'arrow32'", ImageView.class);
        target.arrow33 = Utils.findRequiredViewAsType(source, R.id.arrow33, "field 'arrow33'", ImageView.class);
        target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.facebook_menu, "field 'facebookMenu' and method 'onViewClicked'");
        target.facebookMenu = Utils.castView(view, R.id.facebook_menu, "field 'facebookMenu'", ImageView.class);
        facebookMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.twitter_menu, "field 'twitterMenu' and method 'onViewClicked'");
        target.twitterMenu = Utils.castView(view, R.id.twitter_menu, "field 'twitterMenu'", ImageView.class);
        twitterMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.youtube_menu, "field 'youtubeMenu' and method 'onViewClicked'");
        target.youtubeMenu = Utils.castView(view, R.id.youtube_menu, "field 'youtubeMenu'", ImageView.class);
        youtubeMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the last lookup, so a layout without motion_layout still gets every other field
        // and all fifteen listeners set before the exception is thrown.
        target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
    }

    /**
     * Moves target into a local and nulls the field first, so a second call hits the null check
     * and throws instead of working on stale references. It then clears the fragment's view
     * fields, and finally removes each stored view's click listener.
     */
    @Override
    public void unbind() {
        MenuFragment target = this.target;
        // A repeated call ends here; nothing below runs a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the bound view hierarchy be released even if the
        // fragment object outlives it. Any fragment code that reads these fields after unbind gets
        // null, including the clickable ones such as settings or switchAllTopics.
        target.imageView = null;
        target.img1 = null;
        target.txt1 = null;
        target.cons1 = null;
        target.editTopicsSourcesTxt = null;
        target.editTopicsSources = null;
        target.img2 = null;
        target.txt2 = null;
        target.cons2 = null;
        target.melbevoSportTxt = null;
        target.melbevoSport = null;
        target.melbevoRadioTxt = null;
        target.weatherTxt = null;
        target.sanawyaTxt = null;
        target.melbevoRadio = null;
        target.weather = null;
        target.sanawya = null;
        target.img3 = null;
        target.txt3 = null;
        target.cons3 = null;
        target.switchAllTopics = null;
        target.allTopicsTxt = null;
        target.allTopics = null;
        target.showAllTopicsTxt = null;
        target.showAllTopics = null;
        target.img4 = null;
        target.txt4 = null;
        target.settings = null;
        target.img5 = null;
        target.txt5 = null;
        target.privacyPolicy = null;
        target.img6 = null;
        target.txt6 = null;
        target.contactUs = null;
        target.img7 = null;
        target.txt7 = null;
        target.shareMelbevo = null;
        target.img8 = null;
        target.txt8 = null;
        target.followMelbevo = null;
        target.linearMenu = null;
        target.nestedScrollView = null;
        target.arrow1 = null;
        target.arrow2 = null;
        target.arrow3 = null;
        target.arrow32 = null;
        target.arrow33 = null;
        target.arrow4 = null;
        target.facebookMenu = null;
        target.twitterMenu = null;
        target.youtubeMenu = null;
        target.motionLayout = null;

        // Detaching each listener drops the anonymous listener object and, with it, the fragment
        // reference it captured. The view field is then nulled so this binding holds no views
        // either. These steps go through the private fields because the fragment's own fields were
        // already set to null above.
        imageViewView.setOnClickListener(null);
        imageViewView = null;
        editTopicsSourcesView.setOnClickListener(null);
        editTopicsSourcesView = null;
        melbevoSportView.setOnClickListener(null);
        melbevoSportView = null;
        melbevoRadioView.setOnClickListener(null);
        melbevoRadioView = null;
        weatherView.setOnClickListener(null);
        weatherView = null;
        sanawyaView.setOnClickListener(null);
        sanawyaView = null;
        switchAllTopicsView.setOnClickListener(null);
        switchAllTopicsView = null;
        showAllTopicsView.setOnClickListener(null);
        showAllTopicsView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        contactUsView.setOnClickListener(null);
        contactUsView = null;
        shareMelbevoView.setOnClickListener(null);
        shareMelbevoView = null;
        facebookMenuView.setOnClickListener(null);
        facebookMenuView = null;
        twitterMenuView.setOnClickListener(null);
        twitterMenuView = null;
        youtubeMenuView.setOnClickListener(null);
        youtubeMenuView = null;
    }
}
