/*
 * Shows a list of result records as rows of camera label, note text and an optional rounded photo,
 * and opens the full image screen when the photo is tapped. The list arrives through setItems,
 * which replaces the reference and redraws every row. onBindViewHolder then reads one record per
 * row into the views the holder found when it was created.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.RectificationResultListModel;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.ViewUtils;

import java.util.List;

public class PerformTaskResultAdapter extends RecyclerView.Adapter<PerformTaskResultAdapter.ResultItemViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setItems is called; getItemCount reports zero in that case, so no row is bound.
     */
    private List<RectificationResultListModel> models;

    public PerformTaskResultAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ResultItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_perform_task_result_item_layout, parent, false);
        return new ResultItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultItemViewHolder holder, int position) {
        RectificationResultListModel model = models.get(position);
        String cameraNo = model.getCameraNo();
        // An empty or null camera number shows "--", and both branches set the text, so a recycled
        // row never keeps the previous record's label.
        if (!TextUtils.isEmpty(cameraNo)) {
            holder.cameraName.setText(cameraNo);
        } else {
            holder.cameraName.setText("--");
        }
        String note = "--";
        if (!TextUtils.isEmpty(model.getNote())) {
            note = model.getNote();
        }
        holder.resultDetailText.setText(note);

        String imgUrl = model.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Both branches set both views because a recycled holder may still show the other
            // state; for example, a row that showed a photo and is rebound to a record with no URL
            // must hide the image and show the placeholder.
            ViewUtils.setVisibility(View.GONE, holder.noImageLayout);
            ViewUtils.setVisibility(View.VISIBLE, holder.resultImage);
            GlideUtils.loadRoundedImage(context, imgUrl, 7, holder.resultImage);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, holder.noImageLayout);
            ViewUtils.setVisibility(View.GONE, holder.resultImage);
        }

        // The listener is replaced on every bind so it carries this row's URL; when the URL is
        // empty the image is gone and cannot be tapped.
        holder.resultImage.setOnClickListener(view -> openImage(imgUrl, view));
    }

    private void openImage(String imageUrl, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("image_url", imageUrl);
        AlarmImageActivity.start(context, bundle);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public void setItems(List<RectificationResultListModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    static class ResultItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.camera_name)
        TextView cameraName;
        @BindView(R.id.result_image)
        ImageView resultImage;
        @BindView(R.id.ll_no_img_layout)
        LinearLayout noImageLayout;
        @BindView(R.id.result_detail_text)
        TextView resultDetailText;

        public ResultItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
