/*
 * Shows image urls as rounded, center-cropped thumbnails in a grid and reports each tap, with its
 * position and url, to an optional listener. setData swaps the whole list and redraws, and
 * getImageList hands the list back so the tap handler can open a viewer on every image.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.util.GlideUtils;

import java.util.List;

/**
 * 问题图片/处理图片网格: a grid of image urls; a tap reports the position and url, so the caller can
 * open the viewer on the whole list.
 */
public class PhotoGridAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Optional; while it is null, taps on thumbnails do nothing.
     */
    private OnPhotoClickListener photoClickListener;

    public PhotoGridAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reference_image;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, String item) {
        ImageView image = holder.getView(R.id.iv_reference_img);
        // The 7 is a corner radius in dp, converted to pixels inside GlideUtils.
        GlideUtils.loadRoundedImage(context, item, 7, image);
        // Set on every bind, so a recycled cell reports the position and url it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (photoClickListener != null) {
                photoClickListener.onPhotoClick(position, item);
            }
        });
    }

    /**
     * Returns the adapter's items field itself, not a copy.
     */
    public List<String> getImageList() {
        return items;
    }

    public void setData(List<String> list) {
        // A full notify follows setItems so every cell rebinds to the new list.
        setItems(list);
        notifyDataSetChanged();
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.photoClickListener = listener;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position, String url);
    }
}
