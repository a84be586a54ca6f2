/*
 * Screen that collects a new rectification task (check item, task name, store, handler roles,
 * deadline, description and up to nine photos) and submits it through
 * RectificationCreatePresenter. initData registers with EventBus, builds the photo grid and input
 * watchers, optionally pre-fills from a serialized "model" extra, then asks the presenter for
 * roles and check items, which come back through showRoles and the other view callbacks;
 * showMessage ends the flow on success. Form state is split between views (text plus tags on
 * processorItem and checkText) and the presenter (store, standard, role list, source list item).
 * The adapter's photo list uses an empty string as a trailing "add" slot whenever fewer than nine
 * entries exist. Adding a photo first requests camera and then storage permission before offering
 * camera or album.
 */
package com.belriria.retail.ui.creator.problem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.AlarmCreateRectificationRequest;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.event.AlarmRectificationEvent;
import com.belriria.retail.model.event.UpdateItemInfoEvent;
import com.belriria.retail.ui.alarm.adapter.AlarmRectificationRoleGridAdapter;
import com.belriria.retail.ui.initiate.adapter.CheckAdapter;
import com.belriria.retail.ui.creator.adapter.ProblemReformPhotoAdapter;
import com.belriria.retail.ui.fragment.adapter.SingleAdapter;
import com.belriria.retail.ui.listener.CameraPhotoListener;
import com.belriria.retail.ui.photo.PhotoPickerActivity;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DateUtils;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.FileUtils;
import com.belriria.retail.util.ImageCompressor;
import com.belriria.retail.util.LocationUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PermissionUtil;
import com.belriria.retail.util.PickerUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.recyclerview.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.plan.RectificationCreatePresenter;

import listener.OnTimePickListener;

import picker.ImageItem;

import contract.AlarmRectificationContract;

/**
 * 新增整改
 */
public class NewProblemReformActivity extends RootActivity<RectificationCreatePresenter> implements AlarmRectificationContract.AlarmRectificationView, CheckAdapter.CheckItemClickListener,
        AlarmRectificationRoleGridAdapter.RoleGridItemClickListener, SingleAdapter.OnSingleItemClickListener, ProblemReformPhotoAdapter.PhotoActionListener {

    /**
     * Upper bound on photo slots: the empty "add" placeholder is appended only while the list is
     * shorter than this, and the album picker is given 9 minus the photos already present.
     */
    private static final int MAX_PHOTO_COUNT = 9;

    public static final int REQUEST_SELECT_PHOTOS = 1;   // 选择图片
    public static final int REQUEST_CHECK_ITEM = 2; // 跳转检查项
    public static final int REQUEST_TAKE_PHOTO = 3; // 拍照
    public static final int REQUEST_PHOTO_PREVIEW = 5; //图片预览
    /**
     * Used both as a permission request code in onRequestPermissionsResult and as the result code
     * onActivityResult expects back from the photo preview screen.
     */
    public static final int REQUEST_CODE_PERMISSION = 100;
    @BindView(R.id.title_text)
    TextView titleText;                                 //头view
    @BindView(R.id.check_item_text)
    TextView checkItemText;                               //检查项文本
    @BindView(R.id.reform_name_edit)
    EditText reformNameEdit;                               //整改名称编辑框
    @BindView(R.id.rectify_store_item_text)
    TextView rectifyStoreItem;                                 //整改门店文本
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.processor_item_text)
    TextView processorItem;                                //处理人
    @BindView(R.id.deadline_date_text)
    TextView deadlineDate;                               //截止日期
    @BindView(R.id.feed_content)
    EditText feedContent;                                //整改内容
    @BindView(R.id.feed_count_text)
    TextView feedCountText;                                //计数
    @BindView(R.id.recycler_view_photo)
    RecyclerView inspectRecycler;                               //图片选取
    @BindView(R.id.submit_text)
    TextView submitText;                                 //提交
    @BindView(R.id.pager_linear)
    LinearLayout pagerLinear;
    @BindView(R.id.feed_tip_text)
    TextView mostSupportTips;
    @BindView(R.id.guide_setting_text)
    TextView settingText;
    /**
     * Reference pictures of the chosen check item, rebuilt by applyCheckItem (http URLs kept,
     * local paths turned into data URIs) and copied into itemReferImgs on submit.
     */
    private List<String> imgUrls = new ArrayList<>();

    private ProblemReformPhotoAdapter photoAdapter;
    /**
     * Set when the user leaves for system settings from the grant dialog; onResume restarts the
     * permission chain only while this is true and image storage permission is granted.
     */
    private boolean returnedFromSettings;
    /**
     * Inflated once in showAuthorizationDialog and reused on later calls.
     */
    private AlertDialog grantDialog;

    /**
     * Explanation dialogs shown 300 ms after the permission request screen is created and closed
     * from the grant or deny callbacks.
     */
    private Dialog storageDialog;

    private Dialog cameraDialog;
    private StoreListModel storeModel;
    /**
     * Path of the file created before launching the camera; read back when REQUEST_TAKE_PHOTO
     * returns RESULT_OK.
     */
    private String photoPath;                      // 拍照路径

    @Override
    protected void initData() {
        // Registration is paired with unregister in onDestroy; it lets onEvent receive
        // UpdateItemInfoEvent from the check item screen.
        EventBus.getDefault().register(this);
        titleText.setText(getString(R.string.new_problem));
        // The recycler and photoAdapter must exist before the bundle branch below, because both of
        // its paths call photoAdapter.setPhotos.
        initPhotoRecycler();
        initInputViews();
        // With a "model" extra the form is pre-filled from it; with extras but no model the grid
        // gets only the empty "add" slot. When the intent has no extras, neither branch runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            RectificationListItemModel model = (RectificationListItemModel) bundle.getSerializable("model");
            if (model != null) {
                mPresenter.setRectificationListItem(model);
                fillFromModel(model);
            } else {
                List<String> photoList = new ArrayList<>();
                photoList.add("");
                photoAdapter.setPhotos(photoList);
            }
        }
        // Roles and check items are requested whether or not the form was pre-filled; roles arrive
        // in showRoles.
        mPresenter.loadRoles();
        mPresenter.loadCheckItems();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_reform_layout;
    }

    @Override
    protected RectificationCreatePresenter createPresenter() {
        return new RectificationCreatePresenter();
    }

    /**
     * Inserts a synthetic "All" role (rid -1) at index 0 of the received list, stores that list in
     * the presenter, and defaults the processor to every real role. Example: roles 3 "A" and 5 "B"
     * give text "A,B" and tag "3,5". The same values are set whether or not a list item was passed
     * in.
     */
    @Override
    public void showRoles(List<RectRoleModel> data) {
        Map<Integer, String> roleMap = new HashMap<>();
        RectRoleModel model = new RectRoleModel();
        model.setRid(-1);
        model.setRname(mContext.getString(R.string.all_text));
        // Index 0 is the "All" entry that toggleRole, onItemsChanged and showProcessorPicker
        // address by position, so it must stay first.
        data.add(0, model);
        mPresenter.setRectRoles(data);
        StringBuffer roleNames = new StringBuffer();
        StringBuilder rolsIds = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            RectRoleModel roleModel = data.get(i);
            int rid = roleModel.getRid();
            // The synthetic entry is skipped so -1 never reaches the tag that submitRectification
            // sends as rids.
            if (rid == -1) continue;
            roleMap.put(rid, roleModel.getRname());
            roleNames.append(roleModel.getRname()).append(",");
            rolsIds.append(rid).append(",");
        }
        String roleNameStr = roleNames.toString();
        String roleIdStr = rolsIds.toString();
        // A comma exists only if at least one real role was appended; with no roles both strings
        // stay empty and the substring call, which would use length -1, is skipped.
        if (roleNameStr.contains(",")) {
            roleNameStr = roleNameStr.substring(0, roleNameStr.length() - 1);
            roleIdStr = roleIdStr.substring(0, roleIdStr.length() - 1);
        }
        RectificationListItemModel itemData = mPresenter.getRectificationListItem();
        if (itemData != null) {
            String roleId = itemData.getRid();
            processorItem.setText(roleNameStr);
            processorItem.setTag(roleIdStr);
        } else {
            processorItem.setText(roleNameStr);
            processorItem.setTag(roleIdStr);
        }
        updateSubmitButton();
    }

    /**
     * Removes the first entry equal to the given path (position is not used), then restores the
     * trailing "add" slot if the list is below nine and its last entry is a real photo. Example:
     * nine photos with no slot, remove one, giving eight photos plus "" as the ninth entry.
     */
    @Override
    public void onPhotoRemoved(String list, int position) {
        List<String> photos = photoAdapter.getPhotos();
        photos.remove(list);
        if (photos.size() < MAX_PHOTO_COUNT && !TextUtils.isEmpty(photos.get(photos.size() - 1))) {
            photos.add("");
        }
        photoAdapter.setPhotos(photos);
    }

    /**
     * Toggles the tapped role inside the adapter's own item list, so the dialog and the
     * presenter's role list see the same check states, then redraws the grid.
     */
    @Override
    public void onItemClick(int pos, TextView textView, AlarmRectificationRoleGridAdapter adapter) {
        List<RectRoleModel> rectificationRoleModels = adapter.getItems();
        toggleRole(pos, rectificationRoleModels);
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择处理人
     */
    @Override
    public void onItemsChanged(List<RectRoleModel> selectRoles) {
        // Collects checked roles, but stops at once if the "All" entry at index 0 is checked,
        // leaving the list empty. An empty list, whether from "All" or from nothing checked, is
        // treated as every role. Example: [All off, A(3) on, B(5) off] gives tag "3", text "A";
        // [All on, ...] gives tag "3,5", text "All".
        List<RectRoleModel> roleList = new ArrayList<>();
        for (int i = 0; i < selectRoles.size(); i++) {
            RectRoleModel roleModel = selectRoles.get(i);
            if (roleModel.isCheck() && i == 0) break;
            if (roleModel.isCheck()) {
                roleList.add(roleModel);
            }
        }
        LogUtils.e("TAG", "list.size()--->" + roleList.size());
        if (roleList.size() == 0) {
            List<RectRoleModel> selectRoleList = new ArrayList<>();
            selectRoleList.addAll(selectRoles);
            // Drops the synthetic index 0 entry so its -1 id is not joined into the tag.
            selectRoleList.remove(selectRoles.get(0));
            String selectRoleIds = joinRids(selectRoleList);
            processorItem.setTag(selectRoleIds);
            processorItem.setText(R.string.all_text);
        } else {
            String selectRoleIds = joinRids(roleList);
            String selectRolesName = joinRnames(roleList);
            processorItem.setTag(selectRoleIds);
            processorItem.setText(selectRolesName);
        }
        updateSubmitButton();
    }

    @Override
    public void onAddPhoto() {
        // Starts the chain camera permission, then storage permission, then the camera or album
        // chooser.
        requestCameraPermission();
    }

    @Override
    public void onPhotoPreview(String path, int position, Bundle bundle) {
        // Path and position are not used; the preview screen returns with result code
        // REQUEST_CODE_PERMISSION and the remaining paths under "list".
        ViewPagerImgActivity.start(mContext, bundle, REQUEST_PHOTO_PREVIEW);
    }

    public void onEmptyCallback() {
    }

    /**
     * True at nine or more entries; null or empty counts as not full, so fillFromModel still
     * appends the "add" slot.
     */
    private boolean isPhotoListFull(List<String> photoList) {
        return !ArrayUtil.isEmpty(photoList) && photoList.size() >= MAX_PHOTO_COUNT;
    }

    /**
     * 拒绝按钮逻辑
     */
    private void onGrantCancel(View view) {
        // Clearing the flag keeps onResume from restarting the permission chain after the user
        // declines.
        returnedFromSettings = false;
        DialogUtils.closeDialog(grantDialog);
    }

    /**
     * 去授权按钮逻辑
     */
    private void onGrantConfirm(View view) {
        // 如果选择去开启权限按钮，将 returnedFromSettings 设置为 true
        returnedFromSettings = true;
        // Only opens settings; the permission chain is restarted from onResume once the user comes
        // back with storage permission granted.
        LocationUtils.toPermissionSetActivity(mContext);
    }

    /**
     * Whether camera is granted or denied, storage permission is requested next, with the flag
     * recording whether camera was granted; the chooser opens only when both are granted.
     */
    private void requestCameraPermission() {
        PermissionUtils.permission("android.permission.CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(cameraDialog);
                        // 请求检查存储权限
                        requestStoragePermission(true);
                    }

                    @Override
                    public void onDenied() {
                        requestStoragePermission(false);
                        DialogUtils.closeDialog(cameraDialog);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NonNull Activity activity) {
                        // The explanation dialog is posted 300 ms after the permission screen is
                        // created and shown only if that screen is still alive at that moment.
                        UIThread.getInstance().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                                            cameraDialog = DialogUtils.showPermissionDialog(mContext, getString(R.string.permission_camera_title), getString(R.string.permission_camera_desc));
                                        }
                                    }
                                }, 300);
                    }
                })
                .request();
    }


    /**
     * 请求存储权限
     */
    private void requestStoragePermission(final boolean flag) {
        // Outcomes: camera and storage granted opens the camera or album chooser; any other
        // combination shows the grant dialog that leads to system settings.
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(storageDialog);
                        if (flag) {
                            showCameraAndPhotoDialog();
                        } else {
                            showAuthorizationDialog();
                        }
                    }

                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(storageDialog);
                        showAuthorizationDialog();
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NonNull Activity activity) {
                        UIThread.getInstance().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                                            storageDialog = DialogUtils.showPermissionDialog(mContext, getString(R.string.permission_store_title), getString(R.string.permission_store_desc));
                                        }
                                    }
                                }, 300);
                    }
                })
                .request();
    }


    /**
     * 切换选择的角色状态，根据用户选择的角色索引和现有的角色列表来实现角色的选择逻辑。
     * 该方法确保全选框的状态与具体角色的选择状态保持一致，即全选框需要根据特定角色的选择情况进行相应更新
     *
     * @param position       点击的角色索引。用于指定当前操作的角色在全角色列表中的位置。
     * @param rectRoleModels 现有的角色列表，包含可以进行用户选择的所有角色。
     */
    private void toggleRole(int position, List<RectRoleModel> rectRoleModels) {
        // Tapping index 0 sets every entry, "All" included, to the opposite of the current "All"
        // state. Tapping a role flips it, and unchecking a role also unchecks "All". Afterwards
        // "All" is turned on if every real role is checked but is never turned off by that check.
        // Example: [All off, A on, B off], tap B, giving B on, so "All" on.
        if (position == 0) {
            RectRoleModel allRoleModel = rectRoleModels.get(0);
            if (allRoleModel.isCheck()) {
                setAllRolesChecked(rectRoleModels, false);
            } else {
                setAllRolesChecked(rectRoleModels, true);
            }
            return;
        }
        List<RectRoleModel> tempRoleList = new ArrayList<>();
        for (int i = 0; i < rectRoleModels.size(); i++) {
            RectRoleModel rectRoleModel = rectRoleModels.get(i);
            if ((i == position)) {
                if (rectRoleModel.isCheck()) {
                    rectRoleModel.setCheck(false);
                    RectRoleModel allRole = rectRoleModels.get(0);
                    if (allRole.isCheck()) {
                        allRole.setCheck(false);
                    }
                } else {
                    rectRoleModel.setCheck(true);
                }
            }
            if (i != 0) {
                tempRoleList.add(rectRoleModel);
            }
        }
        // With no real roles the list is empty and allChecked stays true, so "All" becomes
        // checked.
        boolean allChecked = true;
        for (int i = 0; i < tempRoleList.size(); i++) {
            if (!tempRoleList.get(i).isCheck()) {
                allChecked = false;
                break;
            }
        }
        RectRoleModel allRole = rectRoleModels.get(0);
        if (!allRole.isCheck()) {
            allRole.setCheck(allChecked);
        }
    }


    /**
     * Before opening the dialog, check states are synced with the current tag: unless the text is
     * "All", roles whose rid appears in the tag are checked and the rest, including "All",
     * unchecked; under "All" every entry is checked. With no cached roles it only reloads them and
     * shows no dialog.
     */
    private void showProcessorPicker() {
        List<RectRoleModel> roleModels = mPresenter.getRectRoles();
        if (!ArrayUtil.isEmpty(roleModels)) {
            if (processorItem.getTag() != null) {
                String[] rids = processorItem.getTag().toString().split(",");
                if (!processorItem.getText().toString().equals(getString(R.string.all_text))) {
                    checkRolesByIds(rids, roleModels);
                } else {
                    setAllRolesChecked(roleModels, true);
                }
            }
            StoreSwitchWindow.showRectificaitonRoleDialog(this, roleModels, getString(R.string.handler), this);
        } else {
            mPresenter.loadRoles();
        }
    }

    /**
     * With no chosen check item it opens the item list; otherwise it re-applies the stored
     * standard and opens the description screen with that model under "tag".
     */
    private void openCheckItem() {
        if (checkText.getTag() == null) {
            showInspectCheckWindow();
        } else {
            RectificationStanderModel model = (RectificationStanderModel) checkText.getTag();
            Bundle bundle = new Bundle();
            if (model == null) {
                ToastUtils.showToast(getString(R.string.select_check));
                return;
            }
            bundle.putSerializable("tag", model);
            applyCheckItem(model);
            InspectionItemDescActivity.start(this, bundle, REQUEST_CHECK_ITEM);
        }
    }

    /**
     * 设置指定角色的选择状态，将全选框的状态设置为传入的 checked 值，并更新所有角色的选择状态为 checked 值。
     * 该方法适用于全选/清空操作
     *
     * @param roles   角色列表，包含可以进行用户选择的所有角色。
     * @param checked 全选框的选择状态。
     */
    private void setAllRolesChecked(List<RectRoleModel> roles, boolean checked) {
        // Applies to every entry including the "All" entry at index 0.
        for (int i = 0; i < roles.size(); i++) {
            roles.get(i).setCheck(checked);
        }
    }

    /**
     * 根据角色 ID 选中指定角色。
     */
    private void checkRolesByIds(String[] rids, List<RectRoleModel> roleModels) {
        // Matches by exact string, so "3" does not match "13"; roles absent from the tag,
        // including "All" with rid -1, are unchecked.
        List<String> selectRids = Arrays.asList(rids);
        for (int i = 0; i < roleModels.size(); i++) {
            RectRoleModel roleModel = roleModels.get(i);
            if (selectRids.contains("" + roleModel.getRid())) {
                roleModel.setCheck(true);
            } else {
                roleModel.setCheck(false);
            }
        }
    }

    /**
     * 展示授权对话框
     */
    private void showAuthorizationDialog() {
        // Built only on the first call; both buttons are wired here and the same dialog is reshown
        // afterwards.
        if (grantDialog == null) {
            View grantView = LayoutInflater.from(mContext).inflate(R.layout.dialog_grant_authorization, null);
            grantView.findViewById(R.id.tv_cancle).setOnClickListener(this::onGrantCancel);
            grantView.findViewById(R.id.tv_confirm).setOnClickListener(this::onGrantConfirm);
            grantDialog = DialogUtils.getCenterDialog(mContext, grantView);
        }
        DialogUtils.showDialog(mContext, grantDialog);
    }

    private void showCameraAndPhotoDialog() {
        StoreSwitchWindow.showCameraAndPhotoDialog(this, new CameraPhotoListener() {
            @Override
            public void onAlbumSelected() {
                // Remaining capacity is passed to the picker, e.g. four photos already present
                // gives 5.
                PhotoPickerActivity.start(mContext, MAX_PHOTO_COUNT - photoAdapter.countNonEmpty());
            }

            @Override
            public void onCameraSelected() {
                // The file is created first and its path saved so the REQUEST_TAKE_PHOTO result
                // can add it; any failure while creating or launching shows a toast instead.
                try {
                    File photo = ImageCompressor.createImageFile(mContext);
                    photoPath = photo.getPath();
                    ImageCompressor.dispatchTakePictureIntent(NewProblemReformActivity.this, REQUEST_TAKE_PHOTO, photo);//拍照
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.camera_error_text);
                }
            }
        });
    }

    private void showInspectCheckWindow() {
        // Shows the presenter's check item data anchored on pagerLinear, with this activity passed
        // as the listener.
        StoreSwitchWindow.showInspectCheckWind(this, mPresenter.loadAllInspectData(), pagerLinear, this);
    }


    private void showDeadlinePicker() {
        // The picker opens on the current deadline text; an accepted date is formatted by
        // DateUtils and the submit button state is re-evaluated.
        PickerUtil.showRectificationEndTimePickerBuilder(mContext, deadlineDate.getText().toString(), new OnTimePickListener() {
            @Override
            public void onTimeSelectChanged(String s) {

            }

            @Override
            public void onTimeSelect(Date date, View v) {
                boolean beforeToday = DateUtils.isBeforeToday(date.getTime());
                // The deadline text changes only when DateUtils.isBeforeToday returns false for the
                // picked time.
                if (beforeToday) return;
                String time = DateUtils.getTravelDateToTime(date);
                deadlineDate.setText(time);
                updateSubmitButton();
            }
        });
    }


    /**
     * Static launcher; the bundle becomes the intent extras that initData reads, where a "model"
     * entry selects pre-fill.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, NewProblemReformActivity.class);
        context.startActivity(intent);
    }

    /**
     * Validates in order (name, check item, emoji in name, store, processor, emoji in description)
     * and stops at the first failure with a toast, then builds and sends the create request.
     */
    private void submitRectification() {
        String checkItem = checkItemText.getText().toString();//检查项
        String reformName = reformNameEdit.getText().toString();//整改名称
        String rectifyStore = rectifyStoreItem.getText().toString();//整改门店
        String processorName = processorItem.getText().toString();//整改人
        String deadlineDateStr = deadlineDate.getText().toString();//整改日期
        String feedContentStr = feedContent.getText().toString();//整改内容
        if (TextUtils.isEmpty(reformName)) {
            ToastUtils.showToast(getString(R.string.enter_title_name));
            return;
        }
        if (TextUtils.isEmpty(checkItem)) {
            ToastUtils.showToast(getString(R.string.select_check));
            return;
        }
        if (EmojiChecker.containsEmoji(reformName)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }
        if (TextUtils.isEmpty(rectifyStore)) {
            ToastUtils.showToast(getString(R.string.select_store_text));
            return;
        }
        if (TextUtils.isEmpty(processorName)) {
            ToastUtils.showToast(getString(R.string.select_handler));
            return;
        }
        if (EmojiChecker.containsEmoji(feedContentStr)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }

        // Item fields come from the presenter's standard; an existing list item supplies source,
        // eId as msgId and a non-empty assignmentId, while a fresh task uses source 2.
        AlarmCreateRectificationRequest request = new AlarmCreateRectificationRequest();
        RectificationStanderModel standerModel = mPresenter.getRectificationStander();
        if (standerModel != null) {
            request.setItemId(standerModel.getItemId());
            request.setItemName(standerModel.getItemName());
            request.setItemDesc(standerModel.getDesc());
        }
        RectificationListItemModel item = mPresenter.getRectificationListItem();
        if (item != null) {
            request.setSource(item.getSource());
            request.setMsgId(item.geteId() + "");
            if (!TextUtils.isEmpty(item.getAssignmentId())) {
                request.setAssignmentId(item.getAssignmentId());
            }
        } else {
            request.setSource(2);
        }
        // The store comes from the model set by OnClickListener or fillFromModel.
        request.setShopId(mPresenter.getStoreList().getShopId());
        request.setAssignmentName(reformName);
        // The deadline text is parsed back into millis, so it must stay in a form
        // DateUtil.parseDateNYRHMS accepts.
        request.setDeadLine(DateUtil.parseDateNYRHMS(deadlineDateStr).getTime());
        // The tag holds the comma-joined rids written by showRoles or onItemsChanged.
        request.setRids(processorItem.getTag().toString());
        request.setDescription(feedContentStr);
        String[] referPics = new String[imgUrls.size()];
        imgUrls.toArray(referPics);

        // Photo entries containing "http" are sent as they are; any other entry is read from disk
        // and sent as a PNG data URI, e.g. a cached file path becomes "data:image/png;base64,..."
        // followed by its bytes. imgList is set only when at least one photo exists.
        ArrayList<String> list = photoAdapter.getNonEmptyPhotos();
        List<String> jointUrls = new ArrayList<>();
        if (!ArrayUtil.isEmpty(list)) {
            for (String path : list) {
                if (path.contains("http")) {
                    jointUrls.add(path);
                } else {
                    byte[] data = FileUtils.file2byte(new File(path));
                    String bs = Base64.encodeToString(data, Base64.NO_WRAP);
                    String base64 = "data:image/png;base64," + bs;
                    jointUrls.add(base64);
                }
            }
        }
        if (!ArrayUtil.isEmpty(jointUrls)) {
            request.setImgList(jointUrls);
        }
        request.setItemReferImgs(referPics);
        // The loading dialog stays up until the presenter answers; success arrives in showMessage.
        showLoadingDialog(null);
        mPresenter.createRectification(this, request);
    }


    @Override
    public void OnClickListener(StoreListModel model, int pos) {
        rectifyStoreItem.setText(model.getName());
        mPresenter.setStoreList(model);
        updateSubmitButton();
    }

    @Override
    public void showStandard(RectificationStanderModel model) {
        if (model != null) {
            mPresenter.setRectificationStander(model);
        }
    }

    @Override
    public void itemClick(int position, CheckItemList checkItem) {
        Bundle bundle = new Bundle();
        RectificationStanderModel model = (RectificationStanderModel) checkText.getTag();
        if (model != null && model.getItemId().equals(checkItem.getItemId())) {
            bundle.putSerializable("tag", model);
        } else {
            RectificationStanderModel standerModel = new RectificationStanderModel();
            standerModel.setItemName(checkItem.getItemName());
            standerModel.setDesc(checkItem.getDesc());
            standerModel.setItemId(checkItem.getItemId());
            applyCheckItem(standerModel);
        }
        bundle.putInt("position", position);
        bundle.putSerializable("item", checkItem);
        InspectionItemDescActivity.start(this, bundle, REQUEST_CHECK_ITEM);
    }

    private void initPhotoRecycler() {
        // Three-column grid with 16dp spacing; the activity is the adapter's listener for add,
        // remove and preview.
        int margin = getResources().getDimensionPixelSize(R.dimen.dp_16);
        inspectRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        inspectRecycler.setHasFixedSize(true);
        inspectRecycler.addItemDecoration(new GridSpaceItemDecoration(margin));
        photoAdapter = new ProblemReformPhotoAdapter(mContext);
        photoAdapter.setPhotoActionListener(this);
        inspectRecycler.setAdapter(photoAdapter);
    }

    /**
     * An empty item name only shows the custom text and leaves presenter, tag and imgUrls
     * unchanged. Otherwise it updates the text, presenter standard and checkText tag, and rebuilds
     * imgUrls, keeping http URLs and encoding other paths from disk as PNG data URIs. Used by
     * openCheckItem, itemClick and onEvent.
     */
    private void applyCheckItem(RectificationStanderModel model) {
        if (TextUtils.isEmpty(model.getItemName())) {
            checkItemText.setText(getString(R.string.custom_date_text));
        } else {
            checkItemText.setText(model.getItemName());
            mPresenter.setRectificationStander(model);
            checkText.setTag(model);
            imgUrls.clear();
            List<StanderListModel> urlBeans = model.getReferencePics();
            if (urlBeans != null) {
                for (StanderListModel urlBean : urlBeans) {
                    String url = urlBean.getCosUrl();
                    if (url.contains("http")) {
                        imgUrls.add(url);
                    } else {
                        String path = urlBean.getCosUrl();
                        String bs = Base64.encodeToString(FileUtils.file2byte(new File(path)), Base64.NO_WRAP);
                        String base64 = "data:image/png;base64," + bs;
                        imgUrls.add(base64);
                    }
                }
            }
        }
        updateSubmitButton();
    }

    private void initInputViews() {
        // Submit starts not clickable; updateSubmitButton turns it on once the required fields are
        // filled.
        submitText.setClickable(false);
        int feedContentLength = feedContent.getText().length();
        feedCountText.setText(String.format(getString(R.string.feed_count_text), feedContentLength));
        // Default deadline is now plus 86,400,000 ms, i.e. 24 hours ahead.
        long deadlineMillis = 86400000L + System.currentTimeMillis();
        String deadlineText = DateUtil.formatTime(deadlineMillis);
        deadlineDate.setText(deadlineText);
        feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                feedCountText.setText(String.format(getString(R.string.feed_count_text), s.length()));
            }
        });
        reformNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    private void addPhotoPath(String path) {
        // Skips a missing path, e.g. when no camera file was ever created.
        if (TextUtils.isEmpty(path)) return;
        addSinglePhoto(path);
    }

    private void addSinglePhoto(String path) {
        ImageItem photoItem = new ImageItem();
        photoItem.setPath(path);
        ArrayList<ImageItem> selectItems = new ArrayList<>();
        selectItems.add(photoItem);
        addPhotosFromResult(selectItems);
    }

    /**
     * Removes the trailing "add" slot if present, appends a copy of each picked image produced by
     * ImageCompressor.saveBitmap, then restores the slot while below nine. Example: [a, b, ""]
     * plus two picks gives [a, b, c, d, ""].
     */
    private void addPhotosFromResult(ArrayList<ImageItem> selectItems) {
        List<String> photos = photoAdapter.getPhotos();
        // Relies on the list being non-empty, which the seeding in initData, fillFromModel and
        // setPhotoList provides.
        String lastHolder = photos.get(photos.size() - 1);
        if (TextUtils.isEmpty(lastHolder)) {
            photos.remove(lastHolder);
        }
        for (ImageItem photoItem : selectItems) {
            photos.add(ImageCompressor.saveBitmap(this, photoItem.getPath()));
        }
        if (photos.size() < MAX_PHOTO_COUNT) photos.add("");
        photoAdapter.setPhotos(photos);
    }

    /**
     * Pre-fills from an existing list item: the store goes to the presenter, the check item name
     * and id go to the text and checkText tag, and the name, store, description and photos fill
     * their views. A standard built from the item's reference images, name, id and description is
     * stored; loadStandard may then replace it through showStandard.
     */
    private void fillFromModel(RectificationListItemModel model) {
        StoreListModel storeModel = new StoreListModel();
        storeModel.setShopId(model.getShopId());
        storeModel.setName(model.getShopName());
        mPresenter.setStoreList(storeModel);
        if (model.getItemName() != null) {
            checkItemText.setText(model.getItemName());
            RectificationStanderModel standerModel = new RectificationStanderModel();
            standerModel.setItemName(model.getItemName());
            standerModel.setItemId(model.getItemId());
            checkText.setTag(standerModel);
        }

        if (model.getAssignmentName() != null) {
            reformNameEdit.setText(model.getAssignmentName());
        }
        if (model.getShopName() != null) {
            // Source 0 or 1 makes the store text not clickable; source 1 also makes the check item
            // text not clickable.
            if (model.getSource() == 0 || model.getSource() == 1) {
                rectifyStoreItem.setClickable(false);
                if (model.getSource() == 1) {
                    checkItemText.setClickable(false);
                }
            }
            rectifyStoreItem.setText(model.getShopName());
        }
        if (model.getDescription() != null) {
            feedContent.setText(model.getDescription());
        }

        List<String> photoList = model.getImgList();
        List<String> list = new ArrayList<>();
        if (!ArrayUtil.isEmpty(photoList)) {
            list.addAll(photoList);
        }
        // A null photo list counts as not full, so the grid still gets its "add" slot.
        if (!isPhotoListFull(photoList)) {
            list.add("");
        }
        photoAdapter.setPhotos(list);

        // Reference image URLs are wrapped as StanderListModel entries so applyCheckItem and
        // submitRectification handle them like those of a loaded standard.
        RectificationStanderModel standerModel = new RectificationStanderModel();
        List<StanderListModel> standerlists = new ArrayList<>();
        if (model.getItemReferImgs() != null) {
            for (String url : model.getItemReferImgs()) {
                StanderListModel standerListModel = new StanderListModel();
                standerListModel.setCosUrl(url);
                standerlists.add(standerListModel);
            }
            standerModel.setReferencePics(standerlists);
        }
        if (model.getItemName() != null) {
            standerModel.setItemName(model.getItemName());
        }
        if (model.getItemId() != null) {
            standerModel.setItemId(model.getItemId());
        }
        if (model.getItemDesc() != null) {
            standerModel.setDesc(model.getItemDesc());
        }
        mPresenter.setRectificationStander(standerModel);
        mPresenter.loadStandard(model.getItemId());
    }

    @Override
    public void showMessage(String id) {
        ToastUtils.showToast(getString(R.string.create_rectification_success_text));
        EventBus.getDefault().post(new AlarmRectificationEvent());
        Bundle bundle = new Bundle();
        bundle.putString("rectificationId", id);
        CreatorIRectificationDetailActivity.start(this, bundle);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK covers the album ("selectItems" extra) and the camera (file at photoPath); the
        // preview screen reports edits with the REQUEST_CODE_PERMISSION result code instead.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PHOTOS && data != null) {
                Bundle bundle = data.getExtras();
                ArrayList<ImageItem> selectItems =
                        (ArrayList<ImageItem>) bundle.getSerializable("selectItems");
                if (selectItems != null) {
                    addPhotosFromResult(selectItems);
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                addPhotoPath(photoPath);
            }
        } else if (resultCode == REQUEST_CODE_PERMISSION) {
            if (requestCode == REQUEST_PHOTO_PREVIEW) {  // 图片预览删除图片
                if (data == null) return;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    ArrayList<String> list = bundle.getStringArrayList("list");
                    setPhotoList(list);
                }
            }
        }
    }

    /**
     * Replaces the adapter list with the paths kept in preview; null leaves only the "add" slot,
     * and the slot is appended while under nine, e.g. three kept gives four entries.
     */
    private void setPhotoList(ArrayList<String> list) {
        List<String> photos = new ArrayList<>();
        if (list == null) {
            photos.add("");
            photoAdapter.setPhotos(photos);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            photos.add(list.get(i));
        }
        if (list.size() < MAX_PHOTO_COUNT) {
            photos.add("");
        }
        photoAdapter.setPhotos(photos);
    }


    /**
     * All five texts non-empty gives the active background and makes the button clickable;
     * otherwise the inactive background is set. Clickability is only switched on here, and
     * submitRectification checks the fields again before sending.
     */
    private void updateSubmitButton() {
        String checkItem = checkItemText.getText().toString();//检查项
        String reformName = reformNameEdit.getText().toString();//整改名称
        String rectifyStore = rectifyStoreItem.getText().toString();//整改门店
        String processorName = processorItem.getText().toString();//整改人
        String deadlineDateStr = deadlineDate.getText().toString();//整改日期
        if (TextUtils.isEmpty(checkItem) || TextUtils.isEmpty(reformName) || TextUtils.isEmpty(rectifyStore)
                || TextUtils.isEmpty(processorName) || TextUtils.isEmpty(deadlineDateStr)) {
            submitText.setBackground(getResources().getDrawable(R.drawable.alarm_normal_read_bg, null));
        } else {
            submitText.setBackground(getResources().getDrawable(R.drawable.alarm_read_bg, null));
            submitText.setClickable(true);
        }
    }



    /**
     * Joins rids with commas and no trailing comma, e.g. [3, 5] gives "3,5"; an empty list gives
     * "".
     */
    private String joinRids(List<RectRoleModel> roleList) {
        StringBuilder roleIds = new StringBuilder();
        for (int i = 0; i < roleList.size(); i++) {
            RectRoleModel roleModel = roleList.get(i);
            roleIds.append(roleModel.getRid());
            if (i != roleList.size() - 1) {
                roleIds.append(",");
            }
        }
        return roleIds.toString();
    }

    /**
     * Same joining as joinRids but for names, e.g. [A, B] gives "A,B".
     */
    private String joinRnames(List<RectRoleModel> roleList) {
        StringBuilder roleNames = new StringBuilder();
        for (int i = 0; i < roleList.size(); i++) {
            RectRoleModel roleModel = roleList.get(i);
            roleNames.append(roleModel.getRname());
            if (i != roleList.size() - 1) {
                roleNames.append(",");
            }
        }
        return roleNames.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImageCompressor.deleteImgCacheDir(this);
        com.xzh.imagepicker.manager.SelectionManager.getInstance().removeAll();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// Permission Granted
                showCameraAndPhotoDialog();
            } else {
                PhotoPickerActivity.start(mContext, 1);
            }
        }
    }

    @Subscribe
    @MainThread
    public void onEvent(UpdateItemInfoEvent event) {
        if (event.getModel() != null) {
            applyCheckItem(event.getModel());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从系统设置中返回之后，再次申请相机权限
        if (returnedFromSettings && PermissionUtil.isGrantedImageStorePermission()) {
            // 将 returnedFromSettings 设置 false，避免出现死循环
            returnedFromSettings = false;
            // The grant dialog is closed because permission is now granted, then the whole camera
            // and storage chain runs again.
            DialogUtils.closeDialog(grantDialog);
            requestCameraPermission();
        }
    }

    @OnClick({R.id.left_back_icon, R.id.ll_inspect_item_layout, R.id.deadline_date_text, R.id.rectify_store_item_text, R.id.guide_setting_text, R.id.processor_item_text, R.id.submit_text})
    public void onViewClick(View view) {
        // Rapid repeat clicks are dropped before dispatch, so a double tap cannot, for example,
        // submit twice.
        if (UIUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.left_back_icon://返回
                finish();
                break;
            case R.id.deadline_date_text:
                showDeadlinePicker();
                break;
            case R.id.rectify_store_item_text:
                showStoreSelector();
                break;
            case R.id.guide_setting_text:
                openCheckItem();
                break;
            case R.id.ll_inspect_item_layout:
                showInspectCheckWindow();
                break;
            case R.id.processor_item_text:
                showProcessorPicker();
                break;
            case R.id.submit_text:
                submitRectification();
                break;
            default:
                break;
        }
    }

    private void noopPhotoSlot(String list, int position) {

    }

    private void showStoreSelector() {
        // Resets the check states of the cached store list, calls setItemCheck on it when no
        // single store is selected yet, then shows the single-select dialog; the choice returns
        // through OnClickListener.
        StoreListModel stores = mPresenter.getSingleSelectStore();
        StoreListModel model = mPresenter.getCachedStoreList();
        StoreSwitchWindow.checkAllStore(model, false);
        if (stores == null) {
            StoreSwitchWindow.setItemCheck(model);
        }
        StoreSwitchWindow.showSingleDialog(model, stores, this, this);
    }

	@Override
	public void customItemClick() {

	}
}
