/*
 * Forwards each call of the HttpHelper interface to one RetailApi instance and returns that
 * method's RxJava Observable unchanged, with no error handling, retries or threading of its own.
 * The class is a lazily created, process-wide singleton: getRetrofitHelper builds it once, and the
 * constructor asks RetrofitManager for the RetailApi implementation, so every later call goes
 * through that one object. Most methods pass the caller's request body, token and int straight
 * through and append the fixed value 206 as the final argument. A few differ in argument order or
 * in which constants they add, so each argument's position must match the matching RetailApi
 * declaration.
 */
package com.belriria.retail.model.http;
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
import com.belriria.retail.model.http.api.RetailApi;
import com.belriria.retail.model.http.manage.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * Keeps no per-call state: the only fields are the API object, set once in the constructor, and
 * the singleton reference, so each method's result depends only on the single RetailApi call it
 * makes.
 */
public class RetrofitHelperImpl implements HttpHelper {
    /**
     * Assigned once from RetrofitManager.create in the constructor and never reassigned in this
     * class; every method dereferences it without a null check.
     */
    private RetailApi retailApi;

    /**
     * Volatile is what makes the double-checked locking in getRetrofitHelper hold: without it,
     * another thread could see a non-null reference before the constructor's write to retailApi
     * became visible, and then call a method whose retailApi is still null.
     */
    private volatile static RetrofitHelperImpl sRetrofitHelperImpl=null;

    /**
     * Private, so instances come only from getRetrofitHelper; building the API here means
     * RetrofitManager.create runs once, on the first getRetrofitHelper call, not when the class is
     * loaded.
     */
    private RetrofitHelperImpl() {retailApi = RetrofitManager.create(RetailApi.class);}



    /**
     * Returns the shared instance and creates it on first use. The unlocked null test lets every
     * call after the first skip the class lock, and the second test inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static RetrofitHelperImpl getRetrofitHelper(){
        if (sRetrofitHelperImpl==null){
            synchronized (RetrofitHelperImpl.class){
                if (sRetrofitHelperImpl==null)
                    sRetrofitHelperImpl=new RetrofitHelperImpl();
            }
        }
        return sRetrofitHelperImpl;
    }


    /**
     * Plan creation wraps its Boolean in BaseDeriveResponse rather than the BaseResponse used by
     * most methods here, so callers must read the result through that envelope type; updatePlan
     * further down sends the same request type and uses the same envelope.
     */
    @Override
    public Observable<BaseDeriveResponse<Boolean>> addPlan(AddPlanModelRequest addPlanModel,String token ,int s) {
        return retailApi.addPlan(addPlanModel,token,s, 206);
    }

    @Override
    public Observable<BaseResponse<FreqResponse>> frequencyByShop(FrequencyRequest frequencyRequest, String token,int s) {
        return retailApi.frequencyByShop(frequencyRequest,token,s,206);
    }

    @Override
    public Observable<BaseDeriveResponse<PlanModelResponse>> getPlanListByCreator(AssignmentByCreatorRequest request, String token, int s) {
        return retailApi.getPlanListByCreator(request,token,s,206);
    }

    /**
     * Token comes before the id here, in the same order RetailApi declares. Both are String, so
     * swapping them would still compile and would send the token as the id.
     */
    @Override
    public Observable<BaseDeriveResponse<PlanListItemModel>> getPlanDetail(String token, String id, int s) {
        return retailApi.getPlanDetail(token,id,s,206);
    }

    @Override
    public Observable<BaseResponse<Integer>> getAlertCountUnread(String token, int s) {
        return retailApi.getAlertCountUnread(token,s,206);
    }

    @Override
    public Observable<BaseResponse<AlarmTrendTypeModel>> getAlertTrendClassId(AlarmRequest alarmRequest, String token, int s) {
        return retailApi.getAlertTrendClassId(alarmRequest,token,s,206);
    }

    @Override
    public Observable<BaseResponse<List<AlarmStatisticsModel>>> getAlertStByType(AlarmRequest alarmRequest, String token, int s) {
        return retailApi.getAlertStByType(alarmRequest,token,s,206);
    }

    @Override
    public Observable<BaseResponse<AlarmListModel>> getAlertDetails(AlarmRequest alarmRequest, String token, int s) {
        return retailApi.getAlertDetails(alarmRequest,token,s,206);
    }

    /**
     * The only alert lookup keyed by an int, alarmId, which is forwarded first, ahead of the
     * token.
     */
    @Override
    public Observable<BaseResponse<AlarmListItemModel>> getAlertDetail(int alarmId, String token, int s) {
        return retailApi.getAlertDetail(alarmId,token,s,206);
    }

    @Override
    public Observable<BaseResponse<AlarmListModel>> getErrorAlarmDetails(AlarmRequest alarmRequest, String token, int s) {
        return retailApi.getErrorAlarmDetails(alarmRequest,token,s,206);
    }

    @Override
    public Observable<BaseResponse<Boolean>> setAlertMsgAsRead(AlarmReadRequest alarmReadRequest, String token, int s) {
        return retailApi.setAlertMsgAsRead(alarmReadRequest,token,s,206);
    }

    @Override
    public Observable<BaseResponse<List<AlarmTypeModel>>> getItemEnabledAI(String token, int s) {
        return retailApi.getItemEnabledAI(token,s,206);
    }

    /**
     * Like addPlan, rectification creation returns a BaseDeriveResponse, not a BaseResponse.
     */
    @Override
    public Observable<BaseDeriveResponse<Boolean>> createRectification(AlarmCreateRectificationRequest request,String token,int s) {
        return retailApi.createRectification(request,token,s,206);
    }

    /**
     * This method and getAssignmentListByPlan below take the same request type and return the same
     * model; which endpoint is reached depends only on which method is called, not on any field of
     * the request.
     */
    @Override
    public Observable<BaseResponse<AssignmentListBatch>> getAssignmentListByBatch(AssignmentBatchRequest request, String token, int s) {
        return retailApi.getAssignmentListByBatch(request,token,s,206);
    }

    @Override
    public Observable<BaseResponse<AssignmentListBatch>> getAssignmentListByPlan(AssignmentBatchRequest request, String token, int s) {
        return retailApi.getAssignmentListByPlan(request,token,s,206);
    }

    @Override
    public Observable<BaseResponse<List<RectRoleModel>>> getRoleList(String token, int s) {
        return retailApi.getRoleList(token,s,206);
    }

    @Override
    public Observable<BaseResponse<RectificationModel>> getAssignmentByCreator(AssignmentByCreatorRequest request, String token, int s) {
        return retailApi.getAssignmentByCreator(request,token,s,206);
    }


    /**
     * As in getPlanDetail, the token comes before AssignId, and both are String;
     * getAssignmentDetailByResult, getAssignmentForm and getTaskAssignmentDetail use the same
     * order.
     */
    @Override
    public Observable<BaseResponse<RectificationListItemModel>> getAssignmentDetail(String token, String AssignId, int s) {
        return retailApi.getAssignmentDetail(token,AssignId,s,206);
    }

    @Override
    public Observable<BaseResponse<RectificationListItemModel>> getAssignmentDetailByResult(String token, String AssignId, int s) {
        return retailApi.getAssignmentDetailByResult(token,AssignId,s,206);
    }

    @Override
    public Observable<BaseResponse<RectificationModel>> getAssignmentResultListDone(TodoRequestModel model, String token, int s) {
        return retailApi.getAssignmentResultListDone(model,token,s,206);
    }

    @Override
    public Observable<BaseResponse<List<RectRoleModel>>> getRectRoleList(String token, int s) {
        return retailApi.getRectRoleList(token,s,206);
    }

    @Override
    public Observable<BaseResponse<RectificationCountModel>> getUserAssignmentCnt(String token, int s) {
        return retailApi.getUserAssignmentCnt(token,s,206);
    }

    @Override
    public Observable<BaseResponse<RectificationModel>> getUserAssignmentToDoList(TodoRequestModel model, String token, int s) {
        return retailApi.getUserAssignmentToDoList(model,token,s,206);
    }

    @Override
    public Observable<BaseResponse<RectificationListItemModel>> getAssignmentForm(String token, String AssignId, int s) {
        return retailApi.getAssignmentForm(token,AssignId,s,206);
    }

    /**
     * Returns a String payload, while the task variant submitTaskAssignment returns Boolean for
     * the same request type.
     */
    @Override
    public Observable<BaseResponse<String>> submitAssignment(AssignmentRequest request, String token, int s) {
        return retailApi.submitAssignment(request,token,s,206);
    }

    @Override
    public Observable<BaseResponse<RectificationListItemModel>> getTaskAssignmentDetail(String token, String AssignId, int s) {
        return retailApi.getTaskAssignmentDetail(token,AssignId,s,206);
    }

    @Override
    public Observable<BaseResponse<RectificationModel>> getTaskUserAssignmentToDoList(TodoRequestModel model, String token, int s) {
        return retailApi.getTaskUserAssignmentToDoList(model,token,s,206);
    }

    @Override
    public Observable<BaseResponse<Boolean>> submitTaskAssignment(AssignmentRequest request, String token, int s) {
        return retailApi.submitTaskAssignment(request,token,s,206);
    }

    @Override
    public Observable<BaseResponse<RectificationModel>> getTaskAssignmentResultListDone(TodoRequestModel model, String token, int s) {
        return retailApi.getTaskAssignmentResultListDone(model,token,s,206);
    }

    @Override
    public Observable<BaseResponse<HomeTotalDataModel>> getStDataOfTotal(HomeTotalModel model, String token, int s) {
        return retailApi.getStDataOfTotal(model,token,s,206);
    }

    /**
     * The request parameter keeps the name burialPointConfiguration but has type StoreDataRequest;
     * querybyoId below takes the same type and returns a PortraitResponse instead of a list.
     */
    @Override
    public Observable<BaseResponse<List<CustomerResponse>>> querybyorg(StoreDataRequest burialPointConfiguration, String token, int s) {
        return retailApi.querybyorg(burialPointConfiguration,token,s,206);
    }

    @Override
    public Observable<BaseResponse<PortraitResponse>> querybyoId(StoreDataRequest burialPointConfiguration, String token, int s) {
        return retailApi.querybyoId(burialPointConfiguration,token,s,206);
    }

    /**
     * No request body: the six scalar arguments are forwarded in the order received, then 206.
     * dateline and targetTyp are both int, so transposing them at a call site compiles without
     * warning.
     */
    @Override
    public Observable<BaseResponse<SaleDataDateModel>> getStDataOfSale(String token, String shopId, String streamId, int dateline, String saleType, int targetTyp) {
        return retailApi.getStDataOfSale(token,shopId,streamId,dateline,saleType,targetTyp,206);
    }

    @Override
    public Observable<BaseResponse<SaleDataDateModel>> getStDataOfChannel(String token, String shopId, String streamId, String saleType, int targetTyp) {
        return retailApi.getStDataOfChannel(token,shopId,streamId,saleType,targetTyp,206);
    }

    /**
     * Takes no separate int parameter; after accessToken, storeCode, deviceId and targetTyp, only
     * the constant 206 is appended.
     */
    @Override
    public Observable<BaseResponse<SaleDataDateModel>> getSaleDataByDateline(String accessToken, String storeCode, String deviceId, int targetTyp) {
        return retailApi.getSaleDataByDateline(accessToken,storeCode,deviceId,targetTyp,206);
    }

    @Override
    public Observable<BaseResponse<Boolean>> saveSaleDataByDateline(SaleDataDateModel model, String token, int s) {
        return retailApi.saveSaleDataByDateline(model,token,s,206);
    }

    @Override
    public Observable<BaseResponse<Boolean>> isPlanNameExist(PlanActionRequest planActionRequest, String token, int s) {
        return retailApi.isPlanNameExist(planActionRequest,token,s,206);
    }

    @Override
    public Observable<BaseResponse<Boolean>> updateReportTag(AlarmErrorReportRequest request, String token, int s) {
        return retailApi.updateReportTag(request,token,s,206);
    }

    /**
     * The token comes first here, and the plan id travels beside the request body rather than
     * inside it; the order access_token, request, planId, s, 206 matches RetailApi.
     */
    @Override
    public Observable<BaseResponse<Boolean>> pausePlan(String access_token, PlanActionRequest planActionRequest, String planId, int s) {
        return retailApi.pausePlan(access_token,planActionRequest,planId,s,206);
    }

    /**
     * itemId comes before the token, unlike most methods here, which take the request or token
     * first.
     */
    @Override
    public Observable<BaseResponse<RectificationStanderModel>> getSIItemDetail(String itemId , String access_token, int s) {
        return retailApi.getSIItemDetail(itemId,access_token,s,206);
    }

    /**
     * Adds a String dateline between itemId and access_token; all three are String, so their order
     * at the call site must be kept by hand.
     */
    @Override
    public Observable<BaseResponse<RectificationStanderModel>> getItemDetail(String itemId, String dateline, String access_token, int s) {
        return retailApi.getItemDetail(itemId,dateline,access_token,s,206);
    }



    @Override
    public Observable<BaseDeriveResponse<Boolean>> updatePlan(AddPlanModelRequest addPlanModel,String token,int s) {
        return retailApi.updatePlan(addPlanModel,token,s, 206);
    }

    /**
     * The interface order is (token, s, id), but RetailApi receives (token, id, s, 206). The
     * reordering happens here, so changing either signature means updating this line.
     */
    @Override
    public Observable<BaseResponse<Boolean>> unToken(Token token, int s, String id) {
        return retailApi.unToken(token,id,s,206);
    }
    /**
     * Sends no token and no caller int; only the User, AgentId and 206 are passed. The payload
     * type is Object, so its shape is left to the caller.
     */
    @Override
    public Observable<BaseResponse<Object>> login(User user, String AgentId) {
        return retailApi.login(user,AgentId,206);
    }

    @Override
    public Observable<BaseResponse<StoreValueModel>> getStoreList(StoreDataRequest storeDataRequest, String token,int s) {
        return retailApi.getStoreList(storeDataRequest,token,s,206);
    }

    @Override
    public Observable<BaseResponse<StoreListModel>> getStoreTree(String token, int s) {
        return retailApi.getStoreTree(token,s,206);
    }

    /**
     * Its second String is named key where similar methods say token; it is forwarded in the same
     * slot.
     */
    @Override
    public Observable<BaseResponse<StoreValueModel>> getData(StoreDataRequest storeDataRequest, String key,int s) {
        return retailApi.getData(storeDataRequest,key,s,206);
    }

    /**
     * Breaks the usual pattern: 206 is not passed. The literal 0 is third, and the caller's s goes
     * last, in the slot where other calls put 206.
     */
    @Override
    public Observable<BaseResponse<UpdateModel>> getUpdate(String token, int updateVersion, int s) {
        return retailApi.getUpdate(token,updateVersion,0,s);
    }

    /**
     * Reorders like unToken: the interface gives (token, s, user), and RetailApi gets (token,
     * user, s, 206).
     */
    @Override
    public Observable<BaseResponse<Boolean>> saveToken(Token token, int s, String user) {
        return retailApi.saveToken(token,user,s,206);
    }

    /**
     * Takes the same FrequencyRequest and key as getDistributionOnStayTime below but returns
     * DistributionOnStayTimeModel rather than StoreAccessModel.
     */
    @Override
    public Observable<BaseResponse<DistributionOnStayTimeModel>> getNewDistributionOnStayTime(FrequencyRequest frequencyRequest, String key,int v){
        return retailApi.getNewDistributionOnStayTime(frequencyRequest,key,v,206);
    }


    @Override
    public Observable<BaseResponse<StoreAccessModel>> getDistributionOnStayTime(FrequencyRequest frequencyRequest, String key,int v){
        return retailApi.getDistributionOnStayTime(frequencyRequest,key,v,206);
    }


    @Override
    public Observable<BaseResponse<LiveResonse>> getLive(LiveRequest liveRequest,String access_token,int v) {
        return retailApi.getLive(liveRequest,access_token,v,206);
    }

    @Override
    public Observable<BaseResponse<StoreListModel>> getCameraTree(String access_token,int v){
        return retailApi.getCameraTree(access_token,v,206);
    }

    /**
     * Forwards only the url, with no token, int or 206, so nothing beyond that string reaches
     * RetailApi from this method.
     */
    @Override
    public Observable<BaseResponse<String>> getBoxM3u8(String url) {
        return retailApi.getBoxM3u8(url);
    }


    @Override
    public Observable<BaseResponse<SpecialPowerModel>>  getSpecialPower(String access_token,int v){
        return retailApi.getSpecialPower(access_token,v,206);
    }

    @Override
    public Observable<BaseResponse<Boolean>> saveError(ErrorToken errorToken,String key,int v) {
        return retailApi.saveError(errorToken,key,v,206);
    }


    /**
     * Here and in selectCus, 206 goes second, between the token and the last argument, not at the
     * end as in most calls.
     */
    @Override
    public Observable<BaseResponse<UserResponse>> getUserInfo(String token, String mobile) {
        return retailApi.getUserInfo(token,206,mobile);
    }

    @Override
    public Observable<BaseResponse<UserResponse>> selectCus(String token, Cid mobile) {
        // The Cid argument keeps the parameter name mobile and is passed after 206 unchanged.
        return retailApi.selectCus(token,206,mobile);

    }

    @Override
    public Observable<BaseResponse<List<CheckItemList>>> getCheckItems(String token, int v) {
        return retailApi.getCheckItems(token,v,206);
    }



    @Override
    public Observable<BaseResponse<VideoDetailModel>> getVideoUrl(String token, String shopCode, int v) {
        return retailApi.getVideoUrl(token,shopCode,v,206);
    }


    /**
     * Inserts the fixed value 10 between the token and curr, so callers of this interface cannot
     * change that argument. curr, streamId and storePlan follow in order, then 206.
     */
    @Override
    public Observable<BaseResponse<PlanBatchListModel>> getBatchStList(String token, int curr, String streamId, int storePlan) {
        return retailApi.getBatchStList(token,10,curr,streamId,storePlan,206);
    }

    /**
     * curr fills the int slot that most methods use for s; there is no other int parameter.
     */
    @Override
    public Observable<BaseResponse<STCustomerParModel>> getStCustomerList(StCustomerRequest streamIds, String token, int curr) {
        return retailApi.getStCustomerList(streamIds,token,curr,206);
    }

    /**
     * map, url and types are three String arguments forwarded in the order received, then TarId
     * and 206. Because all three are String, swapping them at a call site compiles silently.
     */
    @Override
    public Observable<BaseResponse<List<String>>> getDatelinesUnsaved(String token, String map, String url, String types, int TarId) {
        return retailApi.getDatelinesUnsaved(token,map,url,types,TarId,206);
    }

    /**
     * The temperature calls all forward (request, token, cid, 206). Status, alert statistics and
     * offline statistics all return TemperatureDeviceStatusModel, although the last two take
     * TemperateNumListRequest, like getTemperatureNumList.
     */
    @Override
    public Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureDeviceStatus(TemperateDeviceStatusRequest request, String token, int cid) {
        return retailApi.getTemperatureDeviceStatus(request, token, cid, 206);
    }

    @Override
    public Observable<BaseResponse<TemperatureDeviceList>> getTemperatureDeviceList(TemperateDeviceRequest request, String token, int cid) {
        return retailApi.getTemperatureDeviceList(request, token, cid, 206);
    }

    @Override
    public Observable<BaseResponse<TemperatureNumListModel>> getTemperatureNumList(TemperateNumListRequest request, String token, int cid) {
        return retailApi.getTemperatureNumList(request, token, cid, 206);
    }

    @Override
    public Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureAlertStatistics(TemperateNumListRequest request, String token, int cid) {
        return retailApi.getTemperatureAlertStatistics(request, token, cid, 206);
    }

    @Override
    public Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureOfflineStatistics(TemperateNumListRequest request, String token, int cid) {
        return retailApi.getTemperatureOfflineStatistics(request, token, cid, 206);
    }

    /**
     * loadInspectResult, loadInspectDetail and loadInspectTable share the signature (batchId,
     * shopId, token, cid) and the return type; batchId comes before shopId, and both are String.
     */
    @Override
    public Observable<BaseResponse<InspectTableForClassModel>> loadInspectResult(String batchId, String shopId, String token, int cid) {
        return retailApi.loadInspectResult(batchId, shopId, token, cid, 206);
    }

    @Override
    public Observable<BaseResponse<InspectTableForClassModel>> loadInspectDetail(String batchId, String shopId, String token, int cid) {
        return retailApi.loadInspectDetail(batchId, shopId, token, cid, 206);
    }

    @Override
    public Observable<BaseResponse<InspectTableForClassModel>> loadInspectTable(String batchId, String shopId, String token, int cid) {
        return retailApi.loadInspectTable(batchId, shopId, token, cid, 206);
    }

    /**
     * Save and submit take the same InspectTableForClassRequest and both return Boolean; which
     * endpoint is reached depends only on which of the two methods is called.
     */
    @Override
    public Observable<BaseResponse<Boolean>> saveInspectTable(InspectTableForClassRequest request, String token, int cid) {
        return retailApi.saveInspectTable(request, token, cid, 206);
    }

    @Override
    public Observable<BaseResponse<Boolean>> submitInspectTable(InspectTableForClassRequest request, String token, int cid) {
        return retailApi.submitInspectTable(request, token, cid, 206);
    }

    /**
     * Listing takes its own InspectTableRequest, not the per-class request used by save and
     * submit, and forwards it with the token, cid and 206.
     */
    @Override
    public Observable<BaseResponse<InspectTableListModel>> getInspectTableList(InspectTableRequest request, String token, int cid) {
        return retailApi.getInspectTableList(request, token, cid, 206);
    }
}
