/*
 * A RecyclerView that asks for the next page when the user stops scrolling near the end of the
 * list, and shows progress through a LoadMoreFooter it adds to supported adapters. setAdapter
 * creates the footer and hides it. The scroll listener records the last visible position at each
 * scroll stop and calls startLoading, which marks the footer as loading and calls the
 * OnLoadMoreListener. The caller then reports the result through finishLoad, showLoadFailed or
 * resetFooter. The footer state and the loadMoreEnabled flag together prevent repeated requests.
 */
package com.belriria.retail.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belriria.retail.base.adapter.SingleTypeAdapter;
import com.belriria.retail.base.adapter.multi.HeaderFooterAdapter;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;

public class LoadMoreRecyclerView extends RecyclerView implements View.OnClickListener {

    private View emptyView;
    private boolean loadMoreEnabled = true;
    /**
     * This is -1 until the first scroll stop with a linear or staggered layout manager; with any
     * other manager it keeps its last value.
     */
    private int lastVisiblePosition = -1;
    private RecyclerView.OnScrollListener externalScrollListener;

    /**
     * Created only in setAdapter; the footer methods below need it to exist.
     */
    LoadMoreFooter footer;
    private OnLoadMoreListener loadMoreListener;
    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    /**
     * Each staggered span reports its own last visible item, so the largest one is the list's last
     * visible item: for spans [7, 9] this returns 9. It expects a non-empty array.
     */
    private int findMaxPosition(int[] positions) {
        int max = positions[0];
        for (int value : positions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private void initScrollListener() {
        addOnScrollListener(new LoadMoreScrollListener());
    }

    public void resetFooter() {
        footer.setState(LoadMoreFooter.STATE_IDLE);
        ViewUtils.setVisibility(View.GONE, footer);
    }

    /**
     * This turns off automatic loading until setLoadMore(true) is called. The end message is
     * posted to run later and is shown only when itemNum is more than one, so 1 or 0 leaves the
     * footer as it is.
     */
    public void finishLoad(int itemNum) {
        setLoadMore(false);
        if (itemNum > 1) {
            UIThread.getInstance().post(new Runnable() {
                             @Override
                             public void run() {
                                 setFooterLoadingState(LoadMoreFooter.STATE_END);
                             }
                         }
            );
        }

    }

    public void showLoadFailed() {
        // No failure footer is shown until a scroll stop has recorded a position past the first
        // item, so the initial -1 skips it.
        if (lastVisiblePosition <= 0) {
            return;
        }
        setFooterLoadingState(LoadMoreFooter.STATE_FAIL);
    }



    public void startLoading() {
        // The footer switches to loading before the listener runs, so later scroll stops don't
        // start a second request while it is not idle.
        setFooterLoadingState(LoadMoreFooter.STATE_LOADING);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        // Only a failed footer retries on click; taps in any other state do nothing.
        if (v == footer) {
            if (footer.getState() == LoadMoreFooter.STATE_FAIL) {
                startLoading();
            }
        }

    }

    /**
     * Attaches a LoadMoreFooter to supported adapters that have no footer yet.
     * @param adapter
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (null != adapter) {
            if (adapter instanceof SingleTypeAdapter) {
                SingleTypeAdapter commonAdapter = (SingleTypeAdapter) adapter;
                // An adapter that already has footers gets no LoadMoreFooter, and the field keeps
                // any footer from an earlier adapter.
                if (commonAdapter.getFooterCount() == 0) {
                    footer = new LoadMoreFooter(getContext());
                    footer.setOnClickListener(this);
                    footer.setState(LoadMoreFooter.STATE_IDLE);
                    commonAdapter.addFooterView(footer);
                    // The footer starts idle and hidden; setFooterLoadingState makes it visible
                    // when a load begins.
                    footer.setVisibility(View.GONE);

                }
            } else if (adapter instanceof HeaderFooterAdapter) {
                HeaderFooterAdapter commonAdapter = (HeaderFooterAdapter) adapter;
                if (commonAdapter.getFooterCount() == 0) {
                    footer = new LoadMoreFooter(getContext());
                    footer.setOnClickListener(this);
                    footer.setState(LoadMoreFooter.STATE_IDLE);
                    commonAdapter.addFooterView(footer);
                    footer.setVisibility(View.GONE);
                }
            }
        }
        super.setAdapter(adapter);
    }

    public void setEmptyView(View newEmptyView) {
        // Only the first view passed in is kept; later calls are ignored.
        if (emptyView == null) {
            emptyView = newEmptyView;
        }
    }

    /**
     * 设置 底部加载状态
     * @param state
     */
    public void setFooterLoadingState(int state) {
        ViewUtils.setVisibility(View.VISIBLE, footer);
        footer.setState(state);
    }

    /**
     *  设置是否可以加载更多
     * @param enable true enable,false disable
     */
    public void setLoadMore(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnLoadScrollListener(RecyclerView.OnScrollListener scrollListener) {
        // Only one external listener is held, and a new one replaces the old. It receives each
        // callback before the internal load check runs.
        this.externalScrollListener = scrollListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (externalScrollListener != null) {
                externalScrollListener.onScrollStateChanged(recyclerView, newState);
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                    lastVisiblePosition = findMaxPosition(into);
                }
                // Load more when the last visible item is near the end of the list
                if (lastVisiblePosition > 0  && lastVisiblePosition >= layoutManager.getItemCount() - 2) {
                    // Loading starts only from the idle state and while enabled, so scrolling does
                    // not restart a loading, failed or ended footer.
                    if (footer != null && footer.getState() == LoadMoreFooter.STATE_IDLE && loadMoreEnabled) {
                        startLoading();
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (externalScrollListener != null) {
                externalScrollListener.onScrolled(recyclerView, dx, dy);
            }
        }
    }
}
