/*
 * Lets the user edit the standard for one check item: a description with a live character count,
 * up to three reference photos in a horizontal list, and, when the caller asks for it, a result
 * type. initData fills the page from intent extras, either a saved standard or a check item, and
 * may call the presenter's loadStandard, which answers through showStandard. The presenter holds
 * the current standard model, which showStandard, submit, backWithCurrentStandard, onRefresh and
 * onLoadMore read or change. The photo list keeps a trailing empty model as an add slot whenever
 * it holds fewer than three entries. Adding photos runs camera permission, then storage
 * permission, then a source dialog, then the picker or camera, ending in onActivityResult; saving
 * posts an UpdateItemInfoEvent on EventBus and finishes.
 */
package com.belriria.retail.ui.initiate;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.model.event.UpdateItemInfoEvent;
import com.belriria.retail.ui.initiate.adapter.InspectDescAdapter;
import com.belriria.retail.ui.listener.ConfirmListener;
import com.belriria.retail.ui.listener.RefreshLoadListener;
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

import app.plan.RectificationStandardPresenter;

import contract.RectificationStandardContract;

import picker.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 巡检规范描述页
 */
public class InspectionDescActivity extends RootActivity<RectificationStandardPresenter>
        implements RectificationStandardContract.StandardView, InspectDescAdapter.OnImageActionListener, RefreshLoadListener {
    /**
     * Assigned by InspectionDescActivity_ViewBinding as required views, so binding throws if the
     * layout lacks any of these ids.
     */
    @BindView(R.id.common_toolbar_title_tv)
    TextView toolbarTitle;
    @BindView(R.id.check_item_text)
    TextView checkItemText;
    @BindView(R.id.inspect_content)
    EditText inspectEdit;
    @BindView(R.id.inspect_count_text)
    TextView inspectCount;
    @BindView(R.id.inspect_recycler)
    RecyclerView inspectRecycler;
    @BindView(R.id.result_linear)
    RelativeLayout resultLayout;
    /**
     * Its text doubles as the selection check in submit: empty text means no result type has been
     * chosen yet.
     */
    @BindView(R.id.check_result_text)
    TextView checkResultText;
    /**
     * Created in createAdapter; its model list is changed in place by several methods and then
     * handed back through setModels.
     */
    private InspectDescAdapter adapter = null;
    /**
     * Built once on first use and reused on every later showPermissionGuideDialog call.
     */
    private AlertDialog grantDialog;
    /**
     * Set to true only when the user leaves for system settings; onResume uses it to restart the
     * permission flow once on return.
     */
    private boolean isTakePicReturn;
    /**
     * Explanation dialog shown over the camera permission request and closed in either callback.
     */
    private Dialog cameraDialog;
    /**
     * Explanation dialog shown over the storage permission request and closed in either callback.
     */
    private Dialog storeDialog;
    // 相机拍照返回来的照片的路径
    private String mCurrentPhotoPath;

    // 参考图片的最大限制
    private final static int REFERENCE_MAX_NUM = 3;
    // 图片选择返回的requestCode
    public final static int REQUEST_PICK_PHOTOS = 1;
    // 返回图片列表的resultCode
    public final static int RESULT_PHOTO_LIST = 100;
    // 拍照返回的requestCode
    public static final int REQUEST_TAKE_PHOTO = 0x04;
    // 预览图片的requestCode
    public final static int REQUEST_PREVIEW_PHOTOS = 5;

    /**
     * 创建一个适配器
     */
    private void createAdapter() {
        // The activity registers itself so the adapter's delete and add clicks reach
        // onDeleteClicked and onAddClicked.
        adapter = new InspectDescAdapter(this);
        adapter.setOnActionListener(this);
    }

    /**
     * Shows the count for the text already present, then updates it after every edit; because
     * initData registers this before it calls inspectEdit.setText, prefilled descriptions also
     * update the count.
     */
    private void bindCountWatcher() {
        int textCount = inspectEdit.getText().length();
        inspectCount.setText(String.format(getString(R.string.feed_count_text), textCount));
        inspectEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Counts every character, whitespace included, while submit saves the trimmed
                // text.
                inspectCount.setText(String.format(getString(R.string.feed_count_text), s.length()));
            }
        });
    }

    /**
     * 设置照片RecyclerView
     */
    private void setRecyclerView() {

        // Horizontal orientation puts the reference thumbnails in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        inspectRecycler.setLayoutManager(manager);
        inspectRecycler.setAdapter(adapter);
    }


    /**
     * 删除图片事件
     *
     * @param model 需要删除的模型
     */
    @Override
    public void onDeleteClicked(StanderListModel model, int position) {

        // Changes the adapter's list in place. After the removal, an add slot is appended only if
        // the list is under three and its last entry has a url. Example: full [a, b, c], delete b
        // gives [a, c]; c has a url, so the result is [a, c, empty]. From [a, b, empty], delete a
        // gives [b, empty], and no second slot is added.
        List<StanderListModel> models = adapter.getModels();
        models.remove(model);
        if (models.size() < REFERENCE_MAX_NUM) {
            String url = models.get(models.size() - 1).getCosUrl();
            if (!TextUtils.isEmpty(url)) {
                models.add(new StanderListModel());
            }
        }
        adapter.setModels(models);
    }

    /**
     * 添加图片按钮
     */
    @Override
    public void onAddClicked() {

        // Starts the permission chain; the source dialog appears only after both permissions are
        // settled.
        requestCameraPermission();
    }

    /**
     * The camera outcome is not acted on here; it is passed to requestStoragePermission, which
     * decides between the source dialog and the guide dialog.
     */
    private void requestCameraPermission() {

        PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {

                        DialogUtils.closeDialog(cameraDialog);
                        requestStoragePermission(true);
                    }

                    @Override
                    public void onDenied() {

                        requestStoragePermission(false);
                        DialogUtils.closeDialog(cameraDialog);
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {

                // Waits 300 ms, then shows the explanation dialog only if the permission activity
                // is still alive, so no dialog is shown on a finished window.
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // 视图已消毁，不加载对话框
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        cameraDialog = DialogUtils.showPermissionDialog(mActivity, getString(R.string.permission_camera_title),
                                getString(R.string.permission_camera_desc));
                    }
                }, 300);
            }
        }).request();
    }

    /**
     * 根据获取到相机返回状态，请求存储卡读写权限
     *
     * @param cameraResult TRUE 相机权限已获取，FALSE未获取
     */
    private void requestStoragePermission(boolean cameraResult) {
        // Opens the photo source dialog only when the camera was granted and storage is granted
        // too; every other combination ends in the settings guide dialog.
        PermissionUtils
                .permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {

                        DialogUtils.closeDialog(storeDialog);
                        if (cameraResult) {
                            showPhotoSourceDialog();
                        } else {
                            showPermissionGuideDialog();
                        }
                    }

                    @Override
                    public void onDenied() {

                        DialogUtils.closeDialog(storeDialog);
                        showPermissionGuideDialog();
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {

                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (activity.isFinishing() || activity.isDestroyed()) {
                            // 视图已消毁，不加载对话框
                            return;
                        }
                        storeDialog = DialogUtils.showPermissionDialog(mActivity,
                                getString(R.string.permission_store_title), getString(R.string.permission_store_desc));
                    }
                }, 300);
            }
        }).request();
    }

    /**
     * 提交数据
     */
    private void submit() {

        // Builds a fresh model from the current view state instead of editing the presenter's
        // copy; the item id comes from the tag that initData puts on checkItemText.
        RectificationStanderModel standerModel = new RectificationStanderModel();
        List<StanderListModel> referenceList = new ArrayList<>();
        final String description = inspectEdit.getText().toString().trim();
        String itemName = checkItemText.getText().toString();
        String itemId = checkItemText.getTag().toString();
        standerModel.setItemName(itemName);
        standerModel.setItemId(itemId);
        standerModel.setDesc(description);
        // 检查描述表情
        if (EmojiChecker.containsEmoji(description)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }
        List<StanderListModel> standerModels = adapter.getModels();
        if (standerModels != null && standerModels.size() > 0) {
            // Keeps only entries whose url is non-null, the same test addCapturedPhoto and
            // addPickedPhotos use to recognise the trailing add slot.
            for (StanderListModel model : standerModels) {
                if (model.getCosUrl() != null) {
                    referenceList.add(model);
                }
            }
        }
        standerModel.setReferencePics(referenceList);
        // A result type is required only when initData received a non-empty "page" extra. The
        // label is checked only for emptiness; the value copied comes from the presenter's model,
        // which onRefresh or onLoadMore set.
        if (mPresenter.isShowResult()) {

            // 结果判定类型
            String resultType = checkResultText.getText().toString();
            if (TextUtils.isEmpty(resultType)) {
                ToastUtils.showToast(getString(R.string.select_task_result_text));
                return;
            }
            RectificationStanderModel model = mPresenter.getStanderModel();
            standerModel.setResultType(model.getResultType());
        }
        // The event carries the edited standard to EventBus subscribers; the page closes right
        // after posting.
        UpdateItemInfoEvent event = new UpdateItemInfoEvent();
        event.setModel(standerModel);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * 发送当前规范并关闭页面
     */
    private void backWithCurrentStandard() {

        // Posts the presenter's model as it stands, or an event with no model when the presenter
        // holds none, then closes the page.
        UpdateItemInfoEvent event = new UpdateItemInfoEvent();
        RectificationStanderModel model = mPresenter.getStanderModel();
        if (model != null) {
            List<StanderListModel> referencePics = model.getReferencePics();
            if (referencePics != null && referencePics.size() > 0) {
                // Removes the trailing add slot from the presenter's own list, so subscribers
                // receive only real photos.
                StanderListModel lastModel = referencePics.get(referencePics.size() - 1);
                // 去掉末尾的空模型
                if (TextUtils.isEmpty(lastModel.getCosUrl())) {
                    referencePics.remove(lastModel);
                }
            }
            event.setModel(model);
        }
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * 显示结果校验方式
     */
    private void showResultType(int resultType) {

        // 0 selects the standard label; every other value selects the verify label, matching the 0
        // and 1 that onRefresh and onLoadMore store.
        if (resultType == 0) {
            checkResultText.setText(getString(R.string.check_type_standard_text));
        } else {
            checkResultText.setText(getString(R.string.check_result_verify_text));
        }
    }

    /**
     * 添加拍照数据
     *
     * @param filePath 拍照图片路径
     */
    private void addCapturedPhoto(String filePath) {

        // Drops the trailing slot when its url is null, appends the saved photo, and then adds a
        // new slot if the list is still under three. Example: [a, empty] becomes [a, new, empty];
        // [a, b, empty] becomes [a, b, new] with no slot.
        List<StanderListModel> standerModels = adapter.getModels();
        int lastIndex = standerModels.size() - 1;
        StanderListModel checkModel = standerModels.get(lastIndex);
        // 上一个不是一空模型，直接跳过
        if (checkModel.getCosUrl() == null) {
            standerModels.remove(checkModel);
        }
        StanderListModel model1 = new StanderListModel();
        // The value returned by saveBitmap, not the raw capture path, is what gets stored as the
        // entry's url.
        String address = ImageCompressor.saveBitmap(this, filePath);
        model1.setCosUrl(address);
        standerModels.add(model1);
        if (standerModels.size() < REFERENCE_MAX_NUM) {
            StanderListModel model2 = new StanderListModel();
            standerModels.add(model2);
        }
        adapter.setModels(standerModels);
    }

    /**
     * 弹起授权对话框
     */
    private void showPermissionGuideDialog() {

        // The dialog view and its two click handlers are set up only on the first call.
        if (grantDialog == null) {
            final View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_grant_authorization, null);
            dialogView.findViewById(R.id.tv_cancle).setOnClickListener(v -> onCancelClick(v));
            dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> onGoSettingsClick(v));
            grantDialog = DialogUtils.getCenterDialog(mActivity, dialogView);
        }
        DialogUtils.showDialog(mActivity, grantDialog);
    }

    private void onCancelClick(View v) {

        // Clearing the flag keeps onResume from restarting the permission flow after a cancel.
        isTakePicReturn = false;
        DialogUtils.closeDialog(grantDialog);
    }

    private void onGoSettingsClick(View v) {

        // The flag is set before leaving, so the next onResume can check whether the user granted
        // the permissions in settings.
        isTakePicReturn = true;
        LocationUtils.toPermissionSetActivity(mActivity);
    }

    /**
     * 弹出照片来源对话框
     */
    private void showPhotoSourceDialog() {

        // Confirm opens the gallery picker limited to the remaining quota; for example, with one
        // photo held the picker is opened for 2. Cancel opens the camera instead.
        StoreSwitchWindow.showCameraAndPhotoDialog(this, new ConfirmListener() {
            @Override
            public void onConfirm() {

                PhotoPickerActivity.start(mActivity, REFERENCE_MAX_NUM - adapter.getUrlCount());
            }

            @Override
            public void onCancel() {

                try {
                    // The target file's path is saved before the camera starts because the result
                    // in onActivityResult is read from mCurrentPhotoPath; any failure only shows a
                    // toast.
                    File photoFile = ImageCompressor.createImageFile(mActivity);
                    mCurrentPhotoPath = photoFile.getPath();
                    ImageCompressor.dispatchTakePictureIntent(InspectionDescActivity.this, REQUEST_TAKE_PHOTO, photoFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.camera_error_text);
                }
            }
        });
    }

    @Override
    public void showNetworkError() {

        // Clears the page's loading states and reports the failure with a toast.
        hideAllStates();
        ToastUtils.showToast(getString(R.string.net_error_toast_text));
    }

    @Override
    public void showLoading() {

    }

    /**
     * 页面显示责改标准
     */
    @Override
    public void showStandard(RectificationStanderModel model) {
        // Presenter callback after loadStandard. It dismisses the loading dialog, stores the model
        // in the presenter and fills the views. The description is overwritten only when the
        // server sends a non-empty one.
        onLoadingDismissed();
        // 将责改标准保存到内存中
        mPresenter.setStanderModel(model);
        showResultType(model.getResultType());
        checkItemText.setText(model.getItemName());
        if (!TextUtils.isEmpty(model.getDesc())) {
            inspectEdit.setText(model.getDesc());
        }
        //填充照片 编辑状态
        List<StanderListModel> standerModels = model.getReferencePics();
        if (standerModels == null) {
            standerModels = new ArrayList<>();
        }
        // Appends the add slot to the model's own list, which the presenter also holds, so that
        // list then contains the slot too.
        if (standerModels.size() < REFERENCE_MAX_NUM) {
            standerModels.add(new StanderListModel());
        }
        adapter.setModels(standerModels);
    }

    @Override
    public void showError() {

        // Same handling as showNetworkError: loading states cleared, toast shown.
        hideAllStates();
        ToastUtils.showToast(getString(R.string.net_error_toast_text));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_desc_layout;
    }

    @Override
    protected void initData() {

        // The adapter must exist before setRecyclerView attaches it, and the count watcher must be
        // bound before the description is prefilled.
        SoftInputUtil.hideSoftKeyboard(this);
        toolbarTitle.setText(getString(R.string.check_detail_name));
        // 注册事件
        EventBus.getDefault().register(this);
        createAdapter();
        bindCountWatcher();
        setRecyclerView();
        Bundle extras = getIntent().getExtras();
        // A non-empty "page" extra turns on the result-type row and the presenter's showResult
        // flag, which submit checks.
        String isItem = extras.getString("page");
        if (!TextUtils.isEmpty(isItem)) {
            mPresenter.setShowResult(true);
            resultLayout.setVisibility(View.VISIBLE);
        } else {
            resultLayout.setVisibility(View.GONE);
        }
        CheckItemList itemModel = null;
        // From API 33 the typed getSerializable overload is used; older versions cast the untyped
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            itemModel = extras.getSerializable("item", CheckItemList.class);
        } else {
            itemModel = (CheckItemList) extras.getSerializable("item");
        }
        RectificationStanderModel standerModel = (RectificationStanderModel) extras.getSerializable("tag");
        // A saved standard from the caller takes priority. With photos, they are shown with an add
        // slot when under three; without photos, a single slot is shown while the standard is
        // fetched.
        if (standerModel != null) {
            // 保存到内存中
            mPresenter.setStanderModel(standerModel);
            showResultType(standerModel.getResultType());
            checkItemText.setText(standerModel.getItemName());
            // 写入检查项ID(itemId)
            checkItemText.setTag(standerModel.getItemId());
            inspectEdit.setText(standerModel.getDesc());
            List<StanderListModel> referencePics = standerModel.getReferencePics();
            if (referencePics != null) {
                if (referencePics.size() < REFERENCE_MAX_NUM) {
                    referencePics.add(new StanderListModel());
                }
                adapter.setModels(referencePics);
            } else {
                StanderListModel model = new StanderListModel();
                List<StanderListModel> models = new ArrayList<>();
                models.add(model);
                adapter.setModels(models);
                // 加载检查项规范
                showLoadingDialog(null);
                mPresenter.loadStandard(standerModel.getItemId());
            }
        } else if (itemModel != null) {
            // A new check item: only position 0 sets the name and an empty slot here. Every
            // position still fetches the standard, and showStandard fills in the rest.
            int position = extras.getInt("position");
            // 写入检查项ID(itemId)
            checkItemText.setTag(itemModel.getItemId());
            if (position == 0) {
                checkItemText.setText(itemModel.getItemName());
                StanderListModel model = new StanderListModel();
                List<StanderListModel> models = new ArrayList<>();
                models.add(model);
                adapter.setModels(models);
           }
            // 内存找不到数据存储，需要向服务器请求
            showLoadingDialog(null);
            mPresenter.loadStandard(itemModel.getItemId());
        }
    }

    /**
     * 新建规范描述界面入口
     */
    public static void start(Activity activity, Bundle data, int itemPosition) {
        // Copies the caller's bundle, with the keys initData reads ("page", "item", "tag",
        // "position"), into the intent.
        Intent intent = new Intent();
        intent.setClass(activity, InspectionDescActivity.class);
        intent.putExtras(data);
        activity.startActivity(intent);
    }

    @OnClick({R.id.tv_arrow, R.id.save_btn, R.id.check_result_text})
    public void onViewClick(View v) {

        // Drops a tap that comes too soon after the last one, on top of the binding's debounced
        // listener.
        if (UIUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_arrow:
                // The back arrow closes the page without posting an event, so unsaved edits are
                // dropped.
                finish();
                break;
            case R.id.save_btn:
                submit();
                break;
            case R.id.check_result_text:
                showResultTypeWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 显示结果校验方式窗口
     */
    private void showResultTypeWindow() {

        // The window reports the choice through this activity's RefreshLoadListener methods:
        // onRefresh selects type 0 and onLoadMore selects type 1.
        StoreSwitchWindow.showCheckResultTypeWindow(this, this);
    }

    /**
     * 添加从相册返回的列表
     *
     * @param images 返回的图像
     */
    private void addPickedPhotos(ArrayList<ImageItem> images) {

        // Works like addCapturedPhoto but for several gallery images. The picker was opened with
        // the remaining quota. Example: [a, empty] plus two picks gives [a, p1, p2], which is
        // full, so no slot is added.
        List<StanderListModel> standerModels = adapter.getModels();
        int lastIndex = standerModels.size() - 1;
        StanderListModel checkModel = standerModels.get(lastIndex);
        // 上一个不是一空模型，直接跳过
        if (checkModel.getCosUrl() == null) {
            standerModels.remove(checkModel);
        }
        for (ImageItem item : images) {
            StanderListModel model1 = new StanderListModel();
            String address = ImageCompressor.saveBitmap(this, item.getPath());
            model1.setCosUrl(address);
            standerModels.add(model1);
        }
        if (standerModels.size() < REFERENCE_MAX_NUM) {
            StanderListModel model2 = new StanderListModel();
            standerModels.add(model2);
        }

        adapter.setModels(standerModels);

    }

    @Subscribe
    @Keep
    public void onEvent(UpdateItemInfoEvent event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> images;
        // RESULT_OK comes back from the picker and the camera; RESULT_PHOTO_LIST comes from the
        // preview screen, which returns a full replacement list.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_PICK_PHOTOS) {
                images = (ArrayList<ImageItem>) data.getExtras().getSerializable("selectItems");
                if (images != null) {
                    addPickedPhotos(images);
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera writes to the file created in showPhotoSourceDialog, so the saved
                // path is used instead of the returned intent.
                addCapturedPhoto(mCurrentPhotoPath);
            }
        } else if (resultCode == RESULT_PHOTO_LIST) {

            if (requestCode == REQUEST_PREVIEW_PHOTOS) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        ArrayList<String> photoList = bundle.getStringArrayList("list");
                        // 重新设置参考图片列表集合
                        setReferencePhotos(photoList);
                    }
                }
            }
        }
    }

    /**
     * 重新设置参考图片集合
     *
     * @param photoList 图片集合，为空表示全删除
     */
    private void setReferencePhotos(ArrayList<String> photoList) {

        // Rebuilds the list from the returned paths. A null list leaves a single add slot.
        // Example: ["x", "y"] gives [x, y, empty]; an empty list gives [empty], since 0 is under
        // three.
        List<StanderListModel> standerModels = new ArrayList<>();

        if (photoList == null) {
            StanderListModel model2 = new StanderListModel();
            standerModels.add(model2);
            adapter.setModels(standerModels);
            return;
        }

        for (int i = 0; i < photoList.size(); i++) {
            StanderListModel model1 = new StanderListModel();
            model1.setCosUrl(photoList.get(i));
            standerModels.add(model1);
        }
        if (photoList.size() < REFERENCE_MAX_NUM) {
            StanderListModel model2 = new StanderListModel();
            standerModels.add(model2);
        }
        adapter.setModels(standerModels);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the system result for request code 100: one granted permission opens the source
        // dialog, and any other result opens the settings guide.
        if (requestCode == 100) {
            // 用户同意授权
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhotoSourceDialog();
            } else {
                //  用户拒绝授权
                showPermissionGuideDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the permission chain only after a return from settings and only when the
        // permissions are now granted.
        if (isTakePicReturn && PermissionUtil.isGrantedImageStoreCameraPermission()) {
            isTakePicReturn = false;
            DialogUtils.closeDialog(grantDialog);
            requestCameraPermission();
        }
    }

    @Override
    protected RectificationStandardPresenter createPresenter() {

        return new RectificationStandardPresenter();
    }

    @Override
    public void onRefresh() {

        // Result-type selection 0 is written straight into the presenter's model and shown as the
        // standard label.
        RectificationStanderModel model = mPresenter.getStanderModel();
        model.setResultType(0);

        mPresenter.setStanderModel(model);
        checkResultText.setText(getString(R.string.check_type_standard_text));
    }

    @Override
    public void onLoadMore() {

        // Result-type selection 1 is written into the presenter's model and shown as the verify
        // label.
        RectificationStanderModel model = mPresenter.getStanderModel();
        model.setResultType(1);
        mPresenter.setStanderModel(model);
        checkResultText.setText(getString(R.string.check_result_verify_text));
    }
}
