/*
 * Shows one alarm, passed in the intent extras under "alarm" as a serialized AlarmListItemModel,
 * then asks the presenter to load that alarm again by its eid. If the passed item has an item
 * name, its fields are shown at once. Otherwise loginRequired is set, so leaving by the toolbar or
 * the back key opens LoginActivity first. With no logged-in user, the screen opens login, calls
 * presenter.logout and closes before any load. The presenter replies through showAlarmDetail,
 * showError or showNetworkError, and each of these clears the loading state. Tapping the image
 * opens AlarmImageActivity with the URL that the image was loaded from.
 */
package com.belriria.retail.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.presenter.alarm.AlarmDetailPresenter;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.video.MultiVideoPlayer;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.utilcode.util.ToastUtils;

import app.alarm.contract.AlarmDetailContract;

public class AlarmDetailsActivity extends RootActivity<AlarmDetailPresenter> implements AlarmDetailContract.AlarmDetailView {
    @BindView(R.id.alarm_title)
    TextView alarmTitle;
    @BindView(R.id.alarm_no_text)
    TextView alarmNoText;
    @BindView(R.id.store_name_text)
    TextView storeNameText;
    @BindView(R.id.camera_text)
    TextView cameraText;
    @BindView(R.id.priority_text)
    TextView priorityText;
    @BindView(R.id.processor_text)
    TextView processorText;
    @BindView(R.id.report_people_text)
    TextView reportPeopleText;
    @BindView(R.id.submit_date_text)
    TextView submitDateText;
    @BindView(R.id.alert_detail_text)
    TextView alertDetailText;
    @BindView(R.id.alarm_video_img)
    ImageView alarmVideoImg;
    @BindView(R.id.alarm_video)
    MultiVideoPlayer videoPlayer;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    /**
     * Set only in initView, when the passed alarm has an empty item name; onNavClick and onKeyDown
     * read it.
     */
    private boolean loginRequired = false;

    /**
     * The bundle must carry an AlarmListItemModel under "alarm", because initView reads it with no
     * fallback.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, AlarmDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected void initView() {

        toolbar.setNavigationOnClickListener(view -> onNavClick(view));

        // Both the extras and the "alarm" entry are required here.
        AlarmListItemModel alarm = (AlarmListItemModel) getIntent().getExtras().getSerializable("alarm");
        // TextUtils.isEmpty treats null and "" alike, so an absent or blank item name skips the
        // early display and marks the screen as needing login on exit.
        if(TextUtils.isEmpty(alarm.getItemName())){
            loginRequired = true;
        }else {
            titleText.setText(alarm.getItemName());
            bindDetail(alarm);
        }
        // Returning here skips both the load request and the loading state, so nothing waits for a
        // presenter reply.
        if(presenter.getLoginUser() == null) {
            LoginActivity.start(AlarmDetailsActivity.this);
            presenter.logout();
            finish();
            return;
        }
        // The reply arrives through showAlarmDetail, showError or showNetworkError, each of which
        // hides the loading state shown next.
        presenter.onTypeSelected(alarm.getEid());
        showLoadingState();
    }

    @Override
    public void showAlarmDetail(AlarmListItemModel alarm) {
        // A null result sends the user to login and closes this screen, but unlike initView it
        // does not call presenter.logout.
        if(alarm == null){
            LoginActivity.start(AlarmDetailsActivity.this);
            finish();
            return;
        }
        hideAllStates();
        bindDetail(alarm);
    }

    @Override
    public void showError() {
        hideAllStates();
    }

    @Override
    public void showNetworkError() {
        hideAllStates();
    }

    private void bindDetail(AlarmListItemModel alarm){
        // The toolbar title becomes the alarm_no_text string followed by the eid, replacing the
        // item name that initView set; for eid 105, "105" is appended.
        titleText.setText(getString(R.string.alarm_no_text)+String.valueOf(alarm.getEid()));
        alarmTitle.setText(alarm.getItemName());
        alarmNoText.setText(String.valueOf(alarm.getEid()));
        storeNameText.setText(alarm.getShopName());
        cameraText.setText(alarm.getCameraNo());
        String priority = null;
        // Priority 0, 1 and 2 map to the high, centre and low level strings; any other value
        // leaves priority null, which clears the text.
        switch (alarm.getPrority()) {
            case 0:
                priority = getString(R.string.high_level_text);
                break;
            case 1:
                priority = getString(R.string.center_level_text);
                break;
            case 2:
                priority = getString(R.string.low_level_text);
                break;
            default:
                break;
        }
        priorityText.setText(priority);
        processorText.setText(alarm.getInceptNames());
        reportPeopleText.setText(R.string.system_report_text);
        submitDateText.setText(alarm.getAlertTime());
        alertDetailText.setText(alarm.getAlertMsg());
        // The image URL is kept as the view's tag so that a tap can open it full screen
        ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(alarm.getImgDebugUrl()).skipMemoryCache(true))
                .error(R.mipmap.img_error)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                alarmVideoImg.setTag(alarm.getImgDebugUrl());
                // Returning false lets Glide go on and place the drawable into alarmVideoImg
                // itself.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                // Clearing the tag makes showScreen show the image error toast instead of opening
                // an image that failed. CENTER shows the error drawable unscaled in the middle.
                alarmVideoImg.setTag(null);
                alarmVideoImg.setScaleType(ImageView.ScaleType.CENTER);
                return false;
            }
        }).into(alarmVideoImg);
    }

    /**
     * Toolbar navigation handler; it follows the same rule as the back key in onKeyDown.
     */
    private void onNavClick(View v) {
        if (loginRequired) {
            LoginActivity.start(AlarmDetailsActivity.this);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected AlarmDetailPresenter createPresenter() {
        return new AlarmDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_detail_layout;
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so super's default handling never runs; both branches
        // close the screen through finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loginRequired) {
                LoginActivity.start(AlarmDetailsActivity.this);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.alarm_video_img)
    public void showScreen(){
        // Only a successful image load sets the tag, so a tap before loading finishes or after a
        // failure shows a toast instead.
        Object object = alarmVideoImg.getTag();
        if(object != null){
            Bundle bundle = new Bundle();
            bundle.putString("image_url",object.toString());
            AlarmImageActivity.start(this, bundle);
        }else {
            ToastUtils.showShort(context, R.string.img_error_text);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }
}
