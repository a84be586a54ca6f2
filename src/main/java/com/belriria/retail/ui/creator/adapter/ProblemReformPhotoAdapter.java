/*
 * Feeds a RecyclerView grid of photo tiles from a list of path strings, where each empty or null
 * entry becomes an add tile and each non-empty entry a photo tile. setPhotos stores the list,
 * keeps a filtered copy of the non-empty paths for preview, and redraws everything.
 * onCreateViewHolder and onBindViewHolder both pick the layout and holder from getItemViewType.
 * Clicks go to the optional PhotoActionListener, and the adapter itself never edits the list.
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

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.utilcode.util.ScreenUtils;
import com.belriria.retail.widget.CshRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ProblemReformPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> photos;
    private LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Snapshot of the non-empty paths, rebuilt only in setPhotos, so later edits to the photos
     * list are not reflected here until setPhotos runs again.
     */
    private ArrayList<String> nonEmptyPhotos;
    /**
     * Tile height in pixels, shared by both tile kinds: a third of the screen width after 64 dp is
     * taken off.
     */
    private int itemSize;
    private PhotoActionListener listener;

    public ProblemReformPhotoAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // For example, on a 1080 px screen where 64 dp converts to 192 px, (1080 - 192) / 3 gives
        // 296; integer division drops any remainder.
        itemSize = (ScreenUtils.getScreenWidth(this.activity) -DensityUtil.dip2px(this.activity , 64.0F)) / 3;
    }

    private boolean isHttpUrl(String picturePath) {
        if (TextUtils.isEmpty(picturePath)){
            return  false;
        }
        // Any path containing "http" anywhere is treated as remote; all others go to the
        // local-file loader in onBindViewHolder.
        if (picturePath.contains("http")) {
            return  true;
        }
        return  false;
    }

    private void onAddClick(View view) {
        if (listener != null) {
            listener.onAddPhoto();
        }
    }

    private void onDeleteClick(String path , int position , View view) {
        if (listener != null) {
            listener.onPhotoRemoved(path , position);
        }
    }

    private void onPreviewClick(int position , String path ,View view) {
        // Preview fires only after setPhotos has run; the bundle carries the full non-empty path
        // list, the tapped adapter position and a flag asking for a delete button.
        if (nonEmptyPhotos != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgList", nonEmptyPhotos);
            bundle.putInt("position", position);
            bundle.putBoolean("showDelBtn", true);
            if (listener != null) {
                listener.onPhotoPreview(path ,position ,bundle);
            }
        }
    }

    /**
     * Requires a non-null list, since size() is called on it directly; empty strings and nulls are
     * dropped and the order is kept.
     */
    private ArrayList<String> filterNonEmpty(List<String> photos) {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            String path = photos.get(i);
            if (!TextUtils.isEmpty(path)) {
                result.add(path);
            }
        }
        return result;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * Gives the same count as getNonEmptyPhotos().size(), but here the photos list must be
     * non-null.
     */
    public int countNonEmpty() {
        int count = 0;
        for (String path : photos) {
            if (!TextUtils.isEmpty(path)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        if (photos == null) {
            return 0;
        }
        return photos.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Type 0 is the add tile and type 1 a photo tile. With a null list getItemCount is 0, so
        // RecyclerView does not ask for a type.
        if (photos != null) {
            String photo = photos.get(i);
            boolean isEmpty = TextUtils.isEmpty(photo);
            if (!isEmpty) {
                return 1;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Unlike the cached snapshot, builds a fresh list from the current photos on each call, and
     * returns it empty when ArrayUtil.isEmpty reports the list empty.
     */
    public ArrayList<String> getNonEmptyPhotos() {
        ArrayList<String> result = new ArrayList<>();
        if (!ArrayUtil.isEmpty(photos)) {
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i);
                if (!TextUtils.isEmpty(path)) {
                    result.add(path);
                }
            }
        }
        return result;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
        // photos must be non-null here because filterNonEmpty iterates it.
        this.nonEmptyPhotos = filterNonEmpty(photos);
        notifyDataSetChanged();
    }

    public void setPhotoActionListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder having built the holder for the same view type,
        // since both use the 0/1 split from getItemViewType.
        if (getItemViewType(position) == 0) {
            ContactAddViewHolder viewHolder = (ContactAddViewHolder) holder;
            viewHolder.addRelative.getLayoutParams().height = itemSize;
            viewHolder.addFile.setOnClickListener(view -> {
                onAddClick(view);
            });
        } else {
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            viewHolder.itemRelative.getLayoutParams().height = itemSize;
            String photo = photos.get(position);
            // Listeners are replaced on each bind, so a recycled holder reports the path and
            // position of the row it now shows.
            viewHolder.closeImg.setOnClickListener(view -> {
                onDeleteClick(photo , position , view);
            });

            if (isHttpUrl(photo)) {
                GlideUtils.loadImage(activity , photo ,viewHolder.fileImg);
            } else {
                GlideUtils.loadImageFromLocal(activity , photo ,viewHolder.fileImg);
            }
            viewHolder.fileImg.setOnClickListener(view -> {
                onPreviewClick(position, photo ,view);
            });
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View contactView;
        if (i == 0) {
            // Type 0 inflates the add layout; any other value gets the photo layout.
            contactView = this.inflater.inflate(R.layout.item_9image_add_layout, viewGroup, false);
            return new ContactAddViewHolder(contactView);
        } else {
            contactView = this.inflater.inflate(R.layout.item_9image_layout, viewGroup, false);
            return new ContactViewHolder(contactView);
        }
    }

    /**
     * Callbacks for the three tile actions; each is skipped when no listener is set.
     */
    public interface PhotoActionListener {

        void onPhotoRemoved(String path, int position);

        void onAddPhoto();

        void onPhotoPreview(String path, int position, Bundle bundle);
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_relative)
        RelativeLayout itemRelative;
        @BindView(R.id.file_img)
        CshRoundImageView fileImg;
        @BindView(R.id.close_img)
        ImageView closeImg;

        public ContactViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ContactAddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_relative)
        RelativeLayout addRelative;
        @BindView(R.id.add_file)
        RelativeLayout addFile;

        public ContactAddViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
