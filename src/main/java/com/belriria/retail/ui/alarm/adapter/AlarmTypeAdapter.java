/*
 * Lists alarm types with their counts, one row per AlarmStatisticsModel, and reports a tapped type
 * to an AlarmTypeClickListener. The owner sets the list with setItems and the listener with
 * setItemClickListener. Each bind shows the item name and count and attaches a click handler that
 * forwards the bound model.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.content.Context;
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
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;

import java.util.List;

public class AlarmTypeAdapter extends RecyclerView.Adapter<AlarmTypeAdapter.ItemViewHolder> {

    private List<AlarmStatisticsModel> items;
    private Context context;
    private LayoutInflater inflater;
    private AlarmTypeClickListener itemClickListener;

    public AlarmTypeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        AlarmStatisticsModel itemModel = items.get(position);
        // String.valueOf makes the count text, so setText uses the CharSequence overload.
        holder.alarmCount.setText(String.valueOf(itemModel.getCnt()));
        holder.alarmName.setText(itemModel.getItemName());

        // The handler is set again on each bind, so a recycled row reports the model now shown in
        // it rather than an earlier one.
        holder.alarmLinear.setOnClickListener(view -> {
            onItemClick(itemModel, view);
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.activity_alarm_type_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    public void setItems(List<AlarmStatisticsModel> items) {
        // Only stores the reference and sends no change notice, so rows already on screen change
        // only when the adapter is next notified or rebinds them.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void setItemClickListener(AlarmTypeClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void onItemClick(AlarmStatisticsModel itemModel, View view) {
        // With no listener set, taps are ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemModel);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.alarm_type_name)
        TextView alarmName;

        @BindView(R.id.alarm_count_text)
        TextView alarmCount;

        @BindView(R.id.alarm_linear)
        LinearLayout alarmLinear;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface AlarmTypeClickListener {
        void onItemClick(AlarmStatisticsModel itemModel);
    }
}
