/*
 * Shows a single-choice list of ValidModel days. A tap on a row first notifies an optional
 * DayItemListener with the position, then selectDay marks only that item as checked and redraws
 * every row. When a checked item is bound, it is recorded as selectedItem and drawn in the
 * highlight color. Because of this, selectedItem changes only when a checked row is actually
 * bound.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.customer.ValidModel;

import java.util.List;

public class EffectiveDurationDayAdapter extends RecyclerView.Adapter<EffectiveDurationDayAdapter.DayViewHolder> {

  private Context context;
  private List<ValidModel> items;
  private LayoutInflater inflater = null;
  /**
   * Set only by onBindViewHolder and setSelectedItem. It is never reset to null, even when no item
   * is checked.
   */
  private ValidModel selectedItem;
  private DayItemListener itemListener;

  public EffectiveDurationDayAdapter(Context context, List<ValidModel> items) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.items = items;
  }


  @Override
  public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
    ValidModel item = this.items.get(position);
    holder.weekDayText.setText(item.getName());
    if (item.isCheck()) {
      setSelectedItem(item);
      holder.weekDayText.setTextColor(context.getColor(R.color.btn_color));
    } else {
      holder.weekDayText.setTextColor(context.getColor(R.color.alpha_black_85));
    }

    holder.weekDayLinear.setOnClickListener(v -> {
      if (itemListener != null) {
        // The listener runs before selectDay, so during the callback the items still hold their
        // previous check flags.
        itemListener.onDaySelected(position);
      }
      selectDay(position);

    });
  }


  // Checks only the item at the given position
  private void selectDay(int position) {
    // For example, with three items and position 1, the flags become false, true, false.
    for (int i = 0; i < items.size(); i++) {
      ValidModel model = items.get(i);
      if (position == i) {
        model.setCheck(true);
      } else {
        model.setCheck(false);
      }
    }

    // Rebinding all rows recolors them, and lets onBindViewHolder record the newly checked item as
    // selectedItem.
    notifyDataSetChanged();
  }


  @NonNull
  @Override
  public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.vliad_item_day_layout, parent, false);
    return new DayViewHolder(view);
  }

  @Override
  public int getItemCount() {
    if (items != null) return items.size();
    return 0;
  }

  public ValidModel getSelectedItem() {
    return selectedItem;
  }

  public void setSelectedItem(ValidModel selectedItem) {
    this.selectedItem = selectedItem;
  }

  public List<ValidModel> getItems() {
    return items;
  }

  public void setItemListener(DayItemListener itemListener) {
    this.itemListener = itemListener;
  }

  /**
   * This only replaces the reference. The adapter is not notified, so the caller has to trigger a
   * refresh for the rows to change.
   */
  public void setItems(List<ValidModel> items) {
    this.items = items;
  }

  public interface DayItemListener {
    void onDaySelected(int position);
  }

  static class DayViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.week_day_text)
    TextView weekDayText;
    @BindView(R.id.week_day_linear)
    RelativeLayout weekDayLinear;

    public DayViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }
}
