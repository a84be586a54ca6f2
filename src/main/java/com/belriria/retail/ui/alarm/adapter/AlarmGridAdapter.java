/*
 * Shows alarm types as tappable rows, coloring each row and showing a check icon according to the
 * model's own isCheck flag. A tap passes the position, the row's TextView and the adapter itself
 * to OnItemSelectListener.onItemSelect. The adapter never changes selection, so the listener must
 * update the flags and trigger a refresh itself.
 */
package com.belriria.retail.ui.alarm.adapter;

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

/**
 *
 * Function: 类型选择
 */
public class AlarmGridAdapter extends RecyclerView.Adapter<AlarmGridAdapter.ViewHolder> {

    /**
     * The caller's list, held directly. Null means zero rows.
     */
    private List<AlarmTypeModel> items;
    private LayoutInflater inflater;
    private Context context;
    private OnItemSelectListener listener;
    private boolean checkable;


    public AlarmGridAdapter(Context context, String keyword, List<AlarmTypeModel> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Taps are ignored when no listener is set.
     */
    private void dispatchItemClick(int position, ViewHolder viewHolder, View view) {
        if (this.listener != null) {
            listener.onItemSelect(position, viewHolder.textView, this);
        }
    }


    public List<AlarmTypeModel> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        AlarmTypeModel typeModel = items.get(position);

        holder.textView.setText(typeModel.getItemName());
        // The TextView carries the item id as its tag, so the listener can read the id from the
        // view it receives.
        holder.textView.setTag(typeModel.getItemId());
        holder.alarmItemLinear.setOnClickListener(view -> dispatchItemClick(position, holder, view));

        // Both branches set the text color because rows are recycled. A checked row that is reused
        // for an unchecked item gets black text and a hidden check icon.
        if (typeModel.isCheck()) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.btn_color));
            holder.checkBox.setBackgroundResource(R.mipmap.check_icon);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.radio_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void setKeyword(String keyword) {

    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The position is used as the id, so an item's id shifts when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Function:选择事件
     */
    public interface OnItemSelectListener {
        /**
         * The adapter is passed in so the listener can read getItems, change the isCheck flags and
         * notify it.
         */
        void onItemSelect(int position, TextView textView, AlarmGridAdapter alarmGridAdapter);

        void onItemsChanged(List<AlarmTypeModel> alarmTypeModelList);
    }


    /**
     * Function: viewholder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_item)
        TextView textView;
        @BindView(R.id.check_box_view)
        ImageView checkBox;
        @BindView(R.id.alarm_item_linear)
        RelativeLayout alarmItemLinear;

        /**
         * Fills the annotated fields from itemView before any bind uses them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
