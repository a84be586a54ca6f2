/*
 * Adapter that puts header rows before the data items and footer rows after them. Each header or
 * footer is a stored View whose map key is also its view type. getItemViewType turns a layout
 * position into one of those keys, and onCreateViewHolder uses the key to wrap the stored View
 * instead of inflating a new row. Item positions have the header count subtracted before they
 * reach the base adapter. In grid and staggered-grid layouts, headers and footers span the full
 * row width.
 */
package com.belriria.retail.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class HeaderFooterAdapter<T> extends BaseRecyclerAdapter {

    /**
     * Header keys start at HEADER_VIEW_TYPE and, like footer keys, are kept sorted, so index order
     * is display order.
     */
    public SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    public SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    public HeaderFooterAdapter(Context context, List list) {
        super(context, list);
    }


    public void clearFooterViews() {
        footerViews.clear();
    }

    public void clearHeaderViews() {
        headerViews.clear();
    }

    @Override
    public int getHeaderCount() {
        return headerViews.size();
    }

    public void removeHeaderView(int index) {
        if (headerViews != null && index < headerViews.size()) {
            // The header at this position is removed by index. The remaining
            // keys are not renumbered.
            headerViews.removeAt(index);
        }
    }

    @Override
    public int getItemCount() {
        // Rows run headers, then items, then footers; for example, 2 headers, 5 items and 1 footer
        // give 8 rows.
        return headerViews.size() + footerViews.size() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // A header's key is its view type, so position 1 returns the second key, such as
            // 10001.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // The footer index is the position minus the items and headers; with 2 headers and 5
            // items, position 7 maps to footer 0 with key 30000.
            return footerViews.keyAt(position - getInnerItemCount() - headerViews.size());
        }
        // RecyclerView.Adapter's default returns 0 for item rows, which matches no header or
        // footer key.
        return super.getItemViewType(position - headerViews.size());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isFooterPosition(position) || isHeaderPosition(position)) {
            return;
        }
        // The position is shifted past the headers so that the base class binds by data index;
        // header and footer rows are not bound here.
        super.onBindViewHolder(holder, position - headerViews.size());

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A viewType that matches a header or footer key wraps the stored View; any other type
        // inflates a normal item row.
        if (headerViews.get(viewType) != null) {
            return BaseViewHolder.wrap(headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return BaseViewHolder.wrap(footerViews.get(viewType));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only GridLayoutManager is handled here; staggered grids are handled per holder in
        // onViewAttachedToWindow.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            // header和footer占满一整行
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderPosition(position)) {
                        return manager.getSpanCount();
                    } else if (isFooterPosition(position)) {
                        return manager.getSpanCount();
                    }
                    // Each item row takes one span.
                    return 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Full span stretches a header or footer across every column of a staggered grid.
            if (isHeaderPosition(holder.getLayoutPosition()) || isFooterPosition(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    public void addFooterView(View view) {
        if (footerViews != null) {
            // Footer keys count up from FOOTER_VIEW_TYPE by the current size: the first footer
            // gets 30000, the second 30001.
            footerViews.put(footerViews.size() + ViewTypes.FOOTER_VIEW_TYPE, view);
        }
    }

    public void addHeaderView(View view) {
        if (headerViews != null) {
            // Each new header takes the last key plus one, so keys keep increasing after removals;
            // for example, keys 10000 and 10002 make the next key 10003.
            int key = headerViews.size() == 0 ? ViewTypes.HEADER_VIEW_TYPE
                    : headerViews.keyAt(headerViews.size() - 1) + 1;
            headerViews.put(key, view);
        }
    }


    public View getFooterView() {
        // Returns the footer with the lowest key.
        return footerViews.valueAt(0);
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getInnerItemCount() {
        // Number of data items from the base adapter, not counting headers or footers.
        return super.getItemCount();
    }


    /**
     * 是否是footer
     */
    public boolean isFooterView(View view) {
        return footerViews != null && footerViews.indexOfValue(view) >= 0;
    }

    public boolean isFooterPosition(int position) {
        // With 2 headers and 5 items, positions 7 and above are footers.
        return position > headerViews.size() + getInnerItemCount() - 1;
    }

    public boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }
}
