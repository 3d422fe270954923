/*
 * Shows a list of polls in a RecyclerView and lets the user vote or change a vote. Poll data comes
 * either from a list passed in the fragment arguments or from a PollsPresenter request. The
 * presenter reports back through the PollsResponseEvents methods here, which toggle the progress
 * bar, fill the adapter or show an error. The adapter calls back through QuestionEvent: send for a
 * first answer and update for a changed one, which asks for confirmation and then edits the cached
 * counts locally.
 */
package com.Melbevo.news.ui.fragments.general;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.PollQuestionsAdapter;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.events.QuestionEvent;
import com.Melbevo.news.interfaces.responses.PollsResponseEvents;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.presenters.PollsPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PollsFragment extends Fragment implements QuestionEvent, PollsResponseEvents {
    @BindView(R.id.pollsRecycler)
    RecyclerView pollsRecycler;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.linearNoInternet)
    LinearLayout linearNoInternet;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.noInternetTxt)
    TextView noInternetTxt;

    /**
     * Created in onCreateView with this fragment as its response listener, so its callbacks reach
     * views that exist only after binding.
     */
    private PollsPresenter pollsPresenter;
    private PollQuestionsAdapter pollQuestionsAdapter;

    /**
     * The host activity, cast in onAttach; a host that does not implement HeaderEvents makes
     * onAttach throw ClassCastException.
     */
    private HeaderEvents headerEvents;

    public PollsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_polls, container, false);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        pollsPresenter = new PollsPresenter(getActivity(), this);
        pollQuestionsAdapter = new PollQuestionsAdapter(getActivity(), this);

        pollsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        pollsRecycler.setAdapter(pollQuestionsAdapter);

        // A non-null "pollModels" list is shown as it is, with no network call; a bundle without
        // that list triggers getActivePoll(0) instead.
        if (getArguments() != null) {
            ArrayList<PollModel> pollModels = getArguments().getParcelableArrayList("pollModels");
            if (pollModels != null) {
                pollQuestionsAdapter.setPollModels(pollModels);
            } else {
                pollsPresenter.getActivePoll(0);
            }
        }
        isNightMode(getActivity());

        // headerEvents is already set here, because onAttach runs before onCreateView in the
        // fragment lifecycle.
        headerEvents.setWithHeader(getString(R.string.polls));

        // The screen name goes into a static field before the send call, which is handed only the
        // activity.
        AnalyticsHelper.AnalyticsNAME = "Polls Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Hands each view a normal color and a night-mode color.
     */
    private void isNightMode(final Context context) {
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.cool_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, noInternetTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        headerEvents = (HeaderEvents) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Hides the soft keyboard for this fragment's window; the view and the service may
            // each be missing, hence the checks.
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Forwards a first vote to the presenter; the cached list is not changed here.
     */
    @Override
    public void send(int pollId, int answerId) {
        pollsPresenter.submitPollAnswer(pollId, answerId);
    }

    @Override
    public void update(final int pollId, final PollModel.AnswerListBean newAnswer, final PollModel.AnswerListBean oldAnswer) {
        // A dialog needs a live activity, so nothing is shown while the activity is detached or
        // finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Theme 0 lets the builder use the context's default dialog theme; the dark device
            // theme is used in night mode.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : 0);
            builder.setMessage(getString(R.string.poll_update))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        // The request is sent first, then the cached answers are edited without
                        // waiting for its result. For example, an old answer at 5 votes and a new
                        // one at 2 become 4 and 3, the member id moves from old to new, and the
                        // selection flag follows it.
                        pollsPresenter.updatePollAnswer(pollId, newAnswer.getId());

                        oldAnswer.setAnswerCount(oldAnswer.getAnswerCount() - 1);
                        newAnswer.setAnswerCount(newAnswer.getAnswerCount() + 1);

                        newAnswer.setMemberId(oldAnswer.getMemberId());
                        oldAnswer.setMemberId(null);

                        oldAnswer.setSelect(false);
                        newAnswer.setSelect(true);

                        // Redraws the whole list so that both answers show their new counts and
                        // selection.
                        pollQuestionsAdapter.notifyDataSetChanged();
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                        // Do nothing.
                    });
            builder.create().show();
        }
    }

    @Override
    public void getActivePollResponse(List<PollModel> pollModels) {
        if (getActivity() != null && pollModels != null) {
            // Hides the offline panel as soon as any non-null list arrives, even an empty one.
            linearNoInternet.setVisibility(View.GONE);
            pollQuestionsAdapter.setPollModels(pollModels);
        }
    }

    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        if (getActivity() != null)
            if (errorMessage != null) {
                Crouton.showText(getActivity(), errorMessage, Style.ALERT);
                // The offline panel appears only when nothing has been loaded yet and the device
                // is offline; an error over an existing list just shows the alert.
                if (pollQuestionsAdapter.getPollModels().size() == 0)
                    if (!AppManger.isOnline(getActivity()))
                        linearNoInternet.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void onDestroyView() {
        // Empties the parent container that held this view before the superclass teardown runs.
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        super.onDestroyView();
        // Cancels queued and showing alerts so none appear after the view is gone.
        Crouton.cancelAllCroutons();
    }
}
