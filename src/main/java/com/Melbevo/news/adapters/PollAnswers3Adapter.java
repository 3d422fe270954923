/*
 * Shows the answers of one poll as rows with answer text, an image and a selection mark, and once
 * the poll is answered, a percentage and an animated progress bar. The answer list and PollModel
 * passed in are shared with the caller, and clicks change them in place. A first tap on an
 * unanswered poll reports the choice through AnswerEvent, counts the vote locally and redraws
 * every row. A later tap on a different answer only reports an update request together with the
 * currently selected answer.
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

import androidx.annotation.NonNull;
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

public class PollAnswers3Adapter extends RecyclerView.Adapter<PollAnswers3Adapter.MyViewHolder> {
    private Context context;
    private List<PollModel.AnswerListBean> answerListBeans;
    private PollModel pollModel;
    private AnswerEvent answerEvent;

    /**
     * Stores the caller's list and poll by reference, so the vote counts and selection flags
     * written here are visible to the caller.
     */
    PollAnswers3Adapter(Context context, List<PollModel.AnswerListBean> answerListBeans, PollModel pollModel, AnswerEvent answerEvent) {
        this.context = context;
        this.answerListBeans = answerListBeans;
        this.pollModel = pollModel;
        this.answerEvent = answerEvent;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answers3_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PollModel.AnswerListBean answerListBean = answerListBeans.get(position);
        holder.txtPoll.setText(answerListBean.getAnswerBody());
        NightModeHelper.setTextColorGeneric(context, holder.txtPoll, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, holder.txtProgress, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));

        // A recycled holder may still show another row's mark, so the image is set on every bind;
        // unselected rows get the plain white color resource.
        if (answerListBean.isSelect())
            holder.selectedImage.setImageResource(R.drawable.follow_active);
        else
            holder.selectedImage.setImageResource(R.color.white);
        if (pollModel.isPollAnsewered()) {
            // An answer that carries a member id counts as the user's choice, and its select flag
            // is also set on the model during bind.
            if (answerListBean.getMemberId() != null) {
                answerListBean.setSelect(true);
                holder.selectedImage.setImageResource(R.drawable.follow_active);
            }

            holder.txtProgress.setVisibility(View.VISIBLE);
            // Percentages come from Constants.calculatePollPercentage of this answer's count
            // against the poll total, and the same value drives the bar.
            holder.txtProgress.setText(Constants.calculatePollPercentage(answerListBean.getAnswerCount(), pollModel.getTotalAnswers()) + "%");
            // Animates the bar's progress property from its current value to the percentage over
            // one second each time the row is bound.
            ObjectAnimator animation = ObjectAnimator.ofInt(holder.progressBar, "progress", Constants.calculatePollPercentage(answerListBean.getAnswerCount(), pollModel.getTotalAnswers()));
            animation.setDuration(1000);
            animation.start();
        } else
            holder.txtProgress.setVisibility(View.INVISIBLE);

        // Picasso joins a fixed host prefix with the answer's image path and shows the placeholder
        // both while loading and on error.
        Picasso.get().load("http://img.news-images.example/" + answerListBean.getImagePath()).
                placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(holder.pollImage);
    }

    @Override
    public int getItemCount() {
        // A null answer list yields zero rows instead of failing.
        return answerListBeans == null ? 0 : answerListBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        TextView txtPoll, txtProgress;
        CircleImageView selectedImage;
        ImageView pollImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            txtPoll = itemView.findViewById(R.id.txtPoll);
            selectedImage = itemView.findViewById(R.id.selectedImage);
            txtProgress = itemView.findViewById(R.id.txtProgress);
            pollImage = itemView.findViewById(R.id.pollImage);

            itemView.setOnClickListener(v -> {
                // Clicks that arrive while the row has no adapter position, such as during
                // removal, are ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    if (!pollModel.isPollAnsewered()) {
                        /**
                         * FirstTime answer
                         */
                        answerEvent.sendAnswerId(pollModel.getId(), answerListBeans.get(getAdapterPosition()).getId());

                        // Counts the vote locally so percentages appear at once; for example a
                        // total of 9 with this answer at 2 becomes 10 and 3.
                        pollModel.setTotalAnswers(pollModel.getTotalAnswers() + 1);
                        answerListBeans.get(getAdapterPosition()).setAnswerCount(answerListBeans.get(getAdapterPosition()).getAnswerCount() + 1);
                        pollModel.setPollAnsewered(true);
                        answerListBeans.get(getAdapterPosition()).setSelect(true);
                        // The whole list is redrawn because every row must switch from hidden to
                        // shown percentages.
                        notifyDataSetChanged();
                    } else {
                        /**
                         * Update answer
                         */
                        if (!answerListBeans.get(getAdapterPosition()).isSelect()) {
                            // Only a tap on an answer that is not already selected is reported,
                            // and no counts change locally on this path.
                            answerEvent.updateAnswerId(pollModel.getId(), answerListBeans.get(getAdapterPosition()), PollModel.selectedItem(answerListBeans));
                        }
                    }
                }
            });
        }
    }
}
