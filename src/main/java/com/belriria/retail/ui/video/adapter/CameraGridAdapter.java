/*
 * Supplies the same camera tile as CameraAdapter to a grid, reading from the list reference passed
 * in at construction and never touching the tile's checkbox. Each getView call inflates a fresh
 * tile and ignores convertView, so every visibility is set from scratch. VideoListAdapter builds
 * one of these per store row and handles taps on the tiles itself.
 */
package com.belriria.retail.ui.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.ViewUtils;

import java.util.List;

/**
 * 摄像头Grid列表适配器
 *
 */
public class CameraGridAdapter extends BaseAdapter {

    private List<ShopCamera> cameras;

    private Context context;

    private LayoutInflater inflater;

    public CameraGridAdapter(Context context, List<ShopCamera> cameras) {
        this.cameras = cameras;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null, because its size is read directly
        // here.
        return cameras.size();
    }

    @Override
    public Object getItem(int position) {
        return cameras.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the camera when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopCamera shopCamera = cameras.get(position);
        // A new view is inflated on each call, which is why no state left by an earlier camera
        // needs clearing before binding.
        View view = inflater.inflate(R.layout.item_video_tour_shop, parent, false);
        ImageView iv_video_bkg = (ImageView) view.findViewById(R.id.iv_video_bkg);
        ImageView iv_live_icon = (ImageView) view.findViewById(R.id.iv_live_icon);
        TextView tv_offline_time = (TextView) view.findViewById(R.id.tv_offline_time);
        ImageView iv_video_tag = (ImageView) view.findViewById(R.id.iv_video_tag);
        TextView tv_video_name = (TextView) view.findViewById(R.id.tv_video_name);
        LinearLayout ll_offline = (LinearLayout) view.findViewById(R.id.ll_offline);

        GlideUtils.loadImage(context, shopCamera.getBackgroundImg(), iv_video_bkg);
        tv_video_name.setText(shopCamera.getName());
        // Only an online value of exactly 1 shows the live icon and tag; any other value shows the
        // offline block.
        if (shopCamera.getOnline() == 1) {
            ViewUtils.setVisibility(View.VISIBLE, iv_live_icon);
            ViewUtils.setVisibility(View.GONE, ll_offline);
            iv_video_tag.setBackgroundResource(R.drawable.shape_video_shop_tag_live);
        } else {
            ViewUtils.setVisibility(View.GONE, iv_live_icon);
            ViewUtils.setVisibility(View.VISIBLE, ll_offline);
            long lastheartbeat = shopCamera.getLastheartbeat();
            // A heartbeat of 0 or less hides the offline time text instead of formatting it.
            if (lastheartbeat > 0) {
                ViewUtils.setVisibility(View.VISIBLE, tv_offline_time);
                tv_offline_time.setText(String.format(context.getString(R.string.video_offline_time), DateUtil.formatOfflineTime(lastheartbeat)));
            } else {
                ViewUtils.setVisibility(View.GONE, tv_offline_time);
            }
            iv_video_tag.setBackgroundResource(R.drawable.shape_video_shop_tag_offline);
        }
        return view;
    }
}
