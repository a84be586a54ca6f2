/*
 * Shows a weekday picker whose first entry acts as a select-all switch over the rest. Tapping
 * entry 0 sets every entry to the opposite of entry 0's state. Tapping any other entry flips it
 * and then brings entry 0 in line with the others. Check state is stored on the shared
 * WeekSelectModel objects, every tap redraws all rows, and getCheckedDays reads the result back.
 */
package com.belriria.retail.ui.creator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.WeekSelectModel;

import java.util.ArrayList;
import java.util.List;

public class RepeatWeekAdapter extends RecyclerView.Adapter<RepeatWeekAdapter.DayViewHolder> {
    private List<WeekSelectModel> days;
    private LayoutInflater inflater = null;
    private Context context;

    public RepeatWeekAdapter(Context ctx, List<WeekSelectModel> days) {
        this.context =ctx;
        inflater = LayoutInflater.from(ctx);
        this.days = days;
    }

    /**
     * Checks entries 1 onward only, and unchecks entry 0 as soon as an unchecked day turns up; a
     * list holding just one entry counts as all checked.
     */
    private  boolean isAllChecked() {
        for (int i = 1; i < days.size(); i++) {
            WeekSelectModel item  = days.get(i);
            if (!item.isCheck()) {
                days.get(0).setCheck(false);
                return  false;
            }
        }
        return  true;
    }

    private void onDayClick(int position ,WeekSelectModel model, View view) {
        onDayChecked(position, model);
    }


    private void syncSelectAll() {
        boolean checkedAll = isAllChecked();
        // Only the all-checked case needs work here, since isAllChecked has already cleared entry
        // 0 otherwise; setAllChecked(true) then marks entry 0 too.
        if (checkedAll)  {
            setAllChecked(checkedAll);
        }
    }

    private void toggleDay(int position) {
        for (int i = 0; i < days.size(); i++) {
            WeekSelectModel day = days.get(i);
            if (position == i) {
                day.setCheck( !day.isCheck());
            }
        }
        // Example: with entry 0 plus seven days and six of them checked, checking the seventh
        // makes isAllChecked true and entry 0 becomes checked; unchecking any day afterwards
        // clears entry 0 again.
        syncSelectAll();
    }

    private void setAllChecked(boolean checked) {
        for (int i =0; i < days.size(); i++) {
            days.get(i).setCheck(checked);
        }
    }

    private void onDayChecked(int position, WeekSelectModel model ) {
        if (days == null) {
            return;
        }
        if (position == 0) {
            // model is the entry-0 object captured at bind time, so its current state sets the
            // direction: if it is checked everything is cleared, and if it is unchecked everything
            // is checked.
            setAllChecked(!model.isCheck());
        } else {
            toggleDay(position);
        }
        notifyDataSetChanged();
    }

    public List<WeekSelectModel> getItems() {
        return days;
    }

    @Override
    public int getItemCount() {
        if (days != null) {
            return days.size();
        }
        return 0;
    }

    public List<WeekSelectModel> getCheckedDays() {
        // Returns null when no list is set; otherwise entry 0 is included whenever it is checked.
        if (days == null) {
            return  null;
        }
        List<WeekSelectModel> checked = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            WeekSelectModel day = days.get(i);
            if (day.isCheck()) {
                checked.add(day);
            }
        }
        return checked;
    }


    @Override
    public void onBindViewHolder(@NotNull DayViewHolder holder, int i) {
        WeekSelectModel item = days.get(i);
        holder.weekDayText.setText(item.getWeekName());
        holder.checkBox.setChecked(item.isCheck());
        holder.weekDayLinear.setOnClickListener(view -> {
            onDayClick(i,item ,view);
        });
    }

    @Override
    @NotNull
    public DayViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.week_item_repeat_layout, viewGroup, false);
        return new DayViewHolder(view);
    }

    public void setItems(List<WeekSelectModel> days) {
        // Only replaces the reference, with no notify call.
        this.days = days;
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.week_day_linear)
        RelativeLayout weekDayLinear;
        @BindView(R.id.week_day_text)
        TextView weekDayText;
        @BindView(R.id.check_week)
        CheckBox checkBox;

        public DayViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
