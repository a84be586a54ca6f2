/*
 * Binds each DisStayParModel into a row with a time label and a horizontal list of its rates. The
 * row layout and holder come from HeaderFooterAdapter, which calls bindItem with the item as a
 * plain Object.
 */
package com.belriria.retail.ui.fragment.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.base.adapter.HeaderFooterAdapter;
import com.belriria.retail.model.bean.store.DisStayParModel;

import java.util.List;

public class StayRateItemAdapter extends HeaderFooterAdapter<DisStayParModel> {


    public StayRateItemAdapter(Context context, List<DisStayParModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_stay;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Object object) {
        // The cast throws ClassCastException if a non-DisStayParModel object reaches this row.
        DisStayParModel item = (DisStayParModel) object;
        TextView time = (TextView) holder.getView(R.id.tv_time);
        RecyclerView list = (RecyclerView) holder.getView(R.id.recycelrview_stay_rate);
        // Shows the item's time with the mine_text string appended.
        time.setText(item.getTime() + context.getString(R.string.mine_text));
        // A new layout manager and StayRateAdapter are made on every bind, so a reused row always
        // shows the rates of the item now bound.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        list.setLayoutManager(manager);
        list.setHasFixedSize(true);
        StayRateAdapter adapter = new StayRateAdapter(context, item.getRates());
        list.setAdapter(adapter);
    }
}
