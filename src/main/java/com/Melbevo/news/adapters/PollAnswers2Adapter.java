/*
 * Runs a poll whose answers have pictures. Each row shows the answer text, an image built from a
 * fixed host prefix and the answer's image path, and a tick for the chosen answer. After a vote,
 * each row also shows a percentage label and an animated progress bar. The binding code, the click
 * handler and the caller share one PollModel and one answer list. The first tap records the vote
 * locally and redraws all rows, and later taps on a different answer go to
 * AnswerEvent.updateAnswerId.
 */
package com.Melbevo.news.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.AnswerEvent;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PollAnswers2Adapter extends RecyclerView.Adapter<PollAnswers2Adapter.MyViewHolder> {

    private List<PollModel.AnswerListBean> answerListBeans;
    private Context context;
    /**
     * Held by reference, not copied. Votes made here change the total and the answered flag that
     * the caller sees.
     */
    private PollModel pollModel;
    private AnswerEvent answerEvent;

    PollAnswers2Adapter(Context context, List<PollModel.AnswerListBean> answerListBeans, PollModel pollModel, AnswerEvent answerEvent) {
        this.context = context;
        this.answerListBeans = answerListBeans;
        this.pollModel = pollModel;
        this.answerEvent = answerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answers2_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PollModel.AnswerListBean answerListBean = answerListBeans.get(position);

        holder.txtPoll.setText(answerListBean.getAnswerBody());
        NightModeHelper.setTextColorGeneric(context, holder.txtPoll, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        // Both text views get their day or night colour on each bind, so recycled rows follow the
        // current mode.
        NightModeHelper.setTextColorGeneric(context, holder.txtProgress, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));

        // The tick is reset from the select flag, so a recycled row never keeps the previous
        // answer's tick.
        if (answerListBean.isSelect()) {
            holder.selectedImage.setImageResource(R.drawable.follow_active);
        } else
            holder.selectedImage.setImageResource(R.color.white);

        // After voting, an answer with a member ID is marked selected in the model. Later taps on
        // that answer then do nothing.
        if (pollModel.isPollAnsewered()) {
            if (answerListBean.getMemberId() != null) {
                answerListBean.setSelect(true);
                holder.selectedImage.setImageResource(R.drawable.follow_active);
            }

            holder.txtProgress.setVisibility(View.VISIBLE);
            // The label and the bar use the same result of calculatePollPercentage for this
            // answer's count and the poll total.
            holder.txtProgress.setText(Constants.calculatePollPercentage(answerListBean.getAnswerCount(), pollModel.getTotalAnswers()) + "%");

            // ofInt with a single target animates from the bar's current progress. The one-second
            // animation runs again on every bind.
            ObjectAnimator anim = ObjectAnimator.ofInt(holder.progressBar, "progress", Constants.calculatePollPercentage(answerListBean.getAnswerCount(), pollModel.getTotalAnswers()));
            anim.setDuration(1000);
            anim.start();
        } else {
            // Before voting, the percentage stays hidden but keeps its space in the row.
            holder.txtProgress.setVisibility(View.INVISIBLE);
        }

        // The picture loads on every bind, and the placeholder covers both loading and failure.
        // The image path is appended to the prefix as given.
        Picasso.get().load("http://img.newsportal.example/" + answerListBean.getImagePath()).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(holder.pollImage);

    }

    @Override
    public int getItemCount() {
        return answerListBeans == null ? 0 : answerListBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtPoll, txtProgress;
        CircleImageView selectedImage;
        ProgressBar progressBar;
        ImageView pollImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            txtPoll = itemView.findViewById(R.id.txtPoll);
            selectedImage = itemView.findViewById(R.id.selectedImage);
            txtProgress = itemView.findViewById(R.id.txtProgress);
            pollImage = itemView.findViewById(R.id.pollImage);



            itemView.setOnClickListener(view -> {


                // The first vote is taken only when the poll has no answer yet and the row still
                // has a valid position.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && (!pollModel.isPollAnsewered())) {

                    // The vote is sent and both counts go up by one locally. For example, an
                    // answer with 2 of 5 votes becomes 3 of 6, so the results appear without
                    // waiting for the server.
                    answerEvent.sendAnswerId(pollModel.getId(), answerListBeans.get(getAdapterPosition()).getId());
                    pollModel.setTotalAnswers(pollModel.getTotalAnswers() + 1);
                    answerListBeans.get(getAdapterPosition()).setAnswerCount(answerListBeans.get(getAdapterPosition()).getAnswerCount() + 1);

                    // The answered flag and the selection are set before notifyDataSetChanged, so
                    // every row rebinds in the results state.
                    pollModel.setPollAnsewered(true);
                    answerListBeans.get(getAdapterPosition()).setSelect(true);

                    notifyDataSetChanged();

                } else {

                    // The position check is repeated here because the first condition can fail
                    // only because the poll is already answered. Tapping the current choice sends
                    // nothing, and any other answer asks the listener to switch to it.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && !answerListBeans.get(getAdapterPosition()).isSelect()) {
                        answerEvent.updateAnswerId(pollModel.getId(), answerListBeans.get(getAdapterPosition()),
                                PollModel.selectedItem(answerListBeans));
                    }

                }


            });
        }

    }
}
