/*
 * Lists rectification tasks, one row per RectificationListItemModel. Each row shows the assignment
 * name, shop name and item name, plus a coloured status badge chosen from the assignment state.
 * The list is supplied with setItems, then grown with addItems or emptied in place with clear. Row
 * taps are forwarded to the registered OnItemClickListener together with the tapped model.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;

import java.util.List;

public class InitiateRectificationAdapter extends RecyclerView.Adapter<InitiateRectificationAdapter.ListItemViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<RectificationListItemModel> items;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener listener;

    public InitiateRectificationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private void onItemClicked(RectificationListItemModel model, View view) {
        if (this.listener != null) {
            this.listener.onItemClicked(model);
        }
    }

    /**
     * Empties the list held from setItems, which is the caller's own list object. There is no
     * notify call here, so the old rows stay on screen until the next refresh.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Appends to the list held from setItems, so setItems must have run first.
     */
    public void addItems(List<RectificationListItemModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        final RectificationListItemModel model = items.get(position);
        holder.taskNameText.setText(model.getAssignmentName());
        holder.storeNameText.setText(model.getShopName());
        // The state picks the badge: 1 is pending, 2 is out of date, 3 is completed and 4 is
        // completed overdue. States 3 and 4 share the green background and colour. Any other value
        // sets nothing on the badge.
        int assignmentState = model.getAssignmentState();
        if (assignmentState == 1) {
            holder.taskStatusText.setText(context.getString(R.string.pending_text));
            holder.taskStatusText.setBackgroundResource(R.drawable.task_to_be_bg);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_tobe_color));
        } else if (assignmentState == 2) {
            holder.taskStatusText.setText(context.getString(R.string.out_date_text));
            holder.taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.result_status_invalid_color));
        } else if (assignmentState == 3 || assignmentState == 4) {
            if (assignmentState == 3) {
                holder.taskStatusText.setText(context.getString(R.string.completed_text));
            } else {
                holder.taskStatusText.setText(context.getString(R.string.overdue_completed_text));
            }
            holder.taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.result_status_green));
        }

        // storeHintText and checkHintText are never set in binding, so they keep the text their
        // layout gives them.
        holder.checkNameText.setText(model.getItemName());
        // The listener captures the model, not the position, so a tap reports the item that was
        // bound to this row.
        holder.itemRectification.setOnClickListener((view) -> onItemClicked(model, view));
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.rectification_item_layout, viewGroup, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Receives the model of the tapped row.
     */
    public static interface OnItemClickListener {
        void onItemClicked(RectificationListItemModel model);
    }

    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rectification)
        LinearLayout itemRectification;
        @BindView(R.id.task_name_text)
        TextView taskNameText;
        @BindView(R.id.task_status_text)
        TextView taskStatusText;
        @BindView(R.id.store_hint_text)
        TextView storeHintText;
        @BindView(R.id.store_name_text)
        TextView storeNameText;
        @BindView(R.id.check_text)
        TextView checkHintText;
        @BindView(R.id.check_name_text)
        TextView checkNameText;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the given list itself, so later addItems and clear calls change the caller's list
     * too.
     */
    public void setItems(List<RectificationListItemModel> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
