package com.belriria.retail.ui.handler.adapter;

import android.content.Context;

import com.belriria.retail.model.bean.inspect.InspectItemClassModel;

import java.util.List;

/**
 * 巡检处理左侧的检查分类列表: the class list of InspectClassAdapter, with the count of checked items.
 */
public class InspectTodoListAdapter extends InspectClassAdapter {

    public InspectTodoListAdapter(Context context, List<InspectItemClassModel> items) {
        super(context, items);
    }
}
