/*
 * Shows a legend of alarm types, one row per statistics record, with the record's name plus a
 * color swatch and a background image chosen by row position from two fixed lists. The count text
 * is hidden on every row. setAlarmList only swaps the list reference, so the caller must refresh
 * the adapter afterwards for the rows to change.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;

import java.util.List;

public class ShowAlermTypeLineAdapter extends RecyclerView.Adapter<ShowAlermTypeLineAdapter.ItemViewHolder> {

    private List<AlarmStatisticsModel> alarmList;
    private Context context = null;
    private LayoutInflater inflater = null;
    //背景图集合
    private Integer[] legendDrawables;
    //图例颜色集合
    private Integer[] legendColors;

    /**
     * The context is used right away for the inflater and later for resolving colors and drawables
     * at bind time.
     */
    public ShowAlermTypeLineAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Both arrays hold 11 entries and are read by position, wrapping past the 11th row.
        // For example, position 3 uses alarm_line_4_bg and alarm_color_4.
        legendDrawables = new Integer[]{
                R.drawable.alarm_line_1_bg,
                R.drawable.alarm_line_2_bg,
                R.drawable.alarm_line_3_bg,
                R.drawable.alarm_line_4_bg,
                R.drawable.alarm_line_5_bg,
                R.drawable.alarm_line_6_bg,
                R.drawable.alarm_line_7_bg,
                R.drawable.alarm_line_8_bg,
                R.drawable.alarm_line_9_bg,
                R.drawable.alarm_line_10_bg,
                R.drawable.alarm_line_11_bg,
        };

        legendColors = new Integer[]{
                R.color.alarm_color_1,
                R.color.alarm_color_2,
                R.color.alarm_color_3,
                R.color.alarm_color_4,
                R.color.alarm_color_5,
                R.color.alarm_color_6,
                R.color.alarm_color_7,
                R.color.alarm_color_8,
                R.color.alarm_color_9,
                R.color.alarm_color_10,
                R.color.alarm_color_11,
        };
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        AlarmStatisticsModel model = alarmList.get(position);
        viewHolder.alarmText.setText(model.getItemName());
        // Color and drawable use the same index, so a row's swatch and image always come from the
        // same slot. Position 11, the twelfth row, wraps back to the first slot.
        Integer colorInt = legendColors[position % legendColors.length];
        // getColor turns the resource id into an ARGB value; setBackgroundColor expects the color
        // itself, not the id.
        viewHolder.legendLinear.setBackgroundColor(ContextCompat.getColor(context, colorInt));
        Integer drawableInt = legendDrawables[position % legendDrawables.length];
        // The count view is hidden on every bind, so a recycled row never shows a count.
        viewHolder.alarmNum.setVisibility(View.GONE);
        // Context.getDrawable(int) needs API level 21 or higher.
        viewHolder.legendImage.setBackground(context.getDrawable(drawableInt));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_alarm_line_item_layout, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * Only the reference changes here. Nothing is notified, so rows already on screen keep their
     * old content until the adapter is refreshed.
     */
    public void setAlarmList(List<AlarmStatisticsModel> alarmList) {
        this.alarmList = alarmList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not reached before setAlarmList.
        return alarmList == null ? 0 : alarmList.size();
    }


    /**
     * The fields are non-final and package-private because the generated binding class assigns
     * them when ButterKnife.bind runs in the constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.legend_linear)
        LinearLayout legendLinear;

        @BindView(R.id.legend_image)
        ImageView legendImage;

        @BindView(R.id.alarm_item_text)
        TextView alarmText;

        @BindView(R.id.alarm_num_text)
        TextView alarmNum;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
