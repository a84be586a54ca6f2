/*
 * Shows a grid of inspection photo or video tiles in a RecyclerView. A model with a non-empty
 * image url becomes an image tile, and any other entry becomes an add tile. getItemViewType picks
 * the tile type, onCreateViewHolder inflates the matching layout, and onBindViewHolder sets the
 * tile height and wires its clicks to the ImageActionListener. The list passed in is held by
 * reference, so callers and clear() change the same list. The limit-count, add-enabled and
 * media-type settings take effect only when a tile is next bound.
 */
package com.belriria.retail.ui.handler.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.belriria.retail.model.bean.inspect.InspectItemImgModel;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.ScreenUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.CshRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HandleInspectItemImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_ADD is 0, so the default type returned when items is null also means an add tile.
     */
    private final int TYPE_ADD = 0;
    private final int TYPE_FILE = 1;
    private Context context = null;
    private List<InspectItemImgModel> items;
    private LayoutInflater inflater;
    private ImageActionListener listener;
    /**
     * Pixel height of every tile, fixed at construction from the screen width and not recomputed
     * afterwards.
     */
    private int itemSize;
    private boolean showLimitCount;
    /**
     * Only passed through to onAddClick; the add tile is shown and clickable whether or not this
     * is true.
     */
    private boolean addEnabled;
    private int limitCount;

    private int mediaType; //1 video, otherwise photo

    /**
     * Leaves items null, so nothing shows until setItems is called.
     */
    public HandleInspectItemImgAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Takes the screen width minus 138dp and splits it in three. For example, on a 1080px-wide
        // screen where 138dp converts to 414px, each tile gets (1080 - 414) / 3 = 222px, and
        // integer division drops any remainder.
        itemSize = (ScreenUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 138.0F)) / 3;
    }

    public HandleInspectItemImgAdapter(Context context, List<InspectItemImgModel> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        itemSize = (ScreenUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 138.0F)) / 3;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list the count is zero, so RecyclerView never reaches this branch; the
        // default matters only for direct callers.
        int type = 0;
        if (items != null) {
            InspectItemImgModel model = items.get(position);
            // A null model, or one whose url is null or empty, counts as an add tile, so the add
            // button is itself an entry in the list rather than an extra position.
            type = (model != null && !TextUtils.isEmpty(model.getImgUrl())) ? TYPE_FILE : TYPE_ADD;
        }
        return type;
    }

    /**
     * Counts entries whose url is non-null; this is a plain null check, not the emptiness test
     * that getItemViewType applies.
     */
    public int countImages() {
        int count = 0;
        if (items == null) {
            return count;
        }
        for (InspectItemImgModel inspectItemImgModel : items) {
            if (inspectItemImgModel != null && inspectItemImgModel.getImgUrl() != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a new list, so removing entries from it leaves items untouched, though the model
     * objects inside are the same instances.
     */
    public List<InspectItemImgModel> getImagesWithUrl() {
        List<InspectItemImgModel> newImages = new ArrayList<>();
        List<InspectItemImgModel> datas = getItems();
        if (datas != null && datas.size() > 0) {
            for (InspectItemImgModel model : datas) {
                if (model != null && model.getImgUrl() != null) {
                    newImages.add(model);
                }
            }
        }
        return newImages;
    }

    private boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Any url starting with "http" passes, which includes https; everything else is treated as
        // a local path.
        return url.startsWith("http") || url.startsWith("https");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        if (getItemViewType(i) == TYPE_ADD) {
            ContactAddViewHolder holder = (ContactAddViewHolder) viewHolder;
            // The height is written into the tile's existing layout params, making every tile
            // itemSize pixels tall.
            holder.addRelative.getLayoutParams().height = itemSize;
            if (mediaType == 1) {
                holder.mAddImg.setImageResource(R.mipmap.ic_screenshot_video);
            } else {
                holder.mAddImg.setImageResource(R.mipmap.ic_take_photo);
            }

            if (isShowLimitCount()) {
                // Formats the photo_limit_count string with limitCount, so that resource needs a
                // placeholder that accepts an int.
                holder.mLimitCountTxt.setText(
                        String.format(context.getString(R.string.photo_limit_count), getLimitCount()));
                ViewUtils.setVisibility(View.VISIBLE, holder.mLimitCountTxt);
            } else {
                ViewUtils.setVisibility(View.GONE, holder.mLimitCountTxt);
            }

            // A tap on the add tile only reports the current addEnabled value; the listener must
            // decide whether to act on it.
            holder.addFile.setOnClickListener(this::handleAddClick);
        } else {
            // items cannot be null here, because a non-add type means getItemViewType found a
            // model with a url.
            final InspectItemImgModel model = items.get(i);
            final int position = i;

            ContactViewHolder holder = (ContactViewHolder) viewHolder;
            holder.itemRelative.getLayoutParams().height = itemSize;

            // model and position are captured at bind time, so delete and item clicks report that
            // snapshot.
            holder.closeImg.setOnClickListener(view -> handleDeleteClick(model, position, view));

            holder.itemRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(model, position);
                    }
                }
            });

            String imgUrl = model.getImgUrl();
            // Remote urls load through GlideUtils.loadImage; any other value goes to
            // loadImageFromLocal as a local path.
            if (isHttpUrl(imgUrl)) {
                GlideUtils.loadImage(context, imgUrl, holder.fileImg);
            } else {
                GlideUtils.loadImageFromLocal(context, imgUrl, holder.fileImg);
            }
        }
    }

    private void handleAddClick(View view) {
        if (listener != null) {
            listener.onAddClick(isAddEnabled());
        }
    }

    private void handleDeleteClick(InspectItemImgModel model, int position, View view) {
        if (listener != null) {
            listener.onDeleteClick(model, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Must agree with getItemViewType: type 0 inflates the add layout and any other value the
        // image layout.
        if (viewType == TYPE_ADD) {
            View view = inflater.inflate(R.layout.item_9image_onsite_inspect_add_layout, viewGroup, false);

            return new ContactAddViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_9image_layout, viewGroup, false);
        return new ContactViewHolder(view);
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too; with a null list
     * nothing happens and no refresh is sent.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public List<InspectItemImgModel> getItems() {
        return items;
    }

    public void setItems(List<InspectItemImgModel> items) {
        // Keeps the caller's list without copying it and redraws every tile.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setImageActionListener(ImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the three tile actions; the positions they receive are adapter indices
     * captured at bind time.
     */
    public interface ImageActionListener {
        void onAddClick(boolean enable);

        void onDeleteClick(InspectItemImgModel acceptanceAddModel, int position);

        void onItemClick(InspectItemImgModel acceptanceAddModel, int position);
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public boolean isShowLimitCount() {
        return showLimitCount;
    }

    public void setShowLimitCount(boolean showLimitCount) {
        this.showLimitCount = showLimitCount;
    }

    public boolean isAddEnabled() {
        return addEnabled;
    }

    public void setAddEnabled(boolean addEnabled) {
        this.addEnabled = addEnabled;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.file_img)
        CshRoundImageView fileImg;

        @BindView(R.id.item_relative)
        RelativeLayout itemRelative;

        @BindView(R.id.close_img)
        ImageView closeImg;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView, and construction throws if
            // item_9image_layout lacks one of these ids.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ContactAddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_relative)
        RelativeLayout addRelative;

        @BindView(R.id.add_file)
        RelativeLayout addFile;

        @BindView(R.id.file_img_add)
        ImageView mAddImg;

        @BindView(R.id.tv_add_count)
        TextView mLimitCountTxt;

        public ContactAddViewHolder(@NonNull View itemView) {
            super(itemView);
            // Same lookup for the add layout, whose four ids must all be present for the holder to
            // be built.
            ButterKnife.bind(this, itemView);
        }
    }
}
