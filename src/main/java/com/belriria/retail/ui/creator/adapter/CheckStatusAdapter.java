/*
 * Shows CheckItemList entries as radio_item_layout rows and marks those whose isCheck is true.
 * Checked rows get btn_color text and a visible check icon; others get black text and a hidden
 * icon. Tapping a row's container sends its position and this adapter to
 * CheckStatusListener.onItemClick. The adapter itself never changes the check flags, so any change
 * in selection comes from code that edits the entries from getItems and then notifies the adapter.
 * The list is held by reference and a null list counts as empty.
 */
package com.belriria.retail.ui.creator.adapter;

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
import com.belriria.retail.model.bean.rectification.CheckItemList;

import java.util.List;

public class CheckStatusAdapter extends RecyclerView.Adapter<CheckStatusAdapter.ViewHolder> {

    private Context context;
    private List<CheckItemList> items;
    private CheckStatusListener listener;
    private LayoutInflater inflater;
    private boolean selectable;

    public CheckStatusAdapter(Context context, List<CheckItemList> mItems){
        this.items = mItems;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    public void setItemClickListener(CheckStatusListener listener){
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy, so edits made through it are what the next bind reads.
     */
    public List<CheckItemList> getItems() { return items; }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.radio_item_layout, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckStatusAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CheckItemList entity = items.get(position);
        holder.textView.setText(entity.getItemName());
        // Stores the entity's item id as the text view's tag, where code holding only the view can
        // read it back.
        holder.textView.setTag(entity.getItemId());
        // The handler is set on the whole row container, not on the text, so taps anywhere in the
        // row count.
        holder.alarmItemLinear.setOnClickListener(view -> {
            if(listener!=null){
                listener.onItemClick(position,this);
            }
        });
        // Both branches set text color and icon visibility, so a recycled holder never keeps the
        // previous row's check state.
        if(entity.isCheck()){
            holder.textView.setTextColor(context.getResources().getColor(R.color.btn_color, null));
            holder.checkBox.setBackgroundResource(R.mipmap.check_icon);
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        else{
            holder.textView.setTextColor(context.getResources().getColor(R.color.black, null));
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if(items == null){
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, so it changes whenever entries shift.
        return position;
    }

    /**
     * 自定义接口，用于回调点击事件
     */
    public interface CheckStatusListener {
        /**
         * Gets the adapter as well as the position, so the handler can reach getItems and call
         * notify methods on it.
         */
        void onItemClick(int position,CheckStatusAdapter adapter);
        void onListChanged(List<CheckItemList> selectlist);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_item)
        TextView textView;
        @BindView(R.id.alarm_item_linear)
        RelativeLayout alarmItemLinear;
        @BindView(R.id.check_box_view)
        ImageView checkBox;
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
