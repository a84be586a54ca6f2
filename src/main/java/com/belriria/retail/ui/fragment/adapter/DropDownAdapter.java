/*
 * Lists DropDownModel entries as tappable text rows, marking checked entries with red text and a
 * selection icon. onCreateViewHolder inflates a row and ButterKnife fills the holder's views;
 * onBindViewHolder styles it from the model's check flag and routes row taps through dispatchClick
 * to the listener given at construction. The adapter keeps the caller's list as is and never
 * changes check flags itself, so the caller must update them and notify for the display to change.
 */
package com.belriria.retail.ui.fragment.adapter;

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
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.util.GlideUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.ViewHolder> {

    private Context context;
    private List<DropDownModel> models ;
    private LayoutInflater inflater;
    private OnDropDownClickListener listener ;

    public DropDownAdapter(Context context, List<DropDownModel> models,OnDropDownClickListener listener){
        this.context = context ;
        // Held by reference, so changes the caller makes to this list show only after a notify
        // call.
        this.models = models ;
        this.listener = listener ;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DropDownModel model = models.get(position);
        holder.dropText.setText(model.getName());
        // Checked rows get red text and the selection icon, which is loaded through GlideUtil;
        // a reused row of an unchecked item loses both.
        if(model.isCheck()){
            holder.dropText.setTextColor(context.getResources().getColor(R.color.red_point_color));
            GlideUtil.loadImage(context,R.mipmap.select_status,holder.checkStatus);
        }else{
            holder.dropText.setTextColor(context.getResources().getColor(R.color.black));
            // Clearing the Glide target also cancels any icon load still pending for this reused
            // view.
            Glide.with(context).clear(holder.checkStatus);
        }
        // The lambda captures position as of this bind, so after inserts or removals without a
        // rebind the listener can receive a stale index.
        holder.dropRelative.setOnClickListener(view -> dispatchClick(model,position,view));

    }

    private void dispatchClick(DropDownModel model, int position, View view) {
        // A null listener makes taps do nothing; the clicked view is not passed on.
        if(listener != null){
            listener.onItemClick(model,position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.drop_dwon_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.drop_down_text)
        TextView dropText ;
        @BindView(R.id.drop_relative)
        RelativeLayout dropRelative ;
        @BindView(R.id.check_status)
        ImageView checkStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so they are ready before onBindViewHolder
            // runs.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnDropDownClickListener{
        void onItemClick(DropDownModel model,int position);
    }
}
