/*
 * Gives the rest of the app one object for remote requests and locally kept settings by forwarding
 * every interface method to a helper chosen once in the private constructor. Callers obtain it
 * through getDataManager, which builds it on first use and then hands back the same instance.
 * Methods returning an Observable go to the HTTP helper and are returned untouched, so
 * subscription, threads and errors stay with the caller; the synchronous getters and setters go to
 * the preference helper. LoginOut is the only method that does more than forward a single call: it
 * clears login data and then the cookie.
 */
package com.belriria.retail.model;
import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.bean.inspect.InspectTableListModel;
import com.belriria.retail.model.bean.request.InspectTableForClassRequest;
import com.belriria.retail.model.bean.request.InspectTableRequest;

import com.belriria.retail.model.bean.temperature.TemperatureNumListModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceStatusModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceList;
import com.belriria.retail.model.bean.request.TemperateNumListRequest;
import com.belriria.retail.model.bean.request.TemperateDeviceStatusRequest;
import com.belriria.retail.model.bean.request.TemperateDeviceRequest;
import com.belriria.retail.model.bean.BaseDeriveResponse;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmCreateRectificationRequest;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmReadRequest;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.customer.CustomerResponse;
import com.belriria.retail.model.bean.customer.HomeTotalDataModel;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;
import com.belriria.retail.model.bean.customer.PortraitResponse;
import com.belriria.retail.model.bean.customer.SaleDataDateModel;
import com.belriria.retail.model.bean.plan.AssignmentListBatch;
import com.belriria.retail.model.bean.plan.PlanBatchListModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.plan.PlanModelResponse;
import com.belriria.retail.model.bean.rectification.AssignmentRequest;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.rectification.TodoRequestModel;
import com.belriria.retail.model.bean.request.AddPlanModelRequest;
import com.belriria.retail.model.bean.request.AssignmentBatchRequest;
import com.belriria.retail.model.bean.request.AssignmentByCreatorRequest;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.HomeTotalModel;
import com.belriria.retail.model.bean.request.LiveRequest;
import com.belriria.retail.model.bean.request.PlanActionRequest;
import com.belriria.retail.model.bean.request.StCustomerRequest;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DistributionOnStayTimeModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.FreqResponse;
import com.belriria.retail.model.bean.store.STCustomerParModel;
import com.belriria.retail.model.bean.store.StoreAccessModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.update.UpdateModel;
import com.belriria.retail.model.bean.user.Cid;
import com.belriria.retail.model.bean.user.ErrorToken;
import com.belriria.retail.model.bean.user.Token;
import com.belriria.retail.model.bean.user.User;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.bean.video.LiveResonse;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.model.db.DbHelper;
import com.belriria.retail.model.db.GreenDaoHelperImpl;
import com.belriria.retail.model.http.HttpHelper;
import com.belriria.retail.model.http.RetrofitHelperImpl;
import com.belriria.retail.model.prefs.PreferenceHelper;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;

import io.reactivex.Observable;

import java.util.List;

/**
 * The class is concrete and implements three interfaces, so every abstract method added to
 * HttpHelper, DbHelper or PreferenceHelper needs a forwarding method here or compilation fails;
 * when adding one, forward to the field of the interface that declares it and keep the arguments
 * in their declared order.
 */
public class DataManager implements HttpHelper, DbHelper, PreferenceHelper {

    /**
     * Target for every call that returns a Observable; arguments are passed on unchanged, with no
     * header, retry or caching added here.
     */
    private HttpHelper mHttpHelper;

    private DbHelper mDbHelper;

    /**
     * Receives all the synchronous getters and setters and both steps of LoginOut. Values go
     * straight through, so the helper alone decides what a getter returns when nothing was stored
     * and whether writes last across restarts.
     */
    private PreferenceHelper mPreferenceHelper;

    /**
     * Null until the first getDataManager call, then holds the shared instance; being static, it
     * lives as long as the class stays loaded.
     */
    private static DataManager mDataManager;

    /**
     * Private so that new instances come only from getDataManager. All three helper fields are set
     * here from their static factory methods and are not reassigned anywhere else in the class.
     */
    private DataManager() {
        mHttpHelper = RetrofitHelperImpl.getRetrofitHelper();
        mDbHelper = GreenDaoHelperImpl.getGreenDaoHelper();
        mPreferenceHelper = PreferenceHelperImpl.getPreferenceHelperImpl();
    }


    /**
     * The first call finds the field null, runs the constructor and stores the result. A second
     * call finds it set and returns that same object, so every caller reads and writes through the
     * same helpers.
     */
    public static DataManager getDataManager() {
        if (mDataManager == null) {
            mDataManager = new DataManager();
        }
        return mDataManager;
    }

    /**
     * Runs the preference helper's own LoginOut first and then clears the stored cookie, so a
     * caller logging out needs this one call rather than a separate clearCookie. It sends no
     * request; a server-side step such as unToken has to be subscribed to by the caller
     * separately.
     */
    @Override
    public void LoginOut() {
        mPreferenceHelper.LoginOut();
        mPreferenceHelper.clearCookie();
    }

    /**
     * Like every non-Observable method here, this runs the helper call on the caller's thread and
     * returns when that call returns. selectCus and getUserInfo hand back a UserResponse but store
     * nothing, so keeping one takes this call.
     */
    @Override
    public void setUserResponse(UserResponse userResponse) {
        mPreferenceHelper.setUserResponse(userResponse);
    }

    @Override
    public UserResponse getLoginUser() {
        return mPreferenceHelper.getLoginUser();
    }

    /**
     * cuid is an int here and in saveToken, but a String in getUserInfo, getStoreTree, login,
     * selectCus and getCameraTree; pass it in the form each signature asks for.
     */
    @Override
    public Observable<BaseResponse<Boolean>> unToken(Token token, int cuid, String key) {
        return mHttpHelper.unToken(token, cuid, key);
    }

    /**
     * key comes before cuid here, while selectCus takes cuid first; both are String, so swapping
     * them compiles without any warning.
     */
    @Override
    public Observable<BaseResponse<UserResponse>> getUserInfo(String key, String cuid) {
        return mHttpHelper.getUserInfo(key, cuid);
    }

    /**
     * Has the same parameters and result type as getCameraTree. The fetched StoreListModel is not
     * kept here, so a caller that wants it cached must pass it to one of the StoreListModel
     * setters further down.
     */
    @Override
    public Observable<BaseResponse<StoreListModel>> getStoreTree(String cuid, int index) {
        return mHttpHelper.getStoreTree(cuid, index);
    }

    /**
     * The payload is typed Object, so any use of it needs a cast or conversion by the caller; the
     * User argument is forwarded by reference and not inspected here.
     */
    @Override
    public Observable<BaseResponse<Object>> login(User user, String cuid) {
        return mHttpHelper.login(user, cuid);
    }

    /**
     * getData and getStoreList take and return exactly the same types, so choosing the wrong one
     * still compiles; only the helper method invoked differs. querybyorg and querybyoId take the
     * same StoreDataRequest but return customer data instead.
     */
    @Override
    public Observable<BaseResponse<StoreValueModel>> getData(StoreDataRequest model, String key, int index) {
        return mHttpHelper.getData(model, key, index);
    }

    /**
     * One of three reads that return SaleDataDateModel. This one takes a single dateline, while
     * getStDataOfChannel and getStDataOfSale take a begin and end pair. saveSaleDataByDateline
     * accepts the same model type, so a fetched model's type fits it directly.
     */
    @Override
    public Observable<BaseResponse<SaleDataDateModel>> getSaleDataByDateline(String storeCode, String dateline, String cuid, int index) {
        return mHttpHelper.getSaleDataByDateline(storeCode, dateline, cuid, index);
    }

    @Override
    public Observable<BaseResponse<UserResponse>> selectCus(String cuid, Cid cid) {
        return mHttpHelper.selectCus(cuid, cid);
    }

    @Override
    public Observable<BaseResponse<StoreValueModel>> getStoreList(StoreDataRequest model, String key, int index) {
        return mHttpHelper.getStoreList(model, key, index);
    }

    /**
     * The begin and end strings reach the helper unparsed. Nothing here checks their format or
     * that begin comes before end, so an empty or reversed range is passed on as given.
     */
    @Override
    public Observable<BaseResponse<SaleDataDateModel>> getStDataOfChannel(String storeCode, String enterTimeBegin, String enterTimeEnd, String cuid, int index) {
        return mHttpHelper.getStDataOfChannel(storeCode, enterTimeBegin, enterTimeEnd, cuid, index);
    }

    /**
     * Takes exactly the parameters of unToken and returns the same BaseResponse<Boolean>, so the
     * two are easy to confuse at a call site. The string kept by setDeviceToken is not read here;
     * the caller builds the Token itself.
     */
    @Override
    public Observable<BaseResponse<Boolean>> saveToken(Token token, int cuid, String key) {
        return mHttpHelper.saveToken(token, cuid, key);
    }

    @Override
    public Observable<BaseResponse<LiveResonse>> getLive(LiveRequest liveRequest, String key, int index) {
        return  mHttpHelper.getLive( liveRequest, key,  index);
    }

    /**
     * getDistributionOnStayTime, getNewDistributionOnStayTime and frequencyByShop all take a
     * FrequencyRequest but yield three different result types (StoreAccessModel,
     * DistributionOnStayTimeModel, FreqResponse), so switching between them means changing the
     * subscriber's type too.
     */
    @Override
    public Observable<BaseResponse<StoreAccessModel>> getDistributionOnStayTime(FrequencyRequest frequencyRequest, String key, int index) {
        return mHttpHelper.getDistributionOnStayTime(frequencyRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<DistributionOnStayTimeModel>> getNewDistributionOnStayTime(FrequencyRequest frequencyRequest, String key, int index) {
        return mHttpHelper.getNewDistributionOnStayTime(frequencyRequest, key, index);
    }

    /**
     * Unlike most network methods it has no key and index pair. Its token, code and type go
     * through in that order, and since code and type are both int, swapping them compiles
     * silently.
     */
    @Override
    public Observable<BaseResponse<UpdateModel>> getUpdate(String token, int code, int type) {
        return mHttpHelper.getUpdate(token, code, type);
    }

    /**
     * The only network method whose sole argument is a URL string; it is passed on as given, with
     * no check for null or empty.
     */
    @Override
    public Observable<BaseResponse<String>> getBoxM3u8(String url) {
        return mHttpHelper.getBoxM3u8(url);
    }

    /**
     * companyId travels as an int while cuid stays a String, both alongside key and index.
     */
    @Override
    public Observable<BaseResponse<PlanBatchListModel>> getBatchStList(String key, int companyId, String cuid, int index) {
        return mHttpHelper.getBatchStList(key, companyId, cuid, index);
    }

    /**
     * Marking alerts read and counting unread ones are separate requests. Nothing here refreshes
     * the count afterwards, so a screen showing it has to subscribe to getAlertCountUnread again.
     */
    @Override
    public Observable<BaseResponse<Boolean>> setAlertMsgAsRead(AlarmReadRequest alarmReadRequest, String key, int index) {
        return mHttpHelper.setAlertMsgAsRead(alarmReadRequest, key, index);
    }

    /**
     * Four methods take an AlarmRequest: this one, getAlertStByType, getAlertDetails and
     * getErrorAlarmDetails. This class never modifies the request, so one object can be handed to
     * several of them.
     */
    @Override
    public Observable<BaseResponse<AlarmTrendTypeModel>> getAlertTrendClassId(AlarmRequest alarmRequest, String key, int index) {
        return mHttpHelper.getAlertTrendClassId(alarmRequest, key, index);
    }

    /**
     * The payload is a List rather than a single model. It arrives exactly as the helper emits it,
     * because this class neither checks it for null nor copies it.
     */
    @Override
    public Observable<BaseResponse<List<AlarmStatisticsModel>>> getAlertStByType(AlarmRequest alarmRequest, String key, int index) {
        return mHttpHelper.getAlertStByType(alarmRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<List<CustomerResponse>>> querybyorg(StoreDataRequest storeDataRequest, String key, int index) {
        return mHttpHelper.querybyorg(storeDataRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<PortraitResponse>> querybyoId(StoreDataRequest storeDataRequest, String key, int index) {
        return mHttpHelper.querybyoId(storeDataRequest, key, index);
    }

    /**
     * Shares its AssignmentByCreatorRequest with getPlanListByCreator, but that method returns a
     * BaseDeriveResponse wrapper while this one returns BaseResponse, so the subscriber types
     * differ.
     */
    @Override
    public Observable<BaseResponse<RectificationModel>> getAssignmentByCreator(AssignmentByCreatorRequest assignmentByCreatorRequest, String key, int index) {
        return mHttpHelper.getAssignmentByCreator(assignmentByCreatorRequest, key, index);
    }

    /**
     * Four lookups take a String id and return RectificationListItemModel: this one,
     * getAssignmentDetailByResult, getAssignmentForm and getTaskAssignmentDetail. Their signatures
     * are identical, so the compiler cannot catch a wrong choice.
     */
    @Override
    public Observable<BaseResponse<RectificationListItemModel>> getAssignmentDetail(String id, String key, int index) {
        return mHttpHelper.getAssignmentDetail(id, key, index);
    }

    @Override
    public Observable<BaseResponse<RectificationListItemModel>> getAssignmentDetailByResult(String id, String key, int index) {
        return mHttpHelper.getAssignmentDetailByResult(id, key, index);
    }

    @Override
    public Observable<BaseResponse<RectificationListItemModel>> getAssignmentForm(String id, String key, int index) {
        return mHttpHelper.getAssignmentForm(id, key, index);
    }

    /**
     * Has the same input and output types as getAssignmentListByBatch further down.
     */
    @Override
    public Observable<BaseResponse<AssignmentListBatch>> getAssignmentListByPlan(AssignmentBatchRequest assignmentBatchRequest, String key, int index) {
        return mHttpHelper.getAssignmentListByPlan(assignmentBatchRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<RectificationModel>> getUserAssignmentToDoList(TodoRequestModel todoRequestModel, String key, int index) {
        return mHttpHelper.getUserAssignmentToDoList(todoRequestModel, key, index);
    }

    @Override
    public Observable<BaseResponse<RectificationModel>> getAssignmentResultListDone(TodoRequestModel todoRequestModel, String key, int index) {
        return mHttpHelper.getAssignmentResultListDone(todoRequestModel, key, index);
    }

    /**
     * Returns BaseResponse<String>, whereas submitTaskAssignment takes the same AssignmentRequest
     * but returns BaseResponse<Boolean>; a subscriber written for one does not fit the other.
     */
    @Override
    public Observable<BaseResponse<String>> submitAssignment(AssignmentRequest assignmentRequest, String key, int index) {
        return mHttpHelper.submitAssignment(assignmentRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<RectificationCountModel>> getUserAssignmentCnt(String key, int index) {
        return mHttpHelper.getUserAssignmentCnt(key, index);
    }

    /**
     * getRoleList and getRectRoleList share parameters and both return List<RectRoleModel>; only
     * the helper method differs.
     */
    @Override
    public Observable<BaseResponse<List<RectRoleModel>>> getRoleList(String key, int index) {
        return mHttpHelper.getRoleList(key, index);
    }

    @Override
    public Observable<BaseResponse<List<RectRoleModel>>> getRectRoleList(String key, int index) {
        return mHttpHelper.getRectRoleList(key, index);
    }

    /**
     * The List<AlarmTypeModel> this yields has the type that setAIItemEnable stores, but nothing
     * links them here; caching the result is the caller's step.
     */
    @Override
    public Observable<BaseResponse<List<AlarmTypeModel>>> getItemEnabledAI(String key, int index) {
        return mHttpHelper.getItemEnabledAI(key, index);
    }

    @Override
    public Observable<BaseResponse<AlarmListModel>> getAlertDetails(AlarmRequest alarmRequest, String key, int index) {
        return mHttpHelper.getAlertDetails(alarmRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<AlarmListModel>> getErrorAlarmDetails(AlarmRequest alarmRequest, String key, int index) {
        return mHttpHelper.getErrorAlarmDetails(alarmRequest, key, index);
    }

    /**
     * One of five methods here that return BaseDeriveResponse instead of BaseResponse, along with
     * addPlan, updatePlan, getPlanListByCreator and getPlanDetail; subscribers must be typed to
     * that wrapper.
     */
    @Override
    public Observable<BaseDeriveResponse<Boolean>> createRectification(AlarmCreateRectificationRequest alarmCreateRectificationRequest, String key, int index) {
        return mHttpHelper.createRectification(alarmCreateRectificationRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<Boolean>> saveError(ErrorToken errorToken, String key, int index) {
        return mHttpHelper.saveError(errorToken, key, index);
    }

    @Override
    public Observable<BaseResponse<Boolean>> updateReportTag(AlarmErrorReportRequest alarmErrorReportRequest, String key, int index) {
        return mHttpHelper.updateReportTag(alarmErrorReportRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<Integer>> getAlertCountUnread(String key, int index) {
        return mHttpHelper.getAlertCountUnread(key, index);
    }

    /**
     * Takes the alert id as an int, while the assignment lookups take String ids.
     */
    @Override
    public Observable<BaseResponse<AlarmListItemModel>> getAlertDetail(int alertId, String key, int index) {
        return mHttpHelper.getAlertDetail(alertId, key, index);
    }

    @Override
    public Observable<BaseResponse<Boolean>> saveSaleDataByDateline(SaleDataDateModel saleDataDateModel, String key, int index) {
        return mHttpHelper.saveSaleDataByDateline(saleDataDateModel, key, index);
    }

    /**
     * Shares storeCode and the begin and end strings with getStDataOfChannel, but answers with a
     * list of date strings rather than a model.
     */
    @Override
    public Observable<BaseResponse<List<String>>> getDatelinesUnsaved(String storeCode, String enterTimeBegin, String enterTimeEnd, String key, int index) {
        return mHttpHelper.getDatelinesUnsaved(storeCode, enterTimeBegin, enterTimeEnd, key, index);
    }

    /**
     * getSIItemDetail returns the same RectificationStanderModel but takes only the code, without
     * alertClassId.
     */
    @Override
    public Observable<BaseResponse<RectificationStanderModel>> getItemDetail(String alertClassId, String code, String key, int index) {
        return mHttpHelper.getItemDetail(alertClassId, code, key, index);
    }

    /**
     * Six StoreListModel slots are forwarded here: select, single select, store list, user camera,
     * single store list and camera. Only this one has a clear method, so through this class the
     * others can only be overwritten by their setters.
     */
    @Override
    public void setSelectStoreModel(StoreListModel storeModel) {
        mPreferenceHelper.setSelectStoreModel(storeModel);
    }

    @Override
    public StoreListModel getSelectStoreModel() {
        return mPreferenceHelper.getSelectStoreModel();
    }

    @Override
    public void clearSelectStoreModel() {
        mPreferenceHelper.clearSelectStoreModel();
    }

    @Override
    public void setSingleSelectStoreModel(StoreListModel storeModel) {
        mPreferenceHelper.setSingleSelectStoreModel(storeModel);
    }

    @Override
    public StoreListModel getSingleSelectStoreModel() {
        return mPreferenceHelper.getSingleSelectStoreModel();
    }

    @Override
    public void setStoreListModel(StoreListModel storeModel) {
        mPreferenceHelper.setStoreListModel(storeModel);
    }

    @Override
    public StoreListModel getStoreListModel() {
        return mPreferenceHelper.getStoreListModel();
    }

    @Override
    public void setLocalDate(String date) {
        mPreferenceHelper.setLocalDate(date);
    }

    @Override
    public String getLocalDate() {
        return mPreferenceHelper.getLocalDate();
    }

    @Override
    public void setDeviceToken(String deviceToken) {
        mPreferenceHelper.setDeviceToken(deviceToken);
    }

    @Override
    public String getDeviceToken() {
        return mPreferenceHelper.getDeviceToken();
    }

    /**
     * Four DropDownModel lists go through here: the default date switch, the alarm default date
     * switch, the flow date list, and the default switch that getSwitchInfo reads back. This class
     * passes the lists by reference and does not copy them.
     */
    @Override
    public void setDefaultDateSwitch(List<DropDownModel> list) {
        mPreferenceHelper.setDefaultDateSwitch(list);
    }

    @Override
    public List<DropDownModel> getDefaultDateSwitch() {
        return mPreferenceHelper.getDefaultDateSwitch();
    }

    @Override
    public void setAlarmDefaultDateSwitch(List<DropDownModel> list) {
        mPreferenceHelper.setAlarmDefaultDateSwitch(list);
    }

    @Override
    public List<DropDownModel> getAlarmDefaultDateSwitch() {
        return mPreferenceHelper.getAlarmDefaultDateSwitch();
    }

    /**
     * Four preference methods handle CheckItemList lists: setInspectData and setCheckDataList
     * write, getCheckDataList and loadAllInspectData read. The helper decides which reader returns
     * what each writer stored. getCheckItems fetches the same element type from the network.
     */
    @Override
    public void setInspectData(List<CheckItemList> list) {
        mPreferenceHelper.setInspectData(list);
    }

    @Override
    public List<CheckItemList> getCheckDataList() {
        return mPreferenceHelper.getCheckDataList();
    }

    @Override
    public void setCheckDataList(List<CheckItemList> list) {
        mPreferenceHelper.setCheckDataList(list);
    }

    @Override
    public List<CheckItemList> loadAllInspectData() {
        return mPreferenceHelper.loadAllInspectData();
    }

    @Override
    public void setLanguage(String language) {
        mPreferenceHelper.setLanguage(language);
    }

    @Override
    public String getLanguage() {
        return mPreferenceHelper.getLanguage();
    }

    /**
     * LoginOut above does not call this; whether the flag is reset on logout depends on what the
     * helper's LoginOut does.
     */
    @Override
    public void setLoginStatus(boolean isLogin) {
        mPreferenceHelper.setLoginStatus(isLogin);
    }

    @Override
    public boolean getLoginStatus() {
        return mPreferenceHelper.getLoginStatus();
    }

    @Override
    public void setRegisterTokenMsg(String tokenMsg) {
        mPreferenceHelper.setRegisterTokenMsg(tokenMsg);
    }

    @Override
    public String getRegisterTokenMsg() {
        return mPreferenceHelper.getRegisterTokenMsg();
    }

    @Override
    public void setDefaultSwitch(List<DropDownModel> list) {
        mPreferenceHelper.setDefaultSwitch(list);
    }

    @Override
    public List<DropDownModel> getSwitchInfo() {
        return mPreferenceHelper.getSwitchInfo();
    }

    /**
     * isFirstGetStoreList and setFirstGetStoreList form a flag pair with no default set here; the
     * first answer comes from the helper.
     */
    @Override
    public boolean isFirstGetStoreList() {
        return mPreferenceHelper.isFirstGetStoreList();
    }

    /**
     * The only setter here that takes a key alongside its value; the key string is passed on
     * unchanged, as it is for getLastWeekListModel.
     */
    @Override
    public void setLastWeekListModel(StoreValueModel storeModel, String key) {
        mPreferenceHelper.setLastWeekListModel(storeModel, key);
    }

    @Override
    public StoreValueModel getLastWeekListModel(String key) {
        return mPreferenceHelper.getLastWeekListModel(key);
    }

    @Override
    public void setFirstGetStoreList(boolean b) {
        mPreferenceHelper.setFirstGetStoreList(b);
    }

    @Override
    public List<DropDownModel> getFlowDateList() {
        return mPreferenceHelper.getFlowDateList();
    }

    @Override
    public void setFlowDateList(List<DropDownModel> list) {
        mPreferenceHelper.setFlowDateList(list);
    }

    @Override
    public void setPrivacyWindowStatus(boolean b) {
        mPreferenceHelper.setPrivacyWindowStatus(b);
    }

    @Override
    public boolean getPrivacyWindowStatus() {
        return mPreferenceHelper.getPrivacyWindowStatus();
    }

    @Override
    public void setUserCameraList(StoreListModel storeListModel) {
        mPreferenceHelper.setUserCameraList(storeListModel);
    }

    @Override
    public StoreListModel getUserCameraList() {
        return mPreferenceHelper.getUserCameraList();
    }

    @Override
    public void setAIItemEnable(List<AlarmTypeModel> list) {
        mPreferenceHelper.setAIItemEnable(list);
    }

    @Override
    public List<AlarmTypeModel> getAIItemEnable() {
        return mPreferenceHelper.getAIItemEnable();
    }

    @Override
    public void setSingleStoreListModel(StoreListModel storeListModel) {
        mPreferenceHelper.setSingleStoreListModel(storeListModel);
    }

    @Override
    public StoreListModel getSingleStoreListModel() {
        return mPreferenceHelper.getSingleStoreListModel();
    }

    /**
     * The writer and reader names differ (setPortraitFieldResponse and loadPortraitFieldResponse);
     * each reaches the helper method of the same name.
     */
    @Override
    public void setPortraitFieldResponse(List<PortraitFieldResponse> list) {
        mPreferenceHelper.setPortraitFieldResponse(list);
    }

    @Override
    public List<PortraitFieldResponse> loadPortraitFieldResponse() {
        return mPreferenceHelper.loadPortraitFieldResponse();
    }

    @Override
    public StoreListModel getCameraList() {
        return mPreferenceHelper.getCameraList();
    }

    @Override
    public void setCameraList(StoreListModel storeListModel) {
        mPreferenceHelper.setCameraList(storeListModel);
    }

    @Override
    public Observable<BaseResponse<StoreListModel>> getCameraTree(String cuid, int index) {
        return mHttpHelper.getCameraTree(cuid, index);
    }

    @Override
    public Observable<BaseResponse<List<CheckItemList>>> getCheckItems(String key, int index) {
        return mHttpHelper.getCheckItems(key, index);
    }

    /**
     * setCookie, loadCookie and clearCookie go to the preference helper. LoginOut reaches the same
     * helper clearCookie, so both paths clear the cookie the same way.
     */
    @Override
    public void setCookie(String cookie) {
        mPreferenceHelper.setCookie(cookie);
    }

    @Override
    public String loadCookie() {
        return mPreferenceHelper.loadCookie();
    }

    @Override
    public void clearCookie() {
        mPreferenceHelper.clearCookie();
    }

    /**
     * setSpecialPowerModel and getSpecialPowerModel keep a model locally, while getSpecialPower
     * below fetches one; the fetched value is not stored automatically.
     */
    @Override
    public void setSpecialPowerModel(SpecialPowerModel specialPowerModel) {
        mPreferenceHelper.setSpecialPowerModel(specialPowerModel);
    }

    @Override
    public SpecialPowerModel getSpecialPowerModel() {
        return mPreferenceHelper.getSpecialPowerModel();
    }

    @Override
    public Observable<BaseResponse<SpecialPowerModel>> getSpecialPower(String key, int index) {
        return mHttpHelper.getSpecialPower(key, index);
    }

    /**
     * isPlanNameExist and pausePlan both take a PlanActionRequest; pausePlan also needs the planId
     * as a separate first argument.
     */
    @Override
    public Observable<BaseResponse<Boolean>> isPlanNameExist(PlanActionRequest planActionRequest, String key, int index) {
        return mHttpHelper.isPlanNameExist(planActionRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<FreqResponse>> frequencyByShop(FrequencyRequest frequencyRequest, String key, int index) {
        return mHttpHelper.frequencyByShop(frequencyRequest, key, index);
    }


    /**
     * addPlan and updatePlan have identical signatures, each taking an AddPlanModelRequest and
     * returning BaseDeriveResponse<Boolean>; only the helper method differs, so mixing them up
     * still compiles.
     */
    @Override
    public Observable<BaseDeriveResponse<Boolean>> addPlan(AddPlanModelRequest addPlanModelRequest, String key, int index) {
        return mHttpHelper.addPlan(addPlanModelRequest, key, index);
    }

    @Override
    public Observable<BaseDeriveResponse<Boolean>> updatePlan(AddPlanModelRequest addPlanModelRequest, String key, int index) {
        return mHttpHelper.updatePlan(addPlanModelRequest, key, index);
    }

    @Override
    public Observable<BaseDeriveResponse<PlanModelResponse>> getPlanListByCreator(AssignmentByCreatorRequest assignmentByCreatorRequest, String key, int index) {
        return mHttpHelper.getPlanListByCreator(assignmentByCreatorRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<Boolean>> pausePlan(String planId, PlanActionRequest planActionRequest, String key, int index) {
        return mHttpHelper.pausePlan(planId, planActionRequest, key, index);
    }

    @Override
    public Observable<BaseDeriveResponse<PlanListItemModel>> getPlanDetail(String planId, String key, int index) {
        return mHttpHelper.getPlanDetail( planId,  key,  index);
    }

    @Override
    public Observable<BaseResponse<RectificationStanderModel>> getSIItemDetail(String code, String key, int index) {
        return mHttpHelper.getSIItemDetail(code, key, index);
    }

    @Override
    public Observable<BaseResponse<STCustomerParModel>> getStCustomerList(StCustomerRequest stCustomerRequest, String key, int index) {
        return mHttpHelper.getStCustomerList(stCustomerRequest, key, index);
    }

    @Override
    public Observable<BaseResponse<VideoDetailModel>> getVideoUrl(String videoId, String key, int index) {
        return mHttpHelper.getVideoUrl(videoId, key, index);
    }

    @Override
    public Observable<BaseResponse<AssignmentListBatch>> getAssignmentListByBatch(AssignmentBatchRequest assignmentBatchRequest, String key, int index) {
        return mHttpHelper.getAssignmentListByBatch(assignmentBatchRequest, key, index);
    }

    /**
     * The only sale-data read with an extra int, lodType, which sits between the date strings and
     * key.
     */
    @Override
    public Observable<BaseResponse<SaleDataDateModel>> getStDataOfSale(String storeCode, String startDate, String endDate, int lodType, String key, int index) {
        return mHttpHelper.getStDataOfSale(storeCode, startDate, endDate, lodType, key, index);
    }

    /**
     * HomeTotalModel comes from the request package and is sent as is; the answer is the separate
     * HomeTotalDataModel type.
     */
    @Override
    public Observable<BaseResponse<HomeTotalDataModel>> getStDataOfTotal(HomeTotalModel homeTotalModel, String key, int index) {
        return mHttpHelper.getStDataOfTotal(homeTotalModel, key, index);
    }

    @Override
    public Observable<BaseResponse<RectificationListItemModel>> getTaskAssignmentDetail(String id, String key, int index) {
        return mHttpHelper.getTaskAssignmentDetail(id, key, index);
    }

    @Override
    public Observable<BaseResponse<RectificationModel>> getTaskUserAssignmentToDoList(TodoRequestModel todoRequestModel, String key, int index) {
        return mHttpHelper.getTaskUserAssignmentToDoList(todoRequestModel, key, index);
    }

    @Override
    public Observable<BaseResponse<RectificationModel>> getTaskAssignmentResultListDone(TodoRequestModel todoRequestModel, String key, int index) {
        return mHttpHelper.getTaskAssignmentResultListDone(todoRequestModel, key, index);
    }

    @Override
    public Observable<BaseResponse<Boolean>> submitTaskAssignment(AssignmentRequest assignmentRequest, String key, int index) {
        return mHttpHelper.submitTaskAssignment(assignmentRequest, key, index);
    }

    /**
     * Five temperature queries follow. getTemperatureNumList, getTemperatureAlertStatistics and
     * getTemperatureOfflineStatistics share TemperateNumListRequest, and the two statistics calls
     * return the same TemperatureDeviceStatusModel as getTemperatureDeviceStatus.
     */
    @Override
    public Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureDeviceStatus(TemperateDeviceStatusRequest request, String key, int index) {
        return mHttpHelper.getTemperatureDeviceStatus(request, key, index);
    }

    @Override
    public Observable<BaseResponse<TemperatureDeviceList>> getTemperatureDeviceList(TemperateDeviceRequest request, String key, int index) {
        return mHttpHelper.getTemperatureDeviceList(request, key, index);
    }

    @Override
    public Observable<BaseResponse<TemperatureNumListModel>> getTemperatureNumList(TemperateNumListRequest request, String key, int index) {
        return mHttpHelper.getTemperatureNumList(request, key, index);
    }

    @Override
    public Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureAlertStatistics(TemperateNumListRequest request, String key, int index) {
        return mHttpHelper.getTemperatureAlertStatistics(request, key, index);
    }

    @Override
    public Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureOfflineStatistics(TemperateNumListRequest request, String key, int index) {
        return mHttpHelper.getTemperatureOfflineStatistics(request, key, index);
    }

    /**
     * loadInspectResult, loadInspectDetail and loadInspectTable share the batchId, shopId, key,
     * index order and the result type; batchId and shopId are both String, so swapping them
     * compiles.
     */
    @Override
    public Observable<BaseResponse<InspectTableForClassModel>> loadInspectResult(String batchId, String shopId, String key, int index) {
        return mHttpHelper.loadInspectResult(batchId, shopId, key, index);
    }

    @Override
    public Observable<BaseResponse<InspectTableForClassModel>> loadInspectDetail(String batchId, String shopId, String key, int index) {
        return mHttpHelper.loadInspectDetail(batchId, shopId, key, index);
    }

    @Override
    public Observable<BaseResponse<InspectTableForClassModel>> loadInspectTable(String batchId, String shopId, String key, int index) {
        return mHttpHelper.loadInspectTable(batchId, shopId, key, index);
    }

    /**
     * saveInspectTable and submitInspectTable take the same request and both return
     * BaseResponse<Boolean>; only the helper method called differs.
     */
    @Override
    public Observable<BaseResponse<Boolean>> saveInspectTable(InspectTableForClassRequest request, String key, int index) {
        return mHttpHelper.saveInspectTable(request, key, index);
    }

    @Override
    public Observable<BaseResponse<Boolean>> submitInspectTable(InspectTableForClassRequest request, String key, int index) {
        return mHttpHelper.submitInspectTable(request, key, index);
    }

    @Override
    public Observable<BaseResponse<InspectTableListModel>> getInspectTableList(InspectTableRequest request, String key, int index) {
        return mHttpHelper.getInspectTableList(request, key, index);
    }
}
