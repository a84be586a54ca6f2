/*
 * Shows one alarm image full screen in a zoomable PhotoView. The image source comes from the
 * extras. When a "key" entry is present, "image_url" is read as a local file path; otherwise it is
 * passed to GlideUtil as a URL string, the form that AlarmDetailsActivity.showScreen sends. The
 * arrow view closes the screen, and each resume runs PackageUtil.checkLogin.
 */
package com.belriria.retail.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.presenter.alarm.AlarmDetailPresenter;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StatusBarUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

public class AlarmImageActivity extends RootActivity<AlarmDetailPresenter> {
    @BindView(R.id.alarm_img)
    PhotoView photoView;

    public static void start(Context context, Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(context, AlarmImageActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_image_layout;
    }

    @Override
    protected AlarmDetailPresenter createPresenter() {
        return new AlarmDetailPresenter();
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBar(this);
        Bundle bundle = getIntent().getExtras();
        // With "key" present, "image_url" holds a local file path
        if(bundle.getString("key") != null){
            // new File needs a non-null path, so "image_url" must be set whenever "key" is.
            String url = bundle.getString("image_url");
            GlideUtil.loadImage(this, new File(url),photoView);
        }else {
            GlideUtil.loadImage(this, bundle.getString("image_url"), photoView);
        }
        photoView.setZoomable(true);

    }

    @OnClick(R.id.tv_arrow)
    public void backOnClick(View view){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }
}
