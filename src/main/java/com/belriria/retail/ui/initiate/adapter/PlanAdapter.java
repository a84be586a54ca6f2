/*
 * Shows plans in a RecyclerView, one row per PlanListItemModel, with the plan name, shop name,
 * item name and a status badge. The badge's text, background and color depend on the plan state.
 * The adapter keeps the list given to setPlans by reference, so addPlans and clear change that
 * same list, and each of these three calls redraws every row. A tap on a row's LinearLayout goes
 * through onPlanClicked to the listener set with setOnPlanClickListener, if there is one.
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
import com.belriria.retail.model.bean.plan.PlanListItemModel;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ListItemViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setPlans is called. getItemCount reports 0 in that state, but addPlans needs the
     * list to be set.
     */
    private List<PlanListItemModel> plans;
    /**
     * Optional. When it is null, taps are ignored.
     */
    private OnPlanClickListener clickListener;

    public PlanAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The tapped view is passed in but not used here; only the model reaches the listener.
     */
    private void onPlanClicked(PlanListItemModel model, View view) {
        if(null != clickListener){
            clickListener.onPlanClick(model);
        }
    }

    /**
     * Does nothing when no list was set. Otherwise it empties the caller's own list, because
     * setPlans keeps the reference and makes no copy.
     */
    public void clear() {
        if (plans != null) {
            plans.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * setPlans must have been given a modifiable list first.
     */
    public void addPlans(List<PlanListItemModel> plans) {
        this.plans.addAll(plans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PlanAdapter.ListItemViewHolder holder, int position) {
        // position runs from 0 to plans.size()-1, because getItemCount returns that size.
        PlanListItemModel item = plans.get(position);
        holder.taskNameText.setText(item.getPlanName());
        holder.storeNameText.setText(item.getShopName());

        //计划状态：0停用；1 待执行；2已完成
        int status = item.getPlanState();
        // Any state other than 0, 1 or 2, for example 3 or -1, falls through to the last branch
        // and shows the deleted label. Every branch sets text, background and color together;
        // otherwise a recycled holder would keep the previous row's badge.
        if(status == 1){
            //待执行
            holder.taskStatusText.setText(context.getString(R.string.pending_text));
            holder.taskStatusText.setBackgroundResource(R.drawable.check_to_be_bg);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context,R.color.line_chart_color));
        }else if(status == 2){
            //已完成
            holder.taskStatusText.setText(context.getString(R.string.completed_text));
            holder.taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context,R.color.result_status_green));
        }else if(status == 0){
            //停用
            holder.taskStatusText.setText(context.getString(R.string.task_status_pause));
            holder.taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context,R.color.result_status_invalid_color));
        }else {
            //删除
            holder.taskStatusText.setText(context.getString(R.string.task_status_delete));
            holder.taskStatusText.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            holder.taskStatusText.setTextColor(ContextCompat.getColor(context,R.color.result_status_invalid_color));
        }

        holder.checkNameText.setText(item.getItemName());
        // The listener is replaced on every bind, so a recycled holder reports the item it shows
        // now, not one it showed earlier.
        holder.itemRectification.setOnClickListener(v -> {
            onPlanClicked(item, v);
        });
    }

    @NonNull
    @Override
    public PlanAdapter.ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.rectification_item_layout, parent, false);
        return new PlanAdapter.ListItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setPlans or after setPlans(null), so no rows are bound and
        // onBindViewHolder never reads a null list.
        if (plans == null) {
            return 0;
        }
        return plans.size();
    }

    /**
     * Stores the reference. Later addPlans and clear change this same list.
     */
    public void setPlans(List<PlanListItemModel> plans) {
        this.plans = plans;
        notifyDataSetChanged();
    }

    public void setOnPlanClickListener(OnPlanClickListener listener){
        this.clickListener = listener;
    }

    /**
     * Receives the model of the row whose LinearLayout was tapped.
     */
    public interface OnPlanClickListener {
        void onPlanClick(PlanListItemModel model);
    }

    /**
     * Holds the seven row views. ButterKnife.bind fills them from the row layout in the
     * constructor, so they are set as soon as the holder exists.
     */
    static class ListItemViewHolder extends RecyclerView.ViewHolder{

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
            ButterKnife.bind(this,itemView);
        }
    }
}
