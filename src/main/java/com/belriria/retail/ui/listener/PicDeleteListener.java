package com.belriria.retail.ui.listener;

/**
 * 检查结果类型弹窗 (StoreSwitchWindow.showCheckResultTypeWindow) 的回调: the same listener as
 * RefreshLoadListener, whose onRefresh picks the standard result and onLoadMore the verify result.
 */
public interface PicDeleteListener extends RefreshLoadListener {
}
