/*
 * Lists completed inspection records in a RecyclerView, one row per RectificationListItemModel,
 * and passes row taps to an OnRecordClickListener. appendItems supplies the list that getItemCount
 * and onBindViewHolder read, and clear empties that same list in place. Binding turns the numeric
 * assignment result and state into localized labels through resolveResultText and
 * resolveStatusText. It also colors the result label by result code and shows or hides the
 * pass-rate and score blocks from flags on the model. ListItemViewHolder holds each row's
 * ButterKnife-bound views.
 */
package com.belriria.retail.ui.handler.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;

import java.util.List;
import java.util.Objects;

public class InspectDoneRecordAdapter extends RecyclerView.Adapter<InspectDoneRecordAdapter.ListItemViewHolder> {

    private Context context = null;
    private LayoutInflater inflater = null;
    private List<RectificationListItemModel> items;
    /**
     * Null until setListener is called; row taps are dropped while it is null.
     */
    private OnRecordClickListener listener;

    public InspectDoneRecordAdapter(Context context) {
        this.context = Objects.requireNonNull(context, " context is null");

        inflater = LayoutInflater.from(context);
    }

    private void dispatchItemClick(int position, RectificationListItemModel item, View view) {
        if (listener != null) {
            listener.onRecordClick(position, item);
        }
    }

    /**
     * Clears the backing list in place, so if that list came straight from the first appendItems
     * call the caller's list is emptied as well.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(InspectDoneRecordAdapter.ListItemViewHolder holder, int position) {
        RectificationListItemModel mObject = items.get(position);
        // Removes each newline from the plan name; TextUtils.isEmpty treats null as empty, so a
        // missing name shows as blank instead of calling replace on null.
        holder.todoTitle.setText(!TextUtils.isEmpty(mObject.getPlanName()) ? mObject.getPlanName().replace("\n", "") : "");
        holder.todoStoreText.setText(mObject.getShopName());
        holder.todoCheckText.setText(mObject.getInspectName());
        int assignmentResult = mObject.getAssignmentResult();
        String result = resolveResultText(context, assignmentResult);
        holder.todoResultText.setText(result);
        // Results 1 and 4 get the green style, 2 and 5 the red style, and anything else, including
        // 3 and unknown codes, the neutral style.
        if (assignmentResult == 1 || assignmentResult == 4) {
            holder.todoResultText.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            holder.todoResultText.setTextColor(ContextCompat.getColor(context, R.color.result_status_green));
        } else if (assignmentResult == 2 || assignmentResult == 5) {
            holder.todoResultText.setBackgroundResource(R.drawable.bg_item_alarm_result_status_red);
            holder.todoResultText.setTextColor(ContextCompat.getColor(context, R.color.result_status_red));
        } else {
            holder.todoResultText.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            holder.todoResultText.setTextColor(ContextCompat.getColor(context, R.color.result_status_invalid_color));
        }
        // Unknown result codes such as 0 or 6 resolve to an empty string, and the label is then
        // hidden rather than shown as an empty styled badge.
        if (!TextUtils.isEmpty(result)) {
            ViewUtils.setVisibility(View.VISIBLE, holder.todoResultText);
        } else {
            ViewUtils.setVisibility(View.GONE, holder.todoResultText);
        }
        holder.todoStatusTxt.setText(resolveStatusText(context, mObject.getAssignmentState()));
        holder.todoFounderText.setText(mObject.getCreatorName());
        holder.todoConductorTimeText.setText(mObject.getInspectTime());
        holder.mPassRate.setText(StringUtil.getPassRate(mObject.getPassedRate()));
        // The pass-rate block is hidden only when the inspect type is 0 and getIgnoreResult is
        // true; any other inspect type shows it even when the result is to be ignored.
        if (mObject.getInspectType() == 0 && mObject.getIgnoreResult()) {
            ViewUtils.setVisibility(View.GONE, holder.mPassRateDes, holder.mPassRate, holder.mPassRateLayout);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, holder.mPassRateDes, holder.mPassRate, holder.mPassRateLayout);
        }
        // The score block follows only isIgnoreScore; the score text below is still set while the
        // block is hidden.
        if (mObject.isIgnoreScore()) {
            ViewUtils.setVisibility(View.GONE, holder.mScoreLayout);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, holder.mScoreLayout);
        }
        holder.mScore.setText(StringUtil.getScore(mObject.getScore()));
        // Both image views are hidden for every record, and no image is loaded here.
        ViewUtils.setVisibility(View.GONE, holder.mImgLayout, holder.mBigImg);
        // Reattached on each bind so a recycled holder reports its current position and item.
        holder.todoLinear.setOnClickListener(view -> dispatchItemClick(position, mObject, view));
    }

    @Override
    public int getItemCount() {
        // Zero before the first appendItems, so onBindViewHolder is never asked to read a null
        // list.
        return items == null ? 0 : items.size();
    }

    @Override
    @NonNull
    public InspectDoneRecordAdapter.ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_inspect_done_record_layout, parent, false);
        return new InspectDoneRecordAdapter.ListItemViewHolder(view);
    }

    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.todo_linear)
        LinearLayout todoLinear;
        @BindView(R.id.todo_title)
        TextView todoTitle;
        @BindView(R.id.todo_store_text)
        TextView todoStoreText;
        @BindView(R.id.todo_check_text)
        TextView todoCheckText;
        @BindView(R.id.todo_result_text)
        TextView todoResultText;
        @BindView(R.id.todo_founder_text)
        TextView todoFounderText;
        @BindView(R.id.todo_conductor_time_text)
        TextView todoConductorTimeText;
        @BindView(R.id.todo_status_text)
        TextView todoStatusTxt;
        @BindView(R.id.iv_todo_img)
        ImageView mImg;
        @BindView(R.id.iv_todo_img_big)
        ImageView mBigImg;
        @BindView(R.id.rl_img_layout)
        RelativeLayout mImgLayout;
        @BindView(R.id.tv_pass_rate)
        TextView mPassRate;
        @BindView(R.id.ll_pass_rate_layout)
        LinearLayout mPassRateLayout;
        @BindView(R.id.tv_pass_rate_des)
        TextView mPassRateDes;
        @BindView(R.id.ll_score_layout)
        LinearLayout mScoreLayout;
        @BindView(R.id.tv_score_txt)
        TextView mScore;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The first list is kept as given, not copied; later lists are added to its end, and every
     * call redraws all rows.
     */
    public void appendItems(List<RectificationListItemModel> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setListener(InspectDoneRecordAdapter.OnRecordClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecordClickListener {
        void onRecordClick(int position, RectificationListItemModel item);
    }

    /**
     * Result codes 1 to 5 each map to their own string; any other code, negative ones included,
     * gives an empty string that onBindViewHolder uses to hide the label.
     */
    private String resolveResultText(Context context, int result) {
        String resultTxt;
        switch (result) {
            case 1:
                resultTxt = context.getString(R.string.handle_pass);
                break;
            case 2:
                resultTxt = context.getString(R.string.handle_unpass);
                break;
            case 3:
                resultTxt = context.getString(R.string.handle_invalid);
                break;
            case 4:
                resultTxt = context.getString(R.string.aleady_confirm);
                break;
            case 5:
                resultTxt = context.getString(R.string.not_confirm);
                break;
            default:
                resultTxt = "";
                break;
        }

        return resultTxt;
    }

    /**
     * Same mapping as the to-do adapter's status lookup except state 9, which here falls to the
     * pending label with every other unlisted state.
     */
    private String resolveStatusText(Context context, int status) {
        String statusTxt;
        switch (status) {
            case 0:
                //暂停
                statusTxt = context.getString(R.string.task_status_pause);
                break;
            case 3:
                //过期未完成
                statusTxt = context.getString(R.string.out_date_text);
                break;
            case 4:
                //完成
                statusTxt = context.getString(R.string.completed_text);
                break;
            case 5:
                //逾期已完成
                statusTxt = context.getString(R.string.overdue_completed_text);
                break;
            case -1:
                //删除
                statusTxt = context.getString(R.string.task_status_delete);
                break;
            default:
                //待处理
                statusTxt = context.getString(R.string.pending_text);
                break;
        }
        return statusTxt;
    }
}
