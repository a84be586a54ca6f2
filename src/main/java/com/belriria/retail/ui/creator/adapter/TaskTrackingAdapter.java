/*
 * Lists assignment batches, one row per item with shop name, inspector, a status label, a
 * pass-rate result and a score. onBindViewHolder maps the numeric assignment state to a label and
 * colour and decides whether result and score are shown or replaced by "--". Taps and long presses
 * go to an optional OnTrackingListener: a row tap hands over the item, and a long press on the
 * shop or inspector text hands over that name. Items arrive via setItems or addItems and can be
 * emptied with clear; displayMode is only stored and read back.
 */
package com.belriria.retail.ui.creator.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.plan.AssignmentItemBatch;
import com.belriria.retail.util.StringUtil;

import java.util.List;

public class TaskTrackingAdapter extends RecyclerView.Adapter<TaskTrackingAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private OnTrackingListener listener;

    private Context context;

    /**
     * Null until set; getItemCount then reports 0 and clear does nothing.
     */
    private List<AssignmentItemBatch> items;

    /**
     * Only stored and returned; binding does not read it.
     */
    private int displayMode;

    public TaskTrackingAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //第一个参数是布局资源ID
        //第二个参数是适配器视图，这里是RecyclerView
        //表示是否要将新创建的填充视图立即添加到父视图，如果为false，则视图不会立即被添加到父视图中，而是在稍后被添加。
        View view = inflater.inflate(R.layout.task_tracking_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"StringFormatInvalid", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AssignmentItemBatch assignmentItemBatch = items.get(position);
        holder.storeText.setText(assignmentItemBatch.getShopName());
        // A null or empty inspector name shows "--".
        if (TextUtils.isEmpty(assignmentItemBatch.getInspectorName())) {
            holder.conductorText.setText("--");
        } else {
            holder.conductorText.setText(assignmentItemBatch.getInspectorName());
        }
        // Codes 0 to 5, 9 and -2 each get their own label; any other value, for example -1 or 6,
        // falls through to the delete label.
        int statusCode = assignmentItemBatch.getAssignmentState();
        //AssignmentItem : 0-暂停 1-未激活 2-已激活 3-超期执行 4-及时完成 5-超期完成
        if (statusCode == 1) {
            //未激活
            holder.statusText.setText(context.getString(R.string.no_activated_text));
        } else if (statusCode == 2) {
            //已激活
            holder.statusText.setText(context.getString(R.string.pending_text));
        } else if (statusCode == 3) {
            //超期执行
            holder.statusText.setText(context.getString(R.string.out_date_text));
        } else if (statusCode == 4) {
            //已完成
            holder.statusText.setText(context.getString(R.string.completed_text));
        } else if (statusCode == 5) {
            //超期完成
            holder.statusText.setText(context.getString(R.string.overdue_completed_text));
        } else if (statusCode == 0) {
            //暂停
            holder.statusText.setText(context.getString(R.string.task_status_pause));
        } else if (statusCode == 9) {
            //待处理
            holder.statusText.setText(context.getString(R.string.processing_ttx));
        } else if (statusCode == -2) {
            //不生效
            holder.statusText.setText(context.getString(R.string.invalid_task));
        } else {
            //删除
            holder.statusText.setText(context.getString(R.string.task_status_delete));
        }
        // Both branches set a colour because rows are reused; a recycled row would otherwise keep
        // the previous item's colour. Only codes 4 and 5 get line_chart_color.
        if(statusCode == 4 || statusCode == 5){
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.line_chart_color));
        }else {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.task_tracking_listview));
        }
        // Code 9 hides result and score with "--" whatever the item holds.
        if (statusCode == 9) {
            //待处理
            holder.taskResultText.setText("--");
            holder.mScoreTxt.setText("--");
        } else {
            // Inspect type 0 with ignoreResult hides only the pass rate; the score is still shown.
            // How rate and score are formatted is left to StringUtil.
            if (assignmentItemBatch.getInspectType() == 0 && assignmentItemBatch.isIgnoreResult()) {
                holder.taskResultText.setText("--");
            } else {
                holder.taskResultText.setText(StringUtil.getPassRate(assignmentItemBatch.getPassedRate()));
            }
            holder.mScoreTxt.setText(StringUtil.getScore(assignmentItemBatch.getScore()));
        }
        // Each bind replaces all three listeners, so a reused row reports its current item.
        holder.trackingLinear.setOnClickListener(view -> onItemClicked(assignmentItemBatch, view));
        holder.storeText.setOnLongClickListener(view -> onStoreLongClicked(assignmentItemBatch, view));
        holder.conductorText.setOnLongClickListener(view -> onConductorLongClicked(assignmentItemBatch, view));
    }

    /**
     * Returns false when there is no inspector name, so the long press is not consumed and the
     * "--" shown is never passed on; otherwise it returns true even without a listener.
     */
    private boolean onConductorLongClicked(final AssignmentItemBatch assignmentItemBatch, View view) {
        if (TextUtils.isEmpty(assignmentItemBatch.getInspectorName())) {
            return false;
        }
        if (listener != null) {
            listener.onNameAction(assignmentItemBatch.getInspectorName());
        }
        return true;
    }

    /**
     * Always consumes the long press and passes the shop name as it is, even if empty.
     */
    private boolean onStoreLongClicked(final AssignmentItemBatch assignmentItemBatch, View view) {
        if (listener != null) {
            listener.onNameAction(assignmentItemBatch.getShopName());
        }
        return true;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    private void onItemClicked(final AssignmentItemBatch assignmentItemBatch, View view) {
        if (listener != null) {
            listener.onBatchClick(assignmentItemBatch);
        }
    }

    public void setListener(OnTrackingListener listener) {
        this.listener = listener;
    }

    /**
     * A different previous list is emptied in place before being replaced, so anyone else holding
     * that list sees it cleared.
     */
    public void setItems(List<AssignmentItemBatch> items) {
        // Passing the list already held skips the clear, which would otherwise empty the list
        // being set.
        if (this.items != null && this.items != items) {
            this.items.clear();
        }
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which is the same list a caller passed in, and redraws; with
     * no list held there is no redraw.
     */
    public void clear() {
        if (this.items != null) {
            this.items.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Does not redraw; rows already shown keep their content.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * With no list held, the passed list itself is adopted, so later appends grow the caller's
     * list.
     */
    public void addItems(List<AssignmentItemBatch> itemList) {
        if (items != null) {
            items.addAll(itemList);
        } else {
            items = itemList;
        }
        this.notifyDataSetChanged();
    }

    public interface OnTrackingListener {
        void onNameAction(String name);

        void onBatchClick(AssignmentItemBatch assignmentItemBatch);
    }

    public OnTrackingListener getListener() {
        return listener;
    }

    public List<AssignmentItemBatch> getItems() {
        return items;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Its fields are filled by ButterKnife.bind when the holder is built.
     */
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

        @BindView(R.id.ll_item_score_layout)
        LinearLayout mSCoreLayout;

        @BindView(R.id.tv_score_txt)
        TextView mScoreTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
