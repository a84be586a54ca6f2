package com.belriria.retail.widget.banner;

import android.content.Context;

import com.belriria.retail.model.bean.rectification.RectificationListItemModel;

import java.util.List;

/**
 * The rectification image pager under the name the handler screens use: the same pages as
 * {@link RectificationPagerAdapter}, with its click reported as a banner click.
 */
public class BannerAdapter extends RectificationPagerAdapter {

    public BannerAdapter(Context context, List<RectificationListItemModel> items) {
        super(context, items);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        setListener(listener == null ? null : listener::onBannerItemClick);
    }

    public interface OnBannerClickListener {
        void onBannerItemClick(RectificationListItemModel model, int position);
    }
}
