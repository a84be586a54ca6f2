/*
 * Shows one cell per StanderListModel entry: an entry with a non-empty cosUrl becomes an image
 * cell, and a null entry or one without a url becomes an add cell. setItems stores the caller's
 * list and also derives imageUrls, the url list passed to the full-screen viewer, so the two are
 * changed together only there. Add, remove and image taps go out through OnImageActionListener or
 * open ViewPagerImgActivity. The adapter itself never edits the list.
 */
package com.belriria.retail.ui.creator.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.widget.CshRoundImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InspectDescAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * The caller's list, held by reference; null until setItems.
     */
    private List<StanderListModel> items;
    /**
     * Urls of the entries in list order, skipping null entries and null urls; setItems is the only
     * place that rebuilds it, so it reflects items as of that call.
     */
    private ArrayList<String> imageUrls;

    private LayoutInflater inflater;
    private InspectDescAdapter.OnImageActionListener listener;

    public InspectDescAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    private void onAddClicked(View view) {
        if (this.listener != null) {
            this.listener.onAddRequested();
        }
    }


    private boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("http")) {
            return true;
        }
        return false;
    }
    private void onCloseClicked(StanderListModel item, int position, View view) {
        if (this.listener != null) {
            this.listener.onRemoveRequested(item, position);
        }
    }

    /**
     * Puts the url list, the tapped adapter position and showDelBtn true into a bundle and passes
     * it, with 5, to ViewPagerImgActivity.start; taps do nothing until setItems has set imageUrls.
     */
    private void onImageClicked(int position, View view) {
        if (this.imageUrls != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgList", this.imageUrls);
            bundle.putInt("position", position);
            bundle.putBoolean("showDelBtn", true);
            ViewPagerImgActivity.start(this.activity, bundle, 5);
        }
    }
    /**
     * Tests only for null, so an entry whose url is an empty string is still included here.
     */
    private ArrayList<String> extractUrls(List<StanderListModel> items) {
        ArrayList<String> imgUrls = new ArrayList<>();
        for(int index = 0; index < items.size(); ++index) {
            StanderListModel item = items.get(index);
            if (item != null && item.getCosUrl() != null) {
                imgUrls.add(item.getCosUrl());
            }
        }
        return imgUrls;
    }


    public List<StanderListModel> getItems() {
        return this.items;
    }

    /**
     * Applies the same non-null url test as extractUrls; setItems must have been called first,
     * because items is iterated without a null check.
     */
    public int countUrls() {
        int count = 0;
        Iterator<StanderListModel> it = this.items.iterator();
        while (it.hasNext()) {
            StanderListModel item = it.next();
            if (item != null && item.getCosUrl() != null) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    // 0: "add" button cell, 1: image cell
    @Override
    public int getItemViewType(int position) {
        int type;
        if (this.items != null) {
            // Returns type 1 only for a non-empty url; a null entry or a null or empty url gives
            // 0.
            StanderListModel item = this.items.get(position);
            if(item == null)
                type = 0;
            else
                type = (!TextUtils.isEmpty(item.getCosUrl())) ? 1 : 0;
        }else{
            type = 0;
        }
        return type;
    }

    public void setItems(List<StanderListModel> items) {
        this.items = items;
        this.imageUrls = extractUrls(items);
        notifyDataSetChanged();
    }

    public void setListener(InspectDescAdapter.OnImageActionListener listener){
        this.listener = listener;
    }

    static class ContactAddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_relative) RelativeLayout addRelative;
        @BindView(R.id.add_file) RelativeLayout addFile;


        public ContactAddViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same type test that chose the holder in onCreateViewHolder, so the casts below
        // match the holder created for this position.
        if(getItemViewType(position)==0){
            ((ContactAddViewHolder)holder).addFile.setOnClickListener(view -> onAddClicked(view));
        }
        else{
            ContactViewHolder myViewHolder = (ContactViewHolder) holder;
            StanderListModel item = this.items.get(position);
            // item and position are captured when the row is bound, and the listener receives them
            // as they were at that moment.
            myViewHolder.closeImg.setOnClickListener(v -> onCloseClicked(item,position,v));
            String imageUrl = item.getCosUrl();
            // Urls containing http go to the network loader; anything else is treated as a local
            // file path.
            if (isHttpUrl(imageUrl)) {
                GlideUtils.loadImage(this.activity, imageUrl, myViewHolder.fileImg);
            } else {
                GlideUtils.loadImageFromLocal(this.activity, imageUrl, myViewHolder.fileImg);
            }
            myViewHolder.fileImg.setOnClickListener((view) -> onImageClicked(position,view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType==0)
        {
            // Inflating with the parent and false gives the row the parent's layout params without
            // attaching it; RecyclerView attaches the row itself.
            View view  = inflater.inflate(R.layout.image_item_add_layout,parent,false);
            holder = new InspectDescAdapter.ContactAddViewHolder(view);
        }
        else
        {
            View view  = inflater.inflate(R.layout.image_item_layout,parent,false);
            holder = new InspectDescAdapter.ContactViewHolder(view);
        }
        return holder;
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_relative) RelativeLayout itemRelative;
        @BindView(R.id.file_img)
        CshRoundImageView fileImg;
        @BindView(R.id.close_img) ImageView closeImg;


        public ContactViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * onRemoveRequested receives the entry and the adapter position captured at bind time.
     */
    public interface OnImageActionListener {
        void onAddRequested();

        void onRemoveRequested(StanderListModel item, int position);
    }
}
