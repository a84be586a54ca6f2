/*
 * Lists plan batch items as rows showing a start~end time range and a completion percentage with a
 * progress bar, and passes a tap on a row to an OnScheduleClickListener. Items arrive through
 * setItems, which replaces the held list, or addItems, which appends to it; both redraw all rows.
 * onBindViewHolder derives the shown percentage from the item's counts and its percentage string.
 * The listener can be set at any time, and a tap with no listener does nothing.
 */
package com.belriria.retail.ui.creator.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.plan.PlanBatchItemModel;

import java.util.List;

public class TaskScheduleAdapter extends RecyclerView.Adapter<TaskScheduleAdapter.ViewHolder> {
    private LayoutInflater inflater;

    /**
     * Null until setItems or addItems; getItemCount then reports 0.
     */
    private List<PlanBatchItemModel> items;

    private OnScheduleClickListener listener;

    private Context context;

    public TaskScheduleAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.task_item_schedule_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"StringFormatInvalid", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PlanBatchItemModel planBatchItem = items.get(position);
        String startEndTime = planBatchItem.getStartTime() + "~" + planBatchItem.getEndTime();
        holder.taskTimeText.setText(startEndTime);
        int completedTaskCount = planBatchItem.getAssCmpCnt();
        int totalTaskCount = planBatchItem.getAssCnt();
        String finalStr = context.getString(R.string.task_schedule_text);
        // Either count being 0 shows 0% with the plain drawable without reading the percentage
        // string; for example 0 of 10 done shows the label followed by 0%.
        if (completedTaskCount == 0 || totalTaskCount == 0) {
            holder.scheduleText.setText(finalStr + "0%");
            holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_bar_bg));
            holder.progressBar.setProgress(0);
        } else {
            try {
                String percStr = planBatchItem.getPercComplete();
                // An empty string or one containing "--" counts as unknown and shows "--" with an
                // empty bar.
                if (!TextUtils.isEmpty(percStr) && !percStr.contains("--")) {
                    // 尝试转换为整数
                    int integerPerc = (int) Double.parseDouble(percStr.replace("%", ""));
                    holder.scheduleText.setText(finalStr + integerPerc + "%");
                    //进度条展示
                    if(integerPerc == 100){
                        holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.full_progress_bar_bg));
                    }else {
                        holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_bar_bg));
                    }
                    holder.progressBar.setProgress(integerPerc);
                }else{
                    holder.scheduleText.setText(finalStr + "--");
                    holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_bar_bg));
                    holder.progressBar.setProgress(0);
                }
            } catch (Exception e) {
                holder.scheduleText.setText(finalStr + "--");
                holder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_bar_bg));
                holder.progressBar.setProgress(0);
            }
        }
        // The lambda keeps the item bound here, so the tap reports the row's current item.
        holder.scheduleRelative.setOnClickListener(view -> onScheduleItemClicked(planBatchItem, view));
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    private void onScheduleItemClicked(final PlanBatchItemModel dailyModelItem, View view) {
        if (listener != null) {
            listener.onScheduleClick(dailyModelItem);
        }
    }

    public void setListener(OnScheduleClickListener listener) {
        this.listener = listener;
    }

    /**
     * A different previous list is emptied in place before being replaced, so anyone else holding
     * that list sees it cleared.
     */
    public void setItems(List<PlanBatchItemModel> items) {
        // Passing the list already held skips the clear, which would otherwise empty the very list
        // being set.
        if (this.items != null && this.items != items) {
            this.items.clear();
        }
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * With no list held, the passed list itself is adopted, so later addItems calls grow the
     * caller's list.
     */
    public void addItems(List<PlanBatchItemModel> itemList) {
        if (items != null) {
            items.addAll(itemList);
        } else {
            items = itemList;
        }
        this.notifyDataSetChanged();
    }

    public interface OnScheduleClickListener {
        void onScheduleClick(PlanBatchItemModel planBatchItemModel);
    }

    public OnScheduleClickListener getListener() {
        return listener;
    }

    public List<PlanBatchItemModel> getItems() {
        return items;
    }

    /**
     * Its fields are filled by ButterKnife.bind when the holder is built.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }
}
