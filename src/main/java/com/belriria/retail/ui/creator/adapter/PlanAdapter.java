/*
 * Lists inspection plans, one row per PlanListItemModel, with plan, shop and inspect names, an
 * inspection-type label and a status badge, and reports row taps to an optional
 * OnPlanClickListener. setItems stores the caller's list by reference and redraws all rows.
 * addItems appends to that same list and clear empties it, and each is followed by a full redraw.
 * getItemCount treats a null list as empty, so the adapter can be attached before data arrives.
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
import com.belriria.retail.model.bean.plan.PlanListItemModel;

import java.util.List;

public class PlanAdapter
        extends RecyclerView.Adapter<PlanAdapter.ListItemViewHolder> {
    /**
     * The caller's list, held by reference; null until setItems.
     */
    private List<PlanListItemModel> items;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnPlanClickListener listener;

    public PlanAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnPlanClickListener {
        void onPlanClick(PlanListItemModel item);
    }

    private void onItemClicked(PlanListItemModel item, View view) {
        if (this.listener != null) {
            this.listener.onPlanClick(item);
        }
    }

    /**
     * Empties the caller's list object in place, since the adapter holds the same reference; it
     * does nothing if setItems was never called.
     */
    public void clear() {
        if (this.items != null) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Needs a list from setItems first, or it throws NullPointerException.
     */
    public void addItems(List<PlanListItemModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_inspect_task_layout, null);
        return new ListItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void setItems(List<PlanListItemModel> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        PlanListItemModel item = this.items.get(position);
        holder.taskNameText.setText(item.getPlanName());
        holder.storeNameText.setText(item.getShopName());
        // Only inspectType 1 gets remote_inspect; every other value, 0 included, gets
        // field_inspection_text.
        if (item.getInspectType() == 1){
            holder.mTaskType.setText(context.getString(R.string.remote_inspect));
        }else {
            holder.mTaskType.setText(context.getString(R.string.field_inspection_text));
        }
        // planState 1 gives under_way_text, 2 gives completed_text, 0 gives task_status_pause, and
        // every other value gives task_status_delete. State 0 and the rest share the alarm
        // background and invalid colour, so a state of 3, for example, shows the delete label.
        if (item.getPlanState() == 1){
            holder.taskStatusText.setText(context.getString(R.string.under_way_text));
            holder.taskStatusText.setBackgroundResource(R.drawable.check_to_be_bg);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.line_chart_color));
        }else if (item.getPlanState() == 2){
            holder.taskStatusText.setText(context.getString(R.string.completed_text));
            holder.taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.result_status_green));
        }else {
            if (item.getPlanState() == 0){
                holder.taskStatusText.setText(context.getString(R.string.task_status_pause));
            }else {
                holder.taskStatusText.setText(context.getString(R.string.task_status_delete));
            }
            holder.taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context, R.color.result_status_invalid_color));
        }
        holder.checkNameText.setText(item.getInspectName());
        // A new listener is set on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemRectification.setOnClickListener(view -> onItemClicked(item, view));

    }


    /**
     * Uses the same view ids as the rectification row, plus task_type_name_text for mTaskType;
     * storeHintText and checkHintText are bound but keep whatever the layout gives them.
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
        @BindView(R.id.task_type_name_text)
        TextView mTaskType;

        public ListItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnPlanClickListener listener) {
        this.listener = listener;
    }
}
