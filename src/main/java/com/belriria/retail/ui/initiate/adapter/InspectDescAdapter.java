/*
 * Shows one tile per StanderListModel entry. An entry with a non-empty cos URL becomes an image
 * tile, and any other entry becomes an add tile. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back by
 * recomputing that type, so all three must agree. setModels also rebuilds imageUrls, which is
 * handed to the full-screen viewer when an image is tapped. Add and delete taps go to the
 * OnImageActionListener.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.app.Activity;
import android.os.Bundle;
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
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.widget.CshRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class InspectDescAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Activity activity;
    private List<StanderListModel> models;
    /**
     * Holds the non-null cos URLs of the models in list order. It is rebuilt only by setModels, so
     * later edits to the model list do not update it.
     */
    private ArrayList<String> imageUrls;
    private OnImageActionListener listener;

    public InspectDescAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Any URL containing "http" counts as remote, so both http and https go to the network loader;
     * everything else is loaded as a local path.
     */
    private boolean isNetworkUrl(String url) {
        if (url.contains("http")) {
            return true;
        }
        return false;
    }

    private void onAddClicked(View view) {
        if (this.listener != null) {
            this.listener.onAddClicked();
        }
    }

    private void onDeleteClicked(StanderListModel model, int position, View view) {
        if (this.listener != null) {
            this.listener.onDeleteClicked(model, position);
        }
    }

    /**
     * The bundle carries the URL list, the tapped adapter position as the start index and a flag
     * to show a delete button, and 5 is passed as the third argument of
     * ViewPagerImgActivity.start. Before setModels has run, imageUrls is null and a tap does
     * nothing.
     */
    private void onImageClicked(int position, View view) {
        if (imageUrls != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgList", imageUrls);
            bundle.putInt("position", position);
            bundle.putBoolean("showDelBtn", true);
            ViewPagerImgActivity.start(activity, bundle, 5);
        }
    }

    /**
     * Null URLs are skipped, but empty ones are kept. For example, the URLs "a", null and "" give
     * ["a", ""].
     */
    private ArrayList<String> extractUrls(List<StanderListModel> models) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            StanderListModel model = models.get(i);
            if (model.getCosUrl() != null) {
                list.add(model.getCosUrl());
            }
        }
        return list;
    }

    public List<StanderListModel> getModels() {
        return this.models;
    }

    /**
     * Counts models with a non-null cos URL, the same rule extractUrls uses, so an empty URL is
     * counted even though it shows as an add tile.
     */
    public int getUrlCount() {
        int count = 0;

        for (StanderListModel model : models) {
            if (model.getCosUrl() != null) {
                count += 1;
            }
        }

        return count;
    }

    @Override
    public int getItemCount() {
        return (models == null) ? 0 : models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 needs a non-null model with a non-empty cos URL. A null model or an empty URL
        // gives type 0, the add tile.
        int type = 0;

        if (models != null) {
            StanderListModel model = models.get(position);
            if(model != null && !TextUtils.isEmpty(model.getCosUrl())){
                type = 1;
            }
        }

        return type;
    }

    public void setModels(List<StanderListModel> models) {
        this.models = models;
        this.imageUrls = extractUrls(models);
        notifyDataSetChanged();
    }

    public void setOnActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((ContactAddViewHolder) holder).addFile.setOnClickListener((view) -> onAddClicked(view));
        } else {
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            StanderListModel model = models.get(position);

            // Delete reports the model and the position captured when this row was bound.
            viewHolder.closeImg.setOnClickListener((view) -> onDeleteClicked(model, position, view));

            String url = model.getCosUrl();

            // Only type 1 rows reach here, so url is non-empty.
            if (isNetworkUrl(url)) {
                GlideUtils.loadImage(activity, url, viewHolder.fileImg);
            } else {
                GlideUtils.loadImageFromLocal(activity, url, viewHolder.fileImg);
            }

            viewHolder.fileImg.setOnClickListener((view) -> onImageClicked(position, view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 inflates the add layout and any other type inflates the image layout, matching
        // the casts in onBindViewHolder.
        if (i == 0) {
            View view = inflater.inflate(R.layout.image_item_add_layout, viewGroup, false);
            holder = new ContactAddViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.image_item_layout, viewGroup, false);
            holder = new ContactViewHolder(view);
        }
        return holder;
    }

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

    /**
     * onDeleteClicked receives the model and the position it had when bound; onAddClicked takes no
     * arguments.
     */
    public static interface OnImageActionListener {
        void onDeleteClicked(StanderListModel model, int position);
        void onAddClicked();
    }
}
