/*
 * Shows the details of one rectification assignment, opened either with a serialized list item or
 * with only a rectification id. initData registers with EventBus, works out the id and asks the
 * presenter to load the detail. The presenter answers through showDetail, which either hands off
 * to the record-detail screen or fills the views and stores ids in their tags for later clicks.
 * Back navigation starts LoginActivity before finishing when the screen was opened by id alone.
 * The EventBus registration made in initData is released in onDestroy.
 */
package com.belriria.retail.ui.handler.problem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.MainThread;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.BaseEvent;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.StoreSwitchWindow;

import contract.AssignmentDetailContract;
import com.belriria.retail.presenter.rectification.AssignmentDetailPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PushRectificationDetailActivity extends RootActivity<AssignmentDetailPresenter>
    implements AssignmentDetailContract.DetailView {

  @BindView(R.id.common_toolbar)
  Toolbar toolbar;

  @BindView(R.id.common_toolbar_title_tv)
  TextView titleView;

  @BindView(R.id.todo_title_text)
  TextView todoTitleText;

  @BindView(R.id.todo_store_text)
  TextView todoStoreText;

  @BindView(R.id.todo_check_text)
  TextView todoCheckText;

  @BindView(R.id.todo_snap_camera_text)
  TextView cameraName;

  @BindView(R.id.founder_time_text)
  TextView founderTimeText;

  @BindView(R.id.todo_feedback_text)
  TextView feedBackText;

  @BindView(R.id.todo_founder_text)
  TextView todoFounderText;

  @BindView(R.id.todo_image)
  ImageView todoImage;

  /**
   * True when only an id was supplied. It decides whether back goes through LoginActivity, and it
   * is forwarded when the screen hands off to the record-detail screen.
   */
  private boolean fromNotification = false;

  private String rectificationId;

  /**
   * Set by showDetail from the presenter's result; the corrected_linear click passes it to the
   * handling screen.
   */
  private RectificationListItemModel rectificationItem;

  /**
   * Copies every extra from the bundle. initData looks for a Serializable under "item" or a String
   * under "rectificationId".
   */
  public static void start(Context context,
      Bundle bundle) {
    Intent intent = new Intent();
    intent.setClass(context,
        PushRectificationDetailActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_rectification_todo_detail_layout;
  }

  @Override
  protected void initData() {
    // Registered here and paired with the unregister call in onDestroy; from this point onEvent
    // can close the screen.
    EventBus.getDefault().register(this);
    titleView.setText(R.string.correction_title_problems_text);
    toolbar.setNavigationOnClickListener(this::onBackClick);
    Bundle bundle = getIntent().getExtras();
    RectificationListItemModel item =
        (RectificationListItemModel) bundle.getSerializable("item");
    rectificationId = bundle.getString("rectificationId");
    // Example: extras holding only rectificationId "R1" set fromNotification and load R1. Extras
    // with an item replace any passed id with the item's own id. Extras with neither finish the
    // screen without loading anything.
    if (item == null) {
      if (rectificationId == null) {
        finish();
      } else {
        fromNotification = true;
        showLoading();
        mPresenter.loadAssignmentDetail(this, rectificationId);
      }
    } else {
      fromNotification = false;
      rectificationId = item.getRectificationId();
      showLoading();
      mPresenter.loadAssignmentDetail(this, item.getRectificationId());
    }
  }

  @OnClick({R.id.corrected_linear, R.id.todo_check_text, R.id.view_standar_text})
  public void onVIewClick(View view) {
    Bundle bundle = new Bundle();
    switch (view.getId()) {
      case R.id.corrected_linear:
        RectificationTodoHandleActivity.start(this, rectificationItem);
        break;
      case R.id.todo_check_text:
        // The store text's tag holds the item name and is set only in showDetail's display branch,
        // so the click is ignored until the detail has been shown.
        if (todoStoreText.getTag() == null) {
          return;
        }
        String tag = todoStoreText.getTag().toString();
        StoreSwitchWindow.showTopHint(this, todoCheckText, tag);
        break;
      case R.id.view_standar_text:
        // The check text's tag holds the item id. It is sent with rectificationId to the standard
        // screen.
        if (todoCheckText.getTag() == null) {
          return;
        }
        bundle.putString("itemId", todoCheckText.getTag().toString());
        bundle.putString("rectificationId", rectificationId);
        RectificationStandardActivity.start(this, bundle);
        break;
    }
  }

  /**
   * Called by the toolbar's navigation arrow. When fromNotification is true, LoginActivity is
   * started before this screen closes.
   */
  private void onBackClick(View v) {
    if (fromNotification) {
      LoginActivity.start(this);
      finish();
    } else {
      finish();
    }
  }

  @Override
  protected AssignmentDetailPresenter createPresenter() {
    return new AssignmentDetailPresenter();
  }

  /**
   * Only the item's image URL is passed on, under "image_url"; the clicked view is not read.
   */
  private void openImagePreview(RectificationListItemModel item,
      View v) {
    Bundle bundle = new Bundle();
    bundle.putString("image_url", item.getImgUrl());
    AlarmImageActivity.start(this, bundle);
  }

  public void onEmpty() {

  }

  @Override
  public void showDetail(RectificationListItemModel item) {
    rectificationItem = item;
    hideLoading();
    // Both branches hide the loading indicator first. The tags read by the click handlers are only
    // set in the display branch.
    if (item.getAssignmentState() == 4 || item.getAssignmentState() == 5) {
      // States 4 and 5 are shown on the record detail screen instead
      Bundle bundle = new Bundle();
      bundle.putString("rectificationId", item.getRectificationId());
      bundle.putString("itemId", item.getItemId());
      // Passes the origin flag on under TAG_FROM_NOTIFI because this screen finishes right after.
      bundle.putBoolean("TAG_FROM_NOTIFI", fromNotification);
      RectificationRecordDetailActivity.start(this, bundle);
      finish();
    } else {
      GlideUtil.loadImage(this, item.getImgUrl(), todoImage);
      todoImage.setOnClickListener(v -> openImagePreview(item, v));
      todoTitleText.setText(item.getAssignmentName());
      todoTitleText.setTag(item.getRectificationId());
      todoStoreText.setText(item.getShopName());
      todoStoreText.setTag(item.getItemName());
      todoCheckText.setText(item.getItemName());
      todoCheckText.setTag(item.getItemId());
      cameraName.setText(item.getCameraNo());
      cameraName.setTag(item.getCameraNo());
      todoImage.setTag(item.getCameraId());
      feedBackText.setText(item.getDescription());
      feedBackText.setTag(item.getShopId());
      todoFounderText.setText(item.getCreatorName());
      founderTimeText.setText(item.getCreateTime());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  @MainThread
  public void onEvent(BaseEvent event) {
    // Any BaseEvent reporting isOk closes this screen, whichever component posted it.
    if (event.isOk()) {
      this.finish();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Gives the hardware back key the same handling as onBackClick. Returning true stops the
    // default back behaviour from also running.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (fromNotification) {
        LoginActivity.start(this);
        finish();
      } else {
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
