/*
 * Binds one stay-rate row per DisStayModel, showing the rate as a percentage and drawing a
 * horizontal bar whose length is that rate's share of the usable screen width. The bar's
 * background drawable is chosen from the entry's gender code, the total number of items in the
 * adapter and, for one case, the row position. Rows rely on HeaderFooterAdapter for inflation of
 * item_home_stay_rate and for the shared item list read through getItems.
 */
package com.belriria.retail.ui.fragment.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.base.adapter.HeaderFooterAdapter;
import com.belriria.retail.model.bean.store.DisStayModel;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.utilcode.util.ScreenUtils;

import java.util.List;

public class StayRateAdapter extends HeaderFooterAdapter<DisStayModel> {


    public StayRateAdapter(Context context, List<DisStayModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_stay_rate;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Object item) {
        DisStayModel disStayModel = (DisStayModel) item;
        // The bar's full-scale width is the screen width minus the result of DensityUtil.dip2px
        // for 122, leaving room for the rest of the row.
        int width = ScreenUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 122);
        TextView mStayRate = holder.getView(R.id.tv_stay_rate);
        RelativeLayout relativeLayout = holder.getView(R.id.rl_main_layout);
        int gender = disStayModel.getGender();
        // The stored rate is a fraction, so it is scaled by 100 and formatted to one decimal
        // before the percent sign is added; a rate of 0.256 is passed as 25.6.
        mStayRate.setText(DoubleUtil.formatDouble(disStayModel.getRate() * 100,1) + "%");
        float proportion = disStayModel.getRate();
        // The bar length is the fraction times the full-scale width: with a full-scale width of
        // 714 and a rate of 0.25 the product is 178.5, which the cast truncates to 178.
        float mWidth = width * proportion;
        // The layout params are changed in place, so the new width only takes effect once the row
        // is laid out again.
        relativeLayout.getLayoutParams().width = (int) mWidth;
        List<DisStayModel> list = getItems();
        // gender 3: man, 2: woman, anything else: unknown
        if (list.size() == 1) {
            if (gender == 3) {
                relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_man_single);
            } else if (gender == 2) {
                relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_woman_single);
            } else {
                relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_unknow_single);
            }
        } else if (list.size() == 2) {
            if (gender == 3) {
                relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_man_multi);
            } else if (gender == 2) {
                // With two items only the woman entry varies by position, taking the left shape at
                // position 0 and the right shape otherwise.
                if (position == 0) {
                    relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_woman_two_left);
                } else {
                    relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_woman_two_right);
                }
            } else {
                // In the two-item case every gender code other than 3 or 2 gets the same
                // right-hand drawable whatever the row position.
                relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_unknow_two_right);
            }
        } else {
            if (gender == 3) {
                relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_man_multi);
            } else if (gender == 2) {
                relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_woman_three_center);
            } else {
                relativeLayout.setBackgroundResource(R.drawable.bg_home_stay_unknow_two_right);
            }
        }
    }
}
