/*
 * Renders CheckItemList entries as selectable rows. Each row shows the item name, tags the label
 * with the item id, and shows a check icon and highlight color when the item's isCheck flag is
 * set. The adapter itself never changes isCheck. Instead, a tap on a row goes to a
 * CheckStatusItemListener along with the position and this adapter, and the listener can reach the
 * items through getItems.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.CheckItemList;

import java.util.List;

public class CheckStatusAdapter extends RecyclerView.Adapter<CheckStatusAdapter.ViewHolder> {

  private LayoutInflater inflater;

  private List<CheckItemList> items;

  private Context context;

  private boolean showCheckBox;

  private CheckStatusItemListener itemListener;

  public CheckStatusAdapter(Context context, List<CheckItemList> items) {
    this.items = items;
    this.context = context;


    inflater = LayoutInflater.from(context);
  }

  public List<CheckItemList> getItems() {
    return items;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    CheckItemList checkItemList = items.get(position);
    holder.textView.setText(checkItemList.getItemName());
    // The tag lets code that holds only the label view recover the id of the item it shows.
    holder.textView.setTag(checkItemList.getItemId());
    // The listener is replaced on every bind, so a recycled holder reports the position it was
    // most recently bound to.
    holder.alarmItemLinear.setOnClickListener(view -> {
      if (itemListener != null) {
        itemListener.onItemClick(position, this);
      }
    });

    if (checkItemList.isCheck()) {
      // The two-argument getColor needs API 23 or higher; passing null means no theme is applied
      // to the color.
      holder.textView.setTextColor(context.getResources().getColor(R.color.btn_color, null));
      holder.checkBox.setBackgroundResource(R.mipmap.check_icon);
      holder.checkBox.setVisibility(View.VISIBLE);
    } else {
      holder.textView.setTextColor(context.getResources().getColor(R.color.black, null));
      // The icon must be hidden here because a recycled holder may still be showing it from a
      // checked item bound earlier.
      holder.checkBox.setVisibility(View.GONE);
    }


  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    @SuppressLint("ResourceType") View view = inflater.inflate(R.layout.radio_item_layout, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getItemCount() {
    if (items == null) return 0;
    return items.size();
  }

  public void setItemListener(CheckStatusItemListener itemListener) {
    this.itemListener = itemListener;
  }

  /**
   * Returns the position itself as the id. RecyclerView uses this value only when stable ids are
   * enabled.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  public interface CheckStatusItemListener {
    void onItemClick(int position, CheckStatusAdapter adapter);


    void onItemsChanged(List<CheckItemList> items);
  }

  static
  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.radio_item)
    TextView textView;
    @BindView(R.id.check_box_view)
    ImageView checkBox;
    @BindView(R.id.alarm_item_linear)
    RelativeLayout alarmItemLinear;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
