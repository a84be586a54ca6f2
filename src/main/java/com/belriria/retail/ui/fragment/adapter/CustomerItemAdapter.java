/*
 * Shows at most the first two customer records as rows, each with a gender icon, an age-and-gender
 * label and a percentage of the record's traffic against a shared standard value. getItemCount
 * caps the row count, and bindItem fills each row from one STCustomerModel. The standard value is
 * kept as a string set through setStandardRate, and every row divides by it when bound; until it
 * holds a positive number, each rate shows "--".
 */
package com.belriria.retail.ui.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.model.bean.store.STCustomerModel;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DoubleUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;

import java.util.List;

public class CustomerItemAdapter extends BaseRecyclerAdapter<STCustomerModel> {

    /**
     * Divisor for every row's percentage, stored as the raw string; null, empty or containing "--"
     * means no rate can be shown.
     */
    private String standardRate;

    public CustomerItemAdapter(Context context, List<STCustomerModel> items) {
        super(context, items);
    }

    @Override
    public int getItemCount() {
        /*数据显示为两个*/
        List<STCustomerModel> models = getItems();
        // Null or empty lists give zero rows before size() is read.
        if (ArrayUtil.isEmpty(models)) {
            return 0;
        }

        // Longer lists are cut to two rows, e.g. five records show only items 0 and 1.
        if (models.size() >= 2) {
            return 2;
        }

        return models.size();

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_customer;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, STCustomerModel item) {
        final ImageView img = (ImageView) holder.getView(R.id.iv_one_customer_img);
        final ImageView imgHint = (ImageView) holder.getView(R.id.iv_img_hint);
        TextView name = (TextView) holder.getView(R.id.tv_one_customer_name);
        TextView rate = (TextView) holder.getView(R.id.tv_one_customer_rate);
        int gender = item.getGender();
        String ageRange = item.getAgerange();
        //0 男，1 女 2 未知
        if (gender == 0) {
            img.setImageResource(R.mipmap.ic_customer_man);
            if (!TextUtils.isEmpty(ageRange)) {
                name.setText(ageRange + context.getString(R.string.sui) + " " + context.getString(R.string.gender_man_text));
            } else {
                name.setText("--");
            }
            // The hint icon and its listener are cleared for known genders because the holder may
            // be reused from an unknown-gender row that set them.
            ViewUtils.setVisibility(View.INVISIBLE, imgHint);
            imgHint.setOnClickListener(null);
        } else if (gender == 1) {
            img.setImageResource(R.mipmap.ic_customer_woman);
            if (!TextUtils.isEmpty(ageRange)) {
                name.setText(ageRange + context.getString(R.string.sui) + " " + context.getString(R.string.gender_woman_text));
            } else {
                name.setText("--");
            }
            ViewUtils.setVisibility(View.INVISIBLE, imgHint);
            imgHint.setOnClickListener(null);
        } else {
            img.setImageResource(R.mipmap.ic_customer_unknow);
            if (!TextUtils.isEmpty(ageRange)) {
                name.setText(ageRange + " " + context.getString(R.string.gender_unknow_text));
            } else {
                name.setText("--");
            }
            ViewUtils.setVisibility(View.VISIBLE, imgHint);
            // Only unknown-gender rows open the explanatory hint anchored at the icon.
            imgHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreSwitchWindow.showHint(context, imgHint, R.string.home_tips_customer_unknow);
                }
            });
        }

        String stayRate = item.getTraffic();
        // Both strings go through Float.parseFloat, so a non-numeric value here or in the traffic
        // makes it throw NumberFormatException.
        if (!TextUtils.isEmpty(standardRate) && !standardRate.contains("--")) {
            // A traffic value of exactly "0" shows "--" rather than 0%.
            if (!TextUtils.isEmpty(stayRate) && !TextUtils.equals("0", stayRate)) {
                float s = Float.parseFloat(standardRate);
                if (s > 0) {
                    // Example: traffic "30" with standard "120" gives 30 / 120 * 100 = 25, passed
                    // to DoubleUtil.formatDouble with 1 as its second argument and suffixed with
                    // "%".
                    float num = Float.parseFloat(stayRate) / s * 100;
                    String numS = DoubleUtil.formatDouble(num, 1) + "%";
                    rate.setText(numS);
                } else {
                    rate.setText("--");
                }
            } else {
                rate.setText("--");
            }
        } else {
            rate.setText("--");
        }
    }

    /**
     * Only stores the value; rows already on screen keep their old rate until they are bound
     * again.
     */
    public void setStandardRate(String standardRate) {
        this.standardRate = standardRate;
    }
}
