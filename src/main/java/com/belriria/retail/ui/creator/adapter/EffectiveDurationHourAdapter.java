/*
 * Shows ValidModel entries as a single-choice list of vliad_item_day_layout rows with an all-day
 * mode, and reports taps to no external listener. A tap calls selectPosition to check only that
 * entry and then sets selectedModel to it directly. setAllDaySelected switches the mode: turning
 * it on clears selectedModel, unchecks every entry and hides row 0. Turning it off checks entry 0
 * and unchecks the rest. Each switch redraws all rows, and binding again makes any visible checked
 * entry selectedModel.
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

public class EffectiveDurationHourAdapter extends RecyclerView.Adapter<EffectiveDurationHourAdapter.DayViewHolder> {
    private List<ValidModel> items;
    private ValidModel selectedModel;
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * When true, binding hides row 0 and gives it no click handler.
     */
    private boolean allDayMode;

    public EffectiveDurationHourAdapter(Context context, List<ValidModel> mList){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = mList;
    }

    public ValidModel getSelectedModel() {
        return selectedModel;
    }

    /**
     * Only affects rows bound afterwards; nothing is redrawn here, so setAllDaySelected is the
     * call that also refreshes the rows.
     */
    public void setAllDayMode(boolean allDayMode) {
        this.allDayMode = allDayMode;
    }


    public void setSelectedModel(ValidModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    public List<ValidModel> getItems() { return items; }
    public void setItems(List<ValidModel> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.vliad_item_day_layout, null, false);
        return new DayViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final DayViewHolder holder, final int position) {
        // In all-day mode the first row's container is hidden, so entry 0 cannot be tapped;
        // entries from index 1 stay visible and selectable.
        if(position==0 && allDayMode){
            holder.weekDayLinear.setVisibility(View.GONE);
        }
        else{
            // a holder hidden while in all-day mode must be shown again
            holder.weekDayLinear.setVisibility(View.VISIBLE);
            ValidModel validModel = items.get(position);
            holder.weekDayText.setText(validModel.getName());
            if(validModel.isCheck()){
                // As in the day adapter, a checked entry becomes selectedModel while binding,
                // which is how entry 0 becomes selected after all-day mode is turned off.
                setSelectedModel(validModel);
                holder.weekDayText.setTextColor(context.getColor(R.color.btn_color));
            }else{
                holder.weekDayText.setTextColor(context.getColor(R.color.alpha_black_85));
            }
            holder.weekDayLinear.setOnClickListener(view -> {
                onItemClick(position,validModel,view);
            });
        }

    }

    @Override
    public int getItemCount() {
        if(items!=null){
            return items.size();
        }
        return 0;
    }

    /**
     * Sets selectedModel right away rather than waiting for the rebind that selectPosition
     * requests, so a read straight after the tap already sees the new choice.
     */
    private void onItemClick(int postion, ValidModel model, View itemView){
        selectPosition(postion);
        setSelectedModel(model);
    }

    public void setAllDaySelected(boolean allSelected){
        if(allSelected){
            setSelectedModel(null);
        }
        // With no list only the clearing of selectedModel takes effect; allDayMode keeps its
        // previous value.
        if(items ==null){
            return;
        }
        // The mode is stored before the flags change, so the rebind requested below hides or shows
        // row 0 to match.
        setAllDayMode(allSelected);
        for (int i =0; i < items.size(); i++){
            ValidModel validModel = items.get(i);
            // Entry 0 is checked exactly when leaving all-day mode. For example,
            // setAllDaySelected(false) on three entries gives true, false, false, and
            // setAllDaySelected(true) gives false, false, false.
            if(i ==0 ){
                validModel.setCheck(!allSelected);
            }
            else{
                validModel.setCheck(false);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Same single-pass selection as the day adapter. It leaves allDayMode unchanged, so a tap on a
     * row from index 1 in all-day mode checks that entry while row 0 stays hidden.
     */
    private void selectPosition(int position){
        for (int i =0; i < items.size(); i++){
            ValidModel validModel = items.get(i);
            if(position == i){
                validModel.setCheck(true);
            }
            else{
                validModel.setCheck(false);
            }
        }
        this.notifyDataSetChanged();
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
