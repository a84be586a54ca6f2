/*
 * Lists alarm types as rows with a name and a check icon. The icon and an accent text color show
 * only for models whose check flag is set. The adapter never changes those flags itself: a tap
 * only passes the row position and the adapter to the listener. Any change of selection therefore
 * has to be made through getAlarmTypes and then shown with a refresh.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
    /**
     * The caller's list, kept by reference. getAlarmTypes returns this same list, so changes to
     * its models appear on the next bind.
     */
    private List<AlarmTypeModel> alarmTypes;
    private boolean allowMultiple;
    private Context context;
    private LayoutInflater inflater;
    private OnStatusItemClickListener clickListener;
    public StatusAdapter(Context context,String title, List<AlarmTypeModel> alarmTypes) {
        this.alarmTypes = alarmTypes;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<AlarmTypeModel> getAlarmTypes() {
        return alarmTypes;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull StatusAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AlarmTypeModel model = alarmTypes.get(position);
        holder.textView.setText(model.getItemName());
        // The label is tagged with the item id, so code that holds the view can read which type it
        // shows.
        holder.textView.setTag(model.getItemId());
        // The position is fixed when the row is bound. The listener receives that value together
        // with this adapter.
        holder.alarmItemLinear.setOnClickListener(view -> {
            if(null != clickListener){
                clickListener.onItemClick(position,StatusAdapter.this);
            }
        });
        // Both branches set the text color and the icon's visibility, because a recycled holder
        // would otherwise keep the previous row's checked look.
        if(model.isCheck()){
            holder.textView.setTextColor(context.getResources().getColor(R.color.btn_color));
            holder.checkBox.setBackgroundResource(R.mipmap.check_icon);
            holder.checkBox.setVisibility(View.VISIBLE);
        }else{
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public StatusAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.radio_item_layout,parent,false);
        return new StatusAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(OnStatusItemClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return alarmTypes == null ? 0 : alarmTypes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_item)
        TextView textView;
        @BindView(R.id.check_box_view)
        ImageView checkBox;
        @BindView(R.id.alarm_item_linear)
        RelativeLayout alarmItemLinear;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnStatusItemClickListener{
        void onAlarmTypesChanged(List<AlarmTypeModel> types);
        /**
         * index is the bound position of the tapped row, and adapter is the instance that shows
         * it.
         */
        void onItemClick(int index,StatusAdapter adapter);
    }
}
