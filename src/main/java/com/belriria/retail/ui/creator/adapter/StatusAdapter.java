/*
 * Lists alarm status options as rows showing a name, plus a check mark and highlight colour for
 * checked rows. The adapter reads check state from each AlarmTypeModel but never changes it. A row
 * tap only reports its position and the adapter to the StatusSelectListener, which decides what
 * gets selected.
 */
package com.belriria.retail.ui.creator.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<AlarmTypeModel> items;
    private StatusSelectListener listener;
    private boolean hasSelection;

    /**
     * datas is kept by reference as the list to show.
     */
    public StatusAdapter(Context context, String name, List<AlarmTypeModel> datas) {
        this.items = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<AlarmTypeModel> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        AlarmTypeModel item = items.get(pos);
        holder.textView.setText(item.getItemName());
        // The item id is stored on the label as its tag, so code holding the view can read it
        // back.
        holder.textView.setTag(item.getItemId());
        // Tapping with no listener set does nothing; the position reported is the one captured at
        // this bind.
        holder.alarmItemLinear.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemSelected(pos, this);
            }
        });
        // Both branches set the colour and the check-mark visibility, so a recycled holder never
        // keeps the previous row's mark.
        if (item.isCheck()) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.btn_color));
            holder.checkBox.setBackgroundResource(R.mipmap.check_icon);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.radio_item_layout, viewGroup, false);
        return new ViewHolder(inflate);
    }

    public void setListener(StatusSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids follow position rather than the item.
        return (long) position;
    }

    /**
     * Of these callbacks, this adapter calls only onItemSelected.
     */
    public interface StatusSelectListener {

        void onItemsChanged(List<AlarmTypeModel> datas);

        void onItemSelected(int position, StatusAdapter adapter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_item)
        TextView textView;
        @BindView(R.id.check_box_view)
        ImageView checkBox;
        @BindView(R.id.alarm_item_linear)
        RelativeLayout alarmItemLinear;

        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
