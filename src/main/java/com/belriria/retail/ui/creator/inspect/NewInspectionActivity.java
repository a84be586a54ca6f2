/*
 * A form for creating or editing an inspection plan. It collects the plan's name, inspection
 * table, stores, handler roles, repeat days, inspection time, validity period, task length and
 * deadline reminders. initData picks the mode from the optional "model" extra: defaults for a new
 * plan, or fillFromPlan for an existing one. Values are kept partly in view text and tags and
 * partly in the presenter. Picker windows report back through the listener interfaces implemented
 * here, which update both places and re-evaluate the submit button. submitPlan reads all of it
 * into one AddPlanModelRequest.
 */
package com.belriria.retail.ui.creator.inspect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.customer.RemindObjectModel;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.inspect.InspectTable;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.request.AddPlanModelRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.event.UpdateItemInfoEvent;
import com.belriria.retail.ui.alarm.adapter.AlarmRectificationRoleGridAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.listener.CalendarRangeListener;
import com.belriria.retail.ui.listener.DeadlineRemindListener;
import com.belriria.retail.ui.listener.RemindObjectListener;
import com.belriria.retail.ui.listener.PagerListener;
import com.belriria.retail.ui.listener.RangeListener;
import com.belriria.retail.ui.listener.StoreSelectListener;
import com.belriria.retail.ui.listener.WeekListListener;
import com.belriria.retail.ui.listener.DialogListener;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DateUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PickerUtil;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StoreUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.WeekWindowUtil;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;

import listener.OnTimePickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.NewInspectionPresenter;

import contract.AddPlanContract;

public class NewInspectionActivity extends RootActivity<NewInspectionPresenter> implements
    DialogListener, WeekListListener, HomeCityAdapter.OnCityClickListener, AddPlanContract.AddPlanView,
    AlarmRectificationRoleGridAdapter.RoleGridItemClickListener, PagerListener,
    DeadlineRemindListener, RangeListener, StoreSelectListener {

  /**
   * Log tag used by several LogUtils calls below.
   */
  private static final String TAG = NewInspectionActivity.class.getSimpleName();

  /**
   * Its tag holds the comma-joined role ids that submitPlan sends as rids, and its text holds the
   * joined role names or the all_text label.
   */
  @BindView(R.id.processor_item_text)
  TextView processorItem;

  /**
   * Its tag holds the StoreListModel set by setStoreText, but submitPlan reads the shop ids from
   * the presenter's model instead.
   */
  @BindView(R.id.rectify_store_item_text)
  TextView storeItemText;

  @BindView(R.id.title_text)
  TextView titleText;
  @BindView(R.id.submit_text)
  TextView submitText;

  /**
   * Its tag holds the inspection table id, set by onActivityResult or fillFromPlan, and submitPlan
   * sends it as itemId.
   */
  @BindView(R.id.check_item_text)
  TextView checkItemText;

  @BindView(R.id.check_text)
  TextView checkText;

  @BindView(R.id.reform_name_edit)
  EditText taskNameEdit;

  /**
   * Shows a full date-time for non-repeating plans and a time of day for repeating ones;
   * submitPlan sends this text as startTime or beginTime accordingly.
   */
  @BindView(R.id.task_action_item_text)
  TextView taskActionText;

  @BindView(R.id.task_repeat_item_text)
  TextView taskRepeatText;

  /**
   * showTaskLengthWindow parses this text back into numbers, so its format must stay the one
   * produced by setTaskLength.
   */
  @BindView(R.id.task_length_item_text)
  TextView taskLengthText;

  /**
   * 任务有效期
   */
  @BindView(R.id.task_validity_item_text)
  TextView taskValidity;

  /**
   * 任务有效期父布局
   */
  @BindView(R.id.rl_task_valid_time)
  RelativeLayout mTaskValidLayout;

  /**
   * Its text comes from onRemindSet or onRemindCleared.
   */
  @BindView(R.id.deadline_remind_title)
  TextView mDeadlineRemindTxt;

  /**
   * Its text comes from updateRemindObjectText.
   */
  @BindView(R.id.remind_object_title)
  TextView mRemindObjectTxt;
  @BindView(R.id.rl_remind_object_layout)
  RelativeLayout mRemindObjectLayout;
  /**
   * 私有常量：0 代表无重复
   */
  private static final String NO_FREQ_DATE = "00000000";

  private static final int MAX_LENGTH = 200;

  /** the week options last handed to the week window, which checks them in place */
  private List<WeekSelectModel> weekWindowList;

  /**
   * 勾选角色列表
   *
   * @param position
   * @param list
   */
  private void toggleRoleCheck(int position, List<RectRoleModel> list) {
    // Index 0 is the synthetic all entry inserted by showRoles; tapping it flips every entry to
    // the opposite of that entry's current state.
    if (position == 0) {
      // 全部按钮
      if (list.get(0).isCheck()) {
        setAllRoleChecks(list, false);
      } else {
        setAllRoleChecks(list, true);
      }
      return;
    }

    // Flips only the tapped entry; unchecking any role also unchecks the all entry, and every
    // entry except index 0 is collected for the check below.
    List<RectRoleModel> roleModelList = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      RectRoleModel model = list.get(i);
      if (i == position) {
        if (model.isCheck()) {
          model.setCheck(false);
          RectRoleModel model1 = list.get(0);
          if (model1.isCheck()) {
            model1.setCheck(false);
          }
        } else {
          model.setCheck(true);
        }
      }
      if (i != 0) {
        roleModelList.add(model);
      }
    }

    // If every real role is now checked, the all entry is checked too. Example: roles A and C
    // checked, B unchecked, tap B gives A, B, C all checked, so the all entry turns on. With no
    // real roles, isSelectAll stays true.
    boolean isSelectAll = true;
    for (int i = 0; i < roleModelList.size(); i++) {
      RectRoleModel model = roleModelList.get(i);
      if (!model.isCheck()) {
        isSelectAll = false;
        break;
      }
    }

    // Only ever turns the all entry on here; turning it off was handled in the loop above.
    RectRoleModel model = list.get(0);
    if (!model.isCheck()) {
      model.setCheck(isSelectAll);
    }
  }

  /**
   * Checks every entry, including the all entry at index 0.
   */
  private void checkAllRoles(List<RectRoleModel> list) {
    for (int i = 0; i < list.size(); i++) {
      RectRoleModel model = list.get(i);
      model.setCheck(true);
    }
  }

  /**
   * Same effect as checkAllRoles; showProcessorWindow and showRoles call this one.
   */
  private void selectAllRoles(List<RectRoleModel> list) {
    for (int i = 0; i < list.size(); i++) {
      RectRoleModel model = list.get(i);
      model.setCheck(true);
    }
  }

  /**
   * Used by the all entry in toggleRoleCheck to set or clear every entry at once.
   */
  private void setAllRoleChecks(List<RectRoleModel> list, boolean value) {
    for (int i = 0; i < list.size(); i++) {
      RectRoleModel model = list.get(i);
      model.setCheck(value);
    }
  }

  /**
   * Each entry is checked exactly when its rid, turned into a string, appears in ids, and every
   * other entry is cleared. Example: ids {"3","5"} checks rids 3 and 5; the all entry (rid -1)
   * stays off unless "-1" is listed.
   */
  private void checkRolesByIds(String[] ids, List<RectRoleModel> list) {
    List<String> idList = Arrays.asList(ids);
    for (int i = 0; i < list.size(); i++) {
      RectRoleModel model = list.get(i);
      String rid = model.getRid() + "";
      if (idList.contains(rid)) {
        model.setCheck(true);
      } else {
        model.setCheck(false);
      }
    }
  }

  /**
   * initData reads the extras "type", the optional "model", and "shopId"/"shopName" from this
   * bundle.
   */
  public static void start(Context context, Bundle bundle) {
    Intent intent = new Intent();
    intent.putExtras(bundle);
    intent.setClass(context, NewInspectionActivity.class);
    context.startActivity(intent);
  }

  @OnClick({R.id.left_back_icon, R.id.store_relative, R.id.task_action_item_text,
      R.id.task_repeat_item_text, R.id.task_length_item_text, R.id.task_validity_item_text,
      R.id.submit_text, R.id.processor_item_text, R.id.deadline_remind_title,
      R.id.remind_object_title, R.id.check_item_text})
  public void onViewClick(View view) {
    // Ignores taps that come too quickly after the previous one, so a double tap does not open two
    // windows or submit twice.
    if (UIUtils.isFastClick()) {
      return;
    }
    // Hides the keyboard before any window or picker opens over the form.
    SoftInputUtil.hideKeyboard(view);
    switch (view.getId()) {
      case R.id.left_back_icon:
        finish();
        break;
      case R.id.submit_text:
        submitPlan();
        break;
      case R.id.check_item_text:
        Bundle bundle = new Bundle();
        // Request code 103 is the one handled in onActivityResult.
        bundle.putInt("type", mPresenter.getInspectType());
        InspectTableActivity.start(mContext, bundle, 103);
        break;
      case R.id.store_relative:
        showStoreWindow();
        break;
      case R.id.task_action_item_text:
        // Repeat type 1 means repeating. If the stored week string formats to nothing, the plan is
        // still edited with the date-time picker; otherwise the time-of-day picker is used.
        if (mPresenter.getRepeatType() == 1) {
          String freqDate = mPresenter.getWeekString();
          String repeatText = formatWeekDays(freqDate);
          if (TextUtils.isEmpty(repeatText)) {
            // 无重复
            showInspectActionTimePicker();
          } else {
            showActionTimePicker();
          }
        } else {
          // 无重复 任务开始时间
          showInspectActionTimePicker();
        }
        break;
      case R.id.task_repeat_item_text:
        // When editing, only a repeating plan reopens the week window; a non-repeating one does
        // nothing here, and fillFromPlan also makes this row unclickable. For a new plan, a
        // repeating plan goes straight to the week window, and a non-repeating one first gets the
        // repeat/no-repeat choice.
        if (mPresenter.getPlan() != null) {
          //修改时
          if (mPresenter.getRepeatType() == 1) {
            onNegative();
          }
        } else {
          if (mPresenter.getRepeatType() == 1) {
            // 重复
            onNegative();
          } else {
            // 无重复
            showTaskRepeatWindow();
          }
        }
        break;
      case R.id.task_length_item_text:
        showTaskLengthWindow();
        break;
      case R.id.task_validity_item_text:
        showTaskValidWindow();
        break;
      case R.id.processor_item_text:
        showProcessorWindow();
        break;
      case R.id.deadline_remind_title:
        // The window opens with the current reminder state, and the result comes back through
        // onRemindSet or onRemindCleared.
        StoreSwitchWindow.showDeadlineRemindWindow(mContext, mPresenter.isReminderExpiration(),
            mPresenter.getReminderDuration(), this);
        break;
      case R.id.remind_object_title:
        List<RemindObjectModel> remindObjectModelList = mPresenter.getRemindObjectList();
        // The list stays empty until initRemindObjects has run, and then the tap does nothing.
        if (ArrayUtil.isEmpty(remindObjectModelList)) {
          return;
        }
        WeekWindowUtil.showRemindObjectWindow(mContext,
            remindObjectModelList, new RemindObjectListener() {
              @Override
              public void onRemindObjectsSelected(List<RemindObjectModel> list) {
                mPresenter.setRemindObjectList(list);

                // Index 0 sets the inspector (handler) flag, and every later index sets the
                // creator flag, so with more than two items the last one wins.
                for (int i = 0; i < list.size(); i++) {
                  RemindObjectModel model = list.get(i);
                  if (i == 0) {
                    //处理人
                    mPresenter.setReminderInspector(model.isCheck());
                  } else {
                    //任务创建人
                    mPresenter.setReminderCreator(model.isCheck());
                  }
                }
                // Argument order is creator first, then inspector.
                updateRemindObjectText(mPresenter.isReminderCreator()
                    , mPresenter.isReminderInspector());
              }
            });
        break;
    }
  }

  private void updateRemindObjectText(boolean isCreator, boolean isInspector) {
    // If neither flag is set, the plain handler label is shown, the same as inspector only.
    if (isCreator && isInspector) {
      mRemindObjectTxt.setText(getString(R.string.handler_and_promoter));
    } else {
      if (isCreator) {
        mRemindObjectTxt.setText(getString(R.string.promoter_person));
      } else {
        mRemindObjectTxt.setText(getString(R.string.handler));
      }
    }
  }

  /**
   * 显示任务时间 是否重复
   */
  private void showTaskRepeatWindow() {
    int isRepeat = mPresenter.getRepeatType();//是否重复，1:重复，2：不重复
    // This activity receives the choice as DialogListener: onNegative opens week selection and
    // onPositive switches to no repeat.
    StoreSwitchWindow.showTaskRepeatWindow(this, isRepeat, this);
  }

  /**
   * 显示巡检时间选择窗口
   */
  private void showInspectActionTimePicker() {
    // Without current text there is nothing to seed the picker with, so no picker opens.
    String dateStr = taskActionText.getText().toString();
    if (TextUtils.isEmpty(dateStr)) {
      return;
    }
    // The shown text gets ":00" appended before it goes to the picker. A selection updates both
    // the view and the presenter's start time, which onPositive and onWeeksSelected use to restore
    // the text later.
    PickerUtil.showRectificationEndTimePickerBuilder(mContext, dateStr + ":00",
        new OnTimePickListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            String selectDate = DateUtils.getDateForNYRHM(date);
            taskActionText.setText(selectDate);
            mPresenter.setStartTime(selectDate);
          }

          @Override
          public void onTimeSelectChanged(String date) {
            // 不处理
          }
        });
  }

  /**
   * 时时间点选择
   */
  private void showActionTimePicker() {
    String dateStr = taskActionText.getText().toString();
    if (TextUtils.isEmpty(dateStr)) {
      return;
    }
    // A selection is stored as the presenter's begin time, which onWeeksSelected restores when the
    // plan becomes repeating again.
    PickerUtil.showActionTimePickerBuilder(this, dateStr, new OnTimePickListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        String selectDate = DateUtils.extractTime(date);
        taskActionText.setText(selectDate);
        mPresenter.setBeginTime(selectDate);
      }

      @Override
      public void onTimeSelectChanged(String timeString) {/*不需要处理时间变化*/}
    });
  }

  /**
   * 开始时间和结束时间日期选择
   */
  private void showValidityPicker() {
    // The tag is only set by onRangeSelected below. fillFromPlan sets only the text, so for a
    // loaded plan both dates start as null.
    String startDate = null;
    String endDate = null;
    Object obj = taskValidity.getTag();
    if (obj != null) {
      String[] tag = obj.toString().split("~");
      startDate = tag[0];
      endDate = tag[1];
    }

    PickerUtil.showCalenderRangeView(this, startDate, endDate, -1,
        new CalendarRangeListener() {
          // Field of the anonymous listener, shadowing the outer local, so it keeps its value
          // across repeated callbacks from the same picker.
          String startDate = null;

          @Override
          public void onRangeSelected(List<Calendar> selectedCalendars) {
            if (ArrayUtil.isEmpty(selectedCalendars)) {
              return;
            }

            // The first selected calendar is the start and the last is the end. Example: picking
            // three days gives get(0) as the first day and get(2) as the last.
            Calendar startCalendar = selectedCalendars.get(0);
            if (startCalendar != null) {
              startDate = DateUtil
                  .formatDateNYR(startCalendar.getTimeInMillis());
            }
            // A new plan rejects a start day that DateUtils.isBeforeToday accepts. An edited plan
            // must keep its stored start date, so only the end date can change.
            if (mPresenter.isNameExists()) {
              // isNameExists is true only for new plans, as set in initData.
              if (DateUtils.isBeforeToday(startCalendar.getTimeInMillis())) {
                ToastUtils.showToast(
                    getString(R.string.select_start_time_error_text));
                return;
              }
            } else {
              // Edit branch: the picked start, formatted by formatDateNYR, must equal the stored
              // start date string exactly; otherwise a toast is shown and nothing is stored.
              if (!mPresenter.getPlan().getStartDate().equals(startDate)) {
                ToastUtils
                    .showToast(getString(R.string.select_time_error_text));
                return;
              }
            }

            String endDate = null;
            Calendar endCalendar = selectedCalendars
                .get(selectedCalendars.size() - 1);
            if (endCalendar != null) {
              endDate = DateUtil
                  .formatDateNYR(endCalendar.getTimeInMillis());
              // Tag and text both get "start~end"; submitPlan splits the text on "~".
              taskValidity.setTag(startDate + "~" + endDate);
              taskValidity.setText(startDate + "~" + endDate);

              //有效期不是永久
              mPresenter.setCycleType(2);
            }
          }

          @Override
          public void onRangeExceeded() {
            ToastUtils.showShort(mContext, R.string.max_180_day);
          }
        });
  }

  /**
   * 任务有效期
   */
  private void showTaskValidWindow() {
    // Cycle type 1 is permanent and 2 is a dated range. The window answers through onPageNext
    // (permanent) or onPagePrevious (opens the range picker).
    int startTimeType = mPresenter.getCycleType();
    StoreSwitchWindow.showTaskValidWindow(this, startTimeType, this);
  }

  /**
   * The window opens at the given day and hour; the new values arrive through onRangeChanged.
   */
  private void showValidWindow(int day, int hour) {
    WeekWindowUtil.showValidWindow(this, day, hour,
        mPresenter.getDayOptions(), mPresenter.getHourOptions(), this);
  }

  /**
   * 显示处理人
   */
  private void showProcessorWindow() {
    // Roles not loaded yet: this tap only starts loading, showRoles stores them when they arrive,
    // and the user must tap again.
    List<RectRoleModel> list = mPresenter.getRoles();
    if (ArrayUtil.isEmpty(list)) {
      mPresenter.loadRoles();
    } else {
      // Syncs the check flags with the current selection: the all_text label checks everything,
      // otherwise the ids in the tag are restored. A null tag leaves the flags from the last use.
      Object obj = processorItem.getTag();
      if (obj != null) {
        String roleIds = obj.toString();
        if (!processorItem.getText().toString().equals(
            getString(R.string.all_text))) {
          String[] roleId = roleIds.split(",");
          checkRolesByIds(roleId, list);
        } else {
          selectAllRoles(list);
        }
      }
      // Taps come back through onItemClick and the confirmed result through onItemsChanged.
      StoreSwitchWindow.showRectificaitonRoleDialog(this,
          list, getString(R.string.handler), this);
    }
  }

  /**
   * 显示多家门店列表
   */
  private void showStoreWindow() {
    // The window works on a serialized copy, so unconfirmed changes don't touch the presenter's
    // model until showStoreSelectListener stores the result. If cloning throws, the presenter's
    // own instance is passed instead.
    StoreListModel mStoreListModel = mPresenter.getStoreListModel();
    try {
      StoreListModel mS = SerializationUtils.clone(mStoreListModel);
      LogUtils.e("TAG", "------->" + StoreSwitchWindow.getAllShopId(mS).length);
      StoreSwitchWindow.showMultipleStoreWindow(this, mS, this);
    } catch (Exception e) {
      e.printStackTrace();
      StoreSwitchWindow.showMultipleStoreWindow(this,
          mStoreListModel, this);
    }

  }

  /**
   * 任务长度
   */
  private void showTaskLengthWindow() {
    // Parses text written by setTaskLength: the part before day_text is the day count, and the
    // part after it, with hour_text removed, is the hour count. Example: "2<day_text>5<hour_text>"
    // gives 2 and 5. Text of any other shape makes split[1] or parseInt throw.
    String value = taskLengthText.getText().toString();
    String[] split = value.split(getString(R.string.day_text));

    String dayVal = split[0].replaceAll(" ", "").trim();
    String hourVal = split[1].replace(getString(R.string.hour_text), "").replaceAll(" ",
        "").trim();
    int dayValue = Integer.parseInt(dayVal);
    int hourValue = Integer.parseInt(hourVal);

    // Pushes the parsed values back through initDayAndHour before opening the window.
    setTaskLength(dayValue, hourValue);
    showValidWindow(dayValue, hourValue);
  }

  /**
   * 提交计划
   */
  private void submitPlan() {
    String checkName = checkItemText.getText().toString();
    // All spaces are removed, so a name of only spaces counts as empty, and the name is sent
    // without its spaces.
    String name = taskNameEdit.getText().toString().replaceAll(" ", "").trim();
    String storeName = storeItemText.getText().toString();
    String handleName = processorItem.getText().toString();
    if (TextUtils.isEmpty(name)) {
      ToastUtils.showToast(getString(R.string.enter_title_name));
      return;
    }
    if (TextUtils.isEmpty(checkName)) {
      ToastUtils.showToast(getString(R.string.please_select_inspect_table));
      return;
    }
    // The table label alone is not enough; the id tag from onActivityResult or fillFromPlan must
    // exist and be non-empty too.
    Object itemId = checkItemText.getTag();
    if (itemId == null) {
      ToastUtils.showToast(getString(R.string.please_select_inspect_table));
      return;
    }

    String id = itemId.toString();
    if (TextUtils.isEmpty(id)) {
      ToastUtils.showToast(getString(R.string.please_select_inspect_table));
      return;
    }
    if (EmojiChecker.containsEmoji(name)) {
      ToastUtils.showToast(getString(R.string.emoji_hint_text));
      return;
    }
    if (TextUtils.isEmpty(storeName)) {
      ToastUtils.showToast(getString(R.string.select_store_text));
      return;
    }

    if (TextUtils.isEmpty(handleName)) {
      ToastUtils.showToast(getString(R.string.select_handler));
      return;
    }
    String freqDate = mPresenter.getWeekString();//重复日期
    int getIsRepeat = mPresenter.getCycleType();//有效期类型
    AddPlanModelRequest model = new AddPlanModelRequest();
    //巡检时间
    String fixActionTime = taskActionText.getText().toString();
    // Repeating plans send the week string with the view text as beginTime (time of day).
    // Non-repeating plans send NO_FREQ_DATE with the same text as startTime (date-time).
    if (mPresenter.getRepeatType() == 1) {
      model.setFreqDate(freqDate);//重复日期
      model.setBeginTime(fixActionTime);//巡检时间
    } else {
      //不重复
      model.setFreqDate(NO_FREQ_DATE);//重复日期
      model.setStartTime(fixActionTime);//无重复巡检时间
    }
    LogUtils.e(TAG, "selectWeeks------巡检周期--->" + model.getFreqDate());

    // Permanent validity: startDate is only copied from the plan being edited, so a new permanent
    // plan sends none.
    if (getIsRepeat == 1) {
      //无期限
      PlanListItemModel plm = mPresenter.getPlan();
      if (plm != null) {
        model.setStartDate(plm.getStartDate());
      }
      model.setNoEndDate(true);
    } else {
      model.setNoEndDate(false);
      //结束时间日期
      String etime = taskValidity.getText().toString();
      // Dates are sent only when the text splits into exactly two parts; the perpetuity label, for
      // example, sets neither.
      String[] etimeS = etime.split("~");
      if (etimeS.length == 2) {
        model.setStartDate(etimeS[0]);
        model.setEndDate(etimeS[1]);
      }
    }

    model.setPlanName(name);
    model.setItemId(id);
    model.setResultType(0);//填表类型
    model.setShopIds(StoreSwitchWindow.getAllShopId(mPresenter.getStoreListModel()));
    // The tag must be non-null here. The loop drops "-1" (the all entry) and empty ids. Example:
    // "-1,3,5" becomes "3,5", and "3,5,-1" first builds "3,5," before the trailing comma is cut.
    String rids = processorItem.getTag().toString();
    String[] ridss = rids.split(",");
    if (ridss.length > 0) {
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < ridss.length; i++) {
        if (!ridss[i].equals("-1") && !TextUtils.isEmpty(ridss[i])) {
          builder.append(ridss[i]);
          if (i != ridss.length - 1) {
            builder.append(",");
          }
        }
      }
      rids = builder.toString();
      if (rids.endsWith(",")) {
        rids = rids.substring(0, rids.length() - 1);
      }
    }
    model.setRids(rids);

    //巡检计划限制时长 单位小时,如设置2天则为2天x24小时
    int day = mPresenter.getDayIndex();
    int hour = mPresenter.getHourIndex();
    int limitTime = day * 24 + hour;
    model.setLimitTime(limitTime);//问题闭环截至时间
    model.setInspectType(mPresenter.getInspectType());//巡检类型

    model.setReminderExpiration(mPresenter.isReminderExpiration());//任务到期是否提醒
    model.setReminderDuration(mPresenter.getReminderDuration());//任务到期前x小时/天进行提醒
    model.setReminderCreator(mPresenter.isReminderCreator());//是否提醒任务创建人
    model.setReminderInspector(mPresenter.isReminderInspector());//是否提醒任务处理人
    // The loading state starts before the request; the presenter's answer arrives in showMessage
    // or showWarning.
    showLoading(null);
    PlanListItemModel plm = mPresenter.getPlan();
    // A null plan means this form creates a new plan; an existing plan also passes its planType
    // and planId.
    if (plm == null) {
      //新增计划
      LogUtils.e("TAG", "------>" + new Gson().toJson(model));
      mPresenter.updatePlan(this, model);
    } else {
      //修改计划
      model.setPlanType(plm.getPlanType());
      model.setPlanId(plm.getPlanId());

      LogUtils.e("TAG", "------>" + new Gson().toJson(model));
      mPresenter.addPlan(this, model);
    }
  }

  /**
   * 更新提交按钮
   */
  private void updateSubmitState() {
    // Checks the same four fields as the first checks in submitPlan, but not the id tags. It runs
    // after each field change so the button looks disabled and ignores taps until all four are
    // filled.
    String checkName = checkItemText.getText().toString();
    String name = taskNameEdit.getText().toString().replaceAll(" ", "").trim();
    String storeName = storeItemText.getText().toString();
    String handleName = processorItem.getText().toString();
    if (TextUtils.isEmpty(checkName) || TextUtils.isEmpty(name)
        || TextUtils.isEmpty(storeName)
        || TextUtils.isEmpty(handleName)) {
      submitText.setBackground(getResources().getDrawable(R.drawable.alarm_normal_read_bg, null));
      submitText.setClickable(false);
    } else {
      submitText.setBackground(getResources().getDrawable(R.drawable.alarm_read_bg, null));
      submitText.setClickable(true);
    }
  }

  @Override
  public void onRemindSet(int hour) {
    // The hour count is formatted into end_time_remind_zhanwei, and the remind-object row is shown
    // only while reminding is on.
    mPresenter.setReminderExpiration(true);
    mPresenter.setReminderDuration(hour);

    mDeadlineRemindTxt.setText(String.format(getString(
        R.string.end_time_remind_zhanwei), hour));
    ViewUtils.setVisibility(View.VISIBLE, mRemindObjectLayout);
  }

  @Override
  public void onRemindCleared() {
    // The stored duration is kept, so it is still sent on submit, only with reminderExpiration
    // false.
    mPresenter.setReminderExpiration(false);
    mDeadlineRemindTxt.setText(R.string.not_remind);
    ViewUtils.setVisibility(View.GONE, mRemindObjectLayout);
  }

  /**
   * 有效时长实体
   *
   * @param value
   * @return
   */
  private int[] toDayHour(int value) {
    // Splits a total in hours into days and the remaining hours. Example: 53 gives {2, 5}, and 24
    // gives {1, 0}.
    int day = value / 24;
    int hour = value % 24;
    return new int[]{day, hour};
  }

  /**
   * 拼装角色id
   *
   * @param list
   * @return
   */
  private String joinRoleIds(List<RectRoleModel> list) {
    // Comma-joins every rid with no trailing comma; an empty list gives "".
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      RectRoleModel model1 = list.get(i);
      builder.append(model1.getRid());
      if (i != list.size() - 1) {
        builder.append(",");
      }
    }
    return builder.toString();
  }

  /**
   * 拼装角色名称
   *
   * @param list
   * @return
   */
  private String joinRoleNames(List<RectRoleModel> list) {
    // Same joining as joinRoleIds, using role names.
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      RectRoleModel model1 = list.get(i);
      builder.append(model1.getRname());
      if (i != list.size() - 1) {
        builder.append(",");
      }
    }
    return builder.toString();
  }

  /**
   * 添加监听
   */
  private void addNameWatcher() {
    // Attached at the end of initData, after fillFromPlan has set the name, so that initial
    // setText does not fire it; fillFromPlan calls updateSubmitState itself.
    taskNameEdit.addTextChangedListener(new TextWatcher() {

      @Override
      public void afterTextChanged(Editable s) {
        updateSubmitState();
      }

      @Override
      public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence cs, int start, int before, int count) {

      }
    });
  }

  @Override
  public void onRangeChanged(int day, int hour) {
    // Callback from the validity-length window opened by showValidWindow.
    setTaskLength(day, hour);
  }

  @SuppressLint("StringFormatMatches")
  private void setTaskLength(int day, int hour) {
    // The presenter keeps the day and hour indexes that submitPlan turns into limitTime. The text
    // format must stay parseable by showTaskLengthWindow.
    mPresenter.initDayAndHour(this, day, hour);
    //更新文本
    String hint = String.format(getString(R.string.effective_duration_text), day, hour);
    taskLengthText.setText(hint);
  }

  @Override
  public void onItemsChanged(List<RectRoleModel> list) {
    //检测全部按钮
    List<RectRoleModel> checkList = new ArrayList<>();
    // The loop stops as soon as the all entry (index 0) is checked, so an empty checkList means
    // either all is checked or nothing is.
    for (int i = 0; i < list.size(); i++) {
      RectRoleModel model = list.get(i);
      if (model.isCheck() && i == 0) {
        //全部按钮
        break;
      } else if (model.isCheck()) {
        checkList.add(model);
      }
    }

    LogUtils.e("TAG", "list.size()--->" + checkList.size());
    // In both cases the label shows all_text and the tag gets every real role id. An empty
    // selection is therefore treated as all roles.
    if (checkList.size() == 0) {

      // Copies the list and drops the all entry so its -1 id is left out of the tag.
      List remRectRoleList = new ArrayList<RectRoleModel>();
      remRectRoleList.addAll(list);
      remRectRoleList.remove(list.get(0));

      String rids = joinRoleIds(remRectRoleList);
      processorItem.setTag(rids);
      processorItem.setText(R.string.all_text);
    } else {
      String rids = joinRoleIds(checkList);
      String rnames = joinRoleNames(checkList);
      processorItem.setTag(rids);
      processorItem.setText(rnames);
    }
    updateSubmitState();
  }

  @Override
  public void showRoles(List<RectRoleModel> list) {
    // Computed before the all entry is inserted, so it holds only the loaded role ids.
    String checkRids = joinRoleIds(list);

    Map map = new HashMap<>();
    // Synthetic all entry with rid -1, which submitPlan strips from rids and which index-0 logic
    // everywhere depends on.
    RectRoleModel rectRoleModel = new RectRoleModel();
    rectRoleModel.setRid(-1);
    rectRoleModel.setRname(mContext.getString(R.string.all_text));
    list.add(0, rectRoleModel);
    mPresenter.setRoles(list);

    // Edit branch, because isNameExists is false. If the plan's stored id count equals the number
    // of loaded roles, the selection is shown as all; only counts are compared, not the ids.
    // Example: stored "3,5" with roles 3 and 5 gives 2 == 2.
    if (!mPresenter.isNameExists()) {
      //如果为false 全部复选
      String tempIds = processorItem.getTag().toString();
      String[] tempIdsT = tempIds.split(",");
      String[] checkRidsT = checkRids.split(",");
      if (tempIdsT.length == checkRidsT.length) {
        String checkAllRids = joinRoleIds(list);
        processorItem.setTag(checkAllRids);
        processorItem.setText(getString(R.string.all_text));
        mPresenter.setRoles(list);
        selectAllRoles(list);
      }
      return;
    }

    // New plan: every real role is preselected in the label and tag. The check flags are left
    // alone, and showProcessorWindow restores them from the tag.
    StringBuffer stringBuffer = new StringBuffer();
    StringBuilder builderRid = new StringBuilder();
    for (int j = 0; j < list.size(); j++) {
      RectRoleModel model = list.get(j);
      int rid = model.getRid();
      String rname = model.getRname();
      if (rid != -1) {
        map.put(rid, rname);
        stringBuffer.append(rname).append(",");
        builderRid.append(rid).append(",");
      }
    }
    String name = stringBuffer.toString();
    String ids = builderRid.toString();
    // Trims the trailing comma only when at least one role was appended. Example: roles (3,A) and
    // (5,B) give "A,B" and "3,5".
    if (name.contains(",")) {
      name = name.substring(0, name.length() - 1);
      ids = ids.substring(0, ids.length() - 1);
    }

    processorItem.setText(name);
    processorItem.setTag(ids);
    updateSubmitState();
  }

  @Override
  public void onPageNext() {
    // Permanent validity: submitPlan then sends noEndDate and ignores the validity text.
    mPresenter.setCycleType(1);
    taskValidity.setText(getString(R.string.perpetuity_text));
  }

  @Override
  public void showStoreSelectListener(StoreListModel model) {
    // Stores the confirmed selection first, because submitPlan reads shop ids from the presenter's
    // model.
    mPresenter.setStoreListModel(model);
    setStoreText(model);
    updateSubmitState();
  }

  private void setStoreText(StoreListModel model) {
    // Index 0 is the total store count and index 1 the selected count. Everything selected shows
    // all_store_text, exactly one shows that store's name, and any other count, including zero,
    // shows more_store_text.
    int[] storeCountArr = StoreSwitchWindow.showAllStoreCount(model);
    int storeCount = storeCountArr[0];
    int storeSelectCount = storeCountArr[1];
    storeItemText.setTag(model);
    if (storeSelectCount == storeCount) {
      storeItemText.setText(R.string.all_store_text);//全部门店
    } else {
      if (storeSelectCount == 1) {
        String name = StoreSwitchWindow.showSingleTitle(model);
        storeItemText.setText(name);//单门店显示门店名称
      } else {
        storeItemText.setText(R.string.more_store_text);//多门店
      }
    }
  }

  @Override
  public void showSubListListener(StoreListModel model) {
    // Sub-list changes are handled exactly like a full store selection.
    showStoreSelectListener(model);
  }

  @Override
  public void OnClickListener(StoreListModel listModel) {

  }

  @Override
  public void UnClickListener(StoreListModel listModel) {

  }

  @Override
  public void onPagePrevious() {
    showValidityPicker();
  }

  @Override
  public void onNegative() {
    LogUtils.e(TAG, "onRepeatClick--重复");
    // Each option is cloned so unconfirmed toggles in the window don't change the presenter's
    // list.
    List<WeekSelectModel> list = mPresenter.getWeekOptions();
    List<WeekSelectModel> temp = new ArrayList<>();
    for (WeekSelectModel w : list) {
      // The window gets a new list built from each item passed through SerializationUtils.a. Choices reach the
      // presenter through onConfirmClick.
      WeekSelectModel temp1 = SerializationUtils.clone(w);
      temp.add(temp1);
    }
    // The validity row is shown as soon as repeating is considered; onPositive or an empty
    // formatted result hides it again.
    ViewUtils.setVisibility(View.VISIBLE, mTaskValidLayout);
    // Kept for onWeeksSelected, which builds the week string from these copies.
    weekWindowList = temp;
    WeekWindowUtil.showWeekDayWindow(this, temp, this);
  }

  @Override
  public void onPositive() {
    LogUtils.e(TAG, "onNoRepeatClick--不重复");
    // Switches to no repeat and restores the earlier start time, or defaults to the next whole
    // hour. Cycle type is left unchanged even though its row is hidden.
    taskRepeatText.setText(getString(R.string.no_repeat_text));
    mPresenter.setRepeatType(2);
    ViewUtils.setVisibility(View.GONE, mTaskValidLayout);
    if (TextUtils.isEmpty(mPresenter.getStartTime())) {
      String text = DateUtil.getNextHourForNYRHMFormatted();
      taskActionText.setText(text);
      mPresenter.setStartTime(text);
    } else {
      taskActionText.setText(mPresenter.getStartTime());
    }
  }

  @Override
  public void onWeeksSelected(List<WeekSelectModel> select) {
    // The week string is built from the window's copies; select only decides whether anything was
    // chosen.
    List<WeekSelectModel> list = weekWindowList;
    // Nothing chosen: an existing plan must keep some days, so only a toast is shown; a new plan
    // falls back to no repeat.
    if (ArrayUtil.isEmpty(select)) {
      PlanListItemModel plm = mPresenter.getPlan();
      if (plm != null) {
        ToastUtils.showToast(getString(R.string.select_check_weeks_text));
      } else {
        onPositive();
      }
      return;
    }
    // Builds the new string from the copies and the previous string, then parseWeekString
    // refreshes the presenter's options from it.
    String selectWeeks = mPresenter.buildWeekString(list, mPresenter.getWeekString());
    LogUtils.e(TAG, "onConfirmClick--周期选择回调-->" + selectWeeks);
    //更新文字
    mPresenter.setWeekString(selectWeeks);
    mPresenter.parseWeekString(mContext, selectWeeks);

    // Repeat type becomes 1 even if the string formats to nothing; the text and start time then
    // follow the no-repeat display below.
    mPresenter.setRepeatType(1);
    String weekStr = formatWeekDays(selectWeeks);
    if (TextUtils.isEmpty(weekStr)) {
      //无重复
      taskRepeatText.setText(getString(R.string.no_repeat_text));
      ViewUtils.setVisibility(View.GONE, mTaskValidLayout);
      if (TextUtils.isEmpty(mPresenter.getStartTime())) {
        //初始开始时间
        String text = DateUtil.getNextHourForNYRHMFormatted();
        taskActionText.setText(text);
        mPresenter.setStartTime(text);
      } else {
        taskActionText.setText(mPresenter.getStartTime());
      }
    } else {
      //重复
      taskRepeatText.setText(weekStr);
      ViewUtils.setVisibility(View.VISIBLE, mTaskValidLayout);
      // A repeating plan uses a time of day, defaulting to the next whole hour when no begin time
      // is stored.
      if (TextUtils.isEmpty(mPresenter.getBeginTime())) {
        //初始开始时间
        String text = DateUtil.getNextHourFormatted();
        taskActionText.setText(text);
        mPresenter.setBeginTime(text);
      } else {
        taskActionText.setText(mPresenter.getBeginTime());
      }
    }
  }

  @Override
  public void showMessage(String planId) {
    // Posts the refresh event for other subscribers, then closes the form.
    EventBus.getDefault().post(new UpdateItemInfoEvent());
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_inspection_layout;
  }

  @Override
  public void showLoading() {
    // This no-arg override reloads both role lists.
    mPresenter.loadRoles();
    mPresenter.loadRectifyRoleList();
  }

  @Override
  protected void initData() {
    // Registered here and unregistered in onDestroy; the empty onEvent handler below is what
    // EventBus requires for registration to succeed.
    EventBus.getDefault().register(this);
    Bundle bundle = getIntent().getExtras();
    // The extras are read without a null check, so start must always be given a bundle. The type
    // here is replaced by the plan's own type when editing.
    int type = bundle.getInt("type");
    mPresenter.setInspectType(type);

    PlanListItemModel itemModel = (PlanListItemModel) bundle.getSerializable("model");
    if (itemModel != null) {
      mPresenter.setInspectType(itemModel.getInspectType());
      // Inspect type 1 selects the remote titles; any other value selects the on-site ones.
      if (mPresenter.getInspectType() == 1) {
        titleText.setText(R.string.edit_remote_inspect);
      } else {
        titleText.setText(R.string.edit_onsite_inspect);
      }
    } else {
      if (mPresenter.getInspectType() == 1) {
        titleText.setText(R.string.new_remote_inspect);
      } else {
        titleText.setText(R.string.new_store_inspect);
      }
    }

    if (itemModel == null) {
      String storeId = bundle.getString("shopId");
      String storeName = bundle.getString("shopName");
      // A store passed in is preselected alone: all stores are cleared, then the one with shopId
      // is checked.
      if (storeName != null) {
        storeItemText.setText(storeName);
        StoreListModel model = mPresenter.getStoreListModel();
        StoreSwitchWindow.checkAllStore(model, false);
        StoreUtil.setStoreModelCheckById(storeId, model);
        mPresenter.setStoreListModel(model);
      }
      //执行开始时间
      String text = DateUtil.getNextHourForNYRHMFormatted();
      // New-plan defaults: no repeat, start at the next whole hour, task length 1 day 0 hours,
      // permanent validity, and reminders off.
      taskActionText.setText(text);
      mPresenter.setStartTime(text);
      mPresenter.setRepeatType(2);//不重复

      setTaskLength(1, 0);//默认1天

      // true marks a new plan for showRoles and the validity picker.
      mPresenter.setNameExists(true);
      mPresenter.setCycleType(1);//默认永久

      // Seeds the week options from the all-zero week string, matching no repeat.
      mPresenter.initWeekOptions(this, NO_FREQ_DATE);

      //默认处理人及提醒人
      onRemindCleared();
      mPresenter.initRemindObjects(mContext, mPresenter.isReminderCreator(),
          mPresenter.isReminderInspector());
    } else {
      //修改计划
      mPresenter.setNameExists(false);
      fillFromPlan(itemModel);
    }
    // 加载巡检角色列表
    mPresenter.loadRoles();

    //加载整改人角色列表
    mPresenter.loadRectifyRoleList();

    addNameWatcher();
  }

  /**
   * 填充计划
   *
   * @param plm
   */
  private void fillFromPlan(PlanListItemModel plm) {
    // Stored first, because later checks treat a non-null getPlan as edit mode.
    mPresenter.setPlan(plm);
    taskNameEdit.setText(plm.getPlanName());

    //处理门店
    String[] shopIds = plm.getShopIds();
    StoreListModel sm = mPresenter.getStoreListModel();
    // All stores are cleared, then only the plan's shop ids are checked again.
    StoreSwitchWindow.checkAllStore(sm,
        false);
    if (shopIds.length == 1) {
      storeItemText.setText(plm.getShopName());
      StoreUtil.setStoreModelCheckById(plm.getShopIds()[0], sm);
      mPresenter.setStoreListModel(sm);
    } else {
      //获取当选中店铺的个数
      if (shopIds.length > 0) {
        String[] shopa = StoreSwitchWindow
            .getShopIdByAll(sm);
        for (int l = 0; l < shopIds.length; l++) {
          StoreUtil.setStoreModelCheckById(shopIds[l], sm);
        }
        mPresenter.setStoreListModel(sm);
        if (shopa.length == shopIds.length) {
          storeItemText.setText(getString(R.string.all_store_text));
        } else {
          storeItemText.setText(getString(R.string.more_store_text));
        }
      }
    }
    // Taken from the plan as is; showRoles may later switch it to all_text.
    processorItem.setText(plm.getRname());
    processorItem.setTag(plm.getRids());

    // An empty end date means permanent validity.
    if (TextUtils.isEmpty(plm.getEndDate())) {
      mPresenter.setCycleType(1);//永久
      taskValidity.setText(getString(R.string.perpetuity_text));
    } else {
      mPresenter.setCycleType(2);
      taskValidity.setText(plm.getStartDate() + "~" + plm.getEndDate());
    }
    checkItemText.setText(plm.getInspectName());
    checkItemText.setTag(plm.getInspectId());

    String beginTime = plm.getBeginTime();//重复巡检时间
    String startTime = plm.getStartTime();//非重复巡检时间
    int type = plm.getPlanType();
    // Plan type 1 is repeating, but a week string with no days is still shown as no repeat with
    // its start time, and the repeat row is locked.
    if (type == 1) {
      String freq = plm.getFreqDate();//每周巡检
      mPresenter.setWeekString(freq);
      String waitWeeks = formatWeekDays(freq);
      if (TextUtils.isEmpty(waitWeeks)) {
        taskRepeatText.setClickable(false);
        taskRepeatText.setText(getString(R.string.no_repeat_text));
        ViewUtils.setVisibility(View.GONE, mTaskValidLayout);
        taskActionText.setText(startTime);//非重复巡检时间
        mPresenter.setStartTime(startTime);
      } else {
        mPresenter.parseWeekString(this, freq);
        taskRepeatText.setText(waitWeeks);
        ViewUtils.setVisibility(View.VISIBLE, mTaskValidLayout);

        taskActionText.setText(beginTime);//重复巡检时间
        mPresenter.setBeginTime(beginTime);
      }
    } else {
      taskRepeatText.setText(getString(R.string.no_repeat_text));
      taskRepeatText.setClickable(false);
      ViewUtils.setVisibility(View.GONE, mTaskValidLayout);
      taskActionText.setText(startTime);//非重复巡检时间
      mPresenter.setStartTime(startTime);
    }

    // The repeat type copies planType, so a type-1 plan with no days keeps repeat type 1.
    mPresenter.setRepeatType(type);

    //巡检计划限制时长 单位小时,如设置2天则为2天x24小时
    int valid = plm.getLimitTime();
    // limitTime is in hours. Example: 53 sets the length to 2 days and 5 hours.
    int[] vals = toDayHour(valid);
    setTaskLength(vals[0], vals[1]);

    //提醒的信息
    //任务到期是否提醒
    boolean reminderExpiration = plm.isReminderExpiration();
    //是否提醒任务创建人
    boolean reminderCreator = plm.isReminderCreator();
    //是否提醒任务处理人
    boolean reminderInspector = plm.isReminderInspector();
    //任务到期前x小时/天进行提醒
    int reminderDuration = plm.getReminderDuration();
    mPresenter.setReminderExpiration(reminderExpiration);
    mPresenter.setReminderCreator(reminderCreator);
    mPresenter.setReminderInspector(reminderInspector);
    mPresenter.setReminderDuration(reminderDuration);
    // onRemindSet also shows the remind-object row; onRemindCleared hides it.
    if (reminderExpiration) {
      onRemindSet(reminderDuration);
      updateRemindObjectText(reminderCreator, reminderInspector);
    } else {
      onRemindCleared();
    }
    mPresenter.initRemindObjects(mContext, mPresenter.isReminderCreator(),
        mPresenter.isReminderInspector());

    // Needed because the name watcher is not attached yet when these fields are filled.
    updateSubmitState();
  }

  /**
   * 格式周
   *
   * @return
   */
  private String formatWeekDays(String date) {
    // A '1' at position 0 returns the all-days label at once. Otherwise the labels of every
    // position holding '1' are comma-joined. Example: "01010000" gives the labels for positions 1
    // and 3. No '1' at all gives null, which callers check with TextUtils.isEmpty.
    StringBuilder builder = new StringBuilder();
    char[] chars = date.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      String isCheckT = String.valueOf(chars[i]);
      String week = WeekWindowUtil.loadWeekDay(this, i);
      if (isCheckT.equals("1")) {
        if (i == 0) {
          //全部
          return WeekWindowUtil.getAllWeekDay(this);
        } else {
          builder.append(week);
          builder.append(",");
        }
      }
    }

    String weekM = builder.toString();
    if (TextUtils.isEmpty(weekM)) {
      return null;
    }
    weekM = weekM.substring(0, weekM.lastIndexOf(","));
    return weekM;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request 103 carrying an InspectTable is used; anything else
    // leaves the table unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 103:
          if (data == null) {
            return;
          }
          InspectTable inspect = (InspectTable) data.getSerializableExtra("inspect_table");
          if (inspect == null) {
            return;
          }
          checkItemText.setText(inspect.getName());
          // The id goes into the tag, where submitPlan reads it as itemId.
          checkItemText.setTag(inspect.getInspectionId());
          updateSubmitState();
          break;
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Matches the register call in initData.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected NewInspectionPresenter createPresenter() {
    return new NewInspectionPresenter();
  }

  /**
   * No action is taken when the event arrives.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UpdateItemInfoEvent event) {

  }

  @Override
  public void showWarning(String planId) {
    // Shows the success toast, asks other screens to refresh, opens the detail page for the
    // returned plan id, and closes this form.
    ToastUtils.showToast(getString(R.string.create_rectification_success_text));

    EventBus.getDefault().post(new UpdateItemInfoEvent());

    Bundle bundle = new Bundle();
    bundle.putString("id", planId);
    CreatorInspectDetailActivity.start(this, bundle);
    finish();
  }

  @Override
  public void onItemClick(int position, TextView textView,
      AlarmRectificationRoleGridAdapter periodGridAdapter) {
    // Toggles in the adapter's own list, so the grid only needs a redraw afterwards.
    List<RectRoleModel> list = periodGridAdapter.getItems();
    toggleRoleCheck(position, list);
    periodGridAdapter.notifyDataSetChanged();
  }
}
