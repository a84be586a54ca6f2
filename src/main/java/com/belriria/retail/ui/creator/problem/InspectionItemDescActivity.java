/*
 * Edits one inspection check item: its description, up to three reference photos and, when the
 * launch bundle carries a non-empty "page" string, a result type. initData fills the screen from a
 * passed RectificationStanderModel or asks the presenter to load the item's standard, which comes
 * back through showStandard. While fewer than MAX_PIC_COUNT photos are held, the adapter list
 * keeps a trailing entry with no cosUrl as the add slot, and every add, remove and load path
 * rebuilds it. Adding a photo asks for camera permission, then storage permission, then opens the
 * camera/album picker, falling back to a dialog that sends the user to settings. Saving posts an
 * UpdateItemInfoEvent with the edited item and finishes.
 */
package com.belriria.retail.ui.creator.problem;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.model.event.UpdateItemInfoEvent;
import com.belriria.retail.ui.creator.adapter.InspectDescAdapter;
import com.belriria.retail.ui.listener.CameraPhotoListener;
import com.belriria.retail.ui.listener.PicDeleteListener;
import com.belriria.retail.ui.photo.PhotoPickerActivity;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.ImageCompressor;
import com.belriria.retail.util.LocationUtils;
import com.belriria.retail.util.PermissionUtil;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import contract.RectificationStandardContract;
import picker.ImageItem;
import app.plan.RectificationStandardPresenter;

/**
 * 检查项目摘要
 */

public class InspectionItemDescActivity extends RootActivity<RectificationStandardPresenter> implements RectificationStandardContract.StandardView, InspectDescAdapter.OnImageActionListener, PicDeleteListener {


  @BindView(R.id.common_toolbar_title_tv)
  TextView toolbarTitle;
  @BindView(R.id.result_linear)
  RelativeLayout resultLayout;
  @BindView(R.id.check_result_text)
  TextView checkResultText;
  @BindView(R.id.check_item_text)
  TextView checkItemText;
  @BindView(R.id.inspect_content)
  EditText inspectEdit;
  @BindView(R.id.inspect_count_text)
  TextView inspectCount;
  @BindView(R.id.inspect_recycler)
  RecyclerView inspectRecycler;


  /**
   * Created in initAdapter; its item list is the working photo list, add slot included.
   */
  private InspectDescAdapter adapter = null;

  /**
   * Path of the file handed to the camera; read back when the REQUEST_TAKE_PHOTO result arrives.
   */
  private String cameraImagePath;
  /**
   * Built on first use and reused afterward.
   */
  private AlertDialog authDialog;
  private Dialog cameraPermissionDialog;
  private Dialog storagePermissionDialog;

  /**
   * Upper bound on reference photos; it also caps how many photos the album picker may return.
   */
  private static final int MAX_PIC_COUNT  = 3;

  public static final int REQUEST_PICK_PHOTOS = 1;

  public static final int REQUEST_TAKE_PHOTO = 4;

  public static final int REQUEST_PREVIEW_PHOTOS = 5;
  /**
   * Compared with the request code in onRequestPermissionsResult and with the result code for the
   * preview result.
   */
  public  static final int REQUEST_PERMISSION = 100;

  /**
   * Set when the user leaves for system settings; onResume uses it to restart the permission
   * chain.
   */
  private boolean returnedFromSettings;


  /**
   * Either outcome moves on to storage permission; the flag passed tells that step whether the
   * picker may open. A denied camera therefore always ends in the authorization dialog.
   */
  private void requestCameraPermission() {
    PermissionUtils.permission(Manifest.permission.CAMERA)
        .callback(new PermissionUtils.SimpleCallback() {
          @Override
          public void onGranted() {
            DialogUtils.closeDialog(cameraPermissionDialog);
            requestStoragePermission(true);
          }

          @Override
          public void onDenied() {
            requestStoragePermission(false);
            DialogUtils.closeDialog(cameraPermissionDialog);
          }
        })
        .theme(new PermissionUtils.ThemeCallback() {
          @Override
          public void onActivityCreate(@NonNull Activity activity) {
            // The explanation dialog appears 300 ms after the permission activity is created and
            // is skipped if that activity is already finishing or destroyed.
            UIThread.getInstance().postDelayed(new Runnable() {
              @Override
              public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                  return;
                }
                cameraPermissionDialog =
                    DialogUtils.showPermissionDialog(mActivity, getString(R.string.permission_camera_title),
                        getString(R.string.permission_camera_desc));
              }
            }, 300);
          }
        }).request();
  }


  /**
   * Only when isOpenCamera is true and storage is granted does the picker open; every other path
   * shows the authorization dialog.
   */
  private void requestStoragePermission(boolean isOpenCamera) {
    PermissionUtils.permission(PermissionUtil.getStoragePermission())
        .callback(new PermissionUtils.SimpleCallback() {
          @Override
          public void onGranted() {
            DialogUtils.closeDialog(storagePermissionDialog);
            if (isOpenCamera) {
              showPickPhotoDialog();
            } else {
              showAuthorizationDialog();
            }
          }

          @Override
          public void onDenied() {
            DialogUtils.closeDialog(storagePermissionDialog);
            showAuthorizationDialog();
          }
        }).theme(new PermissionUtils.ThemeCallback() {
          @Override
          public void onActivityCreate(@NonNull Activity activity) {
            UIThread.getInstance().postDelayed(new Runnable() {
              @Override
              public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                  return;
                }
                storagePermissionDialog = DialogUtils.showPermissionDialog(mActivity,
                    getString(R.string.permission_store_title),
                    getString(R.string.permission_store_desc));
              }
            }, 300);
          }
        })
        .request();
  }

  /**
   * Builds a new model from the screen state. Emoji and result checks return before anything is
   * posted, so a rejected save leaves the screen open and sends nothing.
   */
  private void submitItemAndFinish() {
    RectificationStanderModel model = new RectificationStanderModel();
    List<StanderListModel> images = new ArrayList<>();
    String desc = inspectEdit.getText().toString().trim();
    String name = checkItemText.getText().toString();
    // The item id travels in the text view's tag, which initData sets.
    String itemId = checkItemText.getTag().toString();
    model.setItemName(name);
    model.setItemId(itemId);
    model.setDesc(desc);
    if (EmojiChecker.containsEmoji(desc)){
      ToastUtils.showToast(getString(R.string.emoji_hint_text));
      return;
    }
    List<StanderListModel> listModels = adapter.getItems();
    if (listModels!=null&&listModels.size()>0){
      // Only entries with a cosUrl are kept, which drops the add slot; for example [a, b, slot]
      // becomes [a, b].
      for (StanderListModel si : listModels){
        if (si.getCosUrl()!=null){
          images.add(si);
        }
      }
    }
    model.setReferencePics(images);
    // A result is required only in result mode; its type is read from the presenter's model, which
    // onRefresh and onLoadMore update.
    if (mPresenter.isShowResult()){
      if (TextUtils.isEmpty(checkResultText.getText().toString())){
        ToastUtils.showToast(getString(R.string.select_task_result_text));
        return;
      }
      int resultType = mPresenter.getStanderModel().getResultType();
      model.setResultType(resultType);
    }

    UpdateItemInfoEvent event = new UpdateItemInfoEvent();
    event.setModel(model);
    org.greenrobot.eventbus.EventBus.getDefault().post(event);
    finish();
  }

  private void showResultType(int resultType) {
    // 0 shows the standard text; any other value shows the verify text.
    if (resultType==0){
      checkResultText.setText(getString(R.string.check_type_standard_text));
    }else
      checkResultText.setText(getString(R.string.check_result_verify_text));
  }


  /**
   * Expects a non-empty list. It removes a trailing slot, appends the new photo, and re-adds a
   * slot if still below the cap: [a, slot] becomes [a], then [a, b], then [a, b, slot].
   */
  private void addCapturedPhoto(String filePath) {
    List<StanderListModel> listModels = adapter.getItems();
    int lastPosition = listModels.size()-1;
    StanderListModel lastModel =listModels.get(lastPosition) ;
    if (lastModel.getCosUrl()==null){
      listModels.remove(lastModel);
    }
    StanderListModel standerListModel = new StanderListModel();
    standerListModel.setCosUrl(ImageCompressor.saveBitmap(this,filePath));
    listModels.add(standerListModel);
    if (listModels.size()<MAX_PIC_COUNT){
      StanderListModel model2 = new StanderListModel();
      listModels.add(model2);
    }
    adapter.setItems(listModels);
  }

  private void showAuthorizationDialog() {
    if (authDialog == null) {
      View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_grant_authorization, null);
      // The cancel and confirm handlers are attached once, when the dialog is first built.
      view.findViewById(R.id.tv_cancle).setOnClickListener(v -> onAuthCancel(v));
      view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onAuthConfirm(v));
      authDialog = DialogUtils.getCenterDialog(mActivity, view);
    }
    DialogUtils.showDialog(mActivity, authDialog);
  }

  private void showPickPhotoDialog() {
    StoreSwitchWindow.showCameraAndPhotoDialog(this, new CameraPhotoListener() {
      @Override
      public void onCameraSelected() {
        try {
          File file = ImageCompressor.createImageFile(mActivity);
          // Stored before the camera intent is sent, so onActivityResult can find the file
          // afterward.
          cameraImagePath = file.getPath();
          ImageCompressor.dispatchTakePictureIntent(InspectionItemDescActivity.this, REQUEST_TAKE_PHOTO, file);

        } catch (Exception e) {
          // Failure to create the file or to start the camera only shows a toast; no photo is
          // added.
          ToastUtils.showShort(R.string.camera_error_text);
        }

      }

      @Override
      public void onAlbumSelected() {
        // Limits album picks to the remaining room; with one photo counted, up to two more can be
        // chosen.
        PhotoPickerActivity.start(mActivity, MAX_PIC_COUNT - adapter.countUrls());
      }
    });

  }

  private void showCheckResultTypeDialog() {
    StoreSwitchWindow.showCheckResultTypeWindow(this,this);
  }

  @Subscribe
  @MainThread
  public void onEvent(UpdateItemInfoEvent event) {

  }

  /**
   * Launched with startActivity, so no activity result returns; the caller receives the edit
   * through the posted UpdateItemInfoEvent.
   */
  public static void start(Activity a, Bundle bundle,int requestPage) {
    Intent i = new Intent();
    i.setClass(a, InspectionItemDescActivity.class);
    i.putExtras(bundle);
    a.startActivity(i);

  }


  /**
   * Follows the same pattern as addCapturedPhoto but checks the cap once after all additions. With
   * [a, slot] and two picks, the list becomes [a, b, c] with no slot.
   */
  private void addSelectedPhotos(ArrayList<ImageItem> list) {
    List<StanderListModel> listModels = adapter.getItems();
    int lastPosition = listModels.size()-1;
    StanderListModel lastModel =listModels.get(lastPosition) ;
    if (lastModel.getCosUrl()==null){
      listModels.remove(lastModel);
    }
    for (ImageItem item : list) {
      StanderListModel standerListModel = new StanderListModel();
      standerListModel.setCosUrl(ImageCompressor.saveBitmap(this,item.getPath()));
      listModels.add(standerListModel);
    }
    if (listModels.size()<MAX_PIC_COUNT){
      StanderListModel model2 = new StanderListModel();
      listModels.add(model2);
    }
    adapter.setItems(listModels);

  }



  /**
   * Posts the presenter's model after dropping a trailing entry with an empty url. The event
   * carries no model if the presenter holds none.
   */
  private void submitCurrentModel() {
    UpdateItemInfoEvent event = new UpdateItemInfoEvent();

    RectificationStanderModel model = mPresenter.getStanderModel();
    if (model != null) {
      List<StanderListModel> listModels = model.getReferencePics();
      if (listModels != null && listModels.size() > 0) {
        StanderListModel standerListModel =
            listModels.get(listModels.size() - 1);
        if (TextUtils.isEmpty(standerListModel.getCosUrl())) {
          listModels.remove(standerListModel);
        }
      }
      event.setModel(model);
    }

    org.greenrobot.eventbus.EventBus.getDefault().post(event);
    finish();
  }

  /**
   * Rebuilds the list from preview urls. Null leaves only an add slot, and two urls give [u1, u2,
   * slot].
   */
  private void setReferencePhotos(ArrayList<String> list) {
    List<StanderListModel> listModels =new ArrayList<>();
    if (list == null) {
     StanderListModel standerListModel = new StanderListModel();
     listModels.add(standerListModel);
     adapter.setItems(listModels);
     return;
    }
    for (int i =0;i<list.size();i++) {
      StanderListModel standerListModel = new StanderListModel();
      standerListModel.setCosUrl(list.get(i));
      listModels.add(standerListModel);
    }
    if (list.size()<MAX_PIC_COUNT){
      StanderListModel model2 = new StanderListModel();
      listModels.add(model2);
    }
    adapter.setItems(listModels);
  }

  private void initInspectCount() {
    // Runs before initData puts the saved description into the field; the watcher below then
    // updates the counter for that text too.
    int count = inspectEdit.getText().length();
    inspectCount.setText(String.format(getString(R.string.feed_count_text), count));
    inspectEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        inspectCount.setText(
            String.format(getString(R.string.feed_count_text), editable.length()));
      }
    });
  }


  private void initRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    inspectRecycler.setLayoutManager(layoutManager);
    // The adapter must already exist, so initAdapter runs before this.
    inspectRecycler.setAdapter(adapter);

  }


  private void initAdapter() {
    adapter = new InspectDescAdapter(this);
    adapter.setListener(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_inspection_desc_layout;
  }

  @Override protected RectificationStandardPresenter createPresenter() {
    return new RectificationStandardPresenter();
  }

  @Override
  protected void initData() {
    // Registration, adapter, counter and recycler are set up before any data is filled, because
    // filling calls adapter.setItems and writes the watched text field.
    SoftInputUtil.hideSoftKeyboard(this);
    toolbarTitle.setText(getString(R.string.check_detail_name));
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
      initAdapter();
      initInspectCount();
      initRecycler();
      Bundle bundle = getIntent().getExtras();
      String string = bundle.getString("page");
      // Any non-empty "page" value turns on result mode; the value itself is not read further.
      if (!TextUtils.isEmpty(string)){
        mPresenter.setShowResult(true);
        resultLayout.setVisibility(View.VISIBLE);
      }else {
        resultLayout.setVisibility(View.GONE);
      }

      CheckItemList item ;
      // The typed getSerializable form is used from API 33 on, and the cast form on older
      // versions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        item = bundle.getSerializable("item", CheckItemList.class);
      }else {
        item = (CheckItemList) bundle.getSerializable("item");
      }
      // A passed "tag" model takes priority over "item" and fills the screen without a load unless
      // it has no photo list.
      RectificationStanderModel model = (RectificationStanderModel) bundle.getSerializable("tag");
      if (model!=null){
        mPresenter.setStanderModel(model);
        showResultType(model.getResultType());
        checkItemText.setText(model.getItemName());
        checkItemText.setTag(model.getItemId());

        inspectEdit.setText(model.getDesc());
        List<StanderListModel> list = model.getReferencePics();
        if (list!=null){
          // The slot is added only below the cap, so a model with three photos shows no slot.
          if (list.size()<MAX_PIC_COUNT){
            StanderListModel model2 = new StanderListModel();
            list.add(model2);
          }

          adapter.setItems(list);
        }else {
          // With no photo list, only a slot shows until showStandard replaces the list with the
          // loaded one.
          StanderListModel model2 = new StanderListModel();
          List<StanderListModel> list2 = new ArrayList<>();
          list2.add(model2);
          adapter.setItems(list2);
          showLoading(null);
          mPresenter.loadStandard(model.getItemId());
        }
      }else {
        if (item!=null){
          int position = bundle.getInt("position");
          checkItemText.setTag(item.getItemId());
          // At position 0 the name and slot show at once; other positions wait for showStandard to
          // set both.
          if (position ==0){
            checkItemText.setText(item.getItemName());
            StanderListModel model2 = new StanderListModel();
            List<StanderListModel> list2 = new ArrayList<>();
            list2.add(model2);
            adapter.setItems(list2);
          }
          showLoading(null);
          mPresenter.loadStandard(item.getItemId());
        }

      }

  }

  @Override
  public void showStandard(RectificationStanderModel model) {
    onLoadingDismissed();
    mPresenter.setStanderModel(model);
    showResultType(model.getResultType());
    checkItemText.setText(model.getItemName());
    if (!TextUtils.isEmpty(model.getDesc()))
      inspectEdit.setText(model.getDesc());
    List<StanderListModel> list = model.getReferencePics();
    if (list==null)
      list = new ArrayList<>();
      if (list.size()<MAX_PIC_COUNT){
        StanderListModel model2 = new StanderListModel();
        list.add(model2);
      }
    adapter.setItems(list);

  }

  @Override
  public void onRefresh() {
      RectificationStanderModel model = mPresenter.getStanderModel();
      model.setResultType(0);
      mPresenter.setStanderModel(model);
      checkResultText.setText(getString(R.string.check_type_standard_text));

  }

  @Override
  public void onLoadMore() {
      RectificationStanderModel model = mPresenter.getStanderModel();
      model.setResultType(1);
      mPresenter.setStanderModel(model);
      checkResultText.setText(getString(R.string.check_result_verify_text));
  }

  public void onDataCleared() {
  }

  @Override public void showNetworkError() {
    hideAllStates();
    ToastUtils.showToast(getString(R.string.net_error_toast_text));
  }

  @Override public void showError() {
    hideAllStates();
    ToastUtils.showToast(getString(R.string.net_error_toast_text));
  }

  @OnClick({R.id.check_result_text, R.id.save_btn,R.id.tv_arrow}) public void onViewClick(View v) {

    // Rapid repeat taps are dropped. tv_arrow finishes without posting, so unsaved edits are
    // discarded.
    if (UIUtils.isFastClick()) return;
    switch (v.getId()) {
      case R.id.check_result_text:
        showCheckResultTypeDialog();
        break;
      case R.id.save_btn:
        submitItemAndFinish();
        break;
      case R.id.tv_arrow:
        finish();
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Picks and camera shots count only on RESULT_OK; the preview result is recognized by a result
    // code equal to REQUEST_PERMISSION.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_PICK_PHOTOS:
          Bundle bundle = data.getExtras();
          ArrayList<ImageItem> list =
              (ArrayList<ImageItem>) bundle.getSerializable("selectItems");
          if (list != null) {
            addSelectedPhotos(list);
          }
          break;
        case REQUEST_TAKE_PHOTO:
          // Uses the path stored in onCameraSelected before the camera was launched.
          addCapturedPhoto(cameraImagePath);
          break;
      }
    } else if (resultCode == REQUEST_PERMISSION) {
      switch (requestCode) {
        case REQUEST_PREVIEW_PHOTOS:
          if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
              ArrayList<String> imageList = bundle.getStringArrayList("list");
              setReferencePhotos(imageList);
            }
          }
          break;
      }
    }

  }

  @Override
  protected void onDestroy() {
    // Pairs with the register call in initData.
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
   return super.onKeyDown(keyCode, event);
  }

  /**
   * 请求权限结果回调
   *
   * @param requestCode 请求码
   * @param permissions 权限
   * @param grantResults 回执
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_PERMISSION) {
      // Counts as granted only when exactly one result came back and it is a grant.
      if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        showPickPhotoDialog();
      } else {
        showAuthorizationDialog();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // After a return from settings, the chain restarts only once all needed permissions are
    // granted; otherwise the flag stays set for a later resume.
    if (returnedFromSettings && PermissionUtil.isGrantedImageStoreCameraPermission()) {
      returnedFromSettings = false;
      DialogUtils.closeDialog(authDialog);
      requestCameraPermission();
    }
  }


  private void onAuthCancel(View v) {
    returnedFromSettings = false;
    DialogUtils.closeDialog(authDialog);
  }

  private void onAuthConfirm(View v) {
    // The flag is set before leaving, so onResume can tell this return apart from an ordinary one.
    returnedFromSettings = true;
    LocationUtils.toPermissionSetActivity(mActivity);
  }

  @Override
  public void onAddRequested() {
    requestCameraPermission();
  }

  @Override
  public void onRemoveRequested(StanderListModel model, int position) {
    List<StanderListModel> list = adapter.getItems();
    list.remove(model);
    int lastPosition = list.size()-1;
    StanderListModel lastModel = list.get(lastPosition);
    if (list.size()<MAX_PIC_COUNT&&!TextUtils.isEmpty(lastModel.getCosUrl())){
      StanderListModel model2 = new StanderListModel();
      list.add(model2);
    }
    adapter.setItems(list);

  }
}
