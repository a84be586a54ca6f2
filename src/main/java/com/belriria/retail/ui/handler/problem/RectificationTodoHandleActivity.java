/*
 * Shows one rectification to-do, lets the user attach up to nine photos and a memo, and submits
 * the result as "rectified" or "no problem found". The list item arrives as a serializable extra
 * and fills the problem photos and description right away. The presenter then loads the assignment
 * detail and calls back into showDetail, which refreshes the upper area and the
 * inspection-requirement link. Photos come from the camera, from the album picker, or back from
 * the image viewer after deletions, and all three paths rewrite the same TakePhotoAdapter list.
 * That list ends with an empty add-button entry while there is room. Submitting sends each photo
 * as a base64 data URI through the presenter, and onSubmitResult moves on to the record detail
 * screen on success.
 */
package com.belriria.retail.ui.handler.problem;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.manager.SharedObjectHolder;
import com.belriria.retail.manager.VolumeManager;
import com.belriria.retail.model.bean.BaseEvent;
import com.belriria.retail.model.bean.rectification.AssignmentModel;
import com.belriria.retail.model.bean.rectification.AssignmentRequest;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import adapter.ReferenceImageAdapter;
import com.belriria.retail.ui.listener.CameraPhotoListener;
import com.belriria.retail.ui.listener.KeyboardHelper;
import com.belriria.retail.ui.photo.PhotoPickerActivity;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.ui.rectification.adapter.PhotoGridAdapter;
import com.belriria.retail.ui.rectification.adapter.TakePhotoAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.FileUtils;
import com.belriria.retail.util.ImageCompressor;
import com.belriria.retail.util.LocationUtils;
import com.belriria.retail.util.PermissionUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.KeyboardUtils;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.recyclerview.GridSpaceItemDecoration;
import com.belriria.retail.widget.scrollview.NoScrollScrollView;
import com.haibin.calendarview.LunarCalendar;

import com.belriria.retail.manager.VideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.belriria.retail.presenter.rectification.RectificationAssignmentPresenter;
import rectificationcontract.AssignmentContract;
import picker.ImageItem;

/**
 * Implements the keyboard callbacks to hide the submit bar, the presenter's view callbacks
 * (showDetail, onSubmitResult), and the photo grid's add, close and item-click callbacks.
 */
public class RectificationTodoHandleActivity extends RootActivity<RectificationAssignmentPresenter> implements KeyboardHelper.Callback, AssignmentContract.AssignmentView, TakePhotoAdapter.TakePhotoListener {

    private static final String TAG = "RectificationTodoHandleActivity";
    @BindView(R.id.problem_img_recycler_view)
    RecyclerView mProblemPhotoRecyclerView;  //问题图片
    @BindView(R.id.ll_rectification_desc_layout)
    LinearLayout mRectificationDescLayout;  //描述部分
    @BindView(R.id.tv_question_desc)
    TextView mRectificationQuestionDesc;  //问题描述
    @BindView(R.id.tv_photo_memo_num)
    TextView mTakePhotoMemoNum; //拍照备注输入框字数
    @BindView(R.id.et_photo_edit)
    EditText mTakePhotoEditText; //拍照内容
    @BindView(R.id.ll_take_photo_layout)
    LinearLayout mTakePhotoLayout; //拍照部分
    @BindView(R.id.recyclerview_take_photo)
    RecyclerView mTakePhotoRecyclerView; //拍照部分 recycler view

    @BindView(R.id.tv_inspect_require)
    TextView mInsepctRequire; //查看检查要求

    @BindView(R.id.not_found_btn_text)
    TextView notFoundBtnText;
    @BindView(R.id.not_found_linear)
    LinearLayout notFoundLinear;  //未发现问题的按钮
    @BindView(R.id.corrected_linear)
    LinearLayout submitLinear;  //整改完毕的按钮

    @BindView(R.id.base_submit_linear)
    LinearLayout baseSubmitLinear;

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_scroll)
    NoScrollScrollView topScroll;

    private TakePhotoAdapter takePhotoAdapter;
    private com.belriria.retail.ui.rectification.adapter.PhotoGridAdapter problemPhotoAdapter;

    /**
     * Request code for the system camera intent, matched in onActivityResult. The album picker's
     * result is matched on the literal 1 and the image viewer's on 102.
     */
    private static final int REQUEST_TAKE_PHOTO = 4;
    /**
     * Set in openCamera before the camera intent is sent, because the result intent does not carry
     * the path; onActivityResult reads it back under REQUEST_TAKE_PHOTO.
     */
    private String cameraImagePath;  //拍照后获取图片的地址
    /**
     * True when the special-power value is 2. Then a camera grant opens the camera directly,
     * skipping the storage request and the camera/album chooser, and a camera denial goes straight
     * to the settings dialog.
     */
    private boolean uploadLocalFile = false;
    private Dialog storagePermissionDialog;
    private Dialog cameraPermissionDialog;
    private AlertDialog grantAuthDialog;
    /**
     * Set only when the user taps confirm in the grant dialog and goes to the system settings.
     * onResume uses it to restart the permission flow once the permissions are granted.
     */
    private boolean returnFromSettings;

    /**
     * The item passed in by start(); initData finishes the activity when it is missing.
     */
    private RectificationListItemModel rectificationItem;

    /**
     * Upper bound on photos in the take-photo grid. The trailing add-button entry is appended only
     * while the list has fewer entries than this, and the album picker is limited to this minus
     * the current image count.
     */
    private static final int MAX_PHOTO_COUNT = 9;

    /**
     * Keeps the character counter and the submit buttons in step with the memo. The count uses the
     * trimmed text, so "  ab " shows 2, and whitespace alone never enables submitting.
     */
    private final TextWatcher memoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }


        @Override
        public void afterTextChanged(Editable s) {

            String editable = s.toString().trim();
            int len = editable.length();
            mTakePhotoMemoNum.setText(String.format(getString(R.string.feed_count_text), len));  //设置已输入字数
            updateSubmitState();
        }
    };

    @Override
    protected RectificationAssignmentPresenter createPresenter() {
        return new RectificationAssignmentPresenter();
    }


    @Override
    protected void initData() {
        // The back arrow only finishes the activity; nothing entered is kept.
        titleText.setText(R.string.correction_title_problems_text);
        toolbar.setNavigationOnClickListener(RectificationTodoHandleActivity.this::onBackClick);
        SharedObjectHolder.getInstance().clear();
        Intent intent = getIntent();
        // Same key that start() uses, so the activity must be opened through start() or with an
        // equivalent extra.
        rectificationItem = (RectificationListItemModel) intent.getSerializableExtra("key_to_rectification_todo");
        if (rectificationItem == null) {
            finish();
            return;
        }


        String cameraId = rectificationItem.getCameraId();
        String rectificationId = rectificationItem.getRectificationId();
        String itemId = rectificationItem.getItemId();
        String shopId = rectificationItem.getShopId();
        // itemId is parked on the title view's tag so that onSubmitResult can read it back when
        // opening the record detail screen.
        titleText.setTag(itemId);


        // Flattens the user's stores into one camera list, keeps the cameras of this item's shop,
        // and marks only the camera whose id matches the item as checked.
        StoreListModel userCameras = presenter.getUserCameraList();

        List<ShopCamera> finalShopCamera = ArrayUtil.getAllCameraList(userCameras);

        finalShopCamera = ArrayUtil.getCameraByStoreId(finalShopCamera, shopId);
        ShopCamera camera = findCameraById(finalShopCamera, cameraId);
        if (camera == null && !ArrayUtil.isEmpty(finalShopCamera)) {
            camera = finalShopCamera.get(0);
        }
        // The rectification id travels on the submit button's tag; submitResult reads it from
        // there rather than from rectificationItem.
        submitLinear.setTag(rectificationId);
        // Disables both buttons and attaches the memo watcher. This must run before any memo text
        // can change, because the watcher calls updateSubmitState.
        initSubmitState();
        setCameraChecked(finalShopCamera, cameraId);

        VideoManager.releaseAllVideos();
        KeyboardHelper.register(this, this);
        VolumeManager.getInstance().registerReceiver(context);



        // Creates takePhotoAdapter, so it must come before updateSubmitState below, which reads
        // its image count.
        initPhotoViews();
        updateDescLayout(rectificationItem);


        topScroll.setScroll(true);
        // The loading state stays until the presenter's showDetail callback calls hideAllStates.
        showLoadingState();
        ViewUtils.setVisibility(View.VISIBLE, mTakePhotoLayout);//显示拍照部分
        updateSubmitState();

        // EventBus requires at least one @Subscribe method on a registered object, which the
        // VolumeChangeEvent handler provides. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        presenter.loadAssignmentDetail(context, rectificationId);

        //权限值为2时拍照直接打开相机
        SpecialPowerModel model = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
        // The getter returns a boxed value, so the null check keeps the comparison with 2 from
        // unboxing null.
        if (model.getCueretail_shopinspect_rect_uploadlocalfile() != null
                && model.getCueretail_shopinspect_rect_uploadlocalfile() == 2) {
            uploadLocalFile = true;
        }
    }

    /**
     * Starts from the disabled look: grey submit background, faded "not found" text, and both
     * buttons not clickable.
     */
    private void initSubmitState() {
        submitLinear.setBackgroundResource(R.drawable.bg_rectification_unable);
        notFoundBtnText.setTextColor(getColor(R.color.alpha_45_black));
        notFoundLinear.setEnabled(false);
        submitLinear.setEnabled(false);

        //拍照部分
        mTakePhotoMemoNum.setText(String.format(getString(R.string.feed_count_text), 0));
        mTakePhotoEditText.addTextChangedListener(memoWatcher);
    }

    /**
     * Both result buttons unlock together only when at least one photo is attached and the trimmed
     * memo is non-empty; otherwise they fall back to the disabled look. It is called after every
     * change to the memo or the photo list.
     */
    private void updateSubmitState() {
        if (takePhotoAdapter.getImageCount() > 0 && mTakePhotoEditText.getText().toString().trim().length() > 0) {

            notFoundLinear.setEnabled(true);
            submitLinear.setEnabled(true);
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_enable);
            notFoundBtnText.setTextColor(getColor(R.color.black));
        } else {
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_unable);
            notFoundBtnText.setTextColor(getColor(R.color.alpha_45_black));
            notFoundLinear.setEnabled(false);
            submitLinear.setEnabled(false);
        }
    }

    private void initPhotoViews() {
        //初始化拍照上传界面
        int dimension = getResources().getDimensionPixelSize(R.dimen.dp_16);
        // Read-only grid of the problem's own photos, three per row. Tapping one opens the pager
        // viewer at that position with deletion turned off.
        mProblemPhotoRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mProblemPhotoRecyclerView.setHasFixedSize(true);
        mProblemPhotoRecyclerView.addItemDecoration(new GridSpaceItemDecoration(dimension));

        problemPhotoAdapter = new PhotoGridAdapter(context, rectificationItem.getImgList());
        problemPhotoAdapter.setOnPhotoClickListener(new PhotoGridAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position, String localPath) {
                Bundle args = new Bundle();
                args.putStringArrayList("imgList", (ArrayList<String>) problemPhotoAdapter.getImageList());
                args.putInt("position", position);
                args.putBoolean("showDelBtn", false);
                ViewPagerImgActivity.start(context, args, null);
            }
        });
        mProblemPhotoRecyclerView.setAdapter(problemPhotoAdapter);

        GridLayoutManager photoManager = new GridLayoutManager(context, 3);
        mTakePhotoRecyclerView.setLayoutManager(photoManager);
        mTakePhotoRecyclerView.setHasFixedSize(true);

        // The take-photo grid starts with a single empty model, which the adapter shows as the add
        // button; an entry with a null cosUrl marks that button throughout this class.
        StanderListModel model = new StanderListModel();
        List<StanderListModel> list = new ArrayList<>();
        list.add(model);
        takePhotoAdapter = new TakePhotoAdapter(context, list);
        takePhotoAdapter.setListener(this);
        mTakePhotoRecyclerView.setAdapter(takePhotoAdapter);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Entry point of the photo flow from the add button. The outcome of the camera request decides
     * the next step, based on uploadLocalFile. With it set, a grant opens the camera and a denial
     * shows the settings dialog. Otherwise the storage permission is requested next, and the
     * chooser appears only if the camera was granted.
     */
    private void requestCameraPermission() {

        PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(cameraPermissionDialog);
                        if (uploadLocalFile) {
                            openCamera();
                        } else {
                            requestStoragePermission(true);
                        }
                    }

                    @Override
                    public void onDenied() {
                        if (uploadLocalFile) {
                            showGrantAuthDialog();
                        } else {
                            requestStoragePermission(false);
                        }
                        DialogUtils.closeDialog(cameraPermissionDialog);
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            // Shows the camera explanation dialog 300 ms after the request screen is created,
            // skipping it if that activity is already finishing or destroyed. Both callbacks close
            // it.
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            cameraPermissionDialog = DialogUtils.showPermissionDialog(context, getString(R.string.permission_camera_title), getString(R.string.permission_camera_desc));
                        }
                    }
                }, 300);
            }
        }).request();
    }

    /**
     * showPicker carries the camera outcome. When it is false, the camera was denied, so even a
     * storage grant ends in the settings dialog. When it is true, a storage grant opens the
     * camera/album chooser.
     */
    private void requestStoragePermission(boolean showPicker) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                        if (!showPicker) {
                            showGrantAuthDialog();
                        } else {
                            showPhotoPicker();
                        }
                    }

                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                        showGrantAuthDialog();
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            storagePermissionDialog = DialogUtils.showPermissionDialog(context, getString(R.string.permission_store_title), getString(R.string.permission_store_desc));
                        }
                    }
                }, 300);
            }
        }).request();
    }

    private void checkStoragePermission(ShopCamera camera) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                    }

                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                        showGrantAuthDialog();
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            storagePermissionDialog = DialogUtils.showPermissionDialog(context, getString(R.string.permission_store_title), getString(R.string.permission_store_desc));
                        }
                    }
                }, 300);
            }
        }).request();
    }

    /**
     * Linear scan that returns the first camera whose id equals cameraId, or null when none does.
     */
    private ShopCamera findCameraById(List<ShopCamera> cameraList, String cameraId) {

        for (int i = 0; i < cameraList.size(); i++) {
            ShopCamera shopCamera = cameraList.get(i);
            if (shopCamera.getCameraId().equals(cameraId)) {
                return shopCamera;
            }
        }
        return null;
    }

    private void setCameraChecked(List<ShopCamera> shopCameras, String cameraId) {
        for (int i = 0; i < shopCameras.size(); i++) {
            ShopCamera shopCamera = shopCameras.get(i);
            if (shopCamera.getCameraId().equals(cameraId)) {
                shopCamera.setCheck(true);
            } else {
                shopCamera.setCheck(false);
            }

        }
    }

    /**
     * An empty path is ignored so that no photo entry is built without a file.
     */
    private void onTakePhotoResult(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        addTakenPhoto(imagePath);
    }

    /**
     * Removes the trailing add button if present, appends the compressed photo, and re-adds the
     * button only while there is room. Example: [p1, p2, add] becomes [p1, p2, p3, add], but eight
     * photos plus add becomes nine photos with no add button.
     */
    private void addTakenPhoto(String imagePath) {
        List<StanderListModel> myList = takePhotoAdapter.getItems();
        StanderListModel lastData = myList.get(myList.size() - 1);
        String url = lastData.getCosUrl();

        //末尾无地址的项是添加按钮
        if (url == null) {
            myList.remove(lastData);
        }
        StanderListModel data = new StanderListModel();
        // The stored path is the compressed copy, and its bytes become the base64 data URI that
        // submitResult later sends.
        String finalPath = ImageCompressor.saveBitmap(context, imagePath);
        String base64Img = "data:image/png;base64," + Base64.encodeToString(FileUtils.file2byte(new File(finalPath)), Base64.NO_WRAP);
        data.setCosUrl(finalPath);
        data.setBase64Img(base64Img);
        myList.add(data);
        if (myList.size() < MAX_PHOTO_COUNT) {
            myList.add(new StanderListModel());
        }
        takePhotoAdapter.setItems(myList);
        updateSubmitState();
    }

    /**
     * Built once and reused for later calls. Cancel clears returnFromSettings. Confirm sets it and
     * opens the permission settings without closing the dialog; onResume closes it once the
     * permissions are granted.
     */
    private void showGrantAuthDialog() {

        if (grantAuthDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_grant_authorization, null);
            view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    returnFromSettings = false;
                    DialogUtils.closeDialog(grantAuthDialog);
                }

            });

            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    returnFromSettings = true;
                    LocationUtils.toPermissionSetActivity(context);
                }
            });
            grantAuthDialog = DialogUtils.getCenterDialog(context, view);
        }

        DialogUtils.showDialog(context, grantAuthDialog);
    }

    private void showPhotoPicker() {
        StoreSwitchWindow.showCameraAndPhotoDialog(context, new CameraPhotoListener() {
            @Override
            public void onAlbumSelected() {
                // The picker is limited to the free slots, for example 9 - 3 = 6 when three photos
                // are already attached.
                PhotoPickerActivity.start(context, MAX_PHOTO_COUNT - takePhotoAdapter.getImageCount());
            }

            @Override
            public void onCameraSelected() {
                openCamera();
            }
        });
    }

    /**
     * Bottom sheet with the inspection item's description. The reference-image grid is shown only
     * when the item has images, and tapping one opens the read-only pager viewer at that index.
     */
    private void showInspectDescDialog(RectificationListItemModel item) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_inspect_desc, null, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayout llCancle = view.findViewById(R.id.ll_cancle_layout);
        LinearLayout llImgLayout = view.findViewById(R.id.ll_img_layout);
        TextView inspectDesc = view.findViewById(R.id.tv_insepct_desc);
        inspectDesc.setText(item.getItemDesc());

        List<String> referImgs = item.getItemReferImgs();

        if (!ArrayUtil.isEmpty(referImgs)) {
            ViewUtils.setVisibility(View.VISIBLE, llImgLayout);

            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setHasFixedSize(true);

            BaseRecyclerAdapter adapter = new ReferenceImageAdapter(context, referImgs);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle args = new Bundle();
                    args.putStringArrayList("imgList", (ArrayList<String>) referImgs);
                    args.putInt("position", position);
                    args.putBoolean("showDelBtn", false);
                    ViewPagerImgActivity.start(context, args, null);
                }
            });
        } else {
            ViewUtils.setVisibility(View.GONE, llImgLayout);
        }
        AlertDialog dialog = DialogUtils.getBottomDialog(context, view, true);
        llCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
            }
        });
        DialogUtils.showDialog(context, dialog);
    }

    /**
     * The description block is hidden only when the item has neither problem images nor a
     * description. Otherwise the description text is set, even if it is empty.
     */
    private void updateDescLayout(RectificationListItemModel item) {
        if (ArrayUtil.isEmpty(item.getImgList()) && TextUtils.isEmpty(item.getDescription())) {
            ViewUtils.setVisibility(View.GONE, mRectificationDescLayout);  //描述部分
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mRectificationDescLayout);  //描述部分
            mRectificationQuestionDesc.setText(item.getDescription()); //描述部分
        }
    }

    public static void start(Context context, RectificationListItemModel item) {
        Intent intent = new Intent();
        intent.setClass(context, RectificationTodoHandleActivity.class);
        intent.putExtra("key_to_rectification_todo", item);
        context.startActivity(intent);
    }

    /**
     * "Rectified" submits result 1 and "no problem found" submits 0. Both buttons are enabled
     * under the same photo-and-memo condition.
     */
    @OnClick({R.id.corrected_linear, R.id.not_found_linear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.corrected_linear: //整改完毕
                submitResult(1);
                break;
            case R.id.not_found_linear: //未发现问题
                submitResult(0);
                break;
        }
    }

    /**
     * Builds one AssignmentModel per item returned by getUploadedItems. Each carries the same
     * memo, empty camera fields and the photo's base64 data URI, all under the rectification id
     * taken from the button tag. A memo containing emoji stops the submission with a toast, before
     * the loading indicator is shown.
     */
    private void submitResult(int assignmentResult) {
        String id = submitLinear.getTag().toString();

        AssignmentRequest request = new AssignmentRequest();
        request.setRectificationId(id);
        request.setAssignmentResult(assignmentResult);

        List<AssignmentModel> assignmentModels = new ArrayList<>();
        AssignmentModel model;

        String memo = mTakePhotoEditText.getText().toString();
        if (EmojiChecker.containsEmoji(memo)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }

        List<StanderListModel> result = takePhotoAdapter.getUploadedItems();
        if (!ArrayUtil.isEmpty(result)) {

            for (int i = 0; i < result.size(); i++) {
                StanderListModel data = result.get(i);
                model = new AssignmentModel();
                model.setCameraNo("");
                model.setCameraId("");
                model.setNote(memo);
                model.setImgUrl(data.getBase64Img());
                assignmentModels.add(model);
            }
        }
        request.setResults(assignmentModels);

        showLoading("");
        presenter.submitAssignment(context, request);
    }

    /**
     * The file is created and its path stored before the intent is dispatched. Any failure while
     * creating it or starting the camera shows a toast instead of propagating.
     */
    private void openCamera() {
        try {
            File photoFile = ImageCompressor.createImageFile(context);
            cameraImagePath = photoFile.getPath();
            ImageCompressor.dispatchTakePictureIntent(context, REQUEST_TAKE_PHOTO, photoFile);
        } catch (Exception e) {
            ToastUtils.showShort(context, R.string.camera_error_text);
        }
    }

    /**
     * Same list surgery as addTakenPhoto, applied to a batch. The add button is dropped, each
     * picked image is compressed and encoded, and the button is re-added only if fewer than nine
     * entries remain. The picker's limit keeps the total at or below nine.
     */
    private void onPhotosPicked(ArrayList<ImageItem> photoUrls) {
        List<StanderListModel> myList = takePhotoAdapter.getItems();
        StanderListModel lastData = myList.get(myList.size() - 1);
        String url = lastData.getCosUrl();

        if (url == null) {
            myList.remove(lastData);
        }
        for (ImageItem item : photoUrls) {
            StanderListModel data = new StanderListModel();
            String path = item.getPath();
            String finalPath = ImageCompressor.saveBitmap(context, path);
            String base64Img = "data:image/png;base64," + Base64.encodeToString(FileUtils.file2byte(new File(finalPath)), Base64.NO_WRAP);

            data.setCosUrl(finalPath);
            data.setBase64Img(base64Img);
            myList.add(data);
        }

        if (myList.size() < MAX_PHOTO_COUNT) {
            myList.add(new StanderListModel());
        }
        takePhotoAdapter.setItems(myList);
        updateSubmitState();
    }

    /**
     * The bottom submit bar is hidden while the soft keyboard is up and shown again when it
     * closes.
     */
    @Override
    public void onKeyboardShown(int height) {
        baseSubmitLinear.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden(int height) {
        baseSubmitLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardReset() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_todo_handle_layout;
    }


    /**
     * Called by the presenter after loadAssignmentDetail. It uses the freshly loaded item rather
     * than the one from the intent. The requirement link stays hidden only when the item has
     * neither a description nor reference images.
     */
    @Override
    public void showDetail(RectificationListItemModel item) {
        hideAllStates();
        updateDescLayout(item); //更新上部区域

        if (TextUtils.isEmpty(item.getItemDesc()) && ArrayUtil.isEmpty(item.getItemReferImgs())) {
            ViewUtils.setVisibility(View.GONE, mInsepctRequire);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mInsepctRequire);

            String btnStr = getString(R.string.inspect_require_look_new);
            SpannableString currentSpan = new SpannableString(btnStr);
            ClickableSpan clickableSpanFlow = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {  //设置部分字体监听事件
                    showInspectDescDialog(item);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getColor(R.color.rectification_inspect_require_look));//设置文字颜色
                    ds.clearShadowLayer();
                    ds.setUnderlineText(false);
                }
            };
            // Only the tail of the label, as long as the view_text string, is clickable. For
            // example, a 10-character label with a 2-character view_text makes characters 8 to 10
            // open the dialog.
            currentSpan.setSpan(clickableSpanFlow, btnStr.length() - getString(R.string.view_text).length(), btnStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字可点击
            // LinkMovementMethod is what lets the span receive taps, and the transparent highlight
            // stops the pressed text from being tinted.
            mInsepctRequire.setHighlightColor(getColor(android.R.color.transparent));
            mInsepctRequire.setText(currentSpan);
            mInsepctRequire.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onAddClick() {
        requestCameraPermission();
    }

    /**
     * On failure only the loading indicator and keyboard are dismissed, so the user stays on the
     * form. On success a BaseEvent is posted, the record detail screen is opened with the
     * rectification and item ids, and this screen closes.
     */
    @Override
    public void onSubmitResult(AssignmentRequest request, boolean response) {
        hideLoading();
        KeyboardUtils.hideSoftInput(this);
        if (response) {
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setOk(response);
            EventBus.getDefault().post(baseEvent);

            Bundle args = new Bundle();

            args.putString("rectificationId", request.getRectificationId());
            args.putString("itemId", titleText.getTag().toString());
            RectificationRecordDetailActivity.start(this, args);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Album picker result: the selected items arrive under "selectItems" and are
                // appended only when the list is non-empty.
                case 1: {
                    //处理选择图片
                    Bundle b = data.getExtras();
                    ArrayList<ImageItem> photoPickerUrls = (ArrayList<ImageItem>) b.getSerializable("selectItems");
                    if (!ArrayUtil.isEmpty(photoPickerUrls)) {
                        onPhotosPicked(photoPickerUrls);
                    }
                    break;
                }
                case REQUEST_TAKE_PHOTO: {
                    onTakePhotoResult(cameraImagePath);
                    break;
                }
                default: {
                }
            }
        } else if (resultCode == 100 && requestCode == 102) {

            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    List<String> mEvidenceList = bundle.getStringArrayList("list");
                    onImagesSelected(mEvidenceList);
                }
            }
        }
    }

    /**
     * Rebuilds the grid from the viewer's remaining paths. A null list leaves only the add button,
     * and empty paths are skipped. Local paths are re-encoded to base64, while paths containing
     * "http" keep only the URL. The add button is appended when the incoming list has fewer than
     * nine entries.
     */
    private void onImagesSelected(List<String> imagesList) {
        List<StanderListModel> myList = new ArrayList<>();
        if (imagesList == null) {
            myList.add(new StanderListModel());
            takePhotoAdapter.setItems(myList);
        } else {
            StanderListModel model;
            for (int i = 0; i < imagesList.size(); i++) {
                model = new StanderListModel();
                String path = imagesList.get(i);
                if (!TextUtils.isEmpty(path)) {

                    if (!path.contains("http")) {
                        String base64 = "data:image/png;base64," +
                                Base64.encodeToString(FileUtils.file2byte(new File(path)), Base64.NO_WRAP);
                        model.setCosUrl(path);
                        model.setBase64Img(base64);
                    } else {
                        model.setCosUrl(path);
                    }
                    myList.add(model);
                }
            }
            if (imagesList.size() < MAX_PHOTO_COUNT) {
                myList.add(new StanderListModel());
            }
            takePhotoAdapter.setItems(myList);
        }
        updateSubmitState();
    }

    @Override
    protected void onDestroy() {
        LunarCalendar.setCurrentDay(null);
        // Undoes the receiver and EventBus registrations made in initData.
        VolumeManager.getInstance().unregisterReceiver(context);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Videos are paused here and resumed in onResume, together with the releaseAllVideos call
        // made at start.
        VideoManager.pauseAllVideos();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeAllVideos();
        // After a round trip to the settings screen, the permission flow restarts from the camera
        // request only if the needed permissions are now granted. Otherwise the flag stays set and
        // the dialog stays open.
        if (returnFromSettings) {
            if (PermissionUtil.isGrantedImageStoreCameraPermission()) {
                returnFromSettings = false;
                DialogUtils.closeDialog(grantAuthDialog);
                requestCameraPermission();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeChangeEvent event) {

    }

    private Bitmap getViewBitmap(View view) {
        Bitmap bitmap = null;
        view.setDrawingCacheEnabled(true); //允许当前的View缓存Cache
        view.buildDrawingCache(true);
        bitmap = view.getDrawingCache();  //获取缓存的Cache
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap); //根据获取的bitmap 数据,创建一份新的bitmap
            view.setDrawingCacheEnabled(false); //关闭当前View缓存Cache
        }
        return bitmap;
    }

    /**
     * Removes the tapped photo, then restores the add button if there is now room and the last
     * entry is a real photo. Example: nine photos with no button, remove one, and eight photos
     * plus the add button remain.
     */
    @Override
    public void onCloseClick(StanderListModel data, int position) {
        List<StanderListModel> myList = takePhotoAdapter.getItems();
        myList.remove(data);
        if (myList.size() < MAX_PHOTO_COUNT && !TextUtils.isEmpty(myList.get(myList.size() - 1).getCosUrl())) {
            myList.add(new StanderListModel());
        }
        takePhotoAdapter.setItems(myList);
        updateSubmitState();
    }

    /**
     * Opens the pager viewer over every real photo, skipping the add button because its cosUrl is
     * null, with deletion enabled and request code 102. The position is the tapped adapter
     * position, which lines up with this list because the add button only ever sits at the end.
     */
    @Override
    public void onItemClick(StanderListModel data, int position) {

        List<StanderListModel> myList = takePhotoAdapter.getItems();
        ArrayList<String> list = new ArrayList<>();
        if (myList != null && myList.size() > 0) {
            String url;
            for (StanderListModel model : myList) {
                url = model.getCosUrl();
                if (url != null) {
                    list.add(url);
                }
            }


            Bundle args = new Bundle();
            args.putStringArrayList("imgList", list);
            args.putInt("position", position);
            args.putBoolean("showDelBtn", true);
            presenter.setImageList(list);
            ViewPagerImgActivity.start(context, args, 102);

        }
    }

}
