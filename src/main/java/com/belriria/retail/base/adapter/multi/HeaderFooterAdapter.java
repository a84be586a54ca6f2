/*
 * Wraps the multi-type list adapter so that fixed header views come before the data rows and
 * footer views come after them, all in one RecyclerView position space. Each position is classed
 * as header, data or footer by comparing it with the header count and the parent's data count.
 * Data positions are shifted down by the header count before MultiTypeAdapter resolves their view
 * type and binds them. Header and footer views are stored under integer keys that double as their
 * view types, which lets onCreateViewHolder tell them apart from data types. The add, remove and
 * clear methods do not notify the RecyclerView, so callers refresh it after changing them.
 */
package com.belriria.retail.base.adapter.multi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;

import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.base.adapter.ViewTypes;

import java.util.List;

public abstract class HeaderFooterAdapter<T> extends MultiTypeAdapter {

  /**
   * Keys are view types, and SparseArrayCompat keeps its keys sorted, so index order is display
   * order and keyAt(size - 1) is the largest header key.
   */
  public SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
  public SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();

  public HeaderFooterAdapter(Context context, List<T> itemDataList) {
    super(context, itemDataList);
  }

  /**
   * Data rows end at headers + data - 1, so any later position is a footer. For example, 2 headers
   * and 5 items put the footers at position 7 and up.
   */
  public boolean isFooterPosition(int position) {
    return position > mHeaderViews.size() + getOriginalItemCount() - 1;
  }

  public boolean isHeaderPosition(int position) {
    return position < mHeaderViews.size();
  }

  /**
   * 清空尾部
   */
  public void clearFooters() {
    mFooterViews.clear();
  }

  /**
   * 清空头部
   */
  public void clearHeaders() {
    mHeaderViews.clear();
  }

  /**
   * 移除headView
   */
  public void removeHeader(final int index) {
    if (null == mHeaderViews) {
      return;
    }
    // index counts among the headers, which also makes it the header's position; it is not a
    // view-type key. Out-of-range indices are ignored, and the remaining headers keep their keys.
    if (index < mHeaderViews.size()) {
      mHeaderViews.removeAt(index);
    }
  }


  @Override
  public int getHeaderCount() {
    return mHeaderViews.size();
  }

  @Override
  public int getItemCount() {
    return mHeaderViews.size() + mFooterViews.size() + getOriginalItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    if (isHeaderPosition(position)) {
      // For a header row, the view type is a key from mHeaderViews. Those keys come from
      // addHeaderView, starting at 10000 and one past the last header key.
      return mHeaderViews.keyAt(position);
    }
    if (isFooterPosition(position)) {
      // The footer index is the position minus the headers and the data rows. With 2 headers and 5
      // items, position 7 maps to footer 0.
      return mFooterViews
          .keyAt(position - getOriginalItemCount() - mHeaderViews.size());
    }
    // Data rows are shifted by the header count so that MultiTypeAdapter reads its items from
    // index 0.
    return super.getItemViewType(position - mHeaderViews.size());
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // Header and footer views arrive already built, so there is nothing to bind.
    if (isFooterPosition(position) || isHeaderPosition(position)) {
      return;
    }
    super.onBindViewHolder(holder, position - mHeaderViews.size());
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // A viewType that is a header or footer key gets its stored View wrapped directly, with no
    // inflation. The same View object is wrapped for every holder created for that key.
    if (mHeaderViews.get(viewType) != null) {
      return BaseViewHolder.wrap(mHeaderViews.get(viewType));
    } else if (mFooterViews.get(viewType) != null) {
      return BaseViewHolder.wrap(mFooterViews.get(viewType));
    } else {
      return super.onCreateViewHolder(parent, viewType);
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // The lookup set here replaces any existing SpanSizeLookup on a GridLayoutManager. It gives
    // header and footer rows the full span count and every data row one span.
    if (layoutManager instanceof GridLayoutManager) {
      ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          if (isHeaderPosition(position)) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
          }
          if (isFooterPosition(position)) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
          }
          return 1;
        }
      });
    }
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
    // Staggered grids have no span lookup, so header and footer rows are made full width through
    // each holder's layout params as it attaches.
    if (lp != null
        && lp instanceof StaggeredGridLayoutManager.LayoutParams
        && (isHeaderPosition(holder.getLayoutPosition())
        || isFooterPosition(holder.getLayoutPosition()))) {
      StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
      p.setFullSpan(true);
    }
  }

  public void addFooterView(View view) {
    if (null == mFooterViews) {
      return;
    }
    // Footer keys start at 30000 and header keys at 10000. The two ranges stay apart while fewer
    // than 20000 headers have been added.
    mFooterViews.put(mFooterViews.size() + ViewTypes.FOOTER_VIEW_TYPE, view);
  }

  public void addHeaderView(View view) {
    if (null == mHeaderViews) {
      return;
    }
    // A new header key is one past the largest existing key, so it sorts last and shows after the
    // earlier headers, even after removeHeader has left gaps.
    int key = mHeaderViews.size() == 0 ? ViewTypes.HEADER_VIEW_TYPE : mHeaderViews.keyAt(mHeaderViews.size() - 1) + 1;
    mHeaderViews.put(key, view);
  }


  public View getFooterView() {
    // Returns the footer with the smallest key, which is the first footer added since the last
    // clearFooters.
    return mFooterViews.valueAt(0);
  }

  public int getFooterCount() {
    return mFooterViews.size();
  }

  public int getOriginalItemCount() {
    return super.getItemCount();
  }

  public boolean isFooterView(View view) {
    if (null == mFooterViews) {
      return false;
    }
    // indexOfValue compares by reference, so only the exact View instance passed to addFooterView
    // matches.
    return mFooterViews.indexOfValue(view) >= 0;
  }
}
