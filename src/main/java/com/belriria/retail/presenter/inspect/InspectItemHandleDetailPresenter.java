package com.belriria.retail.presenter.inspect;

import com.belriria.retail.base.presenter.BasePresenter;

import contract.DetailCallbacks;

/**
 * 巡检处理详情的分类子页面: the page shows only its arguments and makes no request.
 */
public class InspectItemHandleDetailPresenter extends BasePresenter<DetailCallbacks.View> {
}
