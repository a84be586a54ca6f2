/*
 * Lists finished rectifications or tasks in rows of title, shop, creator, check item, status and
 * completion time. Pages arrive through setData, which appends to one owned list and sets listType
 * for all rows, so a fresh query needs clear() first. Binding picks the title field and the status
 * wording from listType, and hands row taps and record-text taps to one listener along with the
 * position and model.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 已处理列表 (整改/任务). listType 1 is rectification, 2 is task, as in AfterTodoListAdapter.
 * A tap on the row goes to onItemClick (handle it), a tap on the record text to onRecordClick.
 */
public class TodoListAdapter extends RecyclerView.Adapter<TodoListAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter; setData copies page elements into it, and getItems returns it live.
     */
    private final List<RectificationListItemModel> items = new ArrayList<>();
    /**
     * Stays 1 until the first setData, and applies to every row, including rows appended earlier.
     */
    private int listType = 1;
    private OnItemClickListener listener;

    public TodoListAdapter(Context context) {
        // Fails at construction, not at the first bind, when the context is missing.
        Objects.requireNonNull(context, " context is null");
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends one page; the caller clears the list before page 1.
     */
    public void setData(List<RectificationListItemModel> data, int listType) {
        // The new type replaces the old one for every row already in the list, not only for the
        // appended page.
        this.listType = listType;
        // A null page appends nothing but still triggers a redraw.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<RectificationListItemModel> getItems() {
        // Changes made through this list show only after a notify call on this adapter.
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rows of this list are done: a rectification is 3 completed or 4 completed late, a task 4
     * completed or 5 completed late (the codes AfterTodoListAdapter reads).
     */
    private String getStatusText(int status) {
        // Example: listType 1 with status 4 gives the overdue text; status 3 or any other value
        // gives the plain completed text.
        if (listType == 1) {
            return status == 4 ? context.getString(R.string.overdue_completed_text) : context.getString(R.string.completed_text);
        }
        // Any listType other than 1 takes this branch; here only status 5 gives the overdue text.
        return status == 5 ? context.getString(R.string.overdue_completed_text) : context.getString(R.string.completed_text);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.todo_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        RectificationListItemModel model = items.get(position);
        // Rectification rows show the assignment name and task rows the plan name, both passed
        // through StringUtil.forceL2R.
        holder.titleText.setText(StringUtil.forceL2R(listType == 1 ? model.getAssignmentName() : model.getPlanName()));
        holder.storeText.setText(model.getShopName());
        holder.founderText.setText(model.getCreatorName());
        holder.checkText.setText(model.getItemName());
        holder.statusText.setText(getStatusText(model.getAssignmentState()));
        // The label and the time are joined by one space, and the time string is shown exactly as
        // the model holds it.
        holder.timeText.setText(context.getString(R.string.conductor_time_text) + " " + model.getCompleteTime());
        // Listeners are set on every bind so recycled rows report their current model; with a null
        // listener, taps do nothing.
        holder.itemLinear.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, model);
            }
        });
        // The record text is a click target separate from the whole row, so a tap on it raises
        // onRecordClick instead of onItemClick.
        holder.recordText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecordClick(position, model);
            }
        });
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLinear;
        TextView titleText;
        TextView storeText;
        TextView founderText;
        TextView checkText;
        TextView statusText;
        TextView timeText;
        TextView recordText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLinear = itemView.findViewById(R.id.todo_linear);
            titleText = itemView.findViewById(R.id.todo_title);
            storeText = itemView.findViewById(R.id.todo_store_text);
            founderText = itemView.findViewById(R.id.todo_founder_text);
            checkText = itemView.findViewById(R.id.todo_check_text);
            statusText = itemView.findViewById(R.id.todo_status_text);
            timeText = itemView.findViewById(R.id.todo_time_text);
            recordText = itemView.findViewById(R.id.todo_record_text);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RectificationListItemModel item);

        void onRecordClick(int position, RectificationListItemModel item);
    }
}
