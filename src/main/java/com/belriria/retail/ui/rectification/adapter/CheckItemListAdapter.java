package com.belriria.retail.ui.rectification.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.model.bean.rectification.CheckItemList;

import java.util.List;

/**
 * Check items of the bottom choice dialog, one row an item; the checked row shows its mark in the
 * dialog's checked colour. The caller keeps the choice in the items' check flags.
 */
public class CheckItemListAdapter extends BaseRecyclerAdapter<CheckItemList> {

    public CheckItemListAdapter(Context context, List<CheckItemList> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_recycler;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CheckItemList item) {
        TextView name = (TextView) holder.getView(R.id.radio_item);
        ImageView check = (ImageView) holder.getView(R.id.check_box_view);
        name.setText(item.getItemName());
        if (item.isCheck()) {
            name.setTextColor(context.getResources().getColor(R.color.btn_color));
            check.setImageResource(R.mipmap.ic_dialog_recycler_check);
        } else {
            name.setTextColor(context.getResources().getColor(R.color.dialog_btm_recycler_item_uncheck));
            check.setImageResource(R.mipmap.ic_dialog_recycler_uncheck);
        }
    }
}
