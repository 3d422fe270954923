/*
 * Lists poll questions, each row holding a title, a formatted date, either an embedded web page or
 * a sized image, and a nested list of answers. The answer layout depends on row position: the
 * first row uses PollAnswers2Adapter in a vertical list, the second uses PollAnswers3Adapter in a
 * three-column grid, and every later row uses PollAnswers1Adapter in a vertical list. Each nested
 * adapter gets an AnswerEvent that forwards send and update calls unchanged to the QuestionEvent
 * given at construction. The adapter owns its list and refills it through setPollModels.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.AnswerEvent;
import com.Melbevo.news.interfaces.events.QuestionEvent;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.utils.DateTimeHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PollQuestionsAdapter extends RecyclerView.Adapter<PollQuestionsAdapter.MyViewHolder> {
    /**
     * Created once and never replaced; getPollModels hands out this live list, so callers changing
     * it alter the rows without a notify.
     */
    private List<PollModel> pollModels = new ArrayList<>();
    private Context context;
    private QuestionEvent questionEvent;

    public PollQuestionsAdapter(Context context, QuestionEvent questionEvent) {
        this.context = context;
        this.questionEvent = questionEvent;
    }

    public List<PollModel> getPollModels() {
        return pollModels;
    }

    /**
     * Copies the contents so later changes to the caller's list do not reach the adapter; a null
     * argument makes addAll throw.
     */
    public void setPollModels(List<PollModel> pollModels) {
        this.pollModels.clear();
        this.pollModels.addAll(pollModels);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_poll_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PollModel pollModel = pollModels.get(position);

        holder.title.setText(pollModel.getQuestion());
        // The date is first formatted by DateTimeHelper and its digits are then converted to
        // English digits.
        holder.date.setText(DateTimeHelper.convertToEnglishDigits(DateTimeHelper.convertToFormattedDate(pollModel.getDate())));

        // A non-null embed wins: the WebView loads it and the image is hidden; otherwise the
        // WebView is hidden and setImageHolder decides whether the image shows.
        if (pollModel.getEmbed() != null) {
            holder.webView.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.webView.loadUrl(pollModel.getEmbed());
        } else {
            holder.webView.setVisibility(View.GONE);
            setImageHolder(holder.image, pollModel.getImagePath(), pollModel.getRatio());
        }
        // The article section and results area are always hidden here, and the answer list is
        // always shown.
        holder.articleSection.setVisibility(View.GONE);
        holder.results.setVisibility(View.GONE);
        holder.pollsRecycler.setVisibility(View.VISIBLE);

        NightModeHelper.setTextColorGeneric(context, holder.title, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeSeparator));
        // A fresh answer adapter and layout manager are built on every bind, so a recycled row
        // never keeps the previous poll's answers.
        if (position == 0) {
            PollAnswers2Adapter pollAnswers2Adapter = new PollAnswers2Adapter(context, pollModel.getAnswerList(), pollModel, new AnswerEvent() {
                @Override
                public void sendAnswerId(int pollId, int answerId) {
                    questionEvent.send(pollId, answerId);
                }

                @Override
                public void updateAnswerId(int pollId, PollModel.AnswerListBean answerListBean, PollModel.AnswerListBean selectedAnswer) {
                    questionEvent.update(pollId, answerListBean, selectedAnswer);
                }
            });
            holder.pollsRecycler.setLayoutManager(new LinearLayoutManager(context));
            holder.pollsRecycler.setAdapter(pollAnswers2Adapter);
        } else if (position == 1) {
            PollAnswers3Adapter pollAnswers3Adapter = new PollAnswers3Adapter(context, pollModel.getAnswerList(), pollModel, new AnswerEvent() {
                @Override
                public void sendAnswerId(int pollId, int answerId) {
                    questionEvent.send(pollId, answerId);
                }

                @Override
                public void updateAnswerId(int pollId, PollModel.AnswerListBean answerListBean, PollModel.AnswerListBean selectedAnswer) {
                    questionEvent.update(pollId, answerListBean, selectedAnswer);
                }
            });
            // Three spans put the second poll's answers in a grid of three per row.
            holder.pollsRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            holder.pollsRecycler.setAdapter(pollAnswers3Adapter);
        } else {
            PollAnswers1Adapter pollAnswers1Adapter = new PollAnswers1Adapter(context, pollModel.getAnswerList(), pollModel, new AnswerEvent() {
                @Override
                public void sendAnswerId(int pollId, int answerId) {
                    questionEvent.send(pollId, answerId);
                }

                @Override
                public void updateAnswerId(int pollId, PollModel.AnswerListBean answerListBean, PollModel.AnswerListBean selectedAnswer) {
                    questionEvent.update(pollId, answerListBean, selectedAnswer);
                }
            });
            holder.pollsRecycler.setLayoutManager(new LinearLayoutManager(context));
            holder.pollsRecycler.setAdapter(pollAnswers1Adapter);
        }
    }

    /**
     * Hides the image when the ratio is null, empty, "1.55" or "0", which also keeps a zero out of
     * the division below. Otherwise the image takes the screen width and a height of width divided
     * by ratio; for example a width of 1080 with ratio "2" gives a height of 540. A ratio that is
     * not a number makes parseDouble throw NumberFormatException.
     */
    private void setImageHolder(ImageView newsImage, String imagePath, String ratio) {
        if (ratio == null || ratio.equals("") || ratio.equals("1.55") || ratio.equals("0")) {
            newsImage.setVisibility(View.GONE);
        } else {
            Display display;
            if (context.getSystemService(Context.WINDOW_SERVICE) != null) {
                display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            } else {
                display = null;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Without a display the metrics keep their defaults, so width and height come out as
            // zero.
            if (display != null)
                display.getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;

            double h = width / Double.parseDouble(ratio);

            newsImage.setVisibility(View.VISIBLE);
            // Layout params are changed in place; the new size applies at the next layout pass.
            newsImage.getLayoutParams().width = width;
            newsImage.getLayoutParams().height = (int) h;
            Picasso.get().load("http://img.news-images.example/" + imagePath)
                    .placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(newsImage);
        }
    }

    @Override
    public int getItemCount() {
        return pollModels.size();
    }

    /**
     * Static, so holders carry no adapter reference; click handling lives in the nested answer
     * adapters.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, date;
        ImageView image;
        WebView webView;
        ConstraintLayout results, articleSection;
        LinearLayout linearLayout;
        RecyclerView pollsRecycler;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            title = itemView.findViewById(R.id.newsWords);
            date = itemView.findViewById(R.id.newsDate);

            results = itemView.findViewById(R.id.results);
            image = itemView.findViewById(R.id.newsImage);
            pollsRecycler = itemView.findViewById(R.id.pollsRecycler);
            articleSection = itemView.findViewById(R.id.articleSection);
            webView = itemView.findViewById(R.id.webView);
            // JavaScript is enabled once per holder so that embedded poll pages can run their
            // scripts.
            webView.getSettings().setJavaScriptEnabled(true);

        }
    }
}
