/*
 * Poll answer callbacks: one sends an answer id for a question, the other passes two
 * AnswerListBean values for that question.
 */
package com.Melbevo.news.interfaces.events;

import com.Melbevo.news.models.responses.PollModel;

public interface AnswerEvent {
    void sendAnswerId(int question_id,int id);
    void updateAnswerId(int question_id, PollModel.AnswerListBean answerListBean, PollModel.AnswerListBean answerListBean2);

}
