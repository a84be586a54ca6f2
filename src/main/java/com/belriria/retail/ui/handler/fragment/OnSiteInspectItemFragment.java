/*
 * Lists the inspection items of one class in on-site mode and lets the user attach photos to an
 * item. When an item's add-image button is tapped, the presenter remembers that item's image
 * adapter and position. A permission chain then leads to the camera or to the album picker, and
 * the result arrives in onActivityResult. Each new image is saved through ImageCompressor and
 * appended to the image list, keeping an empty placeholder at the end while fewer than nine
 * entries exist. The item's result list is then rebuilt from the images that have a URL, and the
 * host activity, which must be an OnSiteInspectTodoActivity for the casts to work, refreshes its
 * submit button.
 */
package com.belriria.retail.ui.handler.fragment;

import contract.OnSiteCallbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.BaseFragment;
import com.belriria.retail.model.bean.inspect.InspectItemClassModel;
import com.belriria.retail.model.bean.inspect.InspectItemImgModel;
import com.belriria.retail.model.bean.inspect.InspectItemModel;
import com.belriria.retail.presenter.inspect.OnSiteInspectItemPresenter;
import com.belriria.retail.ui.handler.adapter.HandleInspectItemImgAdapter;
import com.belriria.retail.ui.handler.adapter.InspectItemAdapter;
import com.belriria.retail.ui.handler.inspect.OnSiteInspectTodoActivity;
import com.belriria.retail.ui.handler.problem.RectificationStandardActivity;
import com.belriria.retail.ui.listener.CameraPhotoListener;
import com.belriria.retail.ui.photo.PhotoPickerActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.GlideLoader;
import com.belriria.retail.util.ImageCompressor;
import com.belriria.retail.util.LocationUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PermissionUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.manager.SelectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.ImageItem;

/**
 * On-site inspection item list. It receives the item adapter's actions through ItemActionListener.
 */
public class OnSiteInspectItemFragment extends BaseFragment<OnSiteInspectItemPresenter> implements OnSiteCallbacks.View,
        InspectItemAdapter.ItemActionListener
{
    private static final String TAG = OnSiteInspectItemFragment.class.getSimpleName();

    /**
     * Request code for camera capture, checked in onActivityResult. The album picker uses the
     * literal request code 1 instead.
     */
    private static final int REQUEST_CODE_CAMERA = 0x04;

    /**
     * The most entries an item's image list may hold. A trailing placeholder is appended only
     * while the list has fewer than this many entries.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    @BindView(R.id.recycler_view_parent)
    RecyclerView mRecyclerView;

    private InspectItemAdapter adapter;
    private InspectItemClassModel classModel;

    /**
     * Built once on first use and reused on every later call to showPermissionSettingDialog.
     */
    private AlertDialog authorizationDialog;
    /**
     * Set to true when the user chooses to open settings, and to false on cancel.
     */
    private boolean returnFromSettings;

    /**
     * Both dialogs are created by the permission theme callbacks and closed in the matching grant
     * or deny callbacks.
     */
    private Dialog cameraPermissionDialog;
    private Dialog storagePermissionDialog;
    /**
     * File path the camera writes to. It is set just before capture starts and read back when
     * REQUEST_CODE_CAMERA returns, because the result is handled through this path.
     */
    private String photoPath;

    /**
     * 拍照还是从相册中选择图片
     */
    private void showPhotoChooser() {
        // Reached only from requestStoragePermission, after both camera and storage permission are
        // granted on the offline path.
        StoreSwitchWindow.showCameraAndPhotoDialog(context, new CameraPhotoListener() {
            //拍照
            @Override
            public void onCameraSelected() {
                try {
                    // The FileProvider authority is the package name plus ".fileProvider".
                    // getUriForFile throws if no provider with that authority is declared, and the
                    // catch then logs the failure and tells the user.
                    File realHeadIcon = ImageCompressor.createImageFile(context);
                    // The path is kept in a field because the capture result is processed later
                    // from this stored path.
                    photoPath = realHeadIcon.getPath();

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", realHeadIcon));
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } catch (Exception e){
                    LogUtils.e(TAG, "Unable to start camera capture: " + e);
                    ToastUtils.showShort(R.string.camera_error_text);
                }
            }

            //相册获取
            @Override
            public void onAlbumSelected() {
                // A null image adapter means onAddImageClick has not chosen an item yet, so there
                // is nothing to add to.
                if (presenter.getImgAdapter() == null) {
                    return;
                }
                // The picker's limit is the room left on the item. For example, with 3 images
                // already attached it allows 9 - 3 = 6 more.
                ImagePicker.getInstance()
                        .showImage(true)
                        .showVideo(false)
                        .setMaxCount(MAX_IMAGE_COUNT - presenter.getImgAdapter().countImages())
                        .setImageLoader(new GlideLoader());
                // Clears any selection left from an earlier visit, so the picker opens empty.
                SelectionManager.getInstance().removeAll();

                Intent intent = new Intent();
                intent.setClass(getActivity(), PhotoPickerActivity.class);
                // Request code 1 is the one onActivityResult checks for album results.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 处理相册照片显示
     */
    private void handleSelectedImages(ArrayList<ImageItem> selectItems){
        HandleInspectItemImgAdapter imgAdapter = presenter.getImgAdapter();
        if (imgAdapter == null) {
            return;
        }

        List<InspectItemImgModel> imgItems = imgAdapter.getItems();
        // A last entry with a null URL is the add placeholder. It is removed so new images go
        // before it, and it is re-added at the end. For example, [a, b, placeholder] plus two
        // picks becomes [a, b, c, d, placeholder].
        InspectItemImgModel lastItem = imgItems.get(imgItems.size() - 1);
        if (lastItem.getImgUrl() == null) {
            imgItems.remove(lastItem);
        }
        for (ImageItem item : selectItems) {
            InspectItemImgModel imgItem = new InspectItemImgModel();
            // The item stores the path returned by saveBitmap, not the picker's original path.
            String saveFilePath = ImageCompressor.saveBitmap(context, item.getPath());
            imgItem.setImgUrl(saveFilePath);
            imgItems.add(imgItem);
        }
        // At nine entries no placeholder is appended. For example, 8 images plus 1 pick gives
        // exactly 9 entries and no placeholder.
        if (imgItems.size() < MAX_IMAGE_COUNT) {
            imgItems.add(new InspectItemImgModel());
        }
        imgAdapter.setItems(imgItems);
        // Replaces the item's result list, at the position saved in onAddImageClick, with only the
        // entries that have a URL, so the item model matches the images shown.
        adapter.getItem(presenter.getPosition()).setResultList(imgAdapter.getImagesWithUrl());

        ((OnSiteInspectTodoActivity) getActivity()).updateSubmitButton();
    }

    /**
     * Mode 0 is used for on-site inspection, while the remote fragment uses mode 1. Registering
     * this fragment as the listener routes item actions to the callbacks below.
     */
    private void initRecyclerView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new InspectItemAdapter(context, classModel.getAssignList());
        adapter.setMode(0);
        adapter.setItemActionListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    public static OnSiteInspectItemFragment newInstance(InspectItemClassModel itemClass)
    {
        OnSiteInspectItemFragment fragment = new OnSiteInspectItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("item_content", itemClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_onsite_inspect_item;
    }

    @Override
    protected OnSiteInspectItemPresenter createPresenter() {
        return new OnSiteInspectItemPresenter();
    }

    @Override
    public void onPageShown() {
    }

    @Override
    protected void onPageHidden() {
    }

    /**
     * The guards make this a no-op before initData has built the list, after unbinding, or when
     * the list is empty.
     */
    public void scrollToTop() {
        if (mRecyclerView != null && adapter != null && adapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    protected void initData() {
        // Reads the model stored by newInstance. Without it the list is never set up, and adapter
        // stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            classModel = (InspectItemClassModel) bundle.getSerializable("item_content");
        }
        if (classModel == null) {
            return;
        }

        initRecyclerView();
    }

    /**
     * 拍照及相册选择的结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled, so a cancelled camera or picker changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 1){
                Bundle bundle = data.getExtras();
                // The picker returns its selection as a serializable ArrayList under
                // "selectItems". An empty or missing selection is ignored.
                ArrayList<ImageItem> selectItems=(ArrayList<ImageItem>) bundle.getSerializable("selectItems");
                if(!ArrayUtil.isEmpty(selectItems)){
                    handleSelectedImages(selectItems);
                }
            }else if(requestCode == REQUEST_CODE_CAMERA){
                // The camera result is processed from the path stored when capture was launched.
                handleCapturedPath(photoPath);
            }
        }
    }

    @Override
    public void onItemRectifyClick(int position, InspectItemModel itemModel) {
        // Opens the rectification standard screen for this item, identified by its itemId.
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemModel.getItemId());
        RectificationStandardActivity.start(context,bundle);
    }

    @Override
    public void onItemStatusChanged(int position, InspectItemModel itemModel) {
        ((OnSiteInspectTodoActivity) getActivity()).updateSubmitButton();
    }

    @Override
    public void onItemChecked(int position, InspectItemModel itemModel) {
        // Logs the checked position, then redraws every row and refreshes the host's submit
        // button.
        LogUtils.e(TAG,"----tag---OnSiteInspectItemCheck---position--->"+position);
        adapter.notifyDataSetChanged();
        ((OnSiteInspectTodoActivity) getActivity()).updateSubmitButton();
    }

    @Override
    public void onAddImageClick(int position, InspectItemModel itemModel, HandleInspectItemImgAdapter imgAdapter, boolean isOfflineMode) {
        // The adapter and position are stored before any permission prompt, because the image
        // results arrive later and their handlers read both from the presenter.
        presenter.setImgAdapter(imgAdapter);
        presenter.setPosition(position);
        // In offline mode the flow asks for camera and storage permission and then offers camera
        // or album. Otherwise it asks only for camera permission and starts capture directly.
        if(isOfflineMode){
            checkCameraPermission();
        }else{
            requestCameraPermissionForCapture();
        }
    }

    @Override
    public void onItemChanged(int position, InspectItemModel itemModel) {
        ((OnSiteInspectTodoActivity) getActivity()).updateSubmitButton();
    }

    @Override
    public void onItemUpdated(int position, InspectItemModel itemModel) {
        ((OnSiteInspectTodoActivity) getActivity()).updateSubmitButton();
    }

    /**
     * When camera permission is granted, it creates the output file and starts capture the same
     * way onCameraSelected does. When denied, it only closes the explanation dialog.
     */
    private void requestCameraPermissionForCapture() {
        PermissionUtils.permission("android.permission.CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(cameraPermissionDialog);

                        try {
                            File realHeadIcon = ImageCompressor.createImageFile(context);
                            photoPath = realHeadIcon.getPath();

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", realHeadIcon));
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        } catch (Exception e) {
                            LogUtils.e(TAG, "Unable to start camera capture: " + e);
                            ToastUtils.showShort(R.string.camera_error_text);
                        }
                    }

                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(cameraPermissionDialog);
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NonNull Activity activity) {
                        // Shows the explanation dialog 300 ms after the permission activity is
                        // created, and only if that activity is not finishing or destroyed. The
                        // dialog is kept in a field so the grant and deny callbacks can close it.
                        UIThread.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    // The cast requires context to be an Activity.
                                    cameraPermissionDialog =
                                            DialogUtils.showPermissionDialog((Activity) context, getString(R.string.permission_camera_title), getString(R.string.permission_camera_desc));
                                }
                            }
                        }, 300);
                    }
                }).request();
    }

    /**
     * 检验相机权限
     * 通过后，在进行申请存储权限
     * 如果未通过就进行存储权限申请
     */
    private void checkCameraPermission(){
        PermissionUtils
                .permission("android.permission.CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(cameraPermissionDialog);
                        // Passing true means a storage grant leads on to the photo chooser.
                        requestStoragePermission(true);

                    }
                    @Override
                    public void onDenied() {
                        // Camera permission was denied, but storage is still requested. With
                        // false, either storage outcome ends in the settings dialog.
                        requestStoragePermission(false);
                        DialogUtils.closeDialog(cameraPermissionDialog);
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NonNull Activity activity) {
                        UIThread.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    cameraPermissionDialog =
                                            com.belriria.retail.util.DialogUtils.showPermissionDialog((Activity) context, getString(R.string.permission_camera_title), getString(R.string.permission_camera_desc));
                                }
                            }
                        }, 300);
                    }})
                .request();

    }

    /**
     * The outcome depends on isNeed and the storage result. If isNeed is true and storage is
     * granted, the photo chooser opens. If isNeed is false and storage is granted, the settings
     * dialog opens. If storage is denied, the settings dialog opens whatever isNeed is.
     */
    private void requestStoragePermission(boolean isNeed){
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {

                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                        if(isNeed) {
                            showPhotoChooser();
                        }else{
                            showPermissionSettingDialog();
                        }
                    }

                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                        showPermissionSettingDialog();
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NonNull Activity activity) {
                        UIThread.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    storagePermissionDialog =
                                            DialogUtils.showPermissionDialog((Activity) context,
                                                    getString(R.string.permission_store_title),
                                                    getString(R.string.permission_store_desc));
                                }
                            }
                        }, 300);
                    }
                }).request();
    }

    /**
     * Returns early if no capture path was recorded or no item is selected. Otherwise it applies
     * the same placeholder handling as handleSelectedImages, but for a single image.
     */
    private void handleCapturedPath(String capturedPath) {
        if (TextUtils.isEmpty(capturedPath)) {
            return;
        }
        HandleInspectItemImgAdapter imgAdapter = presenter.getImgAdapter();
        if (imgAdapter == null) {
            return;
        }

        List<InspectItemImgModel> imgItems = imgAdapter.getItems();
        InspectItemImgModel lastItem = imgItems.get(imgItems.size() - 1);
        if (lastItem.getImgUrl() == null) {
            imgItems.remove(lastItem);
        }

        InspectItemImgModel imgItem = new InspectItemImgModel();
        // The file the camera wrote is saved through ImageCompressor, and the returned path is
        // stored on the image.
        String saveFilePath = ImageCompressor.saveBitmap(context, capturedPath);
        imgItem.setImgUrl(saveFilePath);
        imgItems.add(imgItem);
        if (imgItems.size() < MAX_IMAGE_COUNT) {
            imgItems.add(new InspectItemImgModel());
        }
        imgAdapter.setItems(imgItems);
        adapter.getItem(presenter.getPosition()).setResultList(imgAdapter.getImagesWithUrl());

        ((OnSiteInspectTodoActivity) getActivity()).updateSubmitButton();
    }

    /**
     * The dialog view and its two click listeners are created only on the first call. Confirm
     * opens the permission settings screen and leaves the dialog open, while cancel closes it.
     */
    private void showPermissionSettingDialog() {
        if (authorizationDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_grant_authorization, null);
            view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnFromSettings = false;
                    com.belriria.retail.util.DialogUtils.closeDialog(authorizationDialog);
                }
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnFromSettings = true;
                    LocationUtils.toPermissionSetActivity(context);
                }
            });
            authorizationDialog = com.belriria.retail.util.DialogUtils.getCenterDialog(context, view);
        }
        // Shows the same dialog instance on every call. The cast requires context to be an
        // Activity.
        com.belriria.retail.util.DialogUtils.showDialog((Activity) context, authorizationDialog);
    }
}
