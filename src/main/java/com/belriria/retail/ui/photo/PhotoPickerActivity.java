/*
 * Loads the paths of all device images once, in initViews, then shows them in a three-column grid
 * whose cells are built in code. Each tap goes through toggle, which keeps the ordered selected
 * list within maxCount and redraws only that cell and the confirm label. confirm wraps each
 * selected path in an ImageItem, in the order picked, and finishes with the result. Selection is
 * kept by path, so the same path cannot be picked twice.
 */
package com.belriria.retail.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.BaseActivity;
import com.belriria.retail.base.presenter.BasePresenter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import picker.ImageItem;

/**
 * 相册选图: shows the device's images, newest first, and lets the user pick up to "maxCount" of
 * them. Confirming returns RESULT_OK with the picked images as an ArrayList of ImageItem under
 * "selectItems"; callers read it with request code 1.
 */
public class PhotoPickerActivity extends BaseActivity<BasePresenter> {

    /**
     * Used only when start is given an Activity; from any other context the picker is opened in a
     * new task with plain startActivity.
     */
    private static final int REQUEST_CODE = 1;
    private static final int DEFAULT_MAX_COUNT = 9;

    private RecyclerView recyclerView;
    private TextView confirmText;
    private TextView emptyText;

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * Read from the "maxCount" extra; 9 when the extra is absent.
     */
    private int maxCount;

    /**
     * @param maxCount how many images may be picked at most
     */
    public static void start(Context context, int maxCount) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra("maxCount", maxCount);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_picker;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        maxCount = getIntent().getIntExtra("maxCount", DEFAULT_MAX_COUNT);
        recyclerView = findViewById(R.id.photo_picker_recycler);
        confirmText = findViewById(R.id.photo_picker_confirm);
        emptyText = findViewById(R.id.photo_picker_empty);
        findViewById(R.id.photo_picker_back).setOnClickListener(v -> finish());
        confirmText.setOnClickListener(v -> confirm());

        loadImages();
        // The empty label is decided once, after the load above finishes, since paths is not
        // reloaded afterwards.
        emptyText.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new PhotoAdapter());
        showCount();
    }

    /**
     * Reads the image paths from the media store. Without storage permission the list stays empty.
     */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path, including the early return when the
        // resolver gives null. Rows come sorted newest first by the date they were added.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                // Rows with a null path are skipped, so grid positions match indexes in paths.
                if (path != null) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void showCount() {
        // The label is filled with the picked count and the maximum, for example 2 and 9.
        confirmText.setText(getString(R.string.photo_picker_confirm, selected.size(), maxCount));
    }

    /**
     * A tap picks or drops an image; a pick beyond maxCount is refused with a toast.
     */
    private void toggle(String path, int position) {
        // selected keeps the order of picking, which is the order confirm returns. With maxCount 9
        // and nine images already picked, tapping a tenth image only shows the toast, while
        // tapping a picked one still drops it.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, getString(R.string.photo_picker_max, maxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        // Only the tapped cell is redrawn, which is enough because a pick changes only that cell's
        // mark.
        recyclerView.getAdapter().notifyItemChanged(position);
        showCount();
    }

    /**
     * Nothing picked asks for a pick instead of closing.
     */
    private void confirm() {
        if (selected.isEmpty()) {
            Toast.makeText(this, getString(R.string.photo_picker_none), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : selected) {
            ImageItem item = new ImageItem();
            item.setPath(path);
            items.add(item);
        }
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectItems", items);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell is a square a third of the screen width, matching the three grid columns;
            // on a 1080-pixel-wide screen that is 360 by 360.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View mark = new View(parent.getContext());
            // This overlay marks a picked cell; bind shows or hides it.
            mark.setBackgroundColor(0x80000000);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PhotoHolder(cell, imageView, mark);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            String path = paths.get(position);
            holder.itemView.setContentDescription(path);
            // The mark is set on every bind, so a recycled cell never keeps another image's
            // selection.
            holder.mark.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            Glide.with(holder.imageView).load(path).into(holder.imageView);
            // getAdapterPosition is read at tap time instead of the bound position, so the redraw
            // targets the cell's current place.
            holder.itemView.setOnClickListener(v -> toggle(path, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        class PhotoHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;
            final View mark;

            PhotoHolder(View itemView, ImageView imageView, View mark) {
                super(itemView);
                this.imageView = imageView;
                this.mark = mark;
            }
        }
    }
}
