/*
 * Shows a list of customers as rows, each with a name and a checkbox, and keeps one of them
 * selected. onBindViewHolder checks the box at selectedPosition, records that customer and
 * registers each bound checkbox in a position map. A row click updates the selection and calls
 * checkOnly, which walks that map to tick the clicked box and untick the rest. setCustomers
 * replaces the list and empties the map. setSelectedPosition can move the selection before or
 * after the data arrives.
 */
package com.belriria.retail.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.user.UserResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<UserResponse.Cids> customers;
    private int selectedPosition = 0;
    /**
     * Maps each position to the checkbox of the holder currently bound there; unbound rows are
     * absent, so checkOnly only touches bound boxes.
     */
    private Map<Integer,CheckBox> checkBoxes;

    private UserResponse.Cids selectedCustomer;

    public CustomerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        checkBoxes = new HashMap<>();
    }

    // Checks the box at the given position and unchecks all others
    private void checkOnly(int position) {
        // An already-checked box means its row is already selected, so a repeated click changes
        // nothing.
        if (checkBoxes.get(position).isChecked()) {
            return;
        }
        Iterator<Map.Entry<Integer,CheckBox>> iterator = checkBoxes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer,CheckBox> entry = iterator.next();
            // getKey() is an Integer and position is an int, so this compares by value after
            // unboxing.
            if (entry.getKey() == position) {
                entry.getValue().setChecked(true);
            } else {
                CheckBox checkBox = entry.getValue();
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                }
            }
        }
    }

    public void setCustomers(List<UserResponse.Cids> listData) {
        this.customers = listData;
        // Without this, old positions would still point at boxes that now show rows of the new
        // list; boxes are registered again as rows bind.
        checkBoxes.clear();
        notifyDataSetChanged();
    }

    public UserResponse.Cids getSelectedCustomer() {
        return selectedCustomer;
    }

    @Override
    public int getItemCount() {
        return customers == null ? 0 : customers.size();
    }

    public List<UserResponse.Cids> getCustomers() {
        return customers;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserResponse.Cids customer = customers.get(position);
        holder.customerName.setText(customer.getCname());
        // selectedPosition starts at 0, so on first display the first row is checked and becomes
        // selectedCustomer.
        if (position == selectedPosition) {
            selectedCustomer = customers.get(position);
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Holders are reused, so this box may still be mapped under the row it showed before, and
        // removing that entry keeps each box under one position. Example: a box bound at 2 and
        // then rebound at 9 ends up only as 9→box.
        checkBoxes.values().remove(holder.checkBox);
        checkBoxes.put(position, holder.checkBox);
        holder.customerLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCustomer = customers.get(position);
                selectedPosition = position;
                checkOnly(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.customer_item_layout, null);
        return new ViewHolder(view);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (this.customers != null) {
            // With a list present, the customer is read at once, which throws if the index is
            // outside the list. With no list, only the index is kept, and onBindViewHolder records
            // the customer when that row binds.
            this.selectedCustomer = customers.get(selectedPosition);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customer_linear) RelativeLayout customerLinear;
        @BindView(R.id.customer_name) TextView customerName;
        @BindView(R.id.check_status) CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
