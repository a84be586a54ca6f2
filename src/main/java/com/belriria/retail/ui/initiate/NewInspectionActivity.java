/*
 * Builds and submits an inspection plan, either new or prefilled from a PlanListItemModel passed
 * in the launch bundle. initData picks the mode and fills the form, then asks the presenter for
 * roles and check items. Dialogs for stores, roles, check items, validity, repeat days, start time
 * and duration report back through the listener interfaces this class implements, and each
 * callback writes the choice both to a view and to the presenter. Views also hold state:
 * processorItem's tag keeps comma-joined role ids, checkText's tag the bound standard and
 * taskValidity's tag the picked date range. refreshSubmitState enables submitting once name, check
 * item, store and handler are all non-empty, and submitPlan reads the views and presenter into an
 * AddPlanModelRequest.
 */
package com.belriria.retail.ui.initiate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.model.bean.request.AddPlanModelRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.event.UpdateItemInfoEvent;
import com.belriria.retail.ui.alarm.adapter.AlarmRectificationRoleGridAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.initiate.adapter.CheckAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.ui.listener.DialogListener;
import com.belriria.retail.ui.listener.PagerListener;
import com.belriria.retail.ui.listener.RangeListener;
import com.belriria.retail.ui.listener.WeekListListener;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DateUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.FileUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PickerUtil;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StatusBarUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StoreUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.WeekWindowUtil;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;

import app.plan.PlanEditPresenter;
import contract.AddPlanContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import listener.OnTimePickListener;

/**
 * 新建（编辑）巡检页面
 */
public class NewInspectionActivity extends RootActivity<PlanEditPresenter>
        implements AddPlanContract.AddPlanView, CheckAdapter.CheckItemClickListener,
        HomeCityAdapter.OnCityClickListener, PagerListener,
        AlarmRectificationRoleGridAdapter.RoleGridItemClickListener, DialogListener,
        WeekListListener, RangeListener {

    /**
     * Eight '0' characters passed to presenter.initWeekOptions for a new plan; in the week strings
     * formatRepeatText reads, a '1' at position 0 means every day and a '1' at a later position
     * selects that weekday, so this string marks none.
     */
    private static final String DEFAULT_VALUE = "00000000";
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.reform_name_edit)
    EditText taskNameEdit;
    @BindView(R.id.check_item_text)
    TextView checkItemText;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.rectify_store_item_text)
    TextView storeItemText;
    @BindView(R.id.processor_item_text)
    TextView processorItem;
    @BindView(R.id.task_action_item_text)
    TextView taskActionText;
    @BindView(R.id.task_validity_item_text)
    TextView taskValidity;
    @BindView(R.id.task_repeat_item_text)
    TextView taskRepeatText;
    @BindView(R.id.task_length_item_text)
    TextView taskLengthText;
    @BindView(R.id.submit_text)
    TextView submitText;
    /**
     * Reference images sent with the plan: bindStander refills it with remote URLs as they are and
     * local files as base64 data URIs, and submitPlan passes the list as the item reference
     * images.
     */
    private List<String> referImgs = new ArrayList<>();
    @BindView(R.id.check_hitn_linear)
    LinearLayout checkHintLinear;
    /**
     * Request code used when opening InspectionDescActivity from itemClick and
     * onGuideSettingClick.
     */
    private static final int REQUEST_INSPECTION_DESC = 200;

    /**
     * 启动页面，参数通过bundle传入
     */
    public static void start(Context context, Bundle bundle) {
        // The caller's bundle carries either "model" (a PlanListItemModel, edit mode) or the
        // optional "shopId" and "shopName" (new mode); initData reads exactly these keys.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, NewInspectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PlanEditPresenter createPresenter() {
        return new PlanEditPresenter();
    }

    /**
     * 设置是否全选
     */
    private void setAllRoleChecked(List<RectRoleModel> list, boolean isCheck) {
        // Sets every entry, including the "all" entry at index 0, to the same state;
        // toggleRoleCheck uses it when index 0 is tapped.
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel roleModel = list.get(i);
            roleModel.setCheck(isCheck);
        }
    }

    /**
     * 根据rid选中角色
     */
    private void checkRolesByIds(String[] edit_roles, List<RectRoleModel> list) {
        // Ids are compared as strings, so each rid is turned into text first; for example ids
        // {"3","5"} check roles 3 and 5 and uncheck every other entry, including the "all" entry
        // whose rid is -1.
        List<String> stringList = Arrays.asList(edit_roles);
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel model = list.get(i);
            if (stringList.contains("" + model.getRid())) {
                model.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }

    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; onEvent receives UpdateItemInfoEvent on
        // the main thread.
        EventBus.getDefault().register(this);
        StatusBarUtil.transparencyBar(this);
        Bundle args = getIntent().getExtras();
        PlanListItemModel model = (PlanListItemModel) args.getSerializable("model");
        if (model == null) {
            String shopId = args.getString("shopId");
            String shopName = args.getString("shopName");
            // With a shop name given, the presenter's store list is reset to nothing checked and
            // then only that shop id is checked, so the store field starts with one shop.
            if (shopName != null) {
                storeItemText.setText(shopName);
                StoreListModel listModel = presenter.getStoreListModel();
                StoreSwitchWindow.checkAllStore(listModel, false);
                StoreUtil.setStoreModelCheckById(shopId, listModel);
                presenter.setStoreListModel(listModel);
            }
            titleText.setText(getString(R.string.new_inspection_title_text));
            // A new plan starts at the next hour, with a duration of one day and zero hours,
            // permanent validity and the all-zero week string.
            String date = DateUtil.getNextHourFormatted();
            taskActionText.setText(date);
            showTaskLength(1, 0); //默认有效时长一天0小时
            // The name-exists flag is true only on the new-plan path; showRoles and
            // showValidityPicker use it to tell a new plan from an edit.
            presenter.setNameExists(true);
            presenter.setCycleType(1); //默认设置为永久执行
            presenter.initWeekOptions(this, DEFAULT_VALUE);
        } else {
            titleText.setText(getString(R.string.edit_inspection_title_text));
            presenter.setNameExists(false);
            fillFromPlan(model);

        }
        // Runs after fillFromPlan because showRoles, on the edit path, reads the processorItem tag
        // that fillFromPlan sets; called earlier, that tag would still be null.
        presenter.loadRoles();
        presenter.loadCheckItems();
        // The watcher is added after the name was filled in, so the setText in fillFromPlan does
        // not trigger it and only later edits refresh the submit state.
        addTaskNameWatcher();
    }


    /**
     * 初始化数据填充
     */
    private void fillFromPlan(PlanListItemModel model) {
        // Storing the plan first lets submitPlan later send its id, type and start date, and lets
        // showValidityPicker compare a new start date with the original.
        presenter.setPlan(model);
        taskNameEdit.setText(model.getPlanName());
        //判断是否是永久
        if (model.getEndDate() == null) {
            presenter.setCycleType(1);
        } else {
            presenter.setCycleType(2);
        }
        //所有门店-多门店判断
        String[] shopIds = model.getShopIds();
        // All stores are unchecked first so that only the plan's shops end up checked.
        StoreListModel storeListModel = presenter.getStoreListModel();
        StoreSwitchWindow.checkAllStore(storeListModel, false);
        // One shop shows its name directly; several are each checked, and their count compared
        // with the count of all shop ids picks the label, e.g. 3 of 3 shows all stores and 2 of 3
        // shows multiple stores. An empty id array leaves the field unchanged.
        if (shopIds.length == 1) {
            storeItemText.setText(model.getShopName());
            StoreUtil.setStoreModelCheckById(model.getShopIds()[0], storeListModel);
            presenter.setStoreListModel(storeListModel);
        } else if (shopIds.length > 0) {
            String[] shopList = StoreSwitchWindow.getShopIdByAll(storeListModel);
            for (int i = 0; i < shopIds.length; i++) {
                StoreUtil.setStoreModelCheckById(shopIds[i], storeListModel);
            }
            presenter.setStoreListModel(storeListModel);
            if (shopList.length == shopIds.length) {
                storeItemText.setText(getString(R.string.all_store_text));
            } else {
                storeItemText.setText(getString(R.string.more_store_text));
            }

        }
        processorItem.setText(model.getRname());
        // The tag keeps the comma-joined role ids; showRoles, showProcessorWindow and submitPlan
        // read it back.
        processorItem.setTag(model.getRids());
        //有效期
        if (TextUtils.isEmpty(model.getEndDate())) {
            presenter.setCycleType(1);
            taskValidity.setText(getString(R.string.perpetuity_text));
        } else {
            presenter.setCycleType(2);
            taskValidity.setText(model.getStartDate() + "~" + model.getEndDate());
        }
        //检查项
        RectificationStanderModel standerModel = new RectificationStanderModel();
        standerModel.setItemName(model.getItemName());
        standerModel.setDesc(model.getItemDesc());
        standerModel.setItemId(model.getItemId());
        standerModel.setResultType(model.getResultType());
        List<StanderListModel> list = new ArrayList<>();
        if (model.getItemReferImgs() != null) {
            for (String s : model.getItemReferImgs()) {
                StanderListModel standerListModel = new StanderListModel();
                standerListModel.setCosUrl(s);
                list.add(standerListModel);
            }
            standerModel.setReferencePics(list);
        }
        bindStander(standerModel);
        ViewUtils.setVisibility(View.VISIBLE, checkHintLinear);
        //重复
        int planType = model.getPlanType();
        // Plan type 1 is a weekly repeat driven by the freqDate week string; when it decodes to
        // nothing the repeat field becomes unclickable, otherwise presenter.setEnabled(true) makes
        // a tap open the weekday window directly through onNegative.
        if (planType == 1) {
            String weekString = model.getFreqDate();
            presenter.setWeekString(weekString);
            String formatText = formatRepeatText(weekString);
            if (TextUtils.isEmpty(formatText)) {
                taskRepeatText.setClickable(false);
                taskRepeatText.setText(getString(R.string.no_repeat_text));
            } else {
                presenter.setEnabled(true);
                presenter.parseWeekString(this, weekString);
                taskRepeatText.setText(formatText);
            }
        } else {
            taskRepeatText.setText(getString(R.string.no_repeat_text));
            taskRepeatText.setClickable(false);
        }
        presenter.setRepeatType(planType);
        //时间
        taskActionText.setText(model.getBeginTime());
        //有效时长
        int[] ints = splitHours(model.getLimitTime());
        showTaskLength(ints[0], ints[1]);
    }


    /**
     * 转化周期显示信息
     */
    private String formatRepeatText(String weekString) {
        // Character i of the week string maps to the weekday name from
        // WeekWindowUtil.loadWeekDay(i), and a '1' at index 0 returns the all-days text at once.
        // Example: "01010000" gives the names for indices 1 and 3 joined by a comma, with the
        // trailing comma cut off. With no '1' the result is null, which callers show as no repeat.
        StringBuilder builder = new StringBuilder();
        char[] array = weekString.toCharArray();
        for (int i = 0; i < array.length; i++) {
            String text = String.valueOf(array[i]);
            String weekDay = WeekWindowUtil.loadWeekDay(this, i);
            if (text.equals("1")) {
                if (i == 0) {
                    return WeekWindowUtil.getAllWeekDay(this);
                } else {
                    builder.append(weekDay).append(",");
                }
            }
        }
        String string = builder.toString();
        if (TextUtils.isEmpty(string)) {
            string = null;
        } else {
            int index = string.lastIndexOf(",");
            string = string.substring(0, index);
        }
        return string;
    }

    @Override
    public void itemClick(int position, CheckItemList checkItem) {
        // Picking a check item shows the guidance hint row.
        ViewUtils.setVisibility(View.VISIBLE, checkHintLinear);
        Bundle bundle = new Bundle();
        RectificationStanderModel model = (RectificationStanderModel) checkText.getTag();
        // Reusing the bound model keeps its edited description and pictures when the same item is
        // picked again; a different item replaces the binding with a fresh model that holds only
        // name, description and id.
        if (model != null && model.getItemId().equals(checkItem.getItemId())) {
            bundle.putSerializable("tag", model);
        } else {
            RectificationStanderModel standerModel = new RectificationStanderModel();
            standerModel.setItemName(checkItem.getItemName());
            standerModel.setDesc(checkItem.getDesc());
            standerModel.setItemId(checkItem.getItemId());
            bindStander(standerModel);
        }
        bundle.putInt("position", position);
        bundle.putSerializable("item", checkItem);
        bundle.putString("page", NewInspectionActivity.class.getName());
        InspectionDescActivity.start(this, bundle, REQUEST_INSPECTION_DESC);
    }

    @Override
    public void UnClickListener(StoreListModel model) {

    }

    @Override
    public void OnClickListener(StoreListModel model) {

    }

    @Override
    public void showSubListListener(StoreListModel model) {
        // Called from the store window with the chosen list; it becomes the presenter's list, the
        // label is recomputed and the submit state is refreshed.
        presenter.setStoreListModel(model);
        showStoreSummary(model);
        refreshSubmitState();
    }

    @Override
    public void onRangeChanged(int day, int hour) {
        showTaskLength(day, hour);
    }

    @Override
    public void onWeeksSelected(List<WeekSelectModel> list) {
        // The new week string is built from the dialog rows and the previous string, and repeat
        // type 1 marks a weekly repeat.
        String weekString = presenter.buildWeekString(list, presenter.getWeekString());
        presenter.setWeekString(weekString);
        presenter.setRepeatType(1);
        String formatText = formatRepeatText(weekString);
        if (TextUtils.isEmpty(formatText)) {
            taskRepeatText.setText(getString(R.string.no_repeat_text));
        } else {
            taskRepeatText.setText(formatText);
        }
    }

    /**
     * 处理人更新监听
     */
    @Override
    public void onItemsChanged(List<RectRoleModel> list) {
        /**
         * 第一项（全部）被选中时视为全部选中
         */
        List<RectRoleModel> checkList = new ArrayList<>();
        // The loop stops at index 0 when the "all" entry is checked, so checkList stays empty
        // then; it also stays empty when nothing is checked.
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel model = list.get(i);
            if (model.isCheck() && i == 0) {
                break;
            }
            if (model.isCheck()) {
                checkList.add(model);
            }
        }
        LogUtils.e("TAG", "list.size()--->" + checkList.size());
        // An empty selection is shown with the all label: the first entry is removed from a copy
        // so the tag gets every real role id without the -1.
        if (checkList.size() == 0) {
            /**
             * 除了第一个全部item
             */
            List<RectRoleModel> models = new ArrayList<>();
            models.addAll(list);
            models.remove(list.get(0));
            String rids = joinRoleIds(models);
            processorItem.setTag(rids);
            processorItem.setText(R.string.all_text);
        } else {
            String rids = joinRoleIds(checkList);
            String role_names = joinRoleNames(checkList);
            processorItem.setTag(rids);
            processorItem.setText(role_names);
        }
        refreshSubmitState();
    }

    /**
     * 角色单项点击监听
     */
    @Override
    public void onItemClick(int position, TextView view, AlarmRectificationRoleGridAdapter adapter) {
        // The adapter's own list is changed in place, then redrawn.
        List<RectRoleModel> list = adapter.getItems();
        toggleRoleCheck(position, list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void customItemClick() {
    }

    /**
     * 设置处理人角色
     */
    @Override
    public void showRoles(List<RectRoleModel> list) {
        // Ids are joined before the "all" entry is inserted, so old_rids holds only the real
        // roles.
        String old_rids = joinRoleIds(list);
        Map<Integer, String> map = new HashMap<>();
        // An extra entry with rid -1 is placed first as the "all" choice; toggleRoleCheck and
        // onItemsChanged treat index 0 as this entry.
        RectRoleModel itemModel = new RectRoleModel();
        itemModel.setRid(-1);
        itemModel.setRname(context.getString(R.string.all_text));
        list.add(0, itemModel);
        presenter.setRoles(list);
        // Edit path: when the plan's saved role count equals the number of roles loaded, e.g. 4
        // saved ids against 4 loaded roles, the field shows the all label with every entry
        // checked. The return skips refreshSubmitState on this path.
        if (!presenter.isNameExists()) {
            String selected_rids = processorItem.getTag().toString();
            String[] selectRoles = selected_rids.split(",");
            String[] edit_rids = old_rids.split(",");
            if (selectRoles.length == edit_rids.length) {
                //设置全部
                String rids = joinRoleIds(list);
                processorItem.setTag(rids);
                processorItem.setText(getString(R.string.all_text));
                presenter.setRoles(list);
                checkAllRoles(list);
            }
            return;
        } else {
            // New-plan path: the roles with rid 2063 or 2064 become the default handlers, their
            // names and ids each joined with commas.
            StringBuffer defoult_role_name = new StringBuffer();
            StringBuilder defoult_role_id = new StringBuilder();
            for (int j = 0; j < list.size(); j++) {
                RectRoleModel rectRoleModel = list.get(j);
                int rid = rectRoleModel.getRid();
                if (rid != -1) {
                    map.put(rid, rectRoleModel.getRname());
                }
                if (rid == 2063 || rid == 2064) {
                    defoult_role_name.append(rectRoleModel.getRname())
                            .append(",");
                    defoult_role_id.append(rectRoleModel.getRid())
                            .append(",");
                }
            }
            String role_name = defoult_role_name.toString();
            String role_id = defoult_role_id.toString();
            // Only when at least one default role matched is there a trailing comma to cut;
            // otherwise both strings stay empty and submitting stays disabled.
            if (role_name.contains(",")) {
                role_name = role_name.substring(0, role_name.length() - 1);
                role_id = role_id.substring(0, role_id.length() - 1);
            }
            processorItem.setText(role_name);
            processorItem.setTag(role_id);
        }
        refreshSubmitState();
    }

    @Override
    public void showWarning(String planId) {
        // Posts UpdateItemInfoEvent, opens the task detail page for the returned plan id and
        // closes this page. This activity is still registered at that point, so its own onEvent
        // also receives the event and ignores it when it carries no model.
        ToastUtils.showToast(getString(R.string.create_rectification_success_text));
        EventBus.getDefault().post(new UpdateItemInfoEvent());
        Bundle bundle = new Bundle();
        bundle.putString("id", planId);
        TaskDescActivity.start(this, bundle);
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Same event post as showWarning, then the page closes without opening the detail page.
        EventBus.getDefault().post(new UpdateItemInfoEvent());
        finish();
    }

    /**
     * Requests the roles and the check items again each time this is called.
     */
    @Override
    public void showLoading() {
        // This override only refetches data; submitPlan's showLoading(null) is a different
        // overload.
        presenter.loadRoles();
        presenter.loadCheckItems();
    }

    /**
     * 转换整体时长
     */
    private int[] splitHours(int limitTime) {
        // Example: 50 hours gives {2, 2}; submitPlan reverses it with day * 24 + hour.
        int day = limitTime / 24;
        int hour = limitTime % 24;
        return new int[]{day, hour};
    }

    /**
     * 提交计划
     */
    private void submitPlan() {
        // Checks run in this order and the first failure shows a toast and stops: name, check
        // item, emoji in the name, store, handler. Spaces are stripped from the name before
        // checking and it is sent without them.
        String checkItem = checkItemText.getText().toString();
        String taskTitle = taskNameEdit.getText().toString()
                .replaceAll(" ", "")
                .trim();
        String storeItem = storeItemText.getText().toString();
        String actionItem = processorItem.getText().toString();
        if (TextUtils.isEmpty(taskTitle)) {
            ToastUtils.showToast(getString(R.string.enter_title_name));
            return;
        }
        if (TextUtils.isEmpty(checkItem)) {
            ToastUtils.showToast(getString(R.string.select_check));
            return;
        }
        if (EmojiChecker.containsEmoji(taskTitle)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }
        if (TextUtils.isEmpty(storeItem)) {
            ToastUtils.showToast(getString(R.string.select_store_text));
            return;
        }
        if (TextUtils.isEmpty(actionItem)) {
            ToastUtils.showToast(getString(R.string.select_handler));
            return;
        }

        RectificationStanderModel model = presenter.getStandard();
        String weekString = presenter.getWeekString();
        int cycleType = presenter.getCycleType();
        AddPlanModelRequest request = new AddPlanModelRequest();
        /**
         * 永久
         */
        if (cycleType == 1) {
            PlanListItemModel planModel = presenter.getPlan();
            if (planModel != null) {
                request.setStartDate(planModel.getStartDate());
            }
            request.setNoEndDate(true);
        } else {
            /**
             * 新建-编辑-设置有效期
             */
            request.setNoEndDate(false);
            String taskValid = taskValidity.getText().toString();
            String[] dates = taskValid.split("~");
            if (dates.length == 2) {
                request.setStartDate(dates[0]);
                request.setEndDate(dates[1]);
            }
        }
        request.setPlanName(taskTitle);
        if (model.getDesc() != null) {
            request.setItemDesc(model.getDesc());
        }
        // The model here is the one from the last bindStander call that had a non-empty item name.
        request.setItemId(model.getItemId());
        request.setItemReferImgs(referImgs);
        request.setResultType(model.getResultType());
        StoreListModel storeListModel = presenter.getStoreListModel();
        // Shop ids come from the checked entries of the presenter's store list, not from the label
        // text.
        String[] shop_ids = StoreSwitchWindow.getAllShopId(storeListModel);
        request.setFreqDate(weekString);
        request.setShopIds(shop_ids);
        // The "all" id -1 and empty parts are dropped from the tag, e.g. "-1,3,5" becomes "3,5".
        String rids = processorItem.getTag().toString();
        String[] rid = rids.split(",");
        if (rid.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < rid.length; i++) {
                if(rid[i].equals("-1") || TextUtils.isEmpty(rid[i])){
                    continue;
                }
                builder.append(rid[i]);
                if (i != rid.length - 1) {
                    builder.append(",");
                }
            }
            rids = builder.toString();
            rids.substring(0, rids.length() - 1);
        }
        request.setRids(rids);
        String actionStartTime = taskActionText.getText().toString();
        request.setBeginTime(actionStartTime);
        // Day index times 24 plus hour index, e.g. indexes 2 and 3 give 51.
        int hour = presenter.getDayIndex() * 24 + presenter.getHourIndex();
        request.setLimitTime(hour);
        showLoading(null);
        // The presenter method is chosen by whether a plan was loaded; only the branch with a
        // loaded plan adds its plan type and id to the request.
        PlanListItemModel itemModel = presenter.getPlan();
        if (itemModel == null) {
            LogUtils.e("TAG", "------>" + new Gson().toJson(request));
            presenter.updatePlan(this, request);
        } else {
            request.setPlanType(itemModel.getPlanType());
            request.setPlanId(itemModel.getPlanId());
            LogUtils.e("TAG", "------>" + new Gson().toJson(request));
            presenter.addPlan(this, request);
        }

    }

    @Override
    public void onPagePrevious() {
        // PagerListener callbacks from the validity window: this one opens the date range picker,
        // onPageNext makes the plan permanent.
        showValidityPicker();
    }

    @Override
    public void onPageNext() {
        presenter.setCycleType(1);
        taskValidity.setText(getString(R.string.perpetuity_text));
    }

    @Override
    public void onNegative() {
        // Each option is deep-copied with SerializationUtils.clone, so changes made in the weekday
        // window do not alter the presenter's own option objects and reach it only through
        // onWeeksSelected.
        List<WeekSelectModel> options = presenter.getWeekOptions();
        ArrayList<WeekSelectModel> args = new ArrayList<>();
        for (WeekSelectModel option : options) {
            args.add(SerializationUtils.clone(option));
        }
        WeekWindowUtil.showWeekDayWindow(this, args, this);
    }

    @Override
    public void onPositive() {
        // Repeat type 2 means no repeat; the stored week string itself is left as it was.
        taskRepeatText.setText(getString(R.string.no_repeat_text));
        presenter.setRepeatType(2);
    }

    /**
     * 全选处理
     */
    private void markAllRolesChecked(List<RectRoleModel> list) {
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel roleModel = list.get(i);
            roleModel.setCheck(true);
        }
    }

    /**
     * 角色处理-选中全部
     */
    private void checkAllRoles(List<RectRoleModel> list) {
        // Checks every entry, the "all" entry included; used when the field shows the all label or
        // an edited plan covers every role.
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel rectRoleModel = list.get(i);
            rectRoleModel.setCheck(true);
        }
    }

    /**
     * 角色状态修改
     */
    private void toggleRoleCheck(int i, List<RectRoleModel> list) {
        // Index 0 is the "all" entry and flips every entry together, e.g. tapping it while checked
        // clears them all.
        if (i == 0) {
            //全选全部
            RectRoleModel roleModel = list.get(i);
            if (roleModel.isCheck()) {
                setAllRoleChecked(list, false);
            } else {
                setAllRoleChecked(list, true);
            }
        } else {
            /**
             * 切换当前项，并收集除“全部”外的角色
             */
            List<RectRoleModel> tempList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                RectRoleModel roleModel = list.get(j);
                // Unchecking a single role also unchecks "all"; after the toggle, "all" becomes
                // checked when every other role is checked. Example: with entries all, A, B and
                // only A checked, tapping B checks B and then all.
                if (j == i) {
                    if (roleModel.isCheck()) {
                        roleModel.setCheck(false);
                        RectRoleModel roleModel0 = list.get(0);
                        if (roleModel0.isCheck()) {
                            roleModel0.setCheck(false);
                        }
                    } else {
                        roleModel.setCheck(true);
                    }
                }
                if (j != 0) {
                    tempList.add(roleModel);
                }
            }
            /**
             * 其余角色全部选中时，选中“全部”
             */
            boolean isAll = true;
            for (int j = 0; j < tempList.size(); j++) {
                RectRoleModel roleModel = tempList.get(j);
                if (!roleModel.isCheck()) {
                    isAll = false;
                    break;
                }
            }
            RectRoleModel rectRoleModel = list.get(0);
            if (!rectRoleModel.isCheck()) {
                rectRoleModel.setCheck(isAll);
            }
        }
    }

    /**
     * 绑定检查项
     */
    private void bindStander(RectificationStanderModel model) {
        // An empty item name only shows a placeholder text and leaves the presenter's standard,
        // checkText's tag and referImgs unchanged.
        if (TextUtils.isEmpty(model.getItemName())) {
            checkItemText.setText(getString(R.string.custom_date_text));
        } else {
            checkItemText.setText(model.getItemName());
            presenter.setStandard(model);
            checkText.setTag(model);
            referImgs.clear();
            List<StanderListModel> list = model.getReferencePics();
            if (list != null) {
                for (StanderListModel standerListModel : list) {
                    String cosUrl = standerListModel.getCosUrl();
                    // Values containing "http" are sent as they are; any other value is read as a
                    // local file path and turned into a PNG data URI, base64 encoded without line
                    // breaks.
                    if (cosUrl.contains("http")) {
                        referImgs.add(cosUrl);
                    } else {
                        String path = standerListModel.getCosUrl();
                        File file = new File(path);
                        byte[] bytes = FileUtils.file2byte(file);
                        String s = "data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
                        referImgs.add(s);
                    }
                }
            }
        }
        refreshSubmitState();
    }

    /**
     * 刷新提交状态
     */
    private void refreshSubmitState() {
        /**
         * 控件和内容是否保持一致的提交条件:
         *      限定：名称；检查事项；门店；处理人；
         *      内容：全都不为空，按钮变为可点击；否则 按钮不可点击
         */
        String checkItem = checkItemText.getText().toString();
        // Spaces are stripped here just as in submitPlan, so a name of only spaces keeps the
        // button disabled.
        String taskTitle = taskNameEdit.getText().toString()
                .replaceAll(" ", "")
                .trim();
        String storeItem = storeItemText.getText().toString();
        String actionItem = processorItem.getText().toString();
        if (TextUtils.isEmpty(checkItem) || TextUtils.isEmpty(taskTitle)
                || TextUtils.isEmpty(storeItem) || TextUtils.isEmpty(actionItem)) {
            // The button is made unclickable and given the inactive background whenever any of the
            // four fields is empty.
            submitText.setBackground(getResources().getDrawable(R.drawable.alarm_normal_read_bg, null));
            submitText.setClickable(false);
        } else {
            submitText.setBackground(getResources().getDrawable(R.drawable.alarm_read_bg, null));
            submitText.setClickable(true);
        }
    }

    @OnClick({R.id.left_back_icon, R.id.check_item_text, R.id.guide_setting_text, R.id.store_relative,
            R.id.processor_item_text, R.id.task_validity_item_text, R.id.task_repeat_item_text,
            R.id.task_action_item_text, R.id.task_length_item_text, R.id.submit_text})
    public void onViewClick(View view) {
        // Taps that UIUtils.isFastClick reports as too quick are dropped before any handling.
        if (UIUtils.isFastClick()) {
            return;
        }
        SoftInputUtil.hideKeyboard(view); //隐藏软键盘
        switch (view.getId()) {
            case R.id.left_back_icon:
                finish();
                break;
            case R.id.check_item_text:
                //检查项目
                showCheckItemWindow();
                break;
            case R.id.guide_setting_text:
                //应用指导与参考设置
                onGuideSettingClick();
                break;
            case R.id.task_action_item_text:
                //开始时间选择
                showActionTimePicker();
                break;
            case R.id.task_validity_item_text:
                //有效期选择
                showTaskValidWindow();
                break;
            case R.id.task_repeat_item_text:
                //重复时间选择
                if (presenter.isEnabled()) {
                    onNegative();
                } else {
                    showRepeatWindow();
                }
                break;
            case R.id.task_length_item_text:
                //有效时长选择
                pickTaskLength();
                break;
            case R.id.submit_text:
                //提交
                submitPlan();
                break;
            case R.id.processor_item_text:
                //处理人
                showProcessorWindow();
                break;
            case R.id.store_relative:
                //所有门店
                showStoreWindow();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateItemInfoEvent event) {
        // Events without a model are ignored; one with a model rebinds the check item and its
        // pictures.
        if (event.getModel() != null) {
            bindStander(event.getModel());
        }
    }

    /**
     * 检查项设置
     */
    private void onGuideSettingClick() {
        // Without a bound check item the list window opens instead; otherwise the bound model is
        // passed to the description page under "tag".
        if (checkText.getTag() == null) {
            showCheckItemWindow();
        } else {
            RectificationStanderModel model = (RectificationStanderModel) checkText.getTag();
            Bundle bundle = new Bundle();
            if (model == null) {
                ToastUtils.showToast(getString(R.string.select_check));
                return;
            }
            bundle.putSerializable("tag", model);
            bindStander(model);
            bundle.putString("page", NewInspectionActivity.class.getName());
            InspectionDescActivity.start(this, bundle, REQUEST_INSPECTION_DESC);
        }

    }

    /**
     * 处理人窗口
     */
    private void showProcessorWindow() {
        List<RectRoleModel> list = presenter.getRoles();
        // With no roles loaded, they are requested again and no dialog is shown.
        if (ArrayUtil.isEmpty(list)) {
            presenter.loadRoles();
            return;
        }
        // The dialog's checks are rebuilt from the tag each time it opens: the all label checks
        // every entry, otherwise only the ids in the tag.
        if (processorItem.getTag() != null) {
            String edit_roles = processorItem.getTag().toString();
            String tag = processorItem.getText().toString();
            if (!tag.equals(getString(R.string.all_text))) {
                String[] roles = edit_roles.split(",");
                checkRolesByIds(roles, list);
            } else {
                checkAllRoles(list);
            }
        }
        StoreSwitchWindow.showRectificaitonRoleDialog(this, list, getString(R.string.handler), this);
    }

    /**
     * 直接弹窗
     */
    private void showStoreWindow() {
        /**
         * 复制数据，避免原数据被修改
         */
        StoreListModel listModel = presenter.getStoreListModel();
        // The window works on a serialized copy, so edits inside it do not touch the presenter's
        // list, and the choice comes back through showSubListListener. If cloning throws, the
        // original list is shown instead.
        try {
            StoreListModel listModelTemp = SerializationUtils.clone(listModel);
            LogUtils.e("TAG", "------->" + StoreSwitchWindow.getAllShopId(listModelTemp).length);
            StoreSwitchWindow.showMultipleStoreWindow(this, listModelTemp, this);
        } catch (Exception e) {
            e.printStackTrace();
            StoreSwitchWindow.showMultipleStoreWindow(this, listModel, this);
        }
    }

    /**
     * 检查项窗口
     */
    private void showCheckItemWindow() {
        List<CheckItemList> list = presenter.getCheckItemList();
        // With no check items loaded, the user is asked to wait and loadCheckItems is called
        // again. The user has to tap once more after that.
        if (list == null || list.size() == 0) {
            ToastUtils.showToast(getString(R.string.load_more_text));
            presenter.loadCheckItems();
            return;
        }
        StoreSwitchWindow.showInspectCheckWind(this, list, null, this);
    }

    /**
     * 重复窗口
     */
    private void showRepeatWindow() {
        // This page is passed as the DialogListener, whose onPositive and onNegative handle the
        // two repeat choices.
        StoreSwitchWindow.showTaskRepeatWindow(this, presenter.getRepeatType(), this);
    }

    /**
     * 设置有效期窗口
     */
    private void showTaskValidWindow() {
        // This page is passed as the PagerListener, whose onPagePrevious and onPageNext handle the
        // two validity choices.
        StoreSwitchWindow.showTaskValidWindow(this, presenter.getCycleType(), this);
    }

    /**
     * 设置有效期
     */
    private void showValidityPicker() {
        String start = null;
        String end = null;
        // The tag holds the last picked "start~end" range and preselects it; only this picker sets
        // it, so an edited plan's initial range is not preselected.
        Object tag = taskValidity.getTag();
        if (tag != null) {
            String[] dates = tag.toString().split("~");
            start = dates[0];
            end = dates[1];
        }

        PickerUtil.showCalenderRangeView(this, start, end, -1, new DateSelectListener() {
            // Kept as a field of the listener, so it holds the start of the latest selection
            // across callbacks.
            String startDate = null;

            @Override
            public void onClear() {
                ToastUtils.showShort(context, R.string.max_180_day);
            }

            @Override
            public void onDatesSelected(List<Calendar> list) {
                if (ArrayUtil.isEmpty(list)) {
                    return;
                }
                Calendar calendar = list.get(0);
                if (calendar != null) {
                    // The first selected day is the start date, formatted with
                    // DateUtil.formatDateNYR so it can be compared with the plan's stored start
                    // date.
                    startDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                }
                // For a new plan, a start date for which DateUtils.isBeforeToday returns true is
                // rejected. When editing, the start date must stay equal to the plan's original
                // start date.
                if (presenter.isNameExists()) {
                    if (DateUtils.isBeforeToday(calendar.getTimeInMillis())) {
                        ToastUtils.showToast(getString(R.string.select_start_time_error_text));
                        return;
                    }
                } else {
                    PlanListItemModel itemModel = presenter.getPlan();
                    String itemStartDate = itemModel.getStartDate();
                    if (!itemStartDate.equals(startDate)) {
                        ToastUtils.showToast(getString(R.string.select_time_error_text));
                        return;
                    }
                }
                // The last selected day is the end, so a single-day selection makes start and end
                // equal; the validity field then switches to cycle type 2.
                Calendar calendar0 = list.get(list.size() - 1);
                if (calendar0 != null) {
                    long date = calendar0.getTimeInMillis();
                    String s = DateUtil.formatDateNYR(date);
                    taskValidity.setTag(startDate + "~" + s);
                    taskValidity.setText(startDate + "~" + s);
                    presenter.setCycleType(2);
                }
            }
        });


    }

    /**
     * 有效时长选择窗口
     */
    private void pickTaskLength() {
        // Day and hour are parsed back from the field's text, split at the day_text string with
        // hour_text and spaces removed; this relies on effective_duration_text producing that
        // layout.
        String taskLength = taskLengthText.getText().toString();
        String[] split = taskLength.split(getString(R.string.day_text));
        String day = split[0];
        String hour = split[1];
        day = day.replaceAll(" ", "").trim();
        hour = hour.replace(getString(R.string.hour_text), "").replaceAll(" ", "").trim();
        int day_int = Integer.parseInt(day);
        int hout_int = Integer.parseInt(hour);
        // showTaskLength reinitialises the presenter's day and hour options with the current
        // values before the window opens.
        showTaskLength(day_int, hout_int);
        showWeekValidWindow(day_int, hout_int);
    }

    /**
     * 有效时长
     */
    @SuppressLint("StringFormatMatches")
    private void showTaskLength(int day, int hour) {
        // The presenter keeps the day and hour that submitPlan later turns into the limit time.
        presenter.initDayAndHour(this, day, hour);
        String length = String.format(getString(R.string.effective_duration_text), day, hour);
        taskLengthText.setText(length);
    }

    /**
     * 有效时长（天/小时）窗口
     */
    private void showWeekValidWindow(int day, int hour) {
        WeekWindowUtil.showValidWindow(this, day, hour, presenter.getDayOptions(), presenter.getHourOptions(), this);
    }

    /**
     * 开始时间选择
     */
    private void showActionTimePicker() {
        PickerUtil.showActionTimePickerBuilder(this, taskActionText.getText().toString(), new OnTimePickListener() {
            @Override
            public void onTimeSelectChanged(String hint) {

            }

            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the time part of the chosen date is kept; the picker opens at the field's
                // current text.
                String time = DateUtils.extractTime(date);
                taskActionText.setText(time);
            }
        });
    }

    /**
     * 选择门店Summary
     */
    private void showStoreSummary(StoreListModel listModel) {
        // showAllStoreCount returns {total, checked}: all checked shows the all-stores label,
        // exactly one shows that store's title, any other count shows multiple stores. With a
        // single store in total, the all-stores label wins. The list is also kept in the field's
        // tag.
        int[] ints = StoreSwitchWindow.showAllStoreCount(listModel);
        int total = ints[0];
        int check = ints[1];
        storeItemText.setTag(listModel);
        if (check == total) {
            storeItemText.setText(R.string.all_store_text);
        } else if (check == 1) {
            storeItemText.setText(StoreSwitchWindow.showSingleTitle(listModel));
        } else {
            storeItemText.setText(R.string.more_store_text);
        }
    }

    /**
     * 监听变化,处理状态保持
     */
    private void addTaskNameWatcher() {
        taskNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the name re-evaluates the submit button.
                refreshSubmitState();
            }
        });
    }

    /**
     * 转换角色名
     */
    private String joinRoleNames(List<RectRoleModel> list) {
        // Names are joined with commas in list order and without a trailing comma, matching
        // joinRoleIds.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel model = list.get(i);
            builder.append(model.getRname());
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 转换rids
     */
    private String joinRoleIds(List<RectRoleModel> list) {
        // Example: rids 3 and 5 give "3,5"; an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            RectRoleModel model = list.get(i);
            builder.append(model.getRid());
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in initData.
        EventBus.getDefault().unregister(this);
    }
}
