package com.belriria.retail.ui.creator.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.SingleTypeAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.model.bean.inspect.InspectTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检表列表: one row per table with its check item count and last change; "查看" shows its items.
 */
/** a SingleTypeAdapter, so the table list's LoadMoreRecyclerView can add its load-more footer */
public class InspectTableAdapter extends SingleTypeAdapter<InspectTable> {

    public interface OnInspectionListener {
        void onInspectionStart(int position, InspectTable table);
    }

    private OnInspectionListener onInspectionListener;

    public InspectTableAdapter(Context context, List<InspectTable> items) {
        super(context, items == null ? new ArrayList<>() : items);
    }

    public void setOnInspectionListener(OnInspectionListener onInspectionListener) {
        this.onInspectionListener = onInspectionListener;
    }

    /** replaces the rows (a null list empties them) */
    public void setNewData(List<InspectTable> list) {
        setItems(list == null ? new ArrayList<>() : new ArrayList<>(list));
        notifyDataSetChanged();
    }

    public void addData(List<InspectTable> list) {
        if (list != null) {
            getItems().addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_inspect_table_layout;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Object row) {
        InspectTable item = (InspectTable) row;
        TextView name = holder.getView(R.id.tv_table_name);
        TextView num = holder.getView(R.id.tv_table_item_num);
        TextView time = holder.getView(R.id.tv_table_update_time);
        TextView view = holder.getView(R.id.tv_table_view);
        name.setText(item.getName());
        num.setText(name.getContext().getString(R.string.inspect_table_item_num, item.getItemNum()));
        time.setText(item.getUpdateTime() != null ? item.getUpdateTime() : item.getCreateTime());
        // a table without check items can be neither viewed nor chosen
        name.setEnabled(item.getItemNum() > 0);
        view.setOnClickListener(v -> {
            if (onInspectionListener != null && item.getItemNum() > 0) {
                onInspectionListener.onInspectionStart(position, item);
            }
        });
    }
}
