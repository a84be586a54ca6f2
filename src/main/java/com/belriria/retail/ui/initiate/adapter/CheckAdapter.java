/*
 * Shows CheckItemList entries as text rows and hides the row at position 0. Taps on the other rows
 * go to an optional CheckItemClickListener. onCreateViewHolder inflates check_item_layout,
 * onBindViewHolder fills the text and sets a click handler, and dispatchItemClick passes the tap
 * on to the listener if one is set.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.util.ViewUtils;

import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> {
    /**
     * The caller's list is stored as given. getItemCount treats null as empty, but
     * onBindViewHolder reads from it without a null check.
     */
    private List<CheckItemList> items;
    private LayoutInflater inflater;
    private CheckItemClickListener itemClickListener;
    private Context context;

    public CheckAdapter(Context context, List<CheckItemList> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(@NonNull CheckAdapter.ViewHolder holder, int position) {
        CheckItemList checkItemList = items.get(position);
        // The first entry is not shown
        if (position == 0) {
            // GONE also removes the row's space. For example, with items A, B and C, only B and C
            // appear, and their taps report positions 1 and 2.
            ViewUtils.setVisibility(View.GONE, holder.textView);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, holder.textView);
            String name = checkItemList.getItemName();
            holder.textView.setText(name);
            // The handler captures the position and item from this bind, and passes them to the
            // listener as they were when bound.
            holder.textView.setOnClickListener(v -> {
                dispatchItemClick(position, checkItemList, v);
            });
        }

    }


    /**
     * The view v is not passed on, and nothing happens when no listener is set.
     */
    private void dispatchItemClick(int position, CheckItemList checkItemList, View v) {
        if (itemClickListener != null)
            itemClickListener.itemClick(position, checkItemList);
    }

    @NonNull
    @Override
    public CheckAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.check_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }


    public void setItemClickListener(CheckItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * ButterKnife.bind in the constructor fills textView from the row view, so the field can be
     * used as soon as the holder exists.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_item_text)
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * itemClick receives the adapter position, which is at least 1 because row 0 is hidden and
     * cannot be tapped.
     */
    public interface CheckItemClickListener {
        void itemClick(int position, CheckItemList checkItemList);

        void customItemClick();
    }
}
