/*
 * Only forwards the context and list to HeaderFooterAdapter; every other behaviour comes from that
 * parent class.
 */
package com.belriria.retail.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的适配器 (可加头尾): 子类只需实现 getLayoutId() 和 bindItem().
 */
public abstract class SingleTypeAdapter<T> extends HeaderFooterAdapter<T> {

    public SingleTypeAdapter(Context context, List<T> list) {
        super(context, list);
    }
}
