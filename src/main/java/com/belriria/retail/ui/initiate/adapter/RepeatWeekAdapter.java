/*
 * Shows weekdays as checkbox rows for choosing repeat days, and the entry at position 0 works as a
 * master toggle. A tap goes through onDayClicked to onDayToggled. That either sets every entry to
 * the opposite of entry 0, or flips one day and then brings entry 0 in line with the others, and
 * finally redraws all rows. The check flags live in the WeekSelectModel objects of the caller's
 * list, so getWeekList and getCheckedWeeks read back the state the taps produced.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.WeekSelectModel;

import java.util.ArrayList;
import java.util.List;

public class RepeatWeekAdapter extends RecyclerView.Adapter<RepeatWeekAdapter.DayViewHolder>{

    private Context context;
    private LayoutInflater inflater = null;   //inflater布局填充器
    private List<WeekSelectModel> weekList;

    /**
     * 构造函数
     */

    public RepeatWeekAdapter(Context context,List<WeekSelectModel> weekList){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.weekList = weekList;
    }

    public List<WeekSelectModel> getWeekList() {
        return weekList;
    }

    /**
     * Checks entries 1 and up only. At the first unchecked day it also clears entry 0, so the
     * master row is unticked whenever any day is off. Example with eight entries where entry 3 is
     * off: it returns false at i=3 and entry 0 becomes unchecked.
     */
    private boolean isAllDaysChecked() {
        for (int i = 1; i < weekList.size(); i++) {
            if (!weekList.get(i).isCheck()) {
                weekList.get(0).setCheck(false);
                return false;
            }
        }

        return true;
    }

    /**
     * 返回填充条目的数量
     */
    @Override
    public int getItemCount() {
        return weekList != null ? weekList.size() : 0;
    }

    /**
     * 获取选中的周
     */
    public List<WeekSelectModel> getCheckedWeeks(){
        // Null when no list is set. Otherwise it returns a new list in display order, which
        // includes entry 0 if that entry is checked.
        if(null == weekList){
            return null;
        }
        List<WeekSelectModel> checkedWeeks = new ArrayList<>();
        for (int i = 0; i < weekList.size(); i++) {
            WeekSelectModel model = weekList.get(i);
            if (model.isCheck()) {
                checkedWeeks.add(model);
            }
        }
        return checkedWeeks;
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        WeekSelectModel model = weekList.get(position);
        holder.weekDayText.setText(model.getWeekName());
        holder.checkBox.setChecked(model.isCheck());
        // The bind-time position is captured, and onDayToggled uses it to tell entry 0 apart from
        // the days.
        holder.weekDayLinear.setOnClickListener(view -> {
            onDayClicked(position,model,view);
        });
    }

    private void onDayClicked(int index,WeekSelectModel model, View view) {
        onDayToggled(index,model);

    }
    private void onDayToggled(int index,WeekSelectModel model) {
        if(null == weekList){
            return;
        }

        // Example: if entry 0 is checked, tapping it unchecks every entry; if it is unchecked,
        // tapping it checks them all.
        if (index == 0) {
            setAllChecked(!model.isCheck());
        } else {
            // Example: all days are checked except the one at position 1. Tapping it checks it,
            // isAllDaysChecked then finds every day on, and entry 0 becomes checked too.
            toggleDay(index);
        }
        // Redraws every row, because one tap can change every checkbox and not only the tapped
        // one.
        notifyDataSetChanged();
    }


    private void setAllChecked(boolean checked) {
        for (int i = 0; i < weekList.size(); i++) {
            weekList.get(i).setCheck(checked);
        }
    }

    /**
     * Flips only the entry whose position equals index; an index outside the list changes nothing.
     * selectAllIfAllChecked then keeps entry 0 in step with the days.
     */
    private void toggleDay(int index) {
        for (int i = 0; i < weekList.size(); i++) {
            WeekSelectModel day = weekList.get(i);
            if (index == i) {
                day.setCheck(!day.isCheck());
            }
        }

        selectAllIfAllChecked();
    }

    private void selectAllIfAllChecked() {
        if (isAllDaysChecked()) {
            setAllChecked(true);
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.week_item_repeat_layout,parent,false);
        return new RepeatWeekAdapter.DayViewHolder(view);
    }

    /**
     * Replaces the list without notifying, so the rows change only after the caller refreshes the
     * RecyclerView.
     */
    public void setWeekList(List<WeekSelectModel> weekList) {
        this.weekList = weekList;
    }

    static class DayViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.week_day_linear)
        RelativeLayout weekDayLinear;
        @BindView(R.id.week_day_text)
        TextView weekDayText;
        @BindView(R.id.check_week)
        CheckBox checkBox;
        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
