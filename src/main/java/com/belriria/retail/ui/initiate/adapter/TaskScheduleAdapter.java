/*
 * Feeds a RecyclerView with one row per PlanBatchItemModel: the batch's start~end time, a
 * completion caption and a progress bar, with row taps passed to an optional
 * ScheduleClickListener. onCreateViewHolder inflates a row, ViewHolder binds its views through
 * ButterKnife, and onBindViewHolder fills them from the list entry at that position. The list is
 * held by reference; setItems and addItems replace or extend it and then call
 * notifyDataSetChanged.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.plan.PlanBatchItemModel;

import java.util.List;

public class TaskScheduleAdapter extends RecyclerView.Adapter<TaskScheduleAdapter.ViewHolder> {
    /**
     * Shared with the caller, so changes made here or by the caller show up on both sides; null
     * until setItems or addItems, and getItemCount reports 0 meanwhile.
     */
    private List<PlanBatchItemModel> items;
    private Context context;
    private LayoutInflater inflater;
    private TaskScheduleAdapter.ScheduleClickListener listener;

    public TaskScheduleAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_relative)
        RelativeLayout scheduleRelative;
        @BindView(R.id.task_time_text)
        TextView taskTimeText;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.schedule_text)
        TextView scheduleText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, so a row layout without one of those
            // ids fails when the holder is created.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface ScheduleClickListener{
        void onScheduleClick(PlanBatchItemModel item);
    }

    @SuppressLint({"StringFormatInvalid", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull TaskScheduleAdapter.ViewHolder holder, int position) {
        PlanBatchItemModel item = items.get(position);
        String startDate = item.getStartTime();
        String endDate = item.getEndTime();
        String batchTime = startDate+"~"+endDate;
        holder.taskTimeText.setText(batchTime);
        int completeCnt = item.getAssCmpCnt();
        int totalCnt = item.getAssCnt();
        String str = context.getString(R.string.task_schedule_text);
        // Either count at zero gives 0% with the plain drawable and skips parsing; for example, 0
        // of 10 done shows the caption followed by "0%".
        if (completeCnt == 0 || totalCnt == 0) {
            holder.scheduleText.setText(str+"0%");
            holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_bar_bg));
            holder.progressBar.setProgress(0);
        } else {
            try {
                double percent = Double.parseDouble(item.getPercComplete());
                // The cast truncates: "99.7" gives 99 and shows "99%", so the full drawable is
                // chosen only for parsed values from 100 up to just under 101.
                int progress = (int) percent;
                holder.scheduleText.setText(str + String.format("%s%%", progress));
                if (progress == 100) {
                    holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.full_progress_bar_bg));
                }else {
                    holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_bar_bg));
                }
                holder.progressBar.setProgress(progress);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // The lambda captures the bound item, so a tap reports the entry shown at bind time.
        holder.scheduleRelative.setOnClickListener(view -> onItemClick(item,view));
    }

    @NonNull
    @Override
    public TaskScheduleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.task_item_schedule_layout,parent,false);
        return new TaskScheduleAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    private void onItemClick(PlanBatchItemModel item,View v) {
        if (listener != null) {
            listener.onScheduleClick(item);
        }
    }

    public void setListener(TaskScheduleAdapter.ScheduleClickListener listener) {
        this.listener = listener;
    }

    public List<PlanBatchItemModel> getItems() {
        return items;
    }

    public ScheduleClickListener getListener() {
        return listener;
    }

    public void setItems(List<PlanBatchItemModel> items) {
        // The old list is emptied in place before the swap, unless the same list is passed again,
        // which would otherwise wipe what is being set.
        if (this.items != null && this.items != items) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<PlanBatchItemModel> items){
        // Appends into the held list; passing null while a list is held makes addAll throw
        // NullPointerException.
        if (this.items != null) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }
}
