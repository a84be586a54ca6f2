/*
 * Binds each ShopCamera into the item_video_tour_shop row of a header and footer list, showing its
 * background image, its name, a live or offline tag and a checkbox. A camera whose select flag is
 * set shows a checked, disabled box, so only unselected cameras can be tapped. Tapping an enabled
 * box checks it and reports the camera and its position to the listener set through
 * setOnCameraCheckListener. The adapter never changes the model's select flag itself, so the
 * caller must update the flag and rebind before the box locks.
 */
package com.belriria.retail.ui.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.base.adapter.BaseViewHolder;
import com.belriria.retail.base.adapter.HeaderFooterAdapter;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.ViewUtils;

import java.util.List;

/**
 * 摄像头adapter
 *
 */
public class CameraAdapter extends HeaderFooterAdapter<ShopCamera> {


    /**
     * Null until setOnCameraCheckListener is called; until then a tap still checks the box but is
     * reported to no one.
     */
    private OnCameraCheckListener listener;

    public CameraAdapter(Context context, List<ShopCamera> interactionModels) {
        super(context, interactionModels);
    }

    /**
     * 设置摄像头选中事件
     */
    public void setOnCameraCheckListener(OnCameraCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int position, Object object) {
        ShopCamera shopCamera = (ShopCamera) object;
        ImageView iv_video_bkg = (ImageView) baseViewHolder.getView(R.id.iv_video_bkg);
        ImageView iv_live_icon = (ImageView) baseViewHolder.getView(R.id.iv_live_icon);
        LinearLayout ll_offline = (LinearLayout) baseViewHolder.getView(R.id.ll_offline);
        ImageView iv_video_tag = (ImageView) baseViewHolder.getView(R.id.iv_video_tag);
        TextView tv_video_name = (TextView) baseViewHolder.getView(R.id.tv_video_name);
        CheckBox checkbox_video = (CheckBox) baseViewHolder.getView(R.id.checkbox_video);
        TextView tv_offline_time = (TextView) baseViewHolder.getView(R.id.tv_offline_time);
        GlideUtils.loadImage(context, shopCamera.getBackgroundImg(), iv_video_bkg);
        tv_video_name.setText(shopCamera.getName());
        // Both views are made visible on every bind before the offline branch may hide the live
        // icon, so a row once bound offline does not keep a hidden icon when it later shows an
        // online camera.
        ViewUtils.setVisibility(View.VISIBLE, iv_live_icon, checkbox_video);
        // Each branch sets both the checked and the enabled state, so the box's look depends only
        // on this camera's flag and not on what the row showed before.
        if (shopCamera.isSelect()) {
            checkbox_video.setChecked(true);
            checkbox_video.setEnabled(false);
        } else {
            checkbox_video.setChecked(false);
            checkbox_video.setEnabled(true);
        }
        // Only an online value of exactly 1 counts as live; any other value, for example 0, takes
        // the offline branch.
        if (shopCamera.getOnline() == 1) {
            ViewUtils.setVisibility(View.GONE, ll_offline);
            iv_video_tag.setBackgroundResource(R.drawable.shape_video_shop_tag_live);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, ll_offline);
            ViewUtils.setVisibility(View.GONE, iv_live_icon);
            long lastheartbeat = shopCamera.getLastheartbeat();
            // A heartbeat of 0 or less means no last-seen time is known, so the time text is
            // hidden instead of being formatted.
            if (lastheartbeat > 0) {
                ViewUtils.setVisibility(View.VISIBLE, tv_offline_time);
                tv_offline_time.setText(String.format(context.getString(R.string.video_offline_time), DateUtil.formatOfflineTime(lastheartbeat)));
            } else {
                ViewUtils.setVisibility(View.GONE, tv_offline_time);
            }
            iv_video_tag.setBackgroundResource(R.drawable.shape_video_shop_tag_offline);
        }

        // A new listener replaces the previous one on every bind, so the captured camera and
        // position always match the item just bound.
        checkbox_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the box checked after the tap, whatever state the click toggled it to.
                checkbox_video.setChecked(true);
                if (listener != null) {
                    listener.onCameraChecked(shopCamera, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_tour_shop;
    }

    /**
     * Receives the camera whose box was tapped and the position that was passed to bindItem.
     */
    public interface OnCameraCheckListener {

        void onCameraChecked(ShopCamera camera,int position);
    }
}
