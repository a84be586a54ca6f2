/*
 * Caches child views by id so that repeated lookups while binding rows skip the hierarchy search,
 * and offers chainable setters built on that cache. Clicks and long clicks on the whole row are
 * forwarded to an optional listener with the row's adapter position.
 */
package com.belriria.retail.widget.hrecyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.R;
import com.belriria.retail.util.StoreSwitchWindow;

/**
 * <pre>
 *     desc   : 水平滑动RecyclerView 视图持有者
 * </pre>
 *
 */
public class HRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
    private SparseArray<View> views;
    private OnItemClickListener listener;

    public HRecyclerViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, which reads back as absent, so that id is searched again on
        // the next call.
        if (view == null) {

            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for a type the view is not throws ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * <p>设置图片</p>
     */
    public HRecyclerViewHolder setImageRes(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * <p>设置TextView文字</p>
     */
    public HRecyclerViewHolder setText2(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * <p>设置TextView文字</p>
     */
    public HRecyclerViewHolder setTextWithHint(int viewId, CharSequence text, String content) {
        TextView view = findView(viewId);
        view.setText(text);
        // Only the id_name view gets a click handler that shows content as a hint; other ids just
        // receive the text.
        if (viewId == R.id.id_name) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreSwitchWindow.showTopHint(view.getContext(), view, content);
                }
            });
        }
        return this;
    }

    /**
     * <p>设置控件VISIBLE和GONE属性</p>
     */
    public HRecyclerViewHolder setVisible(int viewId, int visible) {
        View view = findView(viewId);
        view.setVisibility(visible);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter has pending
            // changes, and listeners receive that value as is.
            listener.onItemClick(getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemLongClick(getAdapterPosition());
        }
        // Returning false leaves the long press unconsumed, so releasing it can also run onClick
        // and report an item click.
        return false;
    }

    public interface OnItemClickListener {
        /**
         * <p>单击</p>
         */
        void onItemClick(int position);

        /**
         * <p>长按</p>
         */
        void onItemLongClick(int position);
    }
}
