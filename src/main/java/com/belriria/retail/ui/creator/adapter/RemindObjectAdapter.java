/*
 * Lists remind targets as check-box rows and lets the user toggle each one on its own by tapping
 * its row. Check state lives on the model objects in the shared list, so callers read it back
 * through getItems or getCheckedItems. A tap flips one model and then redraws every row.
 */
package com.belriria.retail.ui.creator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.RemindObjectModel;
import com.belriria.retail.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class RemindObjectAdapter extends RecyclerView.Adapter<RemindObjectAdapter.RemindViewHolder> {
    private List<RemindObjectModel> items;
    private LayoutInflater inflater = null;
    private Context context;

    public RemindObjectAdapter(Context ctx, List<RemindObjectModel> items) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        // The list is kept by reference, so toggles change the caller's models directly.
        this.items = items;
    }

    private void onItemClick(int position, RemindObjectModel model, View view) {
        onItemToggled(position, model);
    }

    private void toggleCheck(int position) {
        // Only the entry at position flips; the scan walks the whole list but touches one element.
        for (int i = 0; i < items.size(); i++) {
            RemindObjectModel item = items.get(i);
            if (position == i) {
                item.setCheck(!item.isCheck());
            }
        }
    }

    private void onItemToggled(int position, RemindObjectModel model) {
        // Taps before any list is set, or after setItems(null), do nothing.
        if (items == null) {
            return;
        }
        toggleCheck(position);
        // Redraws every row so each check box shows its model's new state.
        notifyDataSetChanged();
    }

    public List<RemindObjectModel> getItems() {
        return items;
    }

    public List<RemindObjectModel> getCheckedItems() {
        if (items == null) {
            return null;
        }
        List<RemindObjectModel> checked = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            RemindObjectModel item = items.get(i);
            if (item.isCheck()) {
                checked.add(item);
            }
        }
        // With nothing checked, every item is marked checked and the whole list is returned, so a
        // non-empty list never yields an empty selection. For example, three unchecked items come
        // back as all three, now checked on the models themselves.
        if (ArrayUtil.isEmpty(checked)) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setCheck(true);
            }
            checked.addAll(items);
        }
        return checked;
    }

    @Override
    public void onBindViewHolder(@NotNull RemindViewHolder holder, int i) {
        // The row click reports the position from bind time; notifyDataSetChanged after each
        // toggle rebinds rows and refreshes it.
        RemindObjectModel item = items.get(i);
        holder.weekDayText.setText(item.getName());
        holder.checkBox.setChecked(item.isCheck());
        holder.weekDayLinear.setOnClickListener(view -> {
            onItemClick(i, item, view);
        });
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    @NotNull
    public RemindViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.week_item_repeat_layout, viewGroup, false);
        return new RemindViewHolder(view);
    }

    public void setItems(List<RemindObjectModel> items) {
        // Only swaps the reference; no notify call follows, so rows show the new list on the next
        // redraw.
        this.items = items;
    }

    static class RemindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.week_day_linear)
        RelativeLayout weekDayLinear;
        @BindView(R.id.week_day_text)
        TextView weekDayText;
        @BindView(R.id.check_week)
        CheckBox checkBox;

        public RemindViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
