/*
 * Shows a list of roles that can be selected, each row with the role name and a checked or
 * unchecked icon chosen by the model's check flag. The list is given to the constructor and held
 * by reference, and getItems returns that same list. A row tap goes to the registered
 * RoleGridItemClickListener with the row position, that row's label view and the adapter itself.
 * The adapter changes no check flag on its own, so the drawn state changes only when the models
 * change and the rows are bound again.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.RectRoleModel;

import java.util.List;

public class AlarmRectificationRoleGridAdapter extends RecyclerView.Adapter<AlarmRectificationRoleGridAdapter.ViewHolder> {

    private List<RectRoleModel> items;
    private RoleGridItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private Context context;
    private boolean selectable = false;

    public AlarmRectificationRoleGridAdapter(Context context, String curentModel,List<RectRoleModel> items) {
        this.items=items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(RoleGridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dialog_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final RectRoleModel item = items.get(position);
        holder.textView.setText(item.getRname());
        // The role id is stored as a String tag on the label, so whoever receives this TextView in
        // onItemClick can read the id back from it.
        holder.textView.setTag(""+item.getRid());

        holder.alarmItemLinear.setOnClickListener(view -> {
            onItemClick(position, holder, view);
        });

        // Checked rows use the btn_color text and the check icon, and other rows use the uncheck
        // color and icon. Both branches set both views, so a recycled row never keeps the previous
        // row's look.
        if (item.isCheck()) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.btn_color));
            holder.checkBox.setImageResource(R.mipmap.ic_dialog_recycler_check);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.dialog_btm_recycler_item_uncheck));
            holder.checkBox.setImageResource(R.mipmap.ic_dialog_recycler_uncheck);
        }
    }

    private void onItemClick(int position, ViewHolder holder, View view) {
        // Taps made before setItemClickListener, or after it is set to null, are dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, holder.textView, this);
        }
    }

    public List<RectRoleModel> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.alarm_item_linear)
        RelativeLayout alarmItemLinear;

        @BindView(R.id.radio_item)
        TextView textView;

        @BindView(R.id.check_box_view)
        ImageView checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows a row's place in the list rather than
        // the role it shows.
        return position;
    }

    public void setSearchText(String searchText) {

    }

    /**
     * Callback for the role grid. onItemClick receives the tapped position, that row's label and
     * this adapter, through which getItems reaches the models.
     */
    public interface RoleGridItemClickListener {
        /**
         * 条目 点击
         */
        void onItemClick(int position, TextView view, AlarmRectificationRoleGridAdapter adapter);

        void onItemsChanged(List<RectRoleModel> items);
    }
}
