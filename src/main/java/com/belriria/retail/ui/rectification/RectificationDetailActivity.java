/*
 * Shows one rectification assignment. initData reads either a serialized list item or a bare
 * rectificationId from the launch extras and asks AssignmentDetailPresenter to load the detail.
 * The presenter answers through showDetail, which either fills the bound views or hands
 * assignments in state 3 or 4 to RectificationRecordActivity. View tags set in showDetail carry
 * the item name and item id that the click handler reads later, so the check and standard clicks
 * do nothing until a detail has arrived. The activity stays registered on the default EventBus
 * from initData until onDestroy.
 */
package com.belriria.retail.ui.rectification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.BaseEvent;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.presenter.rectification.AssignmentDetailPresenter;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.StoreSwitchWindow;

import contract.AssignmentDetailContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RectificationDetailActivity extends RootActivity<AssignmentDetailPresenter> implements AssignmentDetailContract.DetailView {
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.todo_image)
    ImageView todoImage;
    @BindView(R.id.todo_title_text)
    TextView todoTitleText;
    @BindView(R.id.todo_store_text)
    TextView todoStoreText;
    @BindView(R.id.todo_check_text)
    TextView todoCheckText;
    @BindView(R.id.todo_snap_camera_text)
    TextView cameraName;
    @BindView(R.id.todo_feedback_text)
    TextView feedBackText;
    @BindView(R.id.todo_founder_text)
    TextView todoFounderText;
    @BindView(R.id.founder_time_text)
    TextView founderTimeText;

    /**
     * Sent to the presenter and forwarded to the standard screen. It comes from the item when one
     * was passed, otherwise from the rectificationId extra.
     */
    private String rectificationId;
    /**
     * Last model given to showDetail, passed as it stands to RectificationTodoActivity.
     */
    private RectificationListItemModel listItem;
    /**
     * True only when the extras held a rectificationId but no item. It decides whether leaving the
     * screen starts LoginActivity first.
     */
    private boolean fromNotification = false;

    /**
     * Toolbar exit, following the same rule as the back key in onKeyDown; v is not used.
     */
    private void navigateBack(View v) {
        if (fromNotification) {
            LoginActivity.start(this);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Opens the model's image full size, passed under the key image_url; v is not used.
     */
    private void openAlarmImage(RectificationListItemModel model, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("image_url", model.getImgUrl());
        AlarmImageActivity.start(this, bundle);
    }

    /**
     * initData expects the bundle to hold a Serializable under item, a String under
     * rectificationId, or both.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, RectificationDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Stores the model before anything else so onVIewClick can pass it on, then clears the state
     * views through hideAllStates.
     */
    @Override
    public void showDetail(final RectificationListItemModel model) {
        listItem = model;
        hideAllStates();

        // Assignments in state 3 or 4 are shown by RectificationRecordActivity instead. The ids
        // and the notification flag are forwarded so that screen can reload the detail and exit
        // the same way, and this screen finishes without filling any view.
        if (model.getAssignmentState() == 3 || model.getAssignmentState() == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("rectificationId", model.getRectificationId());
            bundle.putString("itemId", model.getItemId());
            bundle.putBoolean("TAG_FROM_NOTIFI", fromNotification);
            RectificationRecordActivity.start(this, bundle);
            finish();
            return;
        }

        GlideUtil.loadImage(this, model.getImgUrl(), todoImage);
        todoImage.setOnClickListener((v) -> {
            openAlarmImage(model, v);
        });
        todoTitleText.setText(model.getAssignmentName());
        todoTitleText.setTag(model.getRectificationId());
        todoStoreText.setText(model.getShopName());
        todoStoreText.setTag(model.getItemName());
        todoCheckText.setText(model.getItemName());
        todoCheckText.setTag(model.getItemId());
        cameraName.setText(model.getCameraNo());
        cameraName.setTag(model.getCameraNo());
        todoImage.setTag(model.getCameraId());
        feedBackText.setText(model.getDescription());
        feedBackText.setTag(model.getShopId());
        todoFounderText.setText(model.getCreatorName());
        founderTimeText.setText(model.getCreateTime());
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_todo_detail_layout;
    }

    @Override
    protected void initData() {
        // Registering comes first, so even the path that finishes at once leaves a registration
        // for onDestroy to remove.
        EventBus.getDefault().register(this);
        titleView.setText(R.string.correction_title_problems_text);
        toolbar.setNavigationOnClickListener((v) -> navigateBack(v));

        Bundle bundle = getIntent().getExtras();
        RectificationListItemModel item = (RectificationListItemModel) bundle.getSerializable("item");
        rectificationId = bundle.getString("rectificationId");

        // Example: extras holding only rectificationId "A1" load A1 with fromNotification true.
        // Extras with an item load that item's own id and ignore any rectificationId extra. Extras
        // with neither finish the screen at once.
        if (item == null) {
            if (rectificationId == null) {
                finish();
            } else {
                fromNotification = true;
                showLoadingState();
                presenter.loadAssignmentDetail(this, rectificationId);
            }
        } else {
            fromNotification = false;
            rectificationId = item.getRectificationId();
            showLoadingState();
            presenter.loadAssignmentDetail(this, item.getRectificationId());
        }
    }

    @Override
    protected AssignmentDetailPresenter createPresenter() {
        return new AssignmentDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    @Keep
    public void onEvent(BaseEvent bean) {
        if (bean.isOk()) {
            finish();
        }
    }

    /**
     * Consumes the back key so it follows the same exit rule as the toolbar; other keys keep their
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromNotification) {
                LoginActivity.start(this);
                finish();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Shared handler for three views, wired up by the binding class. The check and standard cases
     * return until showDetail has set the tags they read.
     */
    @OnClick({R.id.corrected_linear, R.id.todo_check_text, R.id.view_standar_text})
    public void onVIewClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.corrected_linear:
                RectificationTodoActivity.start(this, listItem);
                break;
            case R.id.todo_check_text:
                if (todoStoreText.getTag() == null) {
                    return;
                }
                // The tag holds the item name set in showDetail.
                String shopName = todoStoreText.getTag().toString();
                StoreSwitchWindow.showTopHint(this, todoCheckText, shopName);
                break;
            case R.id.view_standar_text:
                if (todoCheckText.getTag() == null) {
                    return;
                }
                bundle.putString("itemId", todoCheckText.getTag().toString());
                bundle.putString("rectificationId", rectificationId);
                RectificationStandardActivity.start(this, bundle);
                break;
        }
    }
}
