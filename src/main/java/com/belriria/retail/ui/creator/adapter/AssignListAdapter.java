/*
 * Fills one row per inspection item. It sets the item's name, maps the numeric result to a text,
 * shows the score unless the item ignores scoring, and shows the note.
 */
package com.belriria.retail.ui.creator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.model.bean.inspect.InspectItemModel;
import com.belriria.retail.util.StringUtil;

import java.util.List;

/**
 * 巡检结果里一个分类的检查项: name, result (1 pass, 2 fail, 3 invalid, else unchecked), score and note.
 */
public class AssignListAdapter extends BaseRecyclerAdapter<InspectItemModel> {

    public AssignListAdapter(Context context, List<InspectItemModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_assign_list_layout;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, InspectItemModel item) {
        // The row's own context is used to resolve the string resources.
        Context context = holder.getRootView().getContext();
        TextView name = holder.getView(R.id.item_name_text);
        TextView result = holder.getView(R.id.item_result_text);
        TextView score = holder.getView(R.id.item_score_text);
        TextView note = holder.getView(R.id.item_note_text);
        name.setText(item.getItemName());
        if (item.getAssignmentResult() == 1) {
            result.setText(context.getString(R.string.qualified_text));
        } else if (item.getAssignmentResult() == 2) {
            result.setText(context.getString(R.string.unqualified_text));
        } else if (item.getAssignmentResult() == 3) {
            result.setText(context.getString(R.string.handle_invalid));
        } else {
            // A result of 0, or any value other than 1 to 3, shows "--".
            result.setText("--");
        }
        // For example, an item with ignoreScore true shows an empty score whatever getScore()
        // holds; otherwise StringUtil.getScore formats it.
        score.setText(item.isIgnoreScore() ? "" : StringUtil.getScore(context, item.getScore()));
        // A null or empty note shows as an empty string.
        note.setText(TextUtils.isEmpty(item.getNote()) ? "" : item.getNote());
    }
}
