/*
 * Shows check items as a RecyclerView grid of labelled cells, coloring and ticking each item whose
 * isCheck is set. The list is given to the constructor and held by reference. A tap goes to
 * CheckItemListener.onItemClick with the position, the cell's text view and the adapter itself, so
 * the listener can change items and refresh through the adapter. The adapter never toggles isCheck
 * itself.
 */
package com.belriria.retail.ui.rectification.adapter;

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

public class CheckGridAdapter extends RecyclerView.Adapter<CheckGridAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CheckItemList> items;
    private CheckItemListener listener;
    private boolean selectable;
    public CheckGridAdapter(Context context, String name, List<CheckItemList>  items) {
       this.items=items;
        this.context=context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Forwards only when a listener is set. The text view passed on carries the item id in its
     * tag, which the listener can read.
     */
    private void dispatchItemClick(int position, ViewHolder viewHolder, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(position, viewHolder.textView, this);
        }

    }

    /**
     * The id is simply the position, so it identifies a slot in the list rather than a particular
     * item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    public void setListener(CheckItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CheckItemList itemList = this.items.get(position);
        holder.textView.setText(itemList.getItemName());
        // The tag is what lets onItemClick tell which item was tapped from the text view alone.
        holder.textView.setTag(itemList.getItemId());

        // position is captured at bind time and stays fixed until this cell is rebound.
        holder.alarmItemLinear.setOnClickListener((view) -> {
            this.dispatchItemClick(position, holder, view);
        });
        // Both branches set the text color and the tick visibility, so a recycled cell drops its
        // previous state. INVISIBLE keeps the tick's space reserved, so the label does not shift
        // when the cell is toggled.
        if (itemList.isCheck()) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.btn_color));
            holder.checkBox.setBackgroundResource(R.mipmap.check_icon);
            holder.checkBox.setVisibility(View.VISIBLE);
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
            holder.checkBox.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.radio_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Returns the same list the adapter draws from, so edits made through it show after the next
     * notify.
     */
    public List<CheckItemList> getItems() {
        return items;
    }

    public interface CheckItemListener {
        /**
         * Receives this adapter so the caller can update items and call notify methods on it.
         */
        void onItemClick(int position, TextView itemView, CheckGridAdapter parent);
        void onItemsChanged(List<CheckItemList> selectedItems);
    }

    public void setKeyword(String keyword) {

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_item)
        TextView textView;
        @BindView(R.id.alarm_item_linear)
        RelativeLayout alarmItemLinear;
        @BindView(R.id.check_box_view)
        ImageView checkBox;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
