package com.belriria.retail.presenter.video;

import com.belriria.retail.base.presenter.BasePresenter;

import videocontract.VideoContract;

/**
 *视频页面的presenter
 */
public class VideoPresenterImpl extends BasePresenter<VideoContract.VideoSelectView> implements VideoContract.VideoPresenter {

}
