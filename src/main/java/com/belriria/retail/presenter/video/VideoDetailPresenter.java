package com.belriria.retail.presenter.video;

import com.belriria.retail.base.presenter.BasePresenter;

import contract.VideoDetailContract;

/**
 * 视频详情页面的presenter
 */
public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.VideoDetailView> implements VideoDetailContract.VideoDetailPresenter {

}
