/*
 * Base adapter for rows whose content sits in a horizontally scrollable LinearLayout with id
 * item_list_linear. Each new holder's layout is scrolled to the shared scrollX and recorded in
 * scrollLayouts, and the hosting view scrolls that list in step with its header. Subclasses supply
 * the row layout and bind each item.
 */
package com.belriria.retail.widget.hrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平滑动RecyclerView 适配器
 */
public abstract class HRecyclerAdapter<T> extends RecyclerView.Adapter<HRecyclerViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<T> items;
    /**
     * Each created row's scroll layout is appended here and is never removed in this class, so the
     * list can also hold recycled and offscreen rows.
     */
    private ArrayList<View> scrollLayouts = new ArrayList<>();
    private int scrollX;
    private int pendingScroll = 0;

    public HRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * The previous list is cleared in place, so the caller's old list object is emptied. Passing
     * that same instance again keeps its contents.
     */
    public void setItems(List<T> items) {
        if(this.items!=null && this.items!=items){
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public HRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(getLayoutId(), parent, false);
        HRecyclerViewHolder viewHolder = new HRecyclerViewHolder(v);
        LinearLayout scrollLayout = (LinearLayout) viewHolder.findView(R.id.item_list_linear);
        // New rows start at the last saved offset so they line up with rows that were already
        // scrolled.
        scrollLayout.scrollTo(scrollX, 0);
        scrollLayouts.add(scrollLayout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HRecyclerViewHolder holder, int position) {
        // items must be set before rows are bound; while it is null getItemCount reports 0, so no
        // binding happens.
        T item = items.get(position);
        bindItem(holder, item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public ArrayList<View> getScrollLayouts() {
        return scrollLayouts;
    }

    /**
     * Only rows created after this call read the value; existing rows are scrolled directly
     * through getScrollLayouts.
     */
    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public void setPendingScroll(int pendingScroll) {
        this.pendingScroll = pendingScroll;
    }

    public abstract int getLayoutId();

    public abstract void bindItem(HRecyclerViewHolder holder,T item);

}
