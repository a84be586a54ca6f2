/*
 * Shows one legend row per AlarmStatisticsModel: a colored strip and an image picked by row
 * position, then the item name and its count. Colors and drawables come from two fixed tables of
 * eleven resource ids built in the constructor. Both tables are indexed by position modulo their
 * length, so a row's color and image always come from the same slot. setItems stores the list, and
 * getItemCount reports zero until then.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.content.Context;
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
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;

import java.util.List;

public class AlermTypeLineAdapter extends RecyclerView.Adapter<AlermTypeLineAdapter.ItemViewHolder> {

    private List<AlarmStatisticsModel> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Both tables hold eleven entries in matching order, and their equal length is what keeps each
     * color paired with the drawable of the same number.
     */
    private Integer[] legendDrawables; //图例背景
    private Integer[] legendColors; //图例颜色

    public AlermTypeLineAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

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
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        AlarmStatisticsModel model = items.get(position);
        holder.alarmText.setText(model.getItemName());

        // The position wraps around the arrays, so rows past the 11th reuse the legend slots
        // from the start.
        Integer legendColorId = legendColors[position % legendColors.length];
        // getColor turns the resource id into a color value from the context's resources before it
        // becomes the strip background.
        holder.legendLinear.setBackgroundColor(context.getResources().getColor(legendColorId));
        // For example, position 13 gives 13 % 11 = 2, which picks the third drawable, the same
        // slot as the color above. Position 11 gives index 0.
        Integer drawableId = legendDrawables[position % legendDrawables.length];
        // Concatenation turns the count into a String, so setText uses the CharSequence overload.
        holder.alarmNum.setText(""+model.getCnt());
        holder.legendImage.setBackground(context.getDrawable(drawableId));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.activity_alarm_line_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    public void setItems(List<AlarmStatisticsModel> items) {
        // The list is kept by reference, and no change notice is sent here.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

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
