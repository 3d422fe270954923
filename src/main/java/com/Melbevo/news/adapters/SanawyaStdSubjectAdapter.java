/*
 * Shows a list of subjects in a RecyclerView, one row per subject with its name and its result
 * text. The constructor keeps the given list as is, and every bind reads from it, so its size sets
 * the row count. Each row view is inflated, passed through FontHelper.regularAr and wrapped in a
 * holder whose fields ButterKnife fills. On bind, the adapter recolours both text views and then
 * copies in the two strings of the SubjectList at that position.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Melbevo.news.R;
import com.Melbevo.news.models.responses.SubjectList;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import java.util.List;

public class SanawyaStdSubjectAdapter extends RecyclerView.Adapter<SanawyaStdSubjectAdapter.MyViewHolder> {

    private Context context;
    private List<SubjectList> subjects;

    public SanawyaStdSubjectAdapter(Context context, List<SubjectList> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sanawya_result_item, parent, false);
        FontHelper.regularAr(context, itemView);
        return new SanawyaStdSubjectAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Recolouring runs on every bind, not only when the holder is created, so a recycled
        // holder is styled again each time it shows a new row.
        isNightMode(context, holder);

        SubjectList subjectList = subjects.get(position);

        holder.tv_subject_degree.setText(subjectList.getSubject_result());
        holder.tv_subject_name.setText(subjectList.getSubject_name());

    }

    /**
     * Gives NightModeHelper the same black and white pair for each of the two text views.
     */
    private void isNightMode(Context context, SanawyaStdSubjectAdapter.MyViewHolder holder) {
        NightModeHelper.setTextColorGeneric(context, holder.tv_subject_name, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, holder.tv_subject_degree, Color.BLACK, Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject_name)
        TextView tv_subject_name;
        @BindView(R.id.tv_subject_degree)
        TextView tv_subject_degree;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
