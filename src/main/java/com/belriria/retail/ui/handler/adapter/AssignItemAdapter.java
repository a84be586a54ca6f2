package com.belriria.retail.ui.handler.adapter;

import android.content.Context;

import com.belriria.retail.model.bean.inspect.InspectItemModel;
import com.belriria.retail.ui.creator.adapter.AssignListAdapter;

import java.util.List;

/**
 * 巡检处理详情里一个分类的检查项: the same rows as the creator's result (AssignListAdapter).
 */
public class AssignItemAdapter extends AssignListAdapter {

    public AssignItemAdapter(Context context, List<InspectItemModel> items) {
        super(context, items);
    }
}
