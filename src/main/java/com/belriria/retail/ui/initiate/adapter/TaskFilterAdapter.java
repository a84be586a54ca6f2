/*
 * Shows weekday rows with checkboxes for filtering by a single day. A tap goes through
 * onDayClicked and onWeekSelected to selectOnlyWeek, which sets every entry's check flag from the
 * tapped model's week index, and then all rows are redrawn. The flags live in the caller's
 * WeekSelectModel objects, and getWeekList and getCheckedWeeks read them back.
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

public class TaskFilterAdapter extends RecyclerView.Adapter<TaskFilterAdapter.DayViewHolder> {

    private LayoutInflater inflater = null;   //inflater布局填充器
    private Context context;
    private List<WeekSelectModel> weekList;

    public TaskFilterAdapter(Context context, List<WeekSelectModel> weekList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.weekList = weekList;
    }

    @Override
    public int getItemCount() {
        return weekList != null ? weekList.size() : 0;
    }

    public List<WeekSelectModel> getWeekList() {
        return weekList;
    }

    /**
     * 获取选中的周
     */
    public List<WeekSelectModel> getCheckedWeeks() {
        // Null when no list is set. Otherwise it returns a new list of checked entries in display
        // order; after a tap that is one entry, several entries sharing the tapped index, or all
        // of them.
        if (null == weekList) {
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
        // The lambda captures the model instead of the position, and the selection is keyed by
        // that model's week index.
        holder.weekDayLinear.setOnClickListener(view -> {
            onDayClicked(model, view);
        });
    }

    private void onDayClicked(WeekSelectModel model, View view) {
        onWeekSelected(model);
    }

    private void onWeekSelected(WeekSelectModel model) {
        if (null == weekList) {
            return;
        }
        selectOnlyWeek(model.getWeekIndex());
        // Redraws every row, because the new selection can uncheck any of them.
        notifyDataSetChanged();
    }

    /**
     * Example: entries have week indexes null and 1 to 7. Tapping the entry with index 3 checks
     * only that entry and unchecks the other seven. Tapping the entry with a null index checks
     * every entry. When several entries share the tapped index, all of them are checked.
     */
    private void selectOnlyWeek(Integer weekIndex) {
        for (int i = 0; i < weekList.size(); i++) {
            WeekSelectModel model = weekList.get(i);
            if (weekIndex == null) {
                model.setCheck(true);
            } else if (weekIndex.equals(model.getWeekIndex())) {
                model.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.week_item_repeat_layout, parent, false);
        return new TaskFilterAdapter.DayViewHolder(view);
    }

    /**
     * Replaces the list without notifying, so the rows change only after the caller refreshes.
     */
    public void setWeekList(List<WeekSelectModel> weekList) {
        this.weekList = weekList;
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.week_day_linear)
        RelativeLayout weekDayLinear;
        @BindView(R.id.week_day_text)
        TextView weekDayText;
        @BindView(R.id.check_week)
        CheckBox checkBox;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
