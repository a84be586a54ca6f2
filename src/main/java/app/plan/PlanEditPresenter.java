/*
 * Presenter for the plan form. It holds picker state for the view and sends the save requests:
 * weekday options with their week string, day and hour options, repeat and cycle types, roles,
 * check items, standard and store selection. updatePlan first asks the server whether the name
 * exists and only on a clear answer calls savePlan, whose call to the data manager's addPlan ends
 * in the view's showWarning. addPlan sends its request to the data manager's updatePlan and ends
 * in showMessage. Each request is signed with the login user's token and selected cid, and its
 * handler shows the payload, a server message, or a network toast when offline.
 */
package app.plan;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseDeriveResponse;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.customer.ValidModel;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.request.AddPlanModelRequest;
import com.belriria.retail.model.bean.request.PlanActionRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.util.WeekWindowUtil;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import contract.AddPlanContract;

public class PlanEditPresenter extends BasePresenter<AddPlanContract.AddPlanView> implements
        AddPlanContract.AddPlanPresenter {

    /**
     * One entry per character of the week string, with weekIndex equal to that character's
     * position; built by parseWeekString or initWeekOptions.
     */
    private List<WeekSelectModel> weekOptions;
    private String weekString;

    private List<ValidModel> dayOptions;
    private int dayIndex;

    private List<ValidModel> hourOptions;
    private int hourIndex;

    private List<RectRoleModel> roles;
    /**
     * Holds 2 until setRepeatType is called.
     */
    private int repeatType = 2;

    private RectificationStanderModel standard;
    private CheckItemList checkItem;

    /**
     * Stays null until setStoreListModel; getStoreListModel falls back to the data manager's model
     * meanwhile.
     */
    private StoreListModel storeListModel;

    /**
     * The server's check items, with a blank entry put at index 0 by onCheckItemsResult.
     */
    private List<CheckItemList> checkItemList;

    private PlanListItemModel plan;

    private int cycleType;
    private boolean nameExists = false;
    private boolean enabled;

    public void setStandard(RectificationStanderModel standard) {
        this.standard = standard;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setDayOptions(List<ValidModel> dayOptions) {
        this.dayOptions = dayOptions;
    }

    @Override
    public void addPlan(final Context context, AddPlanModelRequest req) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.updatePlan(req, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onUpdatePlanResult(response), e -> onUpdatePlanError(context, e)));
    }


    public void setHourIndex(int hourIndex) {
        this.hourIndex = hourIndex;
    }

    public void setHourOptions(List<ValidModel> hourOptions) {
        this.hourOptions = hourOptions;
    }

    public void setPlan(PlanListItemModel plan) {
        this.plan = plan;
    }

    public void setWeekOptions(List<WeekSelectModel> weekOptions) {
        this.weekOptions = weekOptions;
    }

    public void setRoles(List<RectRoleModel> roles) {
        this.roles = roles;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    /**
     * Position i of week becomes an option with weekIndex i, checked when its character is '1'.
     * Example: "00000011" checks only indices 6 and 7, while "10000000" ends with all eight
     * checked. An empty week gives an empty list and an empty week string, and a null week throws
     * at toCharArray.
     */
    public void parseWeekString(Context context, String week) {
        char[] items = week.toCharArray();
        List<WeekSelectModel> weekList = new ArrayList<>();
        boolean hasMonday = false;
        // toCharArray never returns null, so only the length test decides whether the loop runs.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                WeekSelectModel item = new WeekSelectModel();
                item.setWeekIndex(i);
                item.setWeekName(WeekWindowUtil.loadWeekDay(context, i));
                String ch = String.valueOf(items[i]);
                item.setCheck(ch.equals("1") ? true : false);
                if (i == 0 && ch.equals("1")) {
                    hasMonday = true;
                }
                weekList.add(item);
            }
        }

        // a set first flag checks every option
        if (hasMonday) {
            for (int i = 0; i < weekList.size(); i++) {
                WeekSelectModel item = weekList.get(i);
                item.setCheck(true);
            }
        }

        setWeekOptions(weekList);

        String weekNew = new String(items);
        setWeekString(weekNew);
    }

    public void setWeekString(String weekString) {
        this.weekString = weekString;
    }

    /**
     * Only the direct sublist of storeModel is visited. Each store's check flag is set from
     * whether its shop id is in storeIds, so stores missing from the set end unchecked even if
     * they were checked before. Example: ids {a} over stores a and b leaves a checked and b not.
     */
    public void applyStoreSelection(StoreListModel storeModel, Set<String> storeIds) {
        List<StoreListModel> sublist = storeModel.getSublist();
        for (int i = 0; i < sublist.size(); i++) {
            StoreListModel store = sublist.get(i);
            if (storeIds.contains(store.getShopId())) {
                store.setCheck(true);
            } else {
                store.setCheck(false);
            }
        }
    }

    public void setNameExists(boolean nameExists) {
        this.nameExists = nameExists;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Writes each option's check state into its weekday's position of week (its weekIndex: 0 every
     * day, 1 Monday to 7 Sunday) as '1' or '0'; a weekday the list leaves out is '0', as the week
     * window hands on only the checked days. Example: Saturday and Sunday over "00000000" give
     * "00000011". A null list returns week unchanged.
     */
    public String buildWeekString(List<WeekSelectModel> weekList, String week) {
        char[] charArray = week.toCharArray();
        if (weekList != null) {
            // Clearing every position first means week only fixes the length of the result.
            Arrays.fill(charArray, '0');
            for (int i = 0; i < weekList.size(); i++) {
                WeekSelectModel model = weekList.get(i);
                if (model.isCheck()) {
                    // weekIndex is used directly as a character position, so an index at or past
                    // the string's length throws ArrayIndexOutOfBoundsException.
                    charArray[model.getWeekIndex()] = '1';
                }
            }
        } else {
            return week;
        }

        return new String(charArray);
    }

    @Override
    public void updatePlan(final Context context, final AddPlanModelRequest plan) {
        UserResponse user = getLoginUser();
        PlanActionRequest req = new PlanActionRequest();
        req.setPlanName(plan.getPlanName());

        addSubscribe(mDataManager.isPlanNameExist(req, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onPlanNameCheckResult(context, plan, response), e -> onPlanNameCheckError(context, e)));
    }

    public CheckItemList getCheckItem() {
        return checkItem;
    }

    public List<CheckItemList> getCheckItemList() {
        return checkItemList;
    }

    public RectificationStanderModel getStandard() {
        return standard;
    }

    /**
     * The fallback is fetched on each call and not stored, so it follows whatever the data manager
     * holds until setStoreListModel sets a model.
     */
    public StoreListModel getStoreListModel() {
        if (storeListModel == null) {
            return mDataManager.getStoreListModel();
        }
        return storeListModel;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public List<ValidModel> getDayOptions() {
        return dayOptions;
    }

    public int getHourIndex() {
        return hourIndex;
    }

    public List<ValidModel> getHourOptions() {
        return hourOptions;
    }

    public PlanListItemModel getPlan() {
        return plan;
    }

    public List<WeekSelectModel> getWeekOptions() {
        return weekOptions;
    }


    public List<RectRoleModel> getRoles() {
        return roles;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getWeekString() {
        return weekString;
    }

    public int getCycleType() {
        return cycleType;
    }

    /**
     * Builds 31 day options for 0 to 30 and 24 hour options for 0 to 23, each named by its number
     * followed by the day or hour text, and checks the one equal to day or hour. Example: day 5
     * checks the sixth entry. An out-of-range day or hour checks no option but is still stored as
     * the index.
     */
    public void initDayAndHour(Context context, int day, int hour) {
        setDayIndex(day);
        setHourIndex(hour);
        List<ValidModel> dayOpts = new ArrayList<>();
        List<ValidModel> hourOpts = new ArrayList<>();
        String dayText = context.getString(R.string.day_text);
        String hourText = context.getString(R.string.hour_text);
        for (int i = 0; i < 31; i++) {
            ValidModel model = new ValidModel();
            model.setIndex(i);
            model.setName(i + dayText);
            model.setCheck(i == day ? true : false);
            dayOpts.add(model);
        }
        setDayOptions(dayOpts);

        for (int i = 0; i < 24; i++) {
            ValidModel model = new ValidModel();
            model.setIndex(i);
            model.setName(i + hourText);
            model.setCheck(i == hour ? true : false);
            hourOpts.add(model);
        }

        setHourOptions(hourOpts);
    }

    @Override
    public void loadCheckItems() {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getCheckItems(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onCheckItemsResult(response), e -> onCheckItemsError(e)));
    }

    /**
     * Same layout as parseWeekString, but every option starts checked whatever the characters are,
     * so only the length of week shapes the options; week is stored as given.
     */
    public void initWeekOptions(Context context, String week) {
        char[] items = week.toCharArray();
        List<WeekSelectModel> weekList = new ArrayList<>();
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                WeekSelectModel item = new WeekSelectModel();
                item.setWeekIndex(i);
                item.setWeekName(WeekWindowUtil.loadWeekDay(context, i));
                item.setCheck(true);
                weekList.add(item);
            }
        }

        setWeekOptions(weekList);

        String weekNew = new String(items);
        setWeekString(weekNew);
    }

    @Override
    public void loadRoles() {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getRoleList(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onRoleListResult(response), e -> onRoleListError(e)));
    }

    /**
     * A failed or empty response does nothing, not even dismissing the loading state; the payload
     * is cast to the role list without a type check.
     */
    private void onRoleListResult(BaseResponse response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            List<RectRoleModel> model = (List<RectRoleModel>) response.getData();
            mView.showRoles(model);
        }
    }

    /**
     * Any role load error goes to showError, whether or not the device is online.
     */
    private void onRoleListError(Throwable error) throws Exception {
        mView.showError();
    }

    public boolean isNameExists() {
        return nameExists;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Saving goes ahead only when the check succeeds and reports false, meaning the name is free;
     * a failed check also shows the name-exists tip, and a null payload cannot be unboxed. Loading
     * is dismissed only on the stop branch, as savePlan's handlers clear it otherwise.
     */
    private void onPlanNameCheckResult(Context context, AddPlanModelRequest plan, BaseResponse response) throws Exception {
        if (response.isSuccess() && !(boolean) response.getData()) {
            savePlan(context, plan);
        } else {
            mView.onLoadingDismissed();
            ToastUtils.showToast(context.getString(R.string.task_exist_tip_text));
        }
    }

    private void onPlanNameCheckError(Context context, Throwable e) throws Exception {
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        }
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    public void setCheckItem(CheckItemList checkItem) {
        this.checkItem = checkItem;
    }


    @Override
    public void savePlan(final Context context, AddPlanModelRequest plan) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.addPlan(plan, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onAddPlanResult(response), e -> onAddPlanError(context, e)));
    }

    /**
     * The server's list is changed in place, so it must accept insertion, and the blank entry
     * shifts every server item up one index.
     */
    private void onCheckItemsResult(BaseResponse response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            List<CheckItemList> items = (List<CheckItemList>) response.getData();
            // the picker leaves index 0 out: the custom entry, no item
            items.add(0, new CheckItemList());
            setCheckItemList(items);
        }
    }

    private void onCheckItemsError(Throwable e) throws Exception {
        mView.onLoadingDismissed();
    }

    public void setCheckItemList(List<CheckItemList> checkItemList) {
        this.checkItemList = checkItemList;
    }


    /**
     * showWarning gets the id field of the response; the data only has to be non-null.
     */
    private void onAddPlanResult(BaseDeriveResponse response) throws Exception {
        mView.onLoadingDismissed();
        if (response.isSuccess() && response.getData() != null) {
            mView.showWarning(response.getId());
        } else {
            ToastUtils.showToast(response.getMsg());
        }

    }

    private void onAddPlanError(Context context, Throwable e) throws Exception {
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        }
    }

    private void onUpdatePlanResult(BaseDeriveResponse response) throws Exception {
        mView.onLoadingDismissed();
        if (response.isSuccess() && response.getData() != null) {
            mView.showMessage(response.getId());
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    /**
     * Unlike the other error handlers here, an online failure is reported too, through showError.
     */
    private void onUpdatePlanError(Context context, Throwable e) throws Exception {
        mView.onLoadingDismissed();
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        } else {
            mView.showError();
        }
    }
}
