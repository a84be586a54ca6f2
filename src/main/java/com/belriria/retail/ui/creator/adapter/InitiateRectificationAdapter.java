/*
 * Shows rectification tasks as a RecyclerView list, one row per RectificationListItemModel, and
 * forwards row taps to one optional listener. The caller supplies data through setItems, which
 * keeps the given list itself, not a copy; addItems then appends to it and clear empties it.
 * getItemCount and onBindViewHolder read that same list. Each bound row shows the task, shop and
 * item names, and picks a status label, background and text colour from the assignment state.
 */
package com.belriria.retail.ui.creator.adapter;

import android.content.Context;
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
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;

import java.util.List;

public class InitiateRectificationAdapter
        extends RecyclerView.Adapter<InitiateRectificationAdapter.ListItemViewHolder> {
    /**
     * The caller's list, held by reference; it stays null until setItems, and the list then shows
     * no rows.
     */
    private List<RectificationListItemModel> items;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnRectificationClickListener listener;

    public InitiateRectificationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnRectificationClickListener {
        void onRectificationClick(RectificationListItemModel item);
    }

    /**
     * Called from each row's click lambda; the view argument is unused and only the item is passed
     * on.
     */
    private void onItemClicked(RectificationListItemModel item, View view) {
        if (this.listener != null) {
            this.listener.onRectificationClick(item);
        }
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rectification_item_layout, null);
        return new ListItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so the adapter can be attached before any data arrives.
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * The list is kept, not copied, so later changes the caller makes to it appear on the next
     * rebind; notifyDataSetChanged redraws every row.
     */
    public void setItems(List<RectificationListItemModel> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public void clear() {
        if (this.items != null) {
            // Empties the list object in place, so the caller's list passed to setItems is emptied
            // too.
            this.items.clear();
        }
    }

    /**
     * setItems must have been called first, or this throws NullPointerException.
     */
    public void addItems(List<RectificationListItemModel> items) {
        // Appends to the same list object the caller handed to setItems.
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        RectificationListItemModel item = this.items.get(position);
        holder.taskNameText.setText(item.getAssignmentName());
        holder.storeNameText.setText(item.getShopName());
        // State 2 and any state not matched below show the same pending label, background and
        // colour; for example, a state of 0 or 7 falls to the final else and looks exactly like
        // state 2.
        if (item.getAssignmentState() == 2){
            holder.taskStatusText.setText(context.getString(R.string.pending_text));
            holder.taskStatusText.setBackgroundResource(R.drawable.task_to_be_bg);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_tobe_color));
        }else if (item.getAssignmentState() == 3){
            holder.taskStatusText.setText(context.getString(R.string.out_date_text));
            holder.taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.result_status_invalid_color));
        }else if (item.getAssignmentState() == 4 || item.getAssignmentState() == 5){
            if (item.getAssignmentState() == 4){
                holder.taskStatusText.setText(context.getString(R.string.completed_text));
            }else {
                holder.taskStatusText.setText(context.getString(R.string.overdue_completed_text));
            }
            holder.taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.result_status_green));
        }else {
            holder.taskStatusText.setText(context.getString(R.string.pending_text));
            holder.taskStatusText.setBackgroundResource(R.drawable.task_to_be_bg);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_tobe_color));
        }

        holder.checkNameText.setText(item.getItemName());
        // A new listener is set on every bind, so a recycled row reports the item it currently
        // shows, captured at bind time.
        holder.itemRectification.setOnClickListener(view -> onItemClicked(item, view));

    }


    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class; this adapter
     * binds storeHintText and checkHintText but never changes them.
     */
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


        public ListItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnRectificationClickListener listener) {
        this.listener = listener;
    }
}
