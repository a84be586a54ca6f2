/*
 * Shows StoreListModel names as single-select rows, where a tap highlights that row and tells the
 * listener its model and position. On bind a row is styled from the model's check flag, and its
 * layout is stored once in itemLayouts with the bound position as a tag. A tap restyles every
 * stored layout by comparing those tags with the tapped position, so on-screen rows change without
 * a rebind. The tap does not change any model's check flag, so a rebound row goes back to the
 * style its flag gives.
 */
package com.belriria.retail.ui.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.store.StoreListModel;

import java.util.ArrayList;
import java.util.List;

public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.ViewHolder> {

    private Context context;
    private List<StoreListModel> items;
    private LayoutInflater inflater;
    /**
     * Row layouts of created holders, each tagged with the position it is currently bound to.
     */
    private List<LinearLayout> itemLayouts = null;

    public SingleAdapter(Context context, List<StoreListModel> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        itemLayouts = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        StoreListModel model = items.get(position);
        String name = model.getName();
        // Captures position and model from this bind; a later rebind replaces the listener.
        holder.cityItemLinear.setOnClickListener(view -> onItemClicked(position, model, view));
        holder.recyclerItemName.setText(name);
        if (model.isCheck()) {
            holder.recyclerItemName.setTextColor(context.getColor(R.color.red_point_color));
            holder.recyclerItemName.getPaint().setFakeBoldText(true);
            holder.cityItemLinear.setBackgroundColor(context.getColor(R.color.white));
        } else {
            holder.recyclerItemName.setTextColor(context.getColor(R.color.black));
            holder.recyclerItemName.getPaint().setFakeBoldText(false);
            holder.cityItemLinear.setBackgroundColor(Color.TRANSPARENT);
        }
        // Added once per holder; the position tag is refreshed on every bind.
        holder.cityItemLinear.setTag(R.id.city_item_linear, position);
        // contains compares references, so each holder's layout is listed once, however often it
        // is rebound.
        if (!itemLayouts.contains(holder.cityItemLinear)) {
            itemLayouts.add(holder.cityItemLinear);
        }
    }

    private void onItemClicked(int position, StoreListModel model, View view) {
        highlightSelected(position, context);
        if (listener != null) {
            listener.OnClickListener(model, position);
        }
    }

    private void highlightSelected(int position, Context context) {
        for (int i = 0; i < itemLayouts.size(); i++) {
            LinearLayout layout = itemLayouts.get(i);
            // The tag is the boxed Integer set on bind, so equals matches by value; a layout with
            // no tag never matches.
            if (Integer.valueOf(position).equals(layout.getTag(R.id.city_item_linear))) {
                // The first child of the row layout must be the name TextView, or the cast throws
                // ClassCastException.
                TextView textView = (TextView) layout.getChildAt(0);
                textView.setTextColor(context.getColor(R.color.red_point_color));
                textView.getPaint().setFakeBoldText(true);
                layout.setBackgroundColor(context.getColor(R.color.white));
            } else {
                TextView textView = (TextView) layout.getChildAt(0);
                textView.getPaint().setFakeBoldText(false);
                textView.setTextColor(context.getColor(R.color.black));
                layout.setBackgroundColor(Color.TRANSPARENT);
            }
            // Redraws each row now, since no notify call is made for a highlight change.
            layout.invalidate();
        }
    }

    public void clear() {
        if (items != null) {
            items.clear();
            // Dropping the stored layouts means only holders bound after this notify are restyled
            // on a tap.
            itemLayouts.clear();
            notifyDataSetChanged();
        }
    }

    public void setItems(List<StoreListModel> items) {
        if (this.items == null) {
            // With no list yet, the given list is adopted by reference without a notify; otherwise
            // its contents are copied in.
            this.items = items;
        } else {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<StoreListModel> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.store_single_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.city_item_linear)
        LinearLayout cityItemLinear;
        @BindView(R.id.recycler_item_name)
        TextView recyclerItemName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setOnItemClickListener is called; taps then only change the highlight.
     */
    private OnSingleItemClickListener listener;

    public void setOnItemClickListener(OnSingleItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSingleItemClickListener {
        void OnClickListener(StoreListModel model, int listPosi);
    }
}
