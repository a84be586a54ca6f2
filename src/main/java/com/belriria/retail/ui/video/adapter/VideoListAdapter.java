/*
 * Shows a list of stores, each row holding the store's name and a grid of its cameras backed by
 * its own CameraGridAdapter. setStoreList replaces the data and redraws every row; until it is
 * called the list is empty. A tap on any camera in a store's grid is reported to the listener as
 * that store plus the tapped camera's index within the grid.
 */
package com.belriria.retail.ui.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.widget.ItemGridView;

import java.util.List;

/**
 * 视频列表的适配器
 *
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private OnStoreItemClickListener listener;

    private List<StoreListModel> storeList;

    private Context context;

    private LayoutInflater inflater;

    public VideoListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * The listener is used without a null check, so setListener must be called before any camera
     * can be tapped.
     */
    private void onItemClick(StoreListModel storeListModel, AdapterView<?> adapterView, View view, int position, long id) {
        listener.onStoreSelected(storeListModel, position);
    }

    /**
     * 获取门店列表
     */
    public List<StoreListModel> getStoreList() {
        return storeList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        StoreListModel storeListModel = storeList.get(i);
        List<ShopCamera> shopCameras = storeListModel.getCameraList();
        CameraGridAdapter adapter = new CameraGridAdapter(context, shopCameras);
        viewHolder.itemTitle.setText(storeListModel.getName());
        viewHolder.itemGridView.setAdapter(adapter);
        // A new grid adapter and click listener are made on every bind so a reused holder always
        // refers to the current store; i1 is the camera's index in the grid, not the store index
        // i.
        viewHolder.itemGridView.setOnItemClickListener((adapterView, view, i1, l) -> onItemClick(storeListModel, adapterView, view, i1, l));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_video_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setStoreList is called, so onBindViewHolder never reads a null list.
        return storeList == null ? 0 : storeList.size();
    }

    /**
     * 设置数据
     */
    public void setStoreList(List<StoreListModel> storeList) {
        this.storeList = storeList;
        // Every row is redrawn, since no finer change is known.
        notifyDataSetChanged();
    }

    /**
     * 设置选中门店事件
     */
    public void setListener(OnStoreItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title_text)
        TextView itemTitle;

        @BindView(R.id.item_detail_group)
        ItemGridView itemGridView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 选择事件
     */
    public interface OnStoreItemClickListener {

        void onStoreSelected(StoreListModel storeListModel, int index);
    }
}
