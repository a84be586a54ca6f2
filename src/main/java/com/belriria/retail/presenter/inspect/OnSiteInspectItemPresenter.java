/*
 * Holds two values the inspection item view sets and reads back: the image grid adapter and an int
 * position. It sends no requests of its own; the adapter stays null and the position 0 until the
 * setters run.
 */
package com.belriria.retail.presenter.inspect;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.ui.handler.adapter.HandleInspectItemImgAdapter;

import contract.OnSiteCallbacks;

/**
 * 巡检表一个分类的子页面: keeps the image grid and the item position an added picture goes to.
 */
public class OnSiteInspectItemPresenter extends BasePresenter<OnSiteCallbacks.View> {

    private HandleInspectItemImgAdapter imgAdapter;
    private int position;

    public HandleInspectItemImgAdapter getImgAdapter() {
        return imgAdapter;
    }

    public void setImgAdapter(HandleInspectItemImgAdapter imgAdapter) {
        this.imgAdapter = imgAdapter;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
