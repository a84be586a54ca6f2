/*
 * Generic single-layout list adapter. Every change to the list calls notifyDataSetChanged, which
 * redraws all rows. Holders are inflated from getLayoutId with a click listener attached, and
 * binding passes each item to the subclass's bindItem. A list that is still null counts as empty,
 * and the add methods create it on first use. Click positions have getHeaderCount subtracted, so
 * an adapter with header rows still reports data indexes to its listener.
 */
package com.belriria.retail.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * May be null until the first add. It is the caller's own list, not a copy, so adds, removes
     * and clears here change that list as well.
     */
    protected List<T> items;
    // 点击事件回调
    protected OnItemClickListener itemClickListener;
    protected Context context;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItem(T vo) {
        // A null vo is ignored. Like addAll, this creates the list when it is still null.
        if (vo == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(vo);
        notifyDataSetChanged();
    }


    /**
     * 增加列表
     *
     * @param list
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addAll(List<T> list) {
        // Null or empty input returns before notifying, so nothing is redrawn.
        if (list == null || list.size() == 0) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * 在列表头部添加元素
     *
     * @param vo
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addItemAtFirst(T vo) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Unlike addItem, a null vo is inserted here, not ignored.
        items.add(0, vo);
        notifyDataSetChanged();
    }


    /**
     * 在列表头部添加一些元素
     *
     * @param list
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addAllAtFirst(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(0, list);
        notifyDataSetChanged();
    }


    public T getItem(int position) {
        // A position at or past the end returns null instead of throwing; for example, position 3
        // of a 3-item list gives null.
        if (items == null || items.size() <= position) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public List<T> getItems() {
        return items;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Binding is skipped when ArrayUtil reports the list empty; otherwise position indexes
        // items directly.
        if (ArrayUtil.isEmpty(items)) {
            return;
        }
        T item = items.get(position);
        bindItem(holder, position, item);
    }

    public void onViewHolderCreated() {

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used here: every holder comes from the one getLayoutId layout. The click
        // listener is attached once per holder, not on each bind.
        BaseViewHolder holder = BaseViewHolder.inflate2(getLayoutId(), context, parent);
        onViewHolderCreated();
        bindClickListener(holder);
        return holder;
    }

    /**
     * 通过indx移除一个元素
     *
     * @param index
     */
    @SuppressLint("NotifyDataSetChanged")
    public void removeItem(int index) {
        if (items != null && items.size() > 0) {
            // Only non-emptiness is checked, so index must still lie in 0..size-1.
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * 替换全部元素
     *
     * @param list
     */
    @SuppressLint("NotifyDataSetChanged")
    public void replaceAll(List<T> list) {
        // The old list is emptied before the swap, unless list is that same object.
        if (items != null && items != list) {
            items.clear();
        }
        // After this the adapter holds list itself; a null list makes getItemCount return 0.
        setItems(list);
        notifyDataSetChanged();
    }


    protected void bindClickListener(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getLayoutPosition counts header rows, so subtracting getHeaderCount gives
                    // the index into items. For example, with 2 headers a tap at layout position 5
                    // reports 3.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, position - getHeaderCount());
                }
            }
        });
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItem(int position, T t) {
        if (items == null || t == null) {
            return;
        }
        // Replaces the item in place by removing and re-adding at the same index. position must be
        // inside the list, and a null t leaves the list unchanged.
        items.remove(position);
        items.add(position, t);
        notifyDataSetChanged();
    }

    /**
     * 获取layout id
     *
     * @return layout resource id
     */
    public abstract int getLayoutId();

    /**
     * 绑定item数据
     *
     * @param holder   view holder
     * @param position 当前数据对应的位置
     * @param item     当前要绑定的item数据
     */
    public abstract void bindItem(BaseViewHolder holder, int position, T item);

    /**
     * Zero here; subclasses that put rows before the items override it, which keeps click
     * positions aligned with items.
     */
    public int getHeaderCount() {
        return 0;
    }

    /**
     * Item 点击事件回调
     */
    public interface OnItemClickListener {
        /**
         * 点击事件回调
         *
         * @param view     item view
         * @param position 当前item的位置
         */
        void onItemClick(View view, int position);
    }
}
