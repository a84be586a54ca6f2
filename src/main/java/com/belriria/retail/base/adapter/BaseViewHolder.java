package com.belriria.retail.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    // 布局
    private View rootView;
    // view缓存
    private SparseArrayCompat<View> viewCache;

    /**
     * Instances come only from inflate2 or wrap.
     */
    private BaseViewHolder(View view) {
        super(view);
        this.rootView = view;
        viewCache = new SparseArrayCompat<>();
    }

    /**
     * 填充item根布局
     *
     * @param layoutResId layout资源id
     * @param context     context
     * @param root        parent
     * @return BaseViewHolder
     */
    public static BaseViewHolder inflate2(int layoutResId, Context context,
                                          ViewGroup root) {
        // 填充新的视图
        View itemView = LayoutInflater.from(context).inflate(layoutResId, root,
                root == null);

        return new BaseViewHolder(itemView);
    }

    public static BaseViewHolder wrap(View contentView) {
        return new BaseViewHolder(contentView);
    }

    /**
     * 获取根布局
     *
     * @return 根布局view
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 获取item布局中包含的view
     *
     * @param viewId view control id
     * @param <T>    view
     * @return view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not found caches null, so the search repeats on the next call.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return (T) view;
    }

    /**
     * 获取item布局中包含的view，首次获取时设置布局参数
     *
     * @param viewId view control id
     * @param <T>    view
     * @return view
     */
    public <T extends View> T getViewWithLayoutParams(int viewId, ViewGroup.LayoutParams lp) {
        // The layout params are applied only on the first lookup of an id. Later calls ignore lp.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            view.setLayoutParams(lp);
            viewCache.put(viewId, view);
        }

        return (T) view;
    }

}
