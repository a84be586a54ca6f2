/*
 * Shows CheckItemList names in a RecyclerView, one check_item_layout row per entry, and reports
 * taps through a CheckItemListener. The list passed in is held by reference, so later edits to it
 * appear only after the caller notifies the adapter. Row 0's text is always hidden and gets no
 * click handler, so only entries from index 1 on can be tapped. A tap reaches itemClick with the
 * position and entity captured when the row was bound.
 */
package com.belriria.retail.ui.creator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.util.ViewUtils;

import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> {

    private Context context;
    private List<CheckItemList> items;
    private LayoutInflater inflater;
    private CheckItemListener itemClickListener;

    public CheckAdapter(Context context, List<CheckItemList> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(CheckItemListener listener){
        this.itemClickListener = listener;
    }

    /**
     * With no listener set the tap is dropped; a listener can be attached at any time, since the
     * current one is read on each tap.
     */
    private void dispatchItemClick(int position, CheckItemList entity, View itemView) {
        if(itemClickListener!=null){
            itemClickListener.itemClick(position,entity);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.check_item_layout, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckAdapter.ViewHolder holder, int position) {
        CheckItemList entity = items.get(position);
        // The first entry is never displayed: its text view goes GONE and no handler is attached.
        // For example, a list of three entries shows only entries 1 and 2.
        if(position==0){
            ViewUtils.setVisibility(View.GONE, holder.textView);
        }
        else{
            // a recycled holder may have been hidden for position 0
            holder.textView.setVisibility(View.VISIBLE);
            String name = entity.getItemName();
            holder.textView.setText(name);
            // Each bind replaces the handler, so a recycled holder never reports the entity of the
            // row it showed before.
            holder.textView.setOnClickListener(view -> {
                dispatchItemClick(position, entity,view);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        if(items!=null){
            return items.size();
        }
        return 0;
    }


    /**
     * 自定义接口，用于回调点击事件
     */
    public interface CheckItemListener {
        void customItemClick();

        /**
         * Receives the adapter position of the tapped row and the entity bound there; position 0
         * never arrives from this adapter.
         */
        void itemClick(int postion, CheckItemList entity);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_item_text)
        TextView textView;
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
