package com.belriria.retail.presenter.inspect;

import com.belriria.retail.base.presenter.BasePresenter;

import contract.InspectItemContract;

/**
 * 巡检结果子页面的 presenter: the page shows only its arguments and makes no request.
 */
public class InspectItemPresenter extends BasePresenter<InspectItemContract.View> {
}
