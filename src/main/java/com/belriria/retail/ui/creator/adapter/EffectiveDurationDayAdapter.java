/*
 * Presents ValidModel entries as a single-choice list of vliad_item_day_layout rows. A tap first
 * reports its position to the DayItemClickListener, then selectPosition checks only that entry and
 * redraws every row. selectedModel is updated only while binding: each checked entry that gets
 * bound becomes selectedModel. It is therefore null until a checked row is bound or a value is set
 * from outside, and it keeps its old value when no bound row is checked.
 */
package com.belriria.retail.ui.creator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.ValidModel;

import java.util.List;

public class EffectiveDurationDayAdapter extends RecyclerView.Adapter<EffectiveDurationDayAdapter.DayViewHolder> {

    private List<ValidModel> items;
    private DayItemClickListener listener;
    private ValidModel selectedModel;
    private LayoutInflater inflater = null;
    private Context context;


    public EffectiveDurationDayAdapter(Context context, List<ValidModel> mList){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = mList;
    }

    public void setItemClickListener(DayItemClickListener listener){
        this.listener = listener;
    }

    public ValidModel getSelectedModel() {
        return selectedModel;
    }

    public void setSelectedModel(ValidModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    public List<ValidModel> getItems() { return items; }
    /**
     * Swaps the list without redrawing; rows show the new entries only after the caller notifies
     * the adapter.
     */
    public void setItems(List<ValidModel> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent, the layout_width and layout_height on the row's root in the XML are
        // ignored.
        View itemView = inflater.inflate(R.layout.vliad_item_day_layout, null, false);
        return new DayViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final DayViewHolder holder, final int position) {
        ValidModel validModel = items.get(position);
        holder.weekDayText.setText(validModel.getName());
        if(validModel.isCheck()){
            // Binding has a side effect: a checked entry becomes selectedModel, so flags set from
            // outside, for example through setItems, are picked up when that row is drawn.
            setSelectedModel(validModel);
            holder.weekDayText.setTextColor(context.getColor(R.color.btn_color));
        }else{
            holder.weekDayText.setTextColor(context.getColor(R.color.alpha_black_85));
        }
        // The listener runs before the flags change. With A, B and C and A checked, tapping C
        // calls onItemClick(2) while A is still checked, then selectPosition(2) leaves false,
        // false, true, and the rebind makes C selectedModel.
        holder.weekDayLinear.setOnClickListener(view -> {
            if(listener !=null){
                listener.onItemClick(position);
            }
            selectPosition(position);
        });

    }

    @Override
    public int getItemCount() {
        if(items!=null){
            return items.size();
        }
        return 0;
    }

    /**
     * 设置选中position
     */
    private void selectPosition(int position){
        // One pass sets the tapped entry and clears all the others, so at most one entry stays
        // checked; a position outside the list leaves every entry unchecked.
        for (int i =0; i < items.size(); i++){
            ValidModel validModel = items.get(i);
            if(position == i){
                validModel.setCheck(true);
            }
            else{
                validModel.setCheck(false);
            }
        }
        // Rebinding every row is what moves the highlight color and refreshes selectedModel.
        this.notifyDataSetChanged();
    }

    /**
     * 自定义接口，用于回调点击事件
     */
    public interface DayItemClickListener {
        void onItemClick(int postion);
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.week_day_linear)
        RelativeLayout weekDayLinear;
        @BindView(R.id.week_day_text)
        TextView weekDayText;
        public DayViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
