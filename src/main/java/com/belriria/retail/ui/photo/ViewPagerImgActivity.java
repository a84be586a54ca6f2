/*
 * Reads the image list from the intent extras in initViews and closes at once when the list is
 * missing or empty. Otherwise a ViewPager2 shows one full-size image per page, and a page-change
 * callback keeps the "n/total" title current. imgList is the one list shared by the adapter, the
 * title and the delete handler, so removing an entry changes all three after notifyDataSetChanged.
 * The result is set on every deletion, so the caller gets the latest list however the screen is
 * left afterwards.
 */
package com.belriria.retail.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.BaseActivity;
import com.belriria.retail.base.presenter.BasePresenter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 图片浏览: pages through the images of the bundle ("imgList" urls or file paths, starting at
 * "position"). With "showDelBtn" the current image can be removed; the remaining list then goes
 * back to the caller as resultCode 100 with the extra "list".
 */
public class ViewPagerImgActivity extends BaseActivity<BasePresenter> {

    /**
     * Returned instead of RESULT_OK, so a caller checking only for RESULT_OK does not see
     * deletions.
     */
    private static final int RESULT_IMAGES_CHANGED = 100;

    @BindView(R.id.del_text)
    TextView delText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.img_viewpager)
    ViewPager2 imgViewPager;

    private ArrayList<String> imgList;
    private ImageAdapter adapter;

    /**
     * With a request code the caller gets the result in onActivityResult; with null nothing comes
     * back.
     */
    public static void start(Context context, Bundle bundle, Integer requestCode) {
        Intent intent = new Intent(context, ViewPagerImgActivity.class);
        intent.putExtras(bundle);
        // A request code given with a non-Activity context is ignored, and the screen is started
        // without a result.
        if (requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // NEW_TASK is added only when starting from a context that is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager_img;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        imgList = bundle == null ? null : bundle.getStringArrayList("imgList");
        if (imgList == null || imgList.isEmpty()) {
            finish();
            return;
        }
        int position = bundle.getInt("position", 0);
        boolean showDelBtn = bundle.getBoolean("showDelBtn", false);
        delText.setVisibility(showDelBtn ? View.VISIBLE : View.GONE);

        adapter = new ImageAdapter();
        imgViewPager.setAdapter(adapter);
        imgViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // An out-of-range start position falls back to the first image, so position 5 with three
        // images opens image 1 of 3.
        if (position < 0 || position >= imgList.size()) {
            position = 0;
        }
        // false skips the scroll animation; the title is also set directly here instead of relying
        // only on the page callback.
        imgViewPager.setCurrentItem(position, false);
        showTitle(position);
    }

    private void showTitle(int position) {
        // Position is zero-based, so the second of five images reads "2/5".
        titleText.setText((position + 1) + "/" + imgList.size());
    }

    /**
     * Delete removes the image in view and hands the rest back; the back arrow just leaves. Once
     * the last image is gone the screen closes.
     */
    @OnClick({R.id.del_text, R.id.left_back_icon})
    public void onClickDelText(View view) {
        if (view.getId() == R.id.left_back_icon) {
            finish();
            return;
        }
        // The bounds check skips a page index that no longer fits the list.
        int index = imgViewPager.getCurrentItem();
        if (index < 0 || index >= imgList.size()) {
            return;
        }
        imgList.remove(index);
        Intent data = new Intent();
        data.putStringArrayListExtra("list", imgList);
        // The result is set before the empty-list check, so deleting the last image still returns
        // an empty list with code 100.
        setResult(RESULT_IMAGES_CHANGED, data);
        if (imgList.isEmpty()) {
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        // The title is recomputed from the pager's current index against the shorter list.
        showTitle(imgViewPager.getCurrentItem());
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new ImageHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            String url = imgList.get(position);
            holder.imageView.setContentDescription(url);
            Glide.with(holder.imageView).load(url).into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            // Zero when initViews closed the screen without a list.
            return imgList == null ? 0 : imgList.size();
        }

        class ImageHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;

            ImageHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
