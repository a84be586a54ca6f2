/*
 * Shows a list of alarms in a RecyclerView, one inflated row per AlarmListItemModel, and opens the
 * alarm's detail screen when a row is tapped. The owner supplies data with setItems, then can
 * extend it with addItems or empty it with clearItems, and each of these refreshes the whole list.
 * Each row shows the model's title, alarm number, shop name, alert time and a priority label.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.ui.alarm.AlarmDetailsActivity;

import java.util.List;
import java.util.Objects;

public class AlarmListAdapter extends RecyclerView.Adapter<AlarmListAdapter.AlarmListItemViewHolder> {

    private List<AlarmListItemModel> items;
    private Context context=null;
    private LayoutInflater inflater=null;

    public AlarmListAdapter(Context context){
        // A null context fails here with a NullPointerException, before LayoutInflater.from is
        // reached.
        Objects.requireNonNull(context," context is null");
        this.context=context;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmListItemViewHolder holder, int position) {
        AlarmListItemModel model = items.get(position);
        // The listener is replaced on every bind, so a recycled row opens the model it shows now
        // and not the one it held before.
        holder.alarmItemLinear.setOnClickListener(view -> {
            //打开报警详情
            openAlarmDetails(model, view);
        });

        holder.alarmTitle.setText(model.getItemName());
        // Concatenation turns the id into a String, so the CharSequence overload of setText is
        // used.
        holder.alarmNoText.setText(""+model.getEid());
        holder.storeNameText.setText(model.getShopName());
        holder.submitDateText.setText(model.getAlertTime());

        String text = null;
        // Priority 0 maps to the high label, 1 to the center label and 2 to the low label. Any
        // other value leaves text null, which shows as an empty label.
        switch (model.getPrority()) {
            case 0:
                text = this.context.getString(R.string.high_level_text);
                break;
            case 1:
                text = this.context.getString(R.string.center_level_text);
                break;
            case 2:
                text = this.context.getString(R.string.low_level_text);
                break;
        }
        holder.priorityText.setText(text);
    }

    @NonNull
    @Override
    public AlarmListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.activity_alarm_item_layout,parent,false);
        return new AlarmListItemViewHolder(view);
    }

    private void openAlarmDetails(AlarmListItemModel model, View view) {
        Bundle bundle = new Bundle();
        // The model is stored under the key "alarm". putSerializable accepts it because
        // AlarmListItemModel is Serializable.
        bundle.putSerializable("alarm", model);
        AlarmDetailsActivity.start(context, bundle);
    }

    public void setItems(List<AlarmListItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so the list the caller passed to setItems is emptied too. With no
     * list set, nothing changes and no refresh is sent.
     */
    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    public List<AlarmListItemModel> getItems() {
        return items;
    }

    public void addItems(List<AlarmListItemModel> list) {
        // Appends into the list given to setItems, so that call must come first, with a list that
        // supports addAll.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    static class AlarmListItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.alarm_item_linear)
        LinearLayout alarmItemLinear;

        @BindView(R.id.read_status)
        ImageView readStatus;

        @BindView(R.id.alarm_title)
        TextView alarmTitle;

        @BindView(R.id.alarm_no_text)
        TextView alarmNoText;

        @BindView(R.id.store_name_text)
        TextView storeNameText;

        @BindView(R.id.priority_text)
        TextView priorityText;

        @BindView(R.id.submit_date_text)
        TextView submitDateText;

        public AlarmListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(AlarmListItemViewHolder.this,itemView);
        }
    }
}
