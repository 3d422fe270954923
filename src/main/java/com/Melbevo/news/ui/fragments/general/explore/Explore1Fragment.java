/*
 * Shows the active polls in a vertical list and forwards each answer the user picks to
 * PollsPresenter. onCreateView starts the request, and the presenter calls back
 * getActivePollResponse with the polls. The adapter, given this fragment as its QuestionEvent,
 * calls send or update, and each passes the poll and answer ids straight to the same presenter.
 * Errors appear as an alert Crouton; both progress callbacks do nothing.
 */
package com.Melbevo.news.ui.fragments.general.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.PollQuestionsAdapter;
import com.Melbevo.news.interfaces.events.QuestionEvent;
import com.Melbevo.news.interfaces.responses.PollsResponseEvents;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.presenters.PollsPresenter;
import com.Melbevo.news.utils.FontHelper;

import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Explore page of the active polls; answers are sent as soon as they are picked.
 */
public class Explore1Fragment extends Fragment implements PollsResponseEvents, QuestionEvent {
    private RecyclerView recyclerView;
    /**
     * Created in onCreateView; send and update use it, so they rely on the view having been
     * created first.
     */
    private PollsPresenter pollsPresenter;

    public static Explore1Fragment newInstance() {
        return new Explore1Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore5, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        FontHelper.regular(getActivity(), view);
        pollsPresenter = new PollsPresenter(getActivity(), this);
        // 0 asks for the polls of every section.
        pollsPresenter.getActivePoll(0);
        return view;
    }

    /**
     * A result that arrives after the fragment has left its activity, or a null list, is ignored.
     * A new adapter is built on every call, so a repeated response replaces the whole list.
     */
    @Override
    public void getActivePollResponse(List<PollModel> activePoll) {
        if (getActivity() == null || activePoll == null)
            return;
        PollQuestionsAdapter pollQuestionsAdapter = new PollQuestionsAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(pollQuestionsAdapter);
        pollQuestionsAdapter.setPollModels(activePoll);
    }

    @Override
    public void send(int pollId, int answerId) {
        pollsPresenter.submitPollAnswer(pollId, answerId);
    }

    @Override
    public void update(int pollId, PollModel.AnswerListBean answer, PollModel.AnswerListBean selectedAnswer) {
        pollsPresenter.updatePollAnswer(pollId, answer.getId());
    }

    @Override
    public void showErrorMessage(String message) {
        if (getActivity() != null && message != null)
            Crouton.showText(getActivity(), message, Style.ALERT);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
