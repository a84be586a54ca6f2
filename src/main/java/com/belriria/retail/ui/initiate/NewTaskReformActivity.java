/*
 * Collects the fields of a new rectification task and sends them as one
 * AlarmCreateRectificationRequest. The fields are check item, task name, store, handler roles,
 * deadline, description, one feedback image and reference pictures. initData optionally prefills
 * the form from a RectificationListItemModel and asks the presenter for roles and check items,
 * which come back through showRoles and showStandard; a successful create comes back through
 * showMessage. Selections are held in the presenter and in view tags: processorItem's tag holds
 * comma-joined role ids, checkText's tag the chosen stander, feedImg's tags the upload value and
 * the preview path. Adding an image asks for camera permission, then storage permission, then
 * offers album or camera, with a detour to system settings that onResume picks up again.
 */
package com.belriria.retail.ui.initiate;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.Keep;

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
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.alarm.adapter.AlarmRectificationRoleGridAdapter;
import com.belriria.retail.ui.fragment.adapter.SingleAdapter;
import com.belriria.retail.ui.initiate.adapter.CheckAdapter;
import com.belriria.retail.ui.listener.ConfirmListener;
import com.belriria.retail.ui.photo.PhotoPickerActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DateUtils;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.FileUtils;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.ImageCompressor;
import com.belriria.retail.util.LocationUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PermissionUtil;
import com.belriria.retail.util.PickerUtil;
import com.belriria.retail.util.StatusBarUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.CshRoundImageView;

import app.plan.RectificationCreatePresenter;

import contract.AlarmRectificationContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import picker.ImageItem;

import listener.OnTimePickListener;

/**
 * 新建整改
 */
public class NewTaskReformActivity extends RootActivity<RectificationCreatePresenter>
        implements AlarmRectificationContract.AlarmRectificationView,
        CheckAdapter.CheckItemClickListener,
        AlarmRectificationRoleGridAdapter.RoleGridItemClickListener,
        SingleAdapter.OnSingleItemClickListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.check_item_text)
    TextView checkItemText;
    @BindView(R.id.reform_name_edit)
    EditText reformNameEdit;
    @BindView(R.id.rectify_store_item_text)
    TextView rectifyStoreItem;
    /**
     * Shows the chosen role names, or the "all" string; its tag holds the matching comma-separated
     * rids that submit sends with setRids.
     */
    @BindView(R.id.processor_item_text)
    TextView processorItem;
    @BindView(R.id.deadline_date_text)
    TextView deadlineDate;
    @BindView(R.id.submit_text)
    TextView submitText;
    @BindView(R.id.feed_content)
    EditText feedContent;
    @BindView(R.id.feed_count_text)
    TextView feedCountText;
    @BindView(R.id.add_feed_linear)
    LinearLayout addFeedLinear;
    @BindView(R.id.feed_tip_text)
    TextView feedTipText;
    /**
     * Two tags are kept here: the plain tag is the value uploaded as imgUrl (a remote URL or a
     * base64 data URI), and the R.id.img_url tag is the path used for the full-screen preview.
     */
    @BindView(R.id.feed_img)
    CshRoundImageView feedImg;
    @BindView(R.id.feed_close_img)
    ImageView feedCloseImg;
    @BindView(R.id.guide_setting_text)
    TextView settingText;
    /**
     * Its tag holds the currently chosen RectificationStanderModel; a null tag means no check item
     * has been chosen, which openInspectionDesc and itemClick both test.
     */
    @BindView(R.id.check_text)
    TextView checkText;
    /**
     * Passed to the inspect-check window as the view it is shown against.
     */
    @BindView(R.id.pager_linear)
    LinearLayout pagerLinear;
    private StoreListModel selectedStore;
    /**
     * Request codes that onActivityResult uses to tell album, inspection-detail and camera results
     * apart.
     */
    public static final int REQUEST_PICK_PHOTOS = 1, REQUEST_INSPECTION = 2, REQUEST_TAKE_PHOTO = 3;
    /**
     * Set before the camera is launched, because the camera writes into the file created for it;
     * the REQUEST_TAKE_PHOTO result reads this path back.
     */
    private String capturedImagePath;
    /**
     * Created lazily on first use and then reused by every later showGrantDialog call.
     */
    private AlertDialog grantDialog;
    /**
     * Explanation dialogs shown while a system permission request is on screen; the permission
     * callbacks close them.
     */
    private Dialog storagePermissionDialog, cameraPermissionDialog;
    /**
     * True from the moment the user chooses to open settings until onResume finds storage granted
     * or the user cancels the grant dialog.
     */
    private boolean pendingSettingsReturn;
    /**
     * Reference pictures of the chosen check item as remote URLs or base64 data URIs; applyStander
     * rebuilds the list and submit sends it as itemReferImgs.
     */
    private List<String> referenceImages = new ArrayList<>();

    /**
     * Puts the form in its starting state and attaches text watchers; initData calls it before
     * prefilling, so text set later by fillFromItem already fires these watchers.
     */
    private void initInputs() {
        submitText.setClickable(false);
        int len = feedContent.getText().length();
        feedCountText.setText(String.format(getString(R.string.feed_count_text), len));
        // The default deadline is one day ahead: 24 * 3600 * 1000 = 86,400,000 ms, which fits in
        // an int before it is added to the long clock value.
        long endTimeMs = System.currentTimeMillis() + 24 * 3600 * 1000;
        deadlineDate.setText(DateUtil.formatTime(endTimeMs));
        // The description watcher updates only the character counter, because submit does not
        // require a description.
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
        // The task name is a required field, so each edit re-evaluates the submit button.
        reformNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
    }

    @Override
    protected RectificationCreatePresenter createPresenter() {
        return new RectificationCreatePresenter();
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_reform_layout;
    }

    /**
     * EventBus registration comes first so onEvent can receive events during the screen's
     * lifetime. The list item is handed to the presenter before loadRoles, because showRoles reads
     * it to decide which handlers to preselect.
     */
    @Override
    protected void initData() {
        StatusBarUtil.setStatusBar(this);
        EventBus.getDefault().register(this);
        titleText.setText(getString(R.string.new_rectification_text));
        initInputs();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "model" extra leaves a blank form, and the task is later sent with source
            // 2.
            RectificationListItemModel model = (RectificationListItemModel) bundle.getSerializable("model");

            if (model != null) {
                mPresenter.setRectificationListItem(model);

                fillFromItem(model);

            }
        }
        // Roles arrive in showRoles, which also fills the handler field and refreshes the submit
        // state.
        mPresenter.loadRoles();
        mPresenter.loadCheckItems();
    }

    /**
     * 把事项内容填到界面
     */
    private void fillFromItem(RectificationListItemModel model) {
        // A store built from just the id and name is enough for submit, which reads only getShopId
        // from the presenter's store. As a result, a prefilled task can be sent without opening
        // the store dialog.
        StoreListModel storeListModel = new StoreListModel();
        storeListModel.setShopId(model.getShopId());
        storeListModel.setName(model.getShopName());
        mPresenter.setStoreList(storeListModel);
        if (model.getItemName() != null) {
            checkItemText.setText(model.getItemName());
            RectificationStanderModel standerModel = new RectificationStanderModel();
            standerModel.setItemName(model.getItemName());
            standerModel.setItemId(model.getItemId());
            // Tagging checkText marks the item as already chosen, so the guide link opens its
            // detail instead of the selection window.
            checkText.setTag(standerModel);
        }
        if (model.getAssignmentName() != null) {
            reformNameEdit.setText(model.getAssignmentName());
        }
        if (model.getShopName() != null) {
            // For source 0 or 1 the store can no longer be changed by tapping; source 1 also locks
            // the check item.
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
        // The item's source decides whether showFeedImage also shows the close button for the
        // prefilled image.
        showFeedImage(model.getImgUrl(), model.getSource());
        // The reference pictures are wrapped as StanderListModel entries so that the stander has
        // the same shape as one picked on screen. referenceImages itself is filled only by
        // applyStander, not here.
        RectificationStanderModel rectificationStander = new RectificationStanderModel();
        List<StanderListModel> list = new ArrayList<>();
        if (model.getItemReferImgs() != null) {
            for (String url : model.getItemReferImgs()) {
                StanderListModel m = new StanderListModel();
                m.setCosUrl(url);
                list.add(m);
            }
            rectificationStander.setReferencePics(list);
        }
        if (model.getItemName() != null) {
            rectificationStander.setItemName(model.getItemName());
        }
        if (model.getItemId() != null) {
            rectificationStander.setItemId(model.getItemId());
        }
        if (model.getItemDesc() != null) {
            rectificationStander.setDesc(model.getItemDesc());
        }
        mPresenter.setRectificationStander(rectificationStander);
        // A non-null standard returned for this item id replaces the stander set just above; see
        // showStandard.
        mPresenter.loadStandard(model.getItemId());
    }

    private void onCancelClick(View view) {
        // Clearing the flag stops onResume from restarting the permission chain.
        pendingSettingsReturn = false;
        DialogUtils.closeDialog(grantDialog);
    }

    private void onGoSettingsClick(View view) {
        // The flag is set before leaving so that onResume knows to re-check storage on return; the
        // dialog stays open until then.
        pendingSettingsReturn = true;
        LocationUtils.toPermissionSetActivity(mContext);
    }

    private void showGrantDialog() {
        if (null == grantDialog) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_grant_authorization, null);
            view.findViewById(R.id.tv_cancle).setOnClickListener(view1 -> onCancelClick(view1));
            view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> onGoSettingsClick(view1));
            grantDialog = DialogUtils.getCenterDialog(mContext, view);
        }
        DialogUtils.showDialog(mContext, grantDialog);
    }

    /**
     * In this dialog, confirm opens the album picker and cancel takes a photo with the camera. If
     * the image file cannot be created or the camera cannot start, a toast is shown and no photo
     * flow begins.
     */
    private void showPhotoSourceDialog() {
        StoreSwitchWindow.showCameraAndPhotoDialog(this, new ConfirmListener() {
            @Override
            public void onConfirm() {
                PhotoPickerActivity.start(mContext, REQUEST_PICK_PHOTOS);
            }

            @Override
            public void onCancel() {
                File file = null;
                try {
                    file = ImageCompressor.createImageFile(NewTaskReformActivity.this.mContext);
                    // The path is stored before the intent is sent, since the camera result
                    // carries no path of its own.
                    capturedImagePath = file.getPath();
                    ImageCompressor.dispatchTakePictureIntent(NewTaskReformActivity.this, REQUEST_TAKE_PHOTO, file);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.camera_error_text);
                }
            }
        });
    }

    /**
     * Called after the camera step; showAlbum reports whether the camera was granted. Only a
     * granted camera plus granted storage leads on to the photo source dialog; every other outcome
     * shows the grant dialog pointing to settings.
     */
    private void requestStoragePermission(boolean showAlbum) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission()).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                DialogUtils.closeDialog(storagePermissionDialog);
                if (showAlbum) {
                    showPhotoSourceDialog();
                } else {
                    showGrantDialog();
                }
            }

            @Override
            public void onDenied() {
                DialogUtils.closeDialog(storagePermissionDialog);
                showGrantDialog();
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
                // The explanation dialog is posted 300 ms after the permission activity appears
                // and is skipped if that activity is already finishing or destroyed.
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            storagePermissionDialog = DialogUtils.showPermissionDialog(mContext,
                                    getString(R.string.permission_store_title),
                                    getString(R.string.permission_store_desc));
                        }
                    }
                }, 300);
            }
        }).request();
    }

    /**
     * Starts the image permission chain. Both outcomes go on to the storage request: a grant
     * passes true so that the photo choice can follow, and a denial passes false so that the chain
     * ends at the grant dialog.
     */
    private void requestCameraPermission() {
        PermissionUtils.permission(Manifest.permission.CAMERA).callback(new PermissionUtils.SimpleCallback() {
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
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            cameraPermissionDialog = DialogUtils.showPermissionDialog(mContext,
                                    getString(R.string.permission_camera_title),
                                    getString(R.string.permission_camera_desc));
                        }
                    }
                }, 300);
            }
        }).request();
    }

    private void showInspectCheckWindow() {
        // The window lists data from the presenter and reports back to this activity through
        // itemClick and customItemClick.
        StoreSwitchWindow.showInspectCheckWind(this, mPresenter.loadAllInspectData(), pagerLinear, this);
    }

    private void showDeadlinePicker() {
        // The current deadline text is passed as the picker's starting value.
        PickerUtil.showRectificationEndTimePickerBuilder(mContext, deadlineDate.getText().toString(),
                new OnTimePickListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {

                        // The pick is discarded when DateUtils.isBeforeToday returns true, and the
                        // previous deadline stays.
                        if (DateUtils.isBeforeToday(date.getTime())) {
                            return;
                        }
                        // submit parses this text with DateUtil.parseDateNYRHMS, so the format
                        // produced here has to be one that parser reads.
                        String tradeDate = DateUtils.getTravelDateToTime(date);
                        deadlineDate.setText(tradeDate);
                        refreshSubmitState();

                    }

                    @Override
                    public void onTimeSelectChanged(String s) {
                    }
                });
    }

    /**
     * Every store in the cached list is unchecked first. When the presenter has no single selected
     * store, setItemCheck then marks the list. The store the user picks returns through
     * OnClickListener.
     */
    private void showStoreDialog() {
        StoreListModel singleStore = mPresenter.getSingleSelectStore();
        StoreListModel storeListModels = mPresenter.getCachedStoreList();
        StoreSwitchWindow.checkAllStore(storeListModels, false);
        if (singleStore == null) {
            StoreSwitchWindow.setItemCheck(storeListModels);
        }
        StoreSwitchWindow.showSingleDialog(storeListModels, singleStore, this, this);
    }

    /**
     * Callers may put a RectificationListItemModel under "model" to prefill the form; other extras
     * are not read here.
     */
    public static void start(Context context, Bundle params) {

        Intent intent = new Intent();
        intent.putExtras(params);
        intent.setClass(context, NewTaskReformActivity.class);
        context.startActivity(intent);
    }

    /**
     * The checks run in a fixed order and the first failure shows its toast and returns. The order
     * is: name, check item, emoji in name, store, handler, emoji in description. The deadline is
     * not checked here.
     */
    private void submit() {
        String checkItem = checkItemText.getText().toString();
        String name = reformNameEdit.getText().toString();
        String store = rectifyStoreItem.getText().toString();
        String processor = processorItem.getText().toString();
        String deadLineDate = deadlineDate.getText().toString();
        String desc = feedContent.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(getString(R.string.enter_title_name));
            return;
        }

        if (TextUtils.isEmpty(checkItem)) {
            ToastUtils.showToast(getString(R.string.select_check));
            return;
        }
        if (EmojiChecker.containsEmoji(name)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }
        if (TextUtils.isEmpty(store)) {
            ToastUtils.showToast(getString(R.string.select_store_text));
            return;
        }
        if (TextUtils.isEmpty(processor)) {
            ToastUtils.showToast(getString(R.string.select_handler));
            return;
        }
        if (EmojiChecker.containsEmoji(desc)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }
        AlarmCreateRectificationRequest request = new AlarmCreateRectificationRequest();
        RectificationStanderModel model = mPresenter.getRectificationStander();
        // With no stander in the presenter, the request carries no item id, name or description.
        if (model != null) {
            request.setItemId(model.getItemId());
            request.setItemName(model.getItemName());
            request.setItemDesc(model.getDesc());
        }
        RectificationListItemModel listItemModel = mPresenter.getRectificationListItem();
        // A prefilled task keeps its own source and sends its id as msgId; a task started blank is
        // sent with source 2.
        if (listItemModel != null) {
            request.setSource(listItemModel.getSource());
            request.setMsgId(listItemModel.geteId() + "");
        } else {
            request.setSource(2);
        }
        // The store text is non-empty at this point, and every path that sets that text also sets
        // the presenter's store, so getStoreList has a value here.
        request.setShopId(mPresenter.getStoreList().getShopId());
        request.setAssignmentName(name);
        request.setDeadLine(DateUtil.parseDateNYRHMS(deadLineDate).getTime());
        // A non-empty handler text means the tag was set too, because showRoles and onItemsChanged
        // always set both together.
        request.setRids(processorItem.getTag().toString());
        request.setDescription(desc);
        String[] referenceImages = new String[this.referenceImages.size()];
        this.referenceImages.toArray(referenceImages);
        // This tag is null when no image was added or after the close button cleared it; then no
        // imgUrl is sent.
        Object urlimg = feedImg.getTag();
        if (null != urlimg) {
            request.setImgUrl(urlimg.toString());
        }
        request.setItemReferImgs(referenceImages);

        // The result comes back through showMessage, which leaves the screen.
        showLoading(null);
        mPresenter.createRectification(this, request);
    }

    /**
     * An empty item name shows the custom label but leaves the stander, the checkText tag and
     * referenceImages as they were. A named item becomes the current stander and replaces every
     * reference picture.
     */
    private void applyStander(RectificationStanderModel model) {
        if (TextUtils.isEmpty(model.getItemName())) {
            checkItemText.setText(getString(R.string.custom_date_text));
        } else {
            checkItemText.setText(model.getItemName());
            mPresenter.setRectificationStander(model);
            checkText.setTag(model);
            referenceImages.clear();
            List<StanderListModel> referencePics = model.getReferencePics();
            if (referencePics != null) {
                for (StanderListModel s : referencePics) {
                    String cosUrl = s.getCosUrl();
                    // A URL containing "http" is kept as it is. Any other value is read as a local
                    // file and inlined as a data URI, with NO_WRAP so that the base64 text has no
                    // line breaks.
                    if (cosUrl.contains("http")) {
                        referenceImages.add(cosUrl);
                    } else {
                        String localUrl = s.getCosUrl();
                        String url = "data:image/png;base64," + Base64.encodeToString(FileUtils.file2byte(new File(localUrl)), Base64.NO_WRAP);
                        referenceImages.add(url);
                    }
                }
            }
        }
        refreshSubmitState();
    }

    /**
     * 刷新提交按钮状态
     */
    private void refreshSubmitState() {
        // The button shows the active background and becomes clickable only when all five texts
        // are non-empty; the description is not part of this test.
        String checkItem = checkItemText.getText().toString();
        String name = reformNameEdit.getText().toString();
        String store = rectifyStoreItem.getText().toString();
        String processor = processorItem.getText().toString();
        String deadLineDate = deadlineDate.getText().toString();
        if (!TextUtils.isEmpty(checkItem)
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(store)
                && !TextUtils.isEmpty(processor)
                && !TextUtils.isEmpty(deadLineDate)) {
            submitText.setBackground(getResources().getDrawable(R.drawable.alarm_read_bg, null));
            submitText.setClickable(true);
        } else {
            submitText.setBackground(getResources().getDrawable(R.drawable.alarm_normal_read_bg, null));
        }
    }

    /**
     * Joins role ids with commas and no trailing comma, so rids 5 and 7 give "5,7" and an empty
     * list gives "".
     */
    private String join(List<RectRoleModel> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getRid());
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Same joining as join but on names, giving the text shown in the handler field.
     */
    private String joinName(List<RectRoleModel> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getRname());
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    @Override
    public void showMessage(String rectificationId) {
        ToastUtils.showToast(getString(R.string.create_rectification_success_text));
        EventBus.getDefault().post(new AlarmRectificationEvent());
        Bundle jump = new Bundle();
        jump.putString("rectificationId", rectificationId);
        RectificationDescActivity.start(this, jump);
        finish();

    }

    @Override
    public void onItemClick(int position, TextView textView, AlarmRectificationRoleGridAdapter adapter) {
        // The toggles change the adapter's own list objects, so notifyDataSetChanged is enough to
        // redraw them.
        List<RectRoleModel> list = adapter.getItems();
        toggleRole(position, list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Tapping the first entry checks or unchecks everything. Tapping any other role flips it, and
     * unchecking a role also clears the first entry. Afterwards, if every role after the first is
     * checked, the first entry is checked too. Example: with [all, A, B] and A checked, tapping B
     * checks B, every later role is now checked, and "all" becomes checked.
     */
    private void toggleRole(int position, List<RectRoleModel> list) {
        // 第 0 项为“全部”
        if (position == 0) {
            if (list.get(0).isCheck()) {
                selectAll(list, false);
            } else {
                selectAll(list, true);
            }
        } else {
            List<RectRoleModel> tem = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                RectRoleModel model = list.get(i);
                if (i == position) {
                    if (list.get(position).isCheck()) {
                        list.get(position).setCheck(false);
                        RectRoleModel all = list.get(0);
                        if (all.isCheck()) {
                            all.setCheck(false);
                        }
                    } else {
                        list.get(position).setCheck(true);
                    }
                }
                if (i != 0) {
                    tem.add(model);
                }
            }
            boolean isAll = true;
            for (int i = 0; i < tem.size(); i++) {
                if (!tem.get(i).isCheck()) {
                    isAll = false;
                    break;
                }
            }
            RectRoleModel all = list.get(0);
            if (!all.isCheck()) {
                all.setCheck(isAll);
            }
        }
    }

    /**
     * Includes index 0, so the "all" entry follows the same state as every role.
     */
    private void selectAll(List<RectRoleModel> list, boolean check) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(check);
        }
    }

    /**
     * 展示处理人的角色
     */
    private void showRoleDialog() {
        // When no roles are cached, the tap only reloads them and no dialog opens. Otherwise the
        // checks are rebuilt from the handler tag before the dialog shows: the "all" text checks
        // everything, and any other text checks only the ids listed in the tag.
        List<RectRoleModel> rectRoles = mPresenter.getRectRoles();
        if (!ArrayUtil.isEmpty(rectRoles)) {
            if (processorItem.getTag() != null) {
                String ids = processorItem.getTag().toString();
                if (!processorItem.getText().toString().equals(getString(R.string.all_text))) {
                    String[] selects = ids.split(",");
                    selectRolesByIds(selects, rectRoles);
                } else {
                    selectAll(rectRoles, true);
                }
            }
            StoreSwitchWindow.showRectificaitonRoleDialog(this, rectRoles, getString(R.string.handler), this);
        } else {
            mPresenter.loadRoles();
        }
    }

    private void selectRolesByIds(String[] selects, List<RectRoleModel> rectRoles) {
        // Ids are compared as strings, so tag "5,7" checks roles with rid 5 and 7 and unchecks the
        // rest, including the "all" entry, whose rid is -1.
        List<String> items = Arrays.asList(selects);
        for (int i = 0; i < rectRoles.size(); i++) {
            RectRoleModel m = rectRoles.get(i);
            if (items.contains(m.getRid() + "")) {
                m.setCheck(true);
            } else {
                m.setCheck(false);
            }
        }
    }

    @Override
    public void onItemsChanged(List<RectRoleModel> list) {
        List<RectRoleModel> tem = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel roleModel = list.get(i);
            if (roleModel.isCheck() && i == 0) {
                break;
            } else {
                if (roleModel.isCheck()) {
                    tem.add(roleModel);
                }
            }
        }
        LogUtils.e("TAG", "list.size()--->" + tem.size());
        // An empty selection, either "all" or nothing checked, is sent as every real role: the tag
        // becomes every rid after the first entry and the text becomes "all".
        if (tem.size() == 0) {

            List<RectRoleModel> tems = new ArrayList<>();
            tems.addAll(list);
            tems.remove(list.get(0));
            String rids = join(tems);
            processorItem.setTag(rids);
            processorItem.setText(R.string.all_text);

        } else {
            String rids = join(tem);
            String names = joinName(tem);
            processorItem.setTag(rids);
            processorItem.setText(names);
        }
        refreshSubmitState();
    }

    @Override
    public void showRoles(List<RectRoleModel> list) {
        // Puts the "all" entry with rid -1 at the front of the list the presenter keeps, which is
        // the layout that toggleRole and onItemsChanged expect. It maps each real rid to its name
        // and collects the default handler roles.
        Map<Integer, String> map = new HashMap<>();
        RectRoleModel first = new RectRoleModel();
        first.setRid(-1);
        first.setRname(mContext.getString(R.string.all_text));
        list.add(0, first);
        mPresenter.setRectRoles(list);
        StringBuffer sbf = new StringBuffer();
        StringBuilder idBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel roleModel = list.get(i);
            int id = roleModel.getRid();
            if (id != -1) {
                map.put(id, roleModel.getRname());
            }
            // 默认显示的处理人角色
            if (id == 2063 || id == 2064) {
                sbf.append(roleModel.getRname());
                sbf.append(",");
                idBuilder.append(roleModel.getRid());
                idBuilder.append(",");
            }
        }
        String retriName = sbf.toString();
        String responseRids = idBuilder.toString();

        // Strips the one trailing comma left by the loop; with no default role found, both strings
        // stay empty, the handler field is blank and submit stays unavailable.
        if (retriName.contains(",")) {
            retriName = retriName.substring(0, retriName.length() - 1);
            responseRids = responseRids.substring(0, responseRids.length() - 1);
        }
        RectificationListItemModel rectificationListItem = mPresenter.getRectificationListItem();
        if (rectificationListItem != null) {
            String sendRoles = rectificationListItem.getRid();
            // An item carrying no rid falls back to the defaults. Its rids are shown
            // by name, or as "all" when their count equals the number of real roles.
            if (TextUtils.isEmpty(sendRoles)) {
                processorItem.setText(retriName);
                processorItem.setTag(responseRids);
            } else {
                String[] split = sendRoles.split(",");
                StringBuilder names = new StringBuilder();
                if (split.length == map.size()) {
                    names.append(mContext.getString(R.string.all_text));
                } else {
                    // Example: with real roles 4, 5 and 6 and an item rid of "4,6", the loop shows
                    // the names of 4 and 6 separated by a comma and keeps "4,6" as the tag.
                    for (int i = 0; i < split.length; i++) {
                        names.append(map.get(Integer.parseInt(split[i])));
                        if (i != split.length - 1) {
                            names.append(",");
                        }
                    }
                }
                processorItem.setText(names.toString());
                processorItem.setTag(sendRoles);
            }
        } else {
            processorItem.setText(retriName);
            processorItem.setTag(responseRids);
        }
        refreshSubmitState();
    }

    @Override
    public void showStandard(RectificationStanderModel model) {
        if (model != null) {
            mPresenter.setRectificationStander(model);
        }
    }

    @Override
    public void OnClickListener(StoreListModel id, int p) {
        rectifyStoreItem.setText(id.getName());
        mPresenter.setStoreList(id);
        refreshSubmitState();
    }

    @Override
    public void itemClick(int position, CheckItemList item) {
        Bundle bundle = new Bundle();
        RectificationStanderModel oldStander = (RectificationStanderModel) checkText.getTag();
        if (oldStander != null) {
            if (oldStander.getItemId().equals(item.getItemId())) {
                bundle.putSerializable("tag", oldStander);
            } else {
                RectificationStanderModel newStander = new RectificationStanderModel();
                newStander.setItemName(item.getItemName());
                newStander.setDesc(item.getDesc());
                newStander.setItemId(item.getItemId());
                applyStander(newStander);
            }
        } else {
            RectificationStanderModel newStander = new RectificationStanderModel();
            newStander.setItemName(item.getItemName());
            newStander.setDesc(item.getDesc());
            newStander.setItemId(item.getItemId());
            applyStander(newStander);
        }
        bundle.putInt("position", position);
        bundle.putSerializable("item", item);
        InspectionDescActivity.start(this, bundle, REQUEST_INSPECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_PHOTOS) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    ArrayList<ImageItem> selectedPhotos = (ArrayList<ImageItem>) extras.getSerializable("selectItems");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        String path = selectedPhotos.get(0).getPath();
                        RectificationListItemModel model = mPresenter.getRectificationListItem();

                        if (model != null) {
                            showFeedImage(path, model.getSource());
                        } else {
                            showFeedImage(path, 2);
                        }
                    }
                }
            } else if (requestCode == REQUEST_INSPECTION) {


            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera returns no path, so the one saved in showPhotoSourceDialog before
                // launch is used.
                LogUtils.e("TAG", "------22--->" + capturedImagePath);
                RectificationListItemModel model = mPresenter.getRectificationListItem();
                if (model == null) {
                    showFeedImage(capturedImagePath, 2);
                } else {
                    showFeedImage(capturedImagePath, model.getSource());
                }
            }
        }
    }

    /**
     * For source 0 or 1 only the image is shown and the tip hidden; for any other source the close
     * button is shown too. An empty path then hides both the image and the close button and shows
     * the add area again, overriding what was set first.
     */
    private void showFeedImage(String path, int source) {
        if (source == 0 || source == 1) {
            ViewUtils.setVisibility(View.GONE, feedTipText);
            ViewUtils.setVisibility(View.VISIBLE, feedImg);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, feedImg, feedCloseImg);
        }
        if (!TextUtils.isEmpty(path)) {
            ViewUtils.setVisibility(View.GONE, addFeedLinear);
            if (path.contains("http")) {
                GlideUtils.loadImage(this, path, feedImg);
                feedImg.setTag(path);
            } else {
                GlideUtils.loadImageFromLocal(this, path, feedImg);
                // A local image is uploaded from the copy that ImageCompressor.saveBitmap returns,
                // not from the original file, and that copy is inlined as a base64 data URI.
                String cachePath = ImageCompressor.saveBitmap(this, path);
                String base64 = "data:image/png;base64,"
                        + Base64.encodeToString(FileUtils.file2byte(new File(cachePath)), Base64.NO_WRAP);
                feedImg.setTag(base64);
            }
            // The original path is kept apart from the upload value so that the preview can open
            // the remote URL or local file.
            feedImg.setTag(R.id.img_url, path);
        } else {
            ViewUtils.setVisibility(View.GONE, feedImg, feedCloseImg);
            ViewUtils.setVisibility(View.VISIBLE, addFeedLinear);
        }
    }

    @Override
    protected void onDestroy() {

        // Unregistering pairs with the register call in initData. The compressed image cache is
        // removed, and the picker selection is cleared so a later picker starts empty.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImageCompressor.deleteImgCacheDir(this);
        com.xzh.imagepicker.manager.SelectionManager.getInstance().removeAll();
    }

    @Subscribe
    @Keep
    public void onEvent(UpdateItemInfoEvent event) {
        if (event.getModel() != null) {
            applyStander(event.getModel());
        }
    }

    private void openInspectionDesc() {

        // With no item chosen yet, the selection window opens instead of the detail screen. A
        // chosen item is re-applied first so that the form and reference pictures match it, and is
        // then passed to the detail screen under "tag".
        if (checkText.getTag() == null) {
            showInspectCheckWindow();
        } else {
            RectificationStanderModel model = (RectificationStanderModel) checkText.getTag();
            Bundle b = new Bundle();
            if (model != null) {
                b.putSerializable("tag", model);
                applyStander(model);
                InspectionDescActivity.start(this, b, REQUEST_INSPECTION);
            } else {
                ToastUtils.showToast(getString(R.string.select_check));
            }

        }
    }

    @OnClick({R.id.left_back_icon, R.id.check_item_text, R.id.rectify_store_item_text, R.id.processor_item_text,
            R.id.submit_text, R.id.deadline_date_text, R.id.feed_close_img, R.id.add_feed_linear, R.id.feed_img,
            R.id.guide_setting_text})
    public void onViewClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (UIUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_back_icon:
                finish();
                break;
            case R.id.check_item_text:
                showInspectCheckWindow();
                break;
            case R.id.add_feed_linear:
                requestCameraPermission();
                break;
            case R.id.rectify_store_item_text:
                showStoreDialog();
                break;
            case R.id.processor_item_text:
                showRoleDialog();
                break;
            case R.id.deadline_date_text:
                showDeadlinePicker();
                break;
            case R.id.submit_text:
                submit();
                break;
            case R.id.feed_close_img:
                ViewUtils.setVisibility(View.VISIBLE, addFeedLinear);
                ViewUtils.setVisibility(View.GONE, feedCloseImg, feedImg);
                // Clearing the plain tag stops submit from sending an imgUrl; the preview path tag
                // is left as it was.
                feedImg.setTag(null);
                break;
            case R.id.guide_setting_text:
                openInspectionDesc();
                break;
            case R.id.feed_img:
                Object url = feedImg.getTag(R.id.img_url);
                if (url != null) {
                    Bundle data = new Bundle();
                    String u = url.toString();
                    // Any path without "http" is flagged with "key" set to "localhost" so the
                    // viewer can tell a local file from a URL.
                    if (!u.contains("http")) {
                        data.putString("key", "localhost");
                    }
                    data.putString("image_url", u);
                    AlarmImageActivity.start(this, data);
                } else {
                    ToastUtils.showShort(mContext, R.string.img_error_text);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100, one granted result opens the photo source dialog; any other
        // outcome opens the album picker directly.
        if (requestCode == 100) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhotoSourceDialog();
            } else {
                PhotoPickerActivity.start(mContext, REQUEST_PICK_PHOTOS);
            }
        }
    }

    @Override
    public void customItemClick() {

    }

    /**
     * 获取从设置页面返回的权限状态
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs again after the user returns from settings. Only a pending return together with
        // granted storage closes the grant dialog and restarts the chain from the camera request.
        // Without the grant, the flag stays set, so a later resume checks again.
        if (pendingSettingsReturn && PermissionUtil.isGrantedImageStorePermission()) {
            pendingSettingsReturn = false;
            DialogUtils.closeDialog(grantDialog);
            requestCameraPermission();
        }
    }
}
