/*
 * Question callbacks with the same parameter lists as AnswerEvent, under the shorter names send
 * and update.
 */
package com.Melbevo.news.interfaces.events;

import com.Melbevo.news.models.responses.PollModel;

public interface QuestionEvent {
    void send(int question_id,int id);
    void update(int question_id, PollModel.AnswerListBean answerListBean, PollModel.AnswerListBean answerListBean2);

}
