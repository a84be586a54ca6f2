/*
 * Backs the inspection class list, one row per class, with the class whose checked flag is set
 * drawn as selected and in darker text. setData swaps the whole list and redraws every row.
 */
package com.belriria.retail.ui.handler.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.model.bean.inspect.InspectItemClassModel;

import java.util.List;

/**
 * 巡检表左侧的检查分类列表: one row per class with its item count; the checked class is highlighted.
 */
public class InspectClassAdapter extends BaseRecyclerAdapter<InspectItemClassModel> {

    public InspectClassAdapter(Context context, List<InspectItemClassModel> items) {
        super(context, items);
    }

    public List<InspectItemClassModel> getData() {
        return getItems();
    }

    public void setData(List<InspectItemClassModel> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_inspect_class_layout;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, InspectItemClassModel item) {
        TextView name = holder.getView(R.id.class_name_text);
        // A class named Hygiene with 5 items reads "Hygiene(5)".
        name.setText(item.getClassName() + "(" + item.getCheckItemCount() + ")");
        name.setSelected(item.isChecked());
        // The selected state and the color are both set on every bind, so a recycled row never
        // keeps the previous class's highlight.
        name.setTextColor(ContextCompat.getColor(name.getContext(), item.isChecked() ? R.color.alpha_black_85 : R.color.alpha_black_45));
    }
}
