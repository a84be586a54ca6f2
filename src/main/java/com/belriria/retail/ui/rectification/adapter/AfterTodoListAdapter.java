package com.belriria.retail.ui.rectification.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;

import java.util.List;
import java.util.Objects;

public class AfterTodoListAdapter extends RecyclerView.Adapter<AfterTodoListAdapter.ListItemViewHolder> {
    private Context context = null;
    private LayoutInflater inflater = null;

    /**
     * Null until the first updateData call; getItemCount treats null as an empty list.
     */
    private List<RectificationListItemModel> items;

    /**
     * Fails fast on a null context, because the inflater and every string lookup in binding need
     * it.
     */
    public AfterTodoListAdapter(Context context) {
        Objects.requireNonNull(context, " context is null");
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * May be set at any time: the click handlers read this field when tapped, not when bound, so
     * rows bound earlier still report to a listener set later.
     */
    public void setListener(TodoItemListener listener) {
        this.listener = listener;
    }

    private TodoItemListener listener;


    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.after_linear)
        LinearLayout afterLinear;
        @BindView(R.id.after_todo_title)
        TextView afterTodoTitle;
        @BindView(R.id.after_store_text)
        TextView afterStoreText;
        @BindView(R.id.after_founder_text)
        TextView afterFounderText;
        @BindView(R.id.after_check_text)
        TextView afterCheckText;
        @BindView(R.id.after_conductor_text)
        TextView afterConductorText;
        @BindView(R.id.after_status_text)
        TextView afterStatusText;
        @BindView(R.id.the_time_text)
        TextView theTimeText;
        @BindView(R.id.iv_todo_img)
        ImageView mImg;
        @BindView(R.id.iv_todo_img_big)
        ImageView mToBigVideoImg;
        @BindView(R.id.rl_img_layout)
        RelativeLayout mImgLayout;
        @BindView(R.id.ll_source_layout)
        View mSourceLayout;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The first call keeps the given list object itself, and later calls append into that same
     * object. listType is overwritten on every call and applies to all rows, including earlier
     * ones. Example: updateData(a with 10 items, 1) then updateData(b with 5 items, 2) gives 15
     * rows, all drawn as type 2.
     */
    public void updateData(List<RectificationListItemModel> items,int listType) {
        this.listType=listType;
        if (this.items == null) {
            this.items = items;
        }else {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }
    /**
     * Compared with 1 and 2 below; any other value takes the non-1 status table and the type-1
     * image and source handling.
     */
    private int listType;


    /**
     * Uses two separate status tables chosen by listType. For type 1: 1 is pending, 2 out of date,
     * 3 completed, 4 overdue completed, and anything else returns null, which leaves the status
     * view empty. For other types: 3 is out of date, 4 completed, 5 overdue completed, 0 paused,
     * -1 deleted, and every other value, including 1 and 2, is pending. For example, status 3
     * reads completed for type 1 but out of date otherwise.
     */
    private String getStatusText(Context context, int status) {
        if (listType==1){
            switch (status) {
                case 1: return context.getString(R.string.pending_text);
                case 2: return context.getString(R.string.out_date_text);
                case 3: return context.getString(R.string.completed_text);
                case 4: return context.getString(R.string.overdue_completed_text);
                default:
                    return null;
            }
        }else {
            switch (status) {
                case 3: return context.getString(R.string.out_date_text);
                case -1: return context.getString(R.string.task_status_delete);
                case 5: return context.getString(R.string.overdue_completed_text);
                case 4: return context.getString(R.string.completed_text);
                case 0: return context.getString(R.string.task_status_pause);
                default:
                    return context.getString(R.string.pending_text);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        RectificationListItemModel model = items.get(position);
        // The title is the assignment name for type 1 and the plan name otherwise, passed through
        // StringUtil.forceL2R before display.
        holder.afterTodoTitle.setText(StringUtil.forceL2R(this.listType==1?model.getAssignmentName():model.getPlanName()));

        holder.afterStoreText.setText(model.getShopName());
        holder.afterFounderText.setText(model.getCreatorName());
        holder.afterCheckText.setText(model.getItemName());
        holder.afterStatusText.setText(getStatusText(this.context, model.getAssignmentState()));
        holder.theTimeText.setText(this.context.getString(R.string.end_time_text) +" "+ model.getEndTime());
        // Each branch sets visibility explicitly, because a recycled holder keeps whatever the
        // previous row left. Type 2 hides both the image and the source areas. Other types show
        // the source, and show the image only for a non-empty URL.
        if (this.listType==2){
            ViewUtils.setVisibility(View.GONE, holder.mImgLayout,holder.mSourceLayout);
        }else {
            ViewUtils.setVisibility(View.VISIBLE, holder.mSourceLayout);
            if (!TextUtils.isEmpty(model.getImgUrl())) {
                ViewUtils.setVisibility(View.VISIBLE, holder.mImgLayout);
            }else {
                ViewUtils.setVisibility(View.GONE, holder.mImgLayout);
            }
            int  resId;
            int source= model.getSource();
            // 来源：1：aiCheck；2：物理巡店；其他：人工自查
            if (source==1){
                resId=R.string.ai_check_text;
            }else if (source==2){
                resId=R.string.field_inspection_text;
            }else {
                resId=R.string.artificial_check_text;
            }
            // setText with a string resource id resolves the text through the view's own
            // resources.
            holder.afterConductorText.setText(resId);
        }


        // The image is requested for every row, even when its layout is hidden, with radius
        // argument 12.
        GlideUtils.loadRoundedImage(this.context,model.getImgUrl(), 12,holder.mImg);
        // position and model are captured at bind time and stay fixed until this row is bound
        // again.
        holder.mToBigVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(position, model);
                }
            }
        });

        // A row tap goes through dispatchItemClick, which checks for a listener when the tap
        // happens.
        holder.afterLinear.setOnClickListener((view) -> this.dispatchItemClick(position, model, view));

    }

    private void dispatchItemClick(int position, RectificationListItemModel model, View view) {
        if (listener != null) {
            listener.onItemClick(position, model);
        }
    }



    @Override
    @NonNull
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.after_todo_item_layout, parent, false);
        return new ListItemViewHolder(itemView);
    }



    /**
     * Empties the existing list object in place and keeps listType. After this, updateData appends
     * into the same, now empty, list.
     */
    public void clear(){
        if (this.items != null) {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks receive the adapter position and model captured when the row was bound.
     */
    public interface TodoItemListener {
        void onImageClick(int position, RectificationListItemModel item);
        void onItemClick(int position, RectificationListItemModel item);
    }

    /**
     * Returns the live list, not a copy, or null before the first updateData.
     */
    public List<RectificationListItemModel> getItems() {
        return items;
    }
}
