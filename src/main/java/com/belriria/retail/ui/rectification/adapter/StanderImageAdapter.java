/*
 * Shows standard images in a list, one image per row, loading each from its URL and opening the
 * full image screen on tap. setItems stores the list reference and redraws all rows, and binding
 * reads the record at the row's position.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.util.GlideUtil;

import java.util.List;
import java.util.Objects;

public class StanderImageAdapter extends RecyclerView.Adapter<StanderImageAdapter.ItemViewHolder> {
    private Context context=null;
    private LayoutInflater inflater = null;
    private List<StanderListModel> images=null;
    public StanderImageAdapter(Context context){
        // Fails with a null pointer exception here, at construction, rather than later when
        // inflating rows or starting the image screen.
        Objects.requireNonNull(context," context is null");
        this.context=context;
        inflater = LayoutInflater.from(context);
    }
    public void setItems(List<StanderListModel> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.activity_stander_item_layout,parent,false);
        return new ItemViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Only reached for positions below getItemCount, which is zero while the list is null.
        StanderListModel model= images.get(position);
        GlideUtil.loadImage(this.context,model.getCosUrl(),holder.imageView);
        // A new listener is attached on each bind so a recycled holder opens the URL of the record
        // it now shows, not the one it showed before.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("image_url", model.getCosUrl());
                AlarmImageActivity.start(StanderImageAdapter.this.context, bundle);
            }
        });
    }
    @Override
    public int getItemCount() {
        return images==null?0:images.size();
    }
    static  class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
