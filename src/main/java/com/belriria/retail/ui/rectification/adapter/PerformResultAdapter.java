/*
 * Shows rectification results as rows with a camera number, a note and an image, and opens a full
 * image screen when the image is tapped. updateResults replaces the whole list and redraws it.
 * onBindViewHolder loads each image through GlideUtil and wires its click to openImage. openImage
 * puts the URL into a Bundle and passes it to AlarmImageActivity.start.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.rectification.RectificationResultListModel;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.util.GlideUtil;

import java.util.List;

public class PerformResultAdapter extends RecyclerView.Adapter<PerformResultAdapter.ResultItemViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until updateResults is called; getItemCount counts it as zero rows.
     */
    private List<RectificationResultListModel> results;

    public PerformResultAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultItemViewHolder holder, int position) {
        RectificationResultListModel result=results.get(position);
        holder.cameraName.setText(result.getCameraNo());
        holder.resultDetailText.setText(result.getNote());
        GlideUtil.loadImage(context,result.getImgUrl(),holder.resultImage);
        // The result is captured at bind time, so a tap opens the URL of the row as it was last
        // bound.
        holder.resultImage.setOnClickListener((view) -> this.openImage(result,view));
    }
    /**
     * The URL goes under the key "image_url", and the screen is started with the context given to
     * the constructor, not with the tapped view's context.
     */
    private void openImage(RectificationResultListModel result,View view) {
        Bundle bundle = new Bundle();
        bundle.putString("image_url", result.getImgUrl());
        AlarmImageActivity.start(context, bundle);
    }

    @Override
    @NonNull
    public ResultItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.activity_perform_result_item_layout, parent, false);
        return new ResultItemViewHolder(itemView);
    }

    /**
     * Takes the given list by reference and redraws every row. Passing null empties the display,
     * because getItemCount then returns 0.
     */
    public void updateResults(List<RectificationResultListModel> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
       if ( results==null){
           return 0;
       }else {
           return results.size();
       }
    }

    static class ResultItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.result_image)
        ImageView resultImage;
        @BindView(R.id.camera_name)
        TextView cameraName;
        @BindView(R.id.result_detail_text)
        TextView resultDetailText;

        public ResultItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
