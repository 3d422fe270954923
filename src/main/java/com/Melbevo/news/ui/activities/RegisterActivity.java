/*
 * Hosts the registration flow as fragments that replace one another in the registerActivityLayout
 * container. onCreate empties the back stack and shows either the topics-and-sources screen or the
 * sign-up screen, depending on a stored preference. Fragments then move the flow on through
 * navigate with a fixed screen name, through searchInSources, or through back. Source-location
 * changes arrive in onChanged and are passed to the callback a fragment registered with
 * updateTopicsAndSources. Every fragment swap is skipped while the activity is finishing or
 * destroyed, and is committed with state loss allowed.
 */
package com.Melbevo.news.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.BackEvent;
import com.Melbevo.news.interfaces.events.SearchSourcesChange;
import com.Melbevo.news.interfaces.responses.SearchSourcesResponse;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.SanawyaResultData;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.ui.fragments.registration.SearchSourcesFragment;
import com.Melbevo.news.ui.fragments.registration.SignUpFragment;
import com.Melbevo.news.ui.fragments.registration.TopicsSourcesNewFragment;
import com.Melbevo.news.ui.fragments.settings.TextFormFragment;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.List;

public class RegisterActivity extends LocalizationActivity implements Navigator, SearchSourcesChange, BackEvent {

    /**
     * Set only by updateTopicsAndSources; onChanged dereferences it, so a callback must be
     * registered before any change arrives.
     */
    private SearchSourcesResponse searchSourcesResponse;
    private FragmentManager fragmentManager;
    /**
     * Reassigned for every swap because a FragmentTransaction can be committed only once.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLanguage(new SharedPreferencesHelper(this).getAppLanguage());

        setContentView(R.layout.activity_register);

        ButterKnife.bind(this);

        // Avoids touching the fragment manager of an activity that is already going away.
        if (!isFinishing() && !isDestroyed()) {
            fragmentManager = getSupportFragmentManager();
            try {
                // Popping every entry with the inclusive flag makes the chosen screen the root, so
                // back leaves the activity; any exception from popping is swallowed.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception ignored) {
            }
            transaction = fragmentManager.beginTransaction();
            if (new SharedPreferencesHelper(this).getIsTopic()) {
                // commitAllowingStateLoss lets the swap go through even after state has been
                // saved, at the cost of the swap being forgotten if the activity is later restored
                // from that state.
                transaction.replace(R.id.registerActivityLayout, new TopicsSourcesNewFragment(), "topicsSourcesNewFragment").commitAllowingStateLoss();
            } else {
                transaction.replace(R.id.registerActivityLayout, new SignUpFragment(), "signUpFragment").commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void navigateMoreMatches(int src) {

    }

    @Override
    public void navigateMatchDetails(Match match) {

    }

    @Override
    public void navigateTeam(int competitionId, String idTeam, String teamName, boolean seasonResponse) {

    }

    @Override
    public void navigateTeam(League.TeamListBean teamListBean) {

    }

    @Override
    public void navigateLeagues(League league) {

    }

    @Override
    public void nightModeOperation(Context context) {

    }

    @Override
    public void LanguageOperation(Context context) {

    }

    @Override
    public void navigateRadioDetails(MediaBrowserCompat.MediaItem itemList, int position, boolean backNavigation) {

    }

    @Override
    public void navigate(String chosenStringForNavigation) {
        // Names that match no case are ignored; a null name throws NullPointerException from the
        // string switch.
        switch (chosenStringForNavigation) {
            case "Register":
                if (!isFinishing() && !isDestroyed()) {
                    Bundle bundle = new Bundle();
                    // Passed as false under this key for SignUpFragment to read from its
                    // arguments.
                    bundle.putBoolean("fromHomeToFragment", false);

                    SignUpFragment signUpFragment = new SignUpFragment();
                    signUpFragment.setArguments(bundle);
                    transaction = fragmentManager.beginTransaction();
                    // Added to the back stack, so back returns to the screen that asked for
                    // registration.
                    transaction.replace(R.id.registerActivityLayout, signUpFragment, "signUpFragment").addToBackStack("signUpFragment").commitAllowingStateLoss();
                }
                break;
            case "Topics and Sources":

                if (!isFinishing() && !isDestroyed()) {
                    try {
                        // Topics and sources becomes the new root: earlier screens such as sign-up
                        // are removed, so back cannot return to them.
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (Exception ignored) {
                    }
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.registerActivityLayout, new TopicsSourcesNewFragment(), "topicsSourcesNewFragment").commitAllowingStateLoss();
                }
                break;
            case "Home":
                Intent intent = new Intent(this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
                // HomeActivity becomes the task's only activity; finish is called as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case "text_form":
                if (!isFinishing() && !isDestroyed()) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.registerActivityLayout, new TextFormFragment(), "textFormFragment").addToBackStack("textFormFragment").commitAllowingStateLoss();
                }
                break;
        }
    }


    /**
     * Called by the fragment that wants source-location updates; a later call replaces the earlier
     * callback.
     */
    public void updateTopicsAndSources(SearchSourcesResponse searchSourcesResponse) {
        this.searchSourcesResponse = searchSourcesResponse;
    }

    @Override
    public void onChanged(SourceLocation sourceLocation) {
        // Forwards to the registered callback and throws NullPointerException if none has been
        // set.
        searchSourcesResponse.onResponse(sourceLocation);
    }

    @Override
    public void back() {
        // Routed through onBackPressed so that the analytics update there also runs for back
        // requests coming from fragments.
        onBackPressed();
    }

    @Override
    public void setLanguage() {
        setLanguage(new SharedPreferencesHelper(this).getAppLanguage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the fragment currently in the container is considered, and the result is forwarded
        // only when that fragment is SignUpFragment.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.registerActivityLayout);
        if (currentFragment instanceof SignUpFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void navigateArticle(HomeArticle homeArticles, List<HomeArticle> articles) {

    }

    @Override
    public void navigateArticle(HomeArticle articles, boolean backNavigate, int position, int id) {

    }

    @Override
    public void navigateWebView(String readMoreUrl, String readMoreMedia, String pageTitle) {

    }

    @Override
    public void navigatePolls(List<PollModel> pollModels) {

    }

    /**
     * autoNavigation is handed to the fragment under the key "fromHome" along with the raw JSON of
     * the source location, and the fragment is pushed onto the back stack.
     */
    @Override
    public void searchInSources(boolean autoNavigation, String jsonSourceLocation) {
        if (!isFinishing() && !isDestroyed()) {
            SearchSourcesFragment searchSourcesFragment = new SearchSourcesFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromHome", autoNavigation);
            bundle.putString("jsonSourceLocation", jsonSourceLocation);
            searchSourcesFragment.setArguments(bundle);
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.registerActivityLayout, searchSourcesFragment, "searchSourcesFragment").addToBackStack("searchSourcesFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void navigateToSanawyaResult(SanawyaResultData result) {

    }

    @Override
    public void onBackPressed() {
        // Resets the analytics content value to the name value before the default back handling
        // pops a fragment or finishes the activity.
        AnalyticsHelper.AnalyticsCONTENT = AnalyticsHelper.AnalyticsNAME;
        super.onBackPressed();
    }

}
