/*
 * Shows a list of photo slots in which each record either displays a loaded picture with a close
 * icon or acts as an add button, and reports taps to a listener. getItemViewType decides for each
 * record which holder onCreateViewHolder makes, and onBindViewHolder applies the same rule to pick
 * the cast. The record list is held by reference and clear can empty it. getImageCount and
 * getUploadedItems scan it for records that have a URL.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.widget.CshRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context=null;
    /**
     * Null until it is set through a constructor or setItems; getItemCount then reports zero and
     * nothing is bound.
     */
    private List<StanderListModel> items;//item条目数据
    private LayoutInflater inflater;
    private TakePhotoListener listener;//事件监听类

    public TakePhotoAdapter(Context context) {
        this.context=context;
        inflater = LayoutInflater.from(context);
    }
    public TakePhotoAdapter(Context context, List<StanderListModel> items) {
            this.context=context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the list object that was passed in, so any other holder of that reference sees it
     * cleared too; nothing happens while items is null.
     */
    public void clear(){
         if(this.items!=null){
             this.items.clear();
             this.notifyDataSetChanged();
         }
    }
    public List<StanderListModel> getItems() {
        return items;
    }

    public int getImageCount(){
        int count=0;
        // Counts records whose URL is not null, including empty strings that getItemViewType shows
        // as add slots; it needs items to be set and every record to be non-null.
        for(StanderListModel item:this.items){
                if(item.getCosUrl()!=null)count++;
        }
        return  count;
    }
    public void setItems(List<StanderListModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    public void setListener(TakePhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the add slot, chosen for a null record or a null or empty URL, and type 1 is a
        // photo; for example, records with URLs "a" and null give types 1 and 0.
        if (items == null) return 0;
        StanderListModel item = items.get(position);
        if (item == null || TextUtils.isEmpty(item.getCosUrl())) return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.image_item_add_layout, parent, false);
            return new ContactAddViewHolder(view);
        }
        View view = inflater.inflate(R.layout.image_item_layout, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The type is recomputed with the same rule used at creation, which keeps the cast matched
        // to the holder that onCreateViewHolder built for this position.
        if (getItemViewType(position) == 0) {
            ContactAddViewHolder addHolder = (ContactAddViewHolder) holder;
            addHolder.addFile.setOnClickListener(view -> handleAddClick(view));//添加点击事件
            return;
        }
        ContactViewHolder contactHolder = (ContactViewHolder) holder;
        StanderListModel model = items.get(position);
        // The position is captured at bind time and passed unchanged to the listener, so after a
        // record is removed the list has to be redrawn before the reported positions are right
        // again.
        contactHolder.closeImg.setOnClickListener(view -> handleCloseClick(model, position, view));
        contactHolder.itemRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(model,position);
                }
            }
        });
        String url=model.getCosUrl();
        GlideUtils.loadImageFromLocal(this.context, url,contactHolder.fileImg);
    }

    private void handleCloseClick(StanderListModel item, int position, View view) {
        if (listener != null) listener.onCloseClick(item, position);
    }

    private void handleAddClick(View view) {
        if (listener != null) listener.onAddClick();
    }

    /**
     * Builds a fresh list of records with a non-null URL, skipping null records, and returns an
     * empty list when items is null or empty; for records with URLs "a", null and "b" it returns
     * the first and the third.
     */
    public List<StanderListModel> getUploadedItems() {
        List<StanderListModel> uploadedItems = new ArrayList<>();
        List<StanderListModel> items = getItems();
        if (items != null && items.size() > 0) {
            for (StanderListModel model : items) {
                if (model != null && model.getCosUrl() != null) {
                    uploadedItems.add(model);
                }
            }
        }
        return uploadedItems;
    }

    /*
    事件监听
     */
    public interface TakePhotoListener {
        void onItemClick(StanderListModel item,int position);//图片点击事件
        void onCloseClick(StanderListModel takePhotoModel, int position);//关闭图片事件
        void onAddClick();//图片添加事件
    }

    /**
     * 添加图片事件 ViewHolder
     */
    static class ContactAddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_relative)
        RelativeLayout addRelative;
        @BindView(R.id.add_file)
        RelativeLayout addFile;

        public ContactAddViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 图片显示 ViewHolder
     */
    static class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_relative)
        RelativeLayout itemRelative;
        @BindView(R.id.file_img)
        CshRoundImageView fileImg;
        @BindView(R.id.close_img)
        ImageView closeImg;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
