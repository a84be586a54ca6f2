/*
 * Shows rectification to-do items in a RecyclerView and reports taps on a row or on its large
 * image to a single OnTodoClickListener. Items arrive through appendItems, which sets the first
 * list and grows it later; getItemCount and onBindViewHolder read that same list, and clear
 * empties it in place. Each bound row fills its text views from the item model, styles the status
 * label by assignment state and turns the state into a localized label through resolveStatusText.
 * ListItemViewHolder looks up each row's views through ButterKnife.
 */
package com.belriria.retail.ui.handler.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;

import java.util.List;
import java.util.Objects;

public class InspectAfterTodoListAdapter extends RecyclerView.Adapter<InspectAfterTodoListAdapter.ListItemViewHolder> {

    /**
     * Used for color and string lookups while binding; the constructor rejects a null context.
     */
    private Context context = null;
    private LayoutInflater inflater = null;
    private List<RectificationListItemModel> items;
    /**
     * Optional; every click path checks it for null, so taps before setListener are ignored.
     */
    private InspectAfterTodoListAdapter.OnTodoClickListener listener;

    public InspectAfterTodoListAdapter(Context context) {
        this.context = Objects.requireNonNull(context, " context is null");

        inflater = LayoutInflater.from(context);
    }

    private void dispatchItemClick(int position, RectificationListItemModel item, View view) {
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }

    /**
     * Empties the current list in place, so a list handed to the first appendItems call is emptied
     * for its caller too; with no list yet it only refreshes.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public List<RectificationListItemModel> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Zero until the first appendItems call, so RecyclerView never asks onBindViewHolder to
        // read a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InspectAfterTodoListAdapter.ListItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        RectificationListItemModel itemModel = items.get(position);
        holder.afterTodoTitle.setText(StringUtil.forceL2R(itemModel.getPlanName()));
        holder.afterStoreText.setText(itemModel.getShopName());
        holder.afterFounderText.setText(itemModel.getCreatorName());
        holder.afterCheckText.setText(itemModel.getInspectName());
        int assignmentState = itemModel.getAssignmentState();
        // State 9 gets its own background and text color; every other state, including the default
        // pending case, shares the alarm styling.
        if (assignmentState == 9) {
            holder.afterStatusText.setBackgroundResource(R.drawable.bg_caogao_ing);
            holder.afterStatusText.setTextColor(ContextCompat.getColor(context, R.color.caogao_ing_txt));
        } else {
            holder.afterStatusText.setBackgroundResource(R.drawable.bg_item_alarm_status);
            holder.afterStatusText.setTextColor(ContextCompat.getColor(context, R.color.item_alarm_tips));
        }
        holder.afterStatusText.setText(resolveStatusText(context, assignmentState));
        holder.theTimeText.setText(itemModel.getEndTime());
        // The image container is set GONE on every bind, while the rounded image is still loaded
        // into mImg below.
        ViewUtils.setVisibility(View.GONE, holder.mImgLayout);
        GlideUtils.loadRoundedImage(context, itemModel.getImgUrl(), 12, holder.mImg);
        // Listeners are reattached on each bind so a recycled holder reports the position and item
        // it shows now, not the ones from its first bind.
        holder.mToBigVideoImg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick(position, itemModel);
            }
        });
        holder.afterLinear.setOnClickListener(view -> dispatchItemClick(position, itemModel, view));
    }

    @Override
    @NonNull
    public InspectAfterTodoListAdapter.ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_inspect_after_todo_item_layout, parent, false);
        return new InspectAfterTodoListAdapter.ListItemViewHolder(view);
    }

    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.after_linear)
        LinearLayout afterLinear;
        @BindView(R.id.after_todo_title)
        TextView afterTodoTitle;
        @BindView(R.id.after_store_text)
        TextView afterStoreText;
        @BindView(R.id.after_founder_text)
        TextView afterFounderText;
        @BindView(R.id.after_check_text)
        TextView afterCheckText;
        @BindView(R.id.after_status_text)
        TextView afterStatusText;
        @BindView(R.id.the_time_text)
        TextView theTimeText;
        @BindView(R.id.iv_todo_img)
        ImageView mImg;
        @BindView(R.id.iv_todo_img_big)
        ImageView mToBigVideoImg;
        @BindView(R.id.rl_img_layout)
        RelativeLayout mImgLayout;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(InspectAfterTodoListAdapter.OnTodoClickListener listener) {
        this.listener = listener;
    }

    public interface OnTodoClickListener {
        void onImageClick(int position, RectificationListItemModel item);

        void onItemClick(int position, RectificationListItemModel item);
    }

    /**
     * The first call stores the given list itself as the backing list; later calls add its
     * elements to the end. Every call redraws all rows, e.g. appending 5 items to 10 gives
     * getItemCount 15.
     */
    public void appendItems(List<RectificationListItemModel> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Maps an assignment state to a display string: 0, 3, 4, 5, 9 and -1 each have their own
     * label, and any other value, such as 1 or 2, falls to the pending label.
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
            case 9:
                //处理中
                statusTxt = context.getString(R.string.processing_ttx);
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
