/*
 * Feeds a RecyclerView with one row per AssignmentItemBatch, showing the shop name, the inspector,
 * a status label and a result label, and passing row taps to an optional TrackingClickListener.
 * Rows are inflated in onCreateViewHolder, bound through ButterKnife in ViewHolder, and filled in
 * onBindViewHolder by mapping the integer state and result codes to string resources. The item
 * list is shared by reference: setItems, addItems and clear replace it or change it in place, then
 * call notifyDataSetChanged.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.plan.AssignmentItemBatch;

import java.util.List;

public class TaskTrackingAdapter extends RecyclerView.Adapter<TaskTrackingAdapter.ViewHolder> {
    /**
     * Not copied, so the list given to setItems, or first to addItems, is the one that clear and
     * addItems later change.
     */
    private List<AssignmentItemBatch> items;
    private Context context;
    private LayoutInflater inflater;
    private int mode;
    private TaskTrackingAdapter.TrackingClickListener listener;

    public TaskTrackingAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tracking_item_linear)
        LinearLayout trackingLinear;
        @BindView(R.id.store_text)
        TextView storeText;
        @BindView(R.id.conductor_text)
        TextView conductorText;
        @BindView(R.id.status_text)
        TextView statusText;
        @BindView(R.id.task_result_text)
        TextView taskResultText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface TrackingClickListener{
        void onBatchClick(AssignmentItemBatch item);
    }

    @SuppressLint({"StringFormatInvalid", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull TaskTrackingAdapter.ViewHolder holder, int position) {
        AssignmentItemBatch item = items.get(position);
        holder.storeText.setText(item.getShopName());
        // TextUtils.isEmpty is true for both null and "", so either case shows the "--"
        // placeholder.
        if (TextUtils.isEmpty(item.getInspectorName())) {
            holder.conductorText.setText("--");
        } else {
            holder.conductorText.setText(item.getInspectorName());
        }
        int status = item.getAssignmentState();//1:未激活 2:激活 3:已过期 4:完成
        if (status == 1) {
            holder.statusText.setText(context.getString(R.string.no_activated_text));//未激活
        } else if (status == 2) {
            holder.statusText.setText(context.getString(R.string.pending_text));//正在进行
        } else if (status == 3) {
            holder.statusText.setText(context.getString(R.string.out_date_text));//已过期
        } else if (status == 4) {
            holder.statusText.setText(context.getString(R.string.completed_text));//完成
        } else if (status == 5) {
            holder.statusText.setText(context.getString(R.string.overdue_completed_text));//过期完成
        } else if (status == 0) {
            holder.statusText.setText(context.getString(R.string.task_status_pause));
        } else if (status == -2) {
            holder.statusText.setText(context.getString(R.string.invalid_task));
        } else {
            holder.statusText.setText(context.getString(R.string.task_status_delete));
        }
        int result = item.getAssignmentResult();
        if (result == 1) {
            holder.taskResultText.setText(context.getString(R.string.handle_pass));   //通过
        } else if (result == 2) {
            holder.taskResultText.setText(context.getString(R.string.handle_unpass));   //拒绝
        } else if (result == 3) {
            holder.taskResultText.setText(context.getString(R.string.invalid_task));  //无效任务
        } else if (result == 4) {
            holder.taskResultText.setText(context.getString(R.string.aleady_confirm)); //已确认
        } else if (result == 5) {
            holder.taskResultText.setText(context.getString(R.string.not_confirm)); //未确认
        }else {
            holder.taskResultText.setText("--");
        }

        // The click handler captures this item, and rebinding the holder replaces the handler.
        holder.trackingLinear.setOnClickListener(view -> onBatchClick(item,view));
    }

    @NonNull
    @Override
    public TaskTrackingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.task_tracking_item_layout,parent,false);
        return new TaskTrackingAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Taps are dropped while no listener is set; the field is read at tap time, so setListener
     * after binding still takes effect.
     */
    private void onBatchClick(AssignmentItemBatch item,View v) {
        if (listener != null) {
            listener.onBatchClick(item);
        }
    }

    public void setListener(TaskTrackingAdapter.TrackingClickListener listener) {
        this.listener = listener;
    }

    public List<AssignmentItemBatch> getItems() {
        return items;
    }

    public TrackingClickListener getListener() {
        return listener;
    }

    public void setItems(List<AssignmentItemBatch> items) {
        // The previous list is cleared in place before the swap, except when the same list is
        // passed again.
        if (this.items != null && this.items != items) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<AssignmentItemBatch> items) {
        if (this.items != null) {
            // Adds into the held list; null input while a list is held makes addAll throw
            // NullPointerException.
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the held list, which is also the caller's list; with no list held, nothing is
     * cleared and no refresh is sent.
     */
    public void clear(){
        if(this.items != null){
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
