/*
 * Builds and submits a rectification order from an alarm item passed in the launching Intent.
 * initData fills the form in one of two modes, chosen by whether the item carries a local image
 * path. With a path, the image is read and embedded as a base64 data URI, and the user must pick a
 * check item from a bottom dialog. Without one, the item's own check item and image URL are used.
 * Handler roles arrive through showRoles and are edited in a role dialog that calls back
 * onItemClick and onItemsChanged; they are kept as comma-separated ids in mInspectPerson's tag.
 * onViewClicked validates the form, builds the request and hands it to the presenter, and
 * showRectificationResult closes the screen on success.
 */
package com.belriria.retail.ui.alarm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.model.bean.alarm.AlarmCreateRectificationRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.event.AlarmRectificationEvent;
import com.belriria.retail.presenter.alarm.AlarmRectificationPresenter;
import com.belriria.retail.ui.alarm.adapter.AlarmRectificationRoleGridAdapter;
import com.belriria.retail.ui.rectification.adapter.CheckItemListAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.FileUtils;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.PickerUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ScreenUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import app.alarm.contract.RectificationContract;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import listener.OnTimePickListener;

public class CreateRectificationActivity extends RootActivity<AlarmRectificationPresenter> implements RectificationContract.RectificationView,
        AlarmRectificationRoleGridAdapter.RoleGridItemClickListener, TextWatcher {

    private static final String TAG = CreateRectificationActivity.class.getSimpleName();

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;

    @BindView(R.id.iv_url_img)
    ImageView mUrlImg;

    @BindView(R.id.et_title_name)
    EditText mTitleEditText;    //整改单名称

    @BindView(R.id.tv_shopname)
    TextView mShopName;         //门店

    @BindView(R.id.tv_camera_name)
    TextView mCameraName;       //摄像头别名

    @BindView(R.id.tv_create_time)
    TextView mCreateTime;       //创建时间

    @BindView(R.id.tv_check_item)
    TextView mCheckItemName;    //稽查项目名称

    /**
     * The shown text is either the joined role names or the All label, while the view's tag holds
     * the comma-separated role ids that are sent as rids. showRoles and onItemsChanged write both.
     */
    @BindView(R.id.tv_inspect_person)
    TextView mInspectPerson;    //稽查人    多个的话用逗号分

    @BindView(R.id.tv_end_time)
    TextView mEndTime;          //截止时间

    @BindView(R.id.et_suggestion)
    EditText mSuggestionEditText;

    @BindView(R.id.tv_suggestion_count)
    TextView mSuggestionCount;  //已输入次数

    @BindView(R.id.ll_inspect_layout)
    LinearLayout mInspectLayout;

    //选择检查项

    @BindView(R.id.ll_check_alarm_layout)
    LinearLayout mAlarmCheckLayout;     //选择项目名称布局
    @BindView(R.id.ll_check_video_layout)
    LinearLayout mVideoCheckLayout;     //选择项目名称布局(视频式)

    /**
     * Its tag holds the CheckItemList picked in the check-item dialog; in image-path mode a null
     * tag blocks submission.
     */
    @BindView(R.id.tv_check_item_video)
    TextView mVideoCheckTxt;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * The same list object that was passed to showRoles, with an All entry at index 0. The role
     * dialog preparation edits the check flags of these objects in place.
     */
    private List<RectRoleModel> roleList;

    /**
     * The Intent item. initData may overwrite its image URL with the base64 data URI, and
     * submission sends whatever getImgUrl then returns.
     */
    private AlarmListItemModel alarmItem;

    /**
     * Joins rids with commas and no trailing comma, e.g. rids 3, 7, 9 give "3,7,9"; an empty list
     * gives an empty string.
     */
    private String roleIdsToString(List<RectRoleModel> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getRid());
            if (i != (list.size() - 1)) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Same joining as roleIdsToString but over role names; the result is the handler text shown to
     * the user.
     */
    private String roleNamesToString(List<RectRoleModel> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getRname());
            if (i != (list.size() - 1)) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Null gives an empty string. The result goes into mEndTime, whose text is parsed again on
     * submit with DateUtil.parseDateNYRHMS, so this pattern and that parser have to agree.
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat2.format(date);
    }

    /**
     * Index 0 is the All entry. Tapping it sets every entry to the opposite of All's current
     * state. Tapping any other entry flips that entry, and unchecking it also clears All. All is
     * then turned on if every real entry is checked. Example: for [All, A checked, B unchecked],
     * tapping B checks B, both real entries are now checked, so All becomes checked.
     */
    private void toggleRoleCheck(int position, List<RectRoleModel> list) {
        if (position == 0) {
            if (list.get(0).isCheck()) {
                setAllRolesChecked(list, false);
            } else {
                setAllRolesChecked(list, true);
            }
        } else {
            List<RectRoleModel> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                RectRoleModel model = list.get(i);
                if (i == position) {
                    if (model.isCheck()) {
                        model.setCheck(false);
                        RectRoleModel model0 = list.get(0);
                        if (model0.isCheck()) {
                            model0.setCheck(false);
                        }
                    } else {
                        model.setCheck(true);
                    }
                }
                if (i != 0) {
                    newList.add(model);
                }
            }
            // isAll looks only at newList, which leaves out index 0, so All's own flag does not
            // count.
            boolean isAll = true;
            for (int i = 0; i < newList.size(); i++) {
                RectRoleModel model = newList.get(i);
                if (!model.isCheck()) {
                    isAll = false;
                    break;
                }
            }
            // An All entry that is already checked stays checked; an unchecked one takes the value
            // of isAll.
            RectRoleModel model0 = list.get(0);
            if (!model0.isCheck()) {
                model0.setCheck(isAll);
            }
        }
    }

    private void setAllRolesChecked(List<RectRoleModel> list, boolean checked) {
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel model = list.get(i);
            model.setCheck(checked);
        }
    }

    /**
     * Ids are compared as strings against rid + "". For example, "12,15" split gives ["12","15"]
     * and checks roles 12 and 15, while every other role is unchecked, including All with rid -1.
     */
    private void checkRolesByIds(String[] ids, List<RectRoleModel> list) {
        List<String> idsList = Arrays.asList(ids);
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel model = list.get(i);
            if (idsList.contains(model.getRid() + "")) {
                model.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }
    }

    /**
     * The item travels under the key "to_create_rectification", which initData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, AlarmListItemModel item) {
        Intent intent = new Intent();
        intent.setClass(context, CreateRectificationActivity.class);
        intent.putExtra("to_create_rectification", item);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(int position, TextView textView, AlarmRectificationRoleGridAdapter adapter) {
        // Flags change in place on the adapter's list, then the whole grid redraws so that both
        // All and the tapped entry refresh.
        toggleRoleCheck(position, adapter.getItems());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showRectificationResult(boolean result, AlarmListItemModel alarmItemModel) {
        // On failure nothing happens and the form stays open. The event is posted only in alarm
        // mode, meaning no local image path.
        if (result) {
            String localImgPath = alarmItemModel.getLocalImgPath();
            if (TextUtils.isEmpty(localImgPath)) {
                EventBus.getDefault().post(new AlarmRectificationEvent());
            }
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so leading and trailing spaces are not counted: "  ab " counts 2.
        String inputString = s.toString().trim();
        int count = inputString.length();
        String content = String.format(getString(R.string.et_create_rectification_count),count);
        mSuggestionCount.setText(content);
    }

    @Override
    protected void initData() {
        titleText.setText(R.string.alarm_create_rectification);

        AlarmListItemModel item = (AlarmListItemModel) getIntent().getSerializableExtra("to_create_rectification");
        alarmItem = item;
        // Without an item the screen closes at once, because every later step and onViewClicked
        // read alarmItem.
        if (item == null) {
            finish();
            return;
        }
        mShopName.setText(item.getShopName());
        mCameraName.setText(item.getCameraNo());
        String localImgPath = item.getLocalImgPath();
        long currentTime = System.currentTimeMillis();
        String currentFormatTime = DateUtil.formatTime(currentTime);
        mCreateTime.setText(currentFormatTime);
        // Image-path mode: the check item must be chosen through the video check layout.
        if (!TextUtils.isEmpty(localImgPath)) {
            ViewUtils.setVisibility(View.GONE, mAlarmCheckLayout);
            ViewUtils.setVisibility(View.VISIBLE, mVideoCheckLayout);

            File file = new File(localImgPath);
            byte[] bytes = FileUtils.file2byte(file);
            // NO_WRAP keeps the base64 text on one line inside the data URI. Storing it on the
            // item is how submission sends the embedded image through getImgUrl.
            String encodeImg = "data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
            item.setImgUrl(encodeImg);
            // Here mCheckItemName only shows a placeholder; the real choice appears in
            // mVideoCheckTxt.
            mCheckItemName.setText(R.string.select);
            GlideUtils.loadRoundedImage(context, file, 12, mUrlImg);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mAlarmCheckLayout);
            ViewUtils.setVisibility(View.GONE, mVideoCheckLayout);
            String name = item.getItemName();
            mCheckItemName.setText(name);
            GlideUtils.loadRoundedImage(context, item.getImgDebugUrl(), 12, mUrlImg);
        }

        // The default deadline is one day later: 24*60*60*1000 = 86,400,000 ms added to the
        // current time, and the L makes the product a long.
        long endTime = currentTime + 24 * 60 * 60 * 1000L;
        String endFormatTime = DateUtil.formatTime(endTime);
        mEndTime.setText(endFormatTime);

        mSuggestionCount.setText(String.format(getString(R.string.et_create_rectification_count), 0));
        mSuggestionEditText.addTextChangedListener(this);
        mSuggestionEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On press, the parent is told not to intercept, so drags scroll the text inside
                // the box. On release, interception is restored and after 200 ms the page scrolls
                // to its bottom. Returning false still lets the EditText handle the touch for
                // focus and cursor.
                if ( motionEvent.getAction()==MotionEvent.ACTION_DOWN ){
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }else if(MotionEvent.ACTION_UP==motionEvent.getAction()){
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    UIThread.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }, 200L);
                }
                return false;
            }
        });

        presenter.openRectification(context);
    }

    /**
     * Collects the checked real roles, but a checked All at index 0 stops the loop with an empty
     * result. An empty result, whether from All or from no role checked, shows the All label and
     * tags every real role id. Otherwise the checked roles' names and ids are shown.
     */
    @Override
    public void onItemsChanged(List<RectRoleModel> list) {
        List<RectRoleModel> mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel model = list.get(i);
            if (model.isCheck() && i == 0) {
                break;
            } else {
                if (model.isCheck()) {
                    mList.add(model);
                }
            }
        }
        LogUtils.e(TAG, "list.size()--->" + mList.size());

        if (mList.size() == 0) {
            List<RectRoleModel> list0 = new ArrayList<>();
            list0.addAll(list);
            // Removes the All entry object from the copy; list itself keeps it, since list0 holds
            // only copied references.
            list0.remove(list.get(0));
            String idsString = roleIdsToString(list0);
            mInspectPerson.setTag(idsString);
            mInspectPerson.setText(R.string.all_text);
        } else {
            String idsString = roleIdsToString(mList);
            String name = roleNamesToString(mList);
            mInspectPerson.setTag(idsString);
            mInspectPerson.setText(name);
        }
    }

    /**
     * Inserts the All entry with rid -1 at index 0 of the given list, so roles and roleList are
     * the same list from here on. Roles whose rid is 2063 or 2064 are then preselected as
     * handlers, with a comma appended after each name and id. Check flags are not set here;
     * checkRolesByIds sets them from the tag when the role dialog opens.
     */
    @Override
    public void showRoles(List<RectRoleModel> roles) {
        roleList = roles;
        RectRoleModel first = new RectRoleModel();
        first.setRid(-1);
        first.setRname(context.getString(R.string.all_text));
        roleList.add(0, first);

        StringBuffer defaultCheckedPerson = new StringBuffer();
        StringBuilder defaultCheckedIds = new StringBuilder();
        for (int i = 0; i < roles.size(); i++) {
            RectRoleModel model = roles.get(i);
            int rid = model.getRid();
            if (rid == 2063 || rid == 2064) {
                defaultCheckedPerson.append(model.getRname());
                defaultCheckedPerson.append(",");

                defaultCheckedIds.append(model.getRid());
                defaultCheckedIds.append(",");
            }
        }
        String persons = defaultCheckedPerson.toString();
        String ids = defaultCheckedIds.toString();
        // The trailing comma is trimmed from both strings. If no role matched, both stay empty,
        // and the empty text later stops submission with the select-handler toast.
        if (persons.contains(",")) {
            int endIndex = persons.length() - 1;
            persons = persons.substring(0, endIndex);
            ids = ids.substring(0, ids.length() - 1);
        }
        mInspectPerson.setText(persons);
        mInspectPerson.setTag(ids);
    }

    @Override
    protected AlarmRectificationPresenter createPresenter() {
        return new AlarmRectificationPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_create_rectification;
    }

    /**
     * One handler serves five views, and the case is chosen by view id.
     */
    @OnClick({R.id.tv_arrow, R.id.common_toolbar_title_right, R.id.ll_end_time_layout, R.id.ll_inspect_layout, R.id.ll_check_video_layout})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_arrow:
                finish();
                break;
            case R.id.common_toolbar_title_right: {
                //  完成
                String itemTitle = mTitleEditText.getText().toString().trim();
                if (TextUtils.isEmpty(itemTitle)) {
                    ToastUtils.showToast(getString(R.string.enter_title_name));
                    return;
                }
                if (EmojiChecker.containsEmoji(itemTitle)) {
                    ToastUtils.showToast(getString(R.string.emoji_hint_text));
                    return;
                }

                //非正常的警报模式，要选择稽查项
                String url = alarmItem.getLocalImgPath();
                if (!TextUtils.isEmpty(url)) {
                    if (mVideoCheckTxt.getTag() == null) {
                        ToastUtils.showToast(getString(R.string.select_check));
                        return;
                    }
                }
                if (TextUtils.isEmpty(mInspectPerson.getText())) {
                    ToastUtils.showToast(getString(R.string.select_handler));
                    return;
                }
                if (EmojiChecker.containsEmoji(mInspectPerson.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.emoji_hint_text));
                    return;
                }
                String advise = mSuggestionEditText.getText().toString().trim();
                if (EmojiChecker.containsEmoji(advise)) {
                    ToastUtils.showToast(getString(R.string.emoji_hint_text));
                    return;
                }
                // Alarm mode sends the alarm eid as msgId, source 1 and the alarm's item id.
                // Image-path mode sends an empty msgId, source 0 and the item id of the chosen
                // check item.
                AlarmCreateRectificationRequest request = new AlarmCreateRectificationRequest();
                request.setAssignmentName(itemTitle);
                request.setMsgId(TextUtils.isEmpty(url) ? String.valueOf(alarmItem.getEid()) : "");
                request.setCameraId(alarmItem.getCameraId());
                // The deadline is whatever mEndTime currently shows, converted to epoch
                // milliseconds.
                long timeTemp = DateUtil.parseDateNYRHMS(mEndTime.getText().toString()).getTime();
                request.setDeadLine(timeTemp);
                request.setDescription(advise);
                request.setImgUrl(alarmItem.getImgUrl());
                if (TextUtils.isEmpty(url)) {
                    request.setItemId(alarmItem.getItemId());
                } else {
                    CheckItemList checkItem = (CheckItemList) mVideoCheckTxt.getTag();
                    request.setItemId(checkItem.getItemId());
                }
                // Rids come from the tag's comma-separated ids, not from the shown names.
                request.setRids(mInspectPerson.getTag().toString());
                request.setShopId(alarmItem.getShopId());
                request.setSource(TextUtils.isEmpty(url) ? 1 : 0);

                //提交整改数据
                showLoading("");
                presenter.submitRectification(context, alarmItem, request);

            }
            break;
            case R.id.ll_end_time_layout:
                // The picker opens at the current deadline text, and the chosen date is written
                // back in formatDate's pattern.
                PickerUtil.showRectificationEndTimePickerBuilder(context, mEndTime.getText().toString(), new OnTimePickListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String travelDate = formatDate(date);
                        mEndTime.setText(travelDate);
                        LogUtils.e(TAG, "travelDate--->" + travelDate);
                    }

                    @Override
                    public void onTimeSelectChanged(String year) {

                    }
                });
                break;
            case R.id.ll_inspect_layout:
                // Needs loaded roles and a tag. Before the dialog opens, the flags are rebuilt
                // from the current selection: by id when specific roles are shown, all on when the
                // All label is shown. Passing this as listener routes grid taps back to
                // onItemClick.
                if (!ArrayUtil.isEmpty(roleList)) {
                    if (mInspectPerson.getTag() == null) {
                        return;
                    }
                    String tag = mInspectPerson.getTag().toString();
                    if (!mInspectPerson.getText().toString().equals(getString(R.string.all_text))) {
                        checkRolesByIds(tag.split(","), roleList);
                    } else {
                        setAllRolesChecked(roleList, true);
                    }
                    StoreSwitchWindow.showRectificaitonRoleDialog(this, roleList, getString(R.string.handler), this);
                }
                break;
            case R.id.ll_check_video_layout:
                // The presenter list's first entry is left out of the dialog. The copy holds the
                // same objects, so clearing flags here also changes the presenter's items.
                List<CheckItemList> checkDataList = presenter.getCheckDataList();
                if (ArrayUtil.isEmpty(checkDataList)) {
                    return;
                }
                List<CheckItemList> mListTemp = new ArrayList<>();
                mListTemp.addAll(checkDataList);
                mListTemp.remove(0);
                for (int i = 0; i < mListTemp.size(); i++) {
                    CheckItemList checkItem = mListTemp.get(i);
                    checkItem.setCheck(false);
                }
                //选中已选择的
                Object tag = mVideoCheckTxt.getTag();
                if (tag != null) {
                    CheckItemList preCheckItemList = (CheckItemList) tag;
                    for (int i = 0; i < mListTemp.size(); i++) {
                        CheckItemList checkItemList = mListTemp.get(i);
                        if (TextUtils.equals(checkItemList.getItemName(), preCheckItemList.getItemName())) {
                            checkItemList.setCheck(true);
                        } else {
                            checkItemList.setCheck(false);
                        }
                    }
                }
                //绘制对话框
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_recycler_layout, null, false);
                RecyclerView checkRecycler = (RecyclerView) dialogView.findViewById(R.id.check_recycler);
                LinearLayout confirmLayout = (LinearLayout) dialogView.findViewById(R.id.confirm_linear);
                TextView dialogTitle = (TextView) dialogView.findViewById(R.id.tv_dailog_title);
                dialogTitle.setText(R.string.check_hint_text);
                // With 10 or more items the list is capped at half the screen height, e.g. a 2400
                // px screen gives 1200 px; shorter lists keep the layout's height.
                if(!ArrayUtil.isEmpty(mListTemp) && mListTemp.size() >= 10) {
                    int screenHeight = ScreenUtils.getScreenHeight();
                    int result = screenHeight/2;
                    checkRecycler.getLayoutParams().height = result;
                    checkRecycler.requestLayout();
                }

                checkRecycler.setLayoutManager(new LinearLayoutManager(context));
                checkRecycler.setItemViewCacheSize(20);

                final CheckItemListAdapter adapter = new CheckItemListAdapter(context, mListTemp);
                checkRecycler.setAdapter(adapter);
                final AlertDialog bottomDialog = DialogUtils.getBottomDialog(context, dialogView, true);

                // Single choice: every flag is cleared, then the tapped item is checked and stored
                // in the tag right away, before confirm is pressed.
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        CheckItemList checkItemList = adapter.getItem(position);
                        List<CheckItemList> listItem = adapter.getItems();
                        for (int i = 0; i < listItem.size(); i++) {
                            CheckItemList checkItem = listItem.get(i);
                            checkItem.setCheck(false);
                        }
                        checkItemList.setCheck(true);

                        mVideoCheckTxt.setTag(checkItemList);
                        adapter.notifyDataSetChanged();
                    }
                });
                dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.closeDialog(bottomDialog);
                    }
                });
                // Confirm copies the stored item's name into the visible text; closing with the X
                // icon leaves that text unchanged.
                confirmLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //修改字体颜色
                        mVideoCheckTxt.setTextColor(ContextCompat.getColor(context, R.color.select_check_list));
                        Object tag1 = mVideoCheckTxt.getTag();
                        if (tag1 != null) {
                            CheckItemList preCheckItemList = (CheckItemList) tag1;
                            mVideoCheckTxt.setText(preCheckItemList.getItemName());
                        }
                        DialogUtils.closeDialog(bottomDialog);
                    }
                });
                DialogUtils.showDialog(context, bottomDialog);

                break;
        }
    }
}
