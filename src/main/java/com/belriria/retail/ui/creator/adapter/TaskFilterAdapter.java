/*
 * Shows a list of WeekSelectModel rows, each with a name and a check box, and makes a tap on a row
 * the only checked entry. A tap goes from the row listener through onWeekClicked and selectWeek to
 * applyWeekFilter, which rewrites the check flag of every model in the held list. The whole list
 * is then redrawn so each box follows its flag. getCheckedWeeks reads the same flags back. The
 * list passed in is held by reference, so callers see the flag changes.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.WeekSelectModel;

import java.util.ArrayList;
import java.util.List;

public class TaskFilterAdapter extends RecyclerView.Adapter<TaskFilterAdapter.DayViewHolder> {

    private LayoutInflater inflater = null;

    private Context context;

    /**
     * May be null; getItemCount then reports 0, taps do nothing and getCheckedWeeks returns null.
     */
    private List<WeekSelectModel> weekList;

    public TaskFilterAdapter(Context context, List<WeekSelectModel> weekList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.weekList = weekList;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.week_item_repeat_layout, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        final WeekSelectModel model = weekList.get(position);
        holder.weekDayText.setText(model.getWeekName());
        holder.checkBox.setChecked(model.isCheck());
        // Each bind replaces the row's listener, so a tap on a reused row always refers to the
        // model bound to it last.
        holder.weekDayLinear.setOnClickListener(view -> onWeekClicked(model, view));
    }

    private void onWeekClicked(final WeekSelectModel weekSelectModel, View view) {
        selectWeek(weekSelectModel);
    }

    private void selectWeek(WeekSelectModel weekSelectModel) {
        if (weekList == null) {
            return;
        }
        applyWeekFilter(weekSelectModel.getWeekIndex());
        // A full redraw is needed because one tap can change the flag of every row, not only the
        // tapped one.
        notifyDataSetChanged();
    }

    //根据weekIndex=null or !weekIndex=null
    private void applyWeekFilter(Integer weekIndex){
        // A null weekIndex checks every entry; otherwise only entries with an equal index are
        // checked. Example: indices 1 to 7, tap on index 3 leaves only entry 3 checked; a tapped
        // model whose index is null checks all seven. equals compares the Integer values, not the
        // objects.
        for (int i = 0; i < weekList.size(); i++) {
            WeekSelectModel weekSelectModel = weekList.get(i);
            if(weekIndex == null){
                weekSelectModel.setCheck(true);
            }else {
                if(weekIndex.equals(weekSelectModel.getWeekIndex())){
                    weekSelectModel.setCheck(true);
                }else {
                    weekSelectModel.setCheck(false);
                }
            }
        }
    }

    public List<WeekSelectModel> getWeekList() {
        return weekList;
    }

    /**
     * Returns a new list of the checked models in list order, empty if none is checked.
     */
    public List<WeekSelectModel> getCheckedWeeks(){
        if (weekList == null) {
            return null;
        }
        List<WeekSelectModel> needKeepList = new ArrayList<>();
        for (int i = 0; i < weekList.size(); i++) {
            WeekSelectModel weekSelectModel = weekList.get(i);
            if(weekSelectModel.isCheck()){
                needKeepList.add(weekSelectModel);
            }
        }
        return needKeepList;
    }

    @Override
    public int getItemCount() {
        if (weekList != null) {
            return weekList.size();
        }
        return 0;
    }

    /**
     * Does not redraw; the shown rows stay as they were until a notify call.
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
