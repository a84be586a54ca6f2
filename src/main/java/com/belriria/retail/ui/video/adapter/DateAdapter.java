/*
 * Binds each ShopDate into an item_video_detail_date row, showing its date text. The selected date
 * gets the checked color and a visible indicator view, and every other date gets the unchecked
 * color with the indicator hidden.
 */
package com.belriria.retail.ui.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.base.adapter.HeaderFooterAdapter;
import com.belriria.retail.model.bean.video.ShopDate;
import com.belriria.retail.util.ViewUtils;

import java.util.List;

/**
 * 描述：
 * 日期
 *
 */
public class DateAdapter extends HeaderFooterAdapter<ShopDate> {
    public DateAdapter(Context context, List<ShopDate> interactionModels) {
        super(context, interactionModels);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int position, Object object) {
        ShopDate shopDate = (ShopDate) object;
        View tv_ver = baseViewHolder.getView(R.id.tv_ver);
        TextView tv_title = (TextView) baseViewHolder.getView(R.id.tv_title);
        tv_title.setText(shopDate.getDate());
        // Both branches set the color and the indicator visibility, so a row's look depends only
        // on this item's flag and not on what was drawn in it before.
        if (shopDate.isSelect()) {
            tv_title.setTextColor(context.getResources().getColor(R.color.video_detail_date_top_check));
            ViewUtils.setVisibility(View.VISIBLE, tv_ver);
        } else {
            tv_title.setTextColor(context.getResources().getColor(R.color.video_detail_date_top_uncheck));
            ViewUtils.setVisibility(View.GONE, tv_ver);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_detail_date;
    }
}
