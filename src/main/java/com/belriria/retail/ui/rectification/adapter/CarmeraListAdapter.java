/*
 * Lists shop cameras in a RecyclerView, showing an online indicator and a check mark for each one,
 * and passes a tapped camera to a ShopCameraListener. setCameras supplies the list and getCameras
 * reads it back. onBindViewHolder reads each camera's online flag and check state to choose colors
 * and drawables. The adapter never changes a camera's check state itself, so a change made by the
 * listener appears only when that row is bound again.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.content.Context;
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
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.ui.listener.ShopCameraListener;

import java.util.List;

public class CarmeraListAdapter extends RecyclerView.Adapter<CarmeraListAdapter.ListItemViewHolder> {
    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.camera_item_relative)
        RelativeLayout cameraItemRelative;
        @BindView(R.id.camera_status)
        ImageView cameraStatus;
        @BindView(R.id.camera_name)
        TextView cameraName;
        @BindView(R.id.camera_check)
        ImageView cameraCheck;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setCameras is called; getItemCount reports zero items until then.
     */
    private List<ShopCamera> cameras;
    private ShopCameraListener listener;

    public CarmeraListAdapter(Context context) {
        this.context = context;
        this.inflater=LayoutInflater.from(context);
    }

    public List<ShopCamera> getCameras() {
        return cameras;
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        ShopCamera camera = cameras.get(position);
        holder.cameraName.setText(camera.getName());
        // A camera counts as online only when getOnline() is exactly 1; any other value, such as 0
        // or 2, gets the offline color.
        if (camera.getOnline()==1){
            holder.cameraStatus.setBackgroundColor(context.getColor(R.color.video_tour_shop_live));
        }else {
            holder.cameraStatus.setBackgroundColor(context.getColor(R.color.video_tour_shop_offline));
        }
        // Both branches replace the background, so a recycled row never keeps the check icon of
        // the camera it showed before.
        if (camera.isCheck()){
            holder.cameraCheck.setBackground(context.getDrawable(R.mipmap.check_icon));
        }else {
            holder.cameraCheck.setBackgroundColor(context.getColor(R.color.white));
        }
        //条目点击事件
        holder.cameraItemRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (listener!=null){
                   listener.onCameraSelected(camera);
               }
            }
        });
    }

    @Override
    @NonNull
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.activity_item_camera_layout, parent, false);
        return new ListItemViewHolder(itemView);
    }

    public void setListener(ShopCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (cameras == null) {
            return 0;
        }
        return cameras.size();
    }

    /**
     * Stores the reference without calling notifyDataSetChanged, so an attached list redraws only
     * when the caller notifies it.
     */
    public void setCameras(List<ShopCamera> cameras) {
        this.cameras = cameras;
    }
}
