/*
 * Shows the answers of one poll, lets the user vote by tapping an answer, and then shows each
 * answer's share as a percentage label and an animated progress bar. The caller, the binding code
 * and the click handler all share one PollModel and one answer list. The first tap updates the
 * counts and the answered flag locally and then redraws. Binding reads those values to decide what
 * each row shows. After a vote, tapping a different answer asks the AnswerEvent listener to change
 * the vote, and the local counts stay as they are.
 */
package com.Melbevo.news.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.AnswerEvent;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PollAnswers1Adapter extends RecyclerView.Adapter<PollAnswers1Adapter.MyViewHolder> {

    private List<PollModel.AnswerListBean> answerListBeans;
    private Context context;
    /**
     * Shared with the caller by reference. The click handler writes the total and the answered
     * flag into it.
     */
    private PollModel pollModel;
    private AnswerEvent answerEvent;

    PollAnswers1Adapter(Context context, List<PollModel.AnswerListBean> answerListBeans, PollModel pollModel, AnswerEvent answerEvent) {
        this.context = context;
        this.answerListBeans = answerListBeans;
        this.pollModel = pollModel;
        this.answerEvent = answerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answers1_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PollModel.AnswerListBean answerListBean = answerListBeans.get(position);

        holder.txtPoll.setText(answerListBean.getAnswerBody());
        // The answer text and the percentage text both get their day or night colour on every
        // bind.
        NightModeHelper.setTextColorGeneric(context, holder.txtPoll, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.txtProgress, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));

        // The tick first follows the select flag. It is cleared when the flag is off, so a
        // recycled row does not keep an earlier tick.
        if (answerListBean.isSelect()) {
            holder.selectedImage.setImageResource(R.drawable.follow_active);
        } else
            holder.selectedImage.setImageResource(R.color.white);

        // Once the poll is answered, an answer that has a member ID is marked selected here. This
        // writes the flag into the model, so later taps treat that answer as the chosen one.
        if (pollModel.isPollAnsewered()) {
            if (answerListBean.getMemberId() != null) {
                answerListBean.setSelect(true);
                holder.selectedImage.setImageResource(R.drawable.follow_active);
            }

            holder.txtProgress.setVisibility(View.VISIBLE);
            // Constants.calculatePollPercentage takes this answer's count and the poll total. The
            // same value drives the bar below.
            holder.txtProgress.setText(Constants.calculatePollPercentage(answerListBean.getAnswerCount(), pollModel.getTotalAnswers()) + "%");

            // Animates the bar's progress property from its current value to the percentage over
            // one second. The animation restarts on every bind, including binds caused by
            // scrolling.
            ObjectAnimator anim = ObjectAnimator.ofInt(holder.progressBar, "progress", Constants.calculatePollPercentage(answerListBean.getAnswerCount(), pollModel.getTotalAnswers()));
            anim.setDuration(1000);
            anim.start();
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the row layout is the same
            // before and after voting.
            holder.txtProgress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return answerListBeans == null ? 0 : answerListBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtPoll, txtProgress;
        CircleImageView selectedImage;
        ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            txtPoll = itemView.findViewById(R.id.txtPoll);
            selectedImage = itemView.findViewById(R.id.selectedImage);
            txtProgress = itemView.findViewById(R.id.txtProgress);


            itemView.setOnClickListener(view -> {


                // Records a first vote only while the poll is unanswered.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && (!pollModel.isPollAnsewered())) {

                    // Sends the vote, then adds one to the poll total and to this answer's count
                    // so the results appear at once without a reload. For example, 3 of 9 votes
                    // becomes 4 of 10.
                    answerEvent.sendAnswerId(pollModel.getId(), answerListBeans.get(getAdapterPosition()).getId());
                    pollModel.setTotalAnswers(pollModel.getTotalAnswers() + 1);
                    answerListBeans.get(getAdapterPosition()).setAnswerCount(answerListBeans.get(getAdapterPosition()).getAnswerCount() + 1);

                    // The answered flag is set before notifyDataSetChanged, so every row rebinds
                    // in the results state and another tap cannot count as a first vote.
                    pollModel.setPollAnsewered(true);
                    answerListBeans.get(getAdapterPosition()).setSelect(true);

                    notifyDataSetChanged();

                } else if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                    // A tap on the answer that is already selected does nothing. Any other answer
                    // is sent to updateAnswerId together with what PollModel.selectedItem returns
                    // for the list.
                    if (!answerListBeans.get(getAdapterPosition()).isSelect()) {
                        answerEvent.updateAnswerId(pollModel.getId(), answerListBeans.get(getAdapterPosition()),
                                PollModel.selectedItem(answerListBeans));
                    }

                }


            });
        }

    }
}
