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

import io.reactivex.Observable;

import java.util.List;

/**
 * Every call returns a Observable stream of a response wrapper. The plan list, plan detail, addPlan,
 * updatePlan and createRectification calls wrap results in BaseDeriveResponse instead of
 * BaseResponse. The trailing int is usually named policy, but some calls name it type, and some
 * take no policy or appType at all. Argument order differs between methods, so check each
 * signature rather than copying a neighbouring call.
 */
public interface HttpHelper {
    //获取模块
    Observable<BaseResponse<SpecialPowerModel>> getSpecialPower(String token, int policy);

    //获取版本更新信息
    Observable<BaseResponse<UpdateModel>> getUpdate(String appType, int versionCode, int policy);

    //用户sess管理
    Observable<BaseResponse<Boolean>> saveToken(Token token, int policy, String cid);

    //发送错误信息
    Observable<BaseResponse<Boolean>> saveError(ErrorToken errorToken, String cid, int policy);

    //选择商户账号时重新生成key,type = 2
    Observable<BaseResponse<UserResponse>> selectCus(String appType, Cid obj);

    //获取用户信息
    Observable<BaseResponse<UserResponse>> getUserInfo(String appType, String account);

    /**
     * Data is typed as Object, so callers must cast or inspect it themselves.
     */
    Observable<BaseResponse<Object>> login(User user, String appType);

    /**
     * Takes the same arguments in the same order as saveToken: token, then policy, then cid.
     */
    Observable<BaseResponse<Boolean>> unToken(Token token, int policy, String cid);

    /**
     * 获取门店
     * @param policy
     * @return
     */
    Observable<BaseResponse<StoreValueModel>> getStoreList(StoreDataRequest model, String appType, int policy);
    /**
     * Same request, appType, policy and response types as getStoreList; only the method used tells
     * them apart.
     */
    Observable<BaseResponse<StoreValueModel>> getData(StoreDataRequest model, String appType, int policy);
    /**
     * 门店聚合
     * @param type
     * @return
     */
    Observable<BaseResponse<StoreListModel>> getStoreTree(String appType, int type);
    /**
     * The trailing int here is named type, not policy, just as in getStoreTree and getCameraTree.
     */
    Observable<BaseResponse<PortraitResponse>> querybyoId(StoreDataRequest model, String appType, int type);
    /**
     * Returns a list of CustomerResponse, unlike querybyoId above, which returns a single
     * PortraitResponse for the same request.
     */
    Observable<BaseResponse<List<CustomerResponse>>> querybyorg(StoreDataRequest model, String appType, int type);
    //以下为video=======
    Observable<BaseResponse<StoreListModel>> getCameraTree(String appType, int type);
    /**
     * Returns plain date strings. startTime and endTime are passed through as strings, unparsed at
     * this layer.
     */
    Observable<BaseResponse<List<String>>> getDatelinesUnsaved(String litCode, String startTime, String endTime, String appType, int policy);
    /**
     * Looks up by cameraId alone and returns a VideoDetailModel with status, task id and MP4 URL
     * fields.
     */
    Observable<BaseResponse<VideoDetailModel>> getVideoUrl(String cameraId, String appType, int policy);
    /**
     * Returns a LiveResonse whose only field is boxRealtimeUrl.
     */
    Observable<BaseResponse<LiveResonse>> getLive(LiveRequest request, String appType, int policy);
    /**
     * Takes only boxCode, with no appType or policy, unlike the other video calls.
     */
    Observable<BaseResponse<String>> getBoxM3u8(String boxCode);
    //以下为store=======
    Observable<BaseResponse<FreqResponse>> frequencyByShop(FrequencyRequest frequencyRequest, String appType, int policy);
    /**
     * Same trailing appType and policy pair as most store calls, with its own StCustomerRequest
     * body.
     */
    Observable<BaseResponse<STCustomerParModel>> getStCustomerList(StCustomerRequest model, String appType, int policy);
    /**
     * Request body type is HomeTotalModel, which lives in the request package despite its name.
     */
    Observable<BaseResponse<HomeTotalDataModel>> getStDataOfTotal(HomeTotalModel model, String appType, int policy);
    /**
     * Sends a SaleDataDateModel and returns only a Boolean, while the get calls below return that
     * same model type.
     */
    Observable<BaseResponse<Boolean>> saveSaleDataByDateline(SaleDataDateModel saleDataDateModel, String appType, int policy);
    /**
     * Takes shopId, a start and end time, and containCount. It has no appType or policy, unlike
     * the save call above.
     */
    Observable<BaseResponse<SaleDataDateModel>> getSaleDataByDateline(String shopId, String startTime, String endTime, int containCount);
    /**
     * Same shape as getSaleDataByDateline, plus channelType placed between endTime and
     * containCount.
     */
    Observable<BaseResponse<SaleDataDateModel>> getStDataOfChannel(String shopId, String startTime, String endTime, String channelType, int containCount);
    /**
     * Adds an int action and a saleCode between endTime and containCount; keep this order when
     * calling.
     */
    Observable<BaseResponse<SaleDataDateModel>> getStDataOfSale(String shopId, String startTime, String endTime, int action, String saleCode, int containCount);
    /**
     * 店内停留分布
     * @param model
     * @param appType
     * @param policy
     * @return
     */
    Observable<BaseResponse<StoreAccessModel>> getDistributionOnStayTime(FrequencyRequest model, String appType, int policy);
    /**
     *  店内停留分布
     * @param model
     * @param appType
     * @param policy
     * @return
     */
    Observable<BaseResponse<DistributionOnStayTimeModel>> getNewDistributionOnStayTime(FrequencyRequest model, String appType, int policy);
    //以下为rectification=====
    
    /**
     * 获取产品列表
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<List<CheckItemList>>> getCheckItems(String actionName, int policy);
    
    /**
     * 获取产品详情
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationStanderModel>> getSIItemDetail(String model, String actionName, int policy);
    
    /**
     * 获取产品详情
     * @param id
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationStanderModel>> getItemDetail(String id, String wd, String actionName, int policy);
    /**
     * 任务详情
     * @param id
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationListItemModel>> getTaskAssignmentDetail(String id, String actionName, int policy);

    /**
     * 已处理列表
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationModel>> getTaskAssignmentResultListDone(TodoRequestModel model, String actionName, int policy);
    /**
     * 已处理列表
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationModel>> getAssignmentResultListDone(TodoRequestModel model, String actionName, int policy);
    /**
     * 待处理列表
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationModel>> getTaskUserAssignmentToDoList(TodoRequestModel model, String actionName, int policy);
    /**
     * 任务角色列表
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<List<RectRoleModel>>> getRectRoleList(String actionName, int policy);

    /**
     * Has the same parameters and return type as getRectRoleList, so the compiler cannot catch a
     * mix-up between them.
     */
    Observable<BaseResponse<List<RectRoleModel>>> getRoleList(String actionName, int policy);
    
    /**
     * 提交任务处理
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<Boolean>> submitTaskAssignment(AssignmentRequest model, String actionName, int policy);
    /**
     * 提交整改
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<String>> submitAssignment(AssignmentRequest model, String actionName, int policy);
    /**
     * 我的任务列表
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationModel>> getAssignmentByCreator(AssignmentByCreatorRequest model, String actionName, int policy);
    /**
     * 任务计划列表
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseDeriveResponse<PlanModelResponse>> getPlanListByCreator(AssignmentByCreatorRequest model, String actionName, int policy);
    
    /**
     * 计划详情
     * @param id
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseDeriveResponse<PlanListItemModel>> getPlanDetail(String id, String actionName, int policy);
    
    /**
     * 暂停/启动/完全终止计划
     * @param id
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<Boolean>> pausePlan(String id, PlanActionRequest model, String actionName, int policy);
    /**
     * 计划相关动作
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<Boolean>> isPlanNameExist(PlanActionRequest model, String actionName, int policy);
    
    
    /**
     * 创建/编辑计划
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseDeriveResponse<Boolean>> addPlan(AddPlanModelRequest model, String actionName, int policy);
    
    /**
     * 创建/编辑计划
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseDeriveResponse<Boolean>> updatePlan(AddPlanModelRequest model, String actionName, int policy);
    
    /**
     * 获取检测项详情
     * @param itemId
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationListItemModel>> getAssignmentForm(String itemId, String actionName, int policy);

    /**
     * 任务结果详情
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationListItemModel>> getAssignmentDetailByResult(String itemId, String actionName, int policy);
    /**
     * 任务详情
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationListItemModel>> getAssignmentDetail(String id, String actionName, int policy);
    
    /**
     * 批次列表
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<AssignmentListBatch>> getAssignmentListByBatch(AssignmentBatchRequest model, String actionName, int policy);
    /**
     * 计划列表 >>批次列表>> 记录列表
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<AssignmentListBatch>> getAssignmentListByPlan(AssignmentBatchRequest model, String actionName, int policy);
    /**
     * 获取计划批量查询
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<PlanBatchListModel>> getBatchStList(String model, int status, String actionName, int policy);
    /**
     * 获取用户任务数量
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationCountModel>> getUserAssignmentCnt(String actionName, int policy);
    
    
    /**
     * 待处理列表
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<RectificationModel>> getUserAssignmentToDoList(TodoRequestModel model, String actionName, int policy);
    
    /**
     * 告警详情
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<AlarmListModel>> getAlertDetails(AlarmRequest model, String actionName, int policy);
    
    /**
     * 告警设为已读
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<Boolean>> setAlertMsgAsRead(AlarmReadRequest model, String actionName, int policy);
    /**
     * 获取告警类型
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<List<AlarmTypeModel>>> getItemEnabledAI(String actionName, int policy);
    
    /**
     * 异常任务报表
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<List<AlarmStatisticsModel>>> getAlertStByType(AlarmRequest model, String actionName, int policy);
    
    /**
     * 告警趋势
     * @param model
     * @param actionName
     * @param policy
     * @return
     */
    Observable<BaseResponse<AlarmTrendTypeModel>> getAlertTrendClassId(AlarmRequest model, String actionName, int policy);

    /**
     * 获取申诉
     * @param policy
     * @return
     */
    Observable<BaseResponse<AlarmListModel>> getErrorAlarmDetails(AlarmRequest model, String actionName, int policy);


    /**
     * 未读取和待处理及未申诉
     * @param policy
     * @return
     */
    Observable<BaseResponse<Integer>> getAlertCountUnread(String actionName, int policy);
    
    //更新申诉
    Observable<BaseResponse<Boolean>> updateReportTag(AlarmErrorReportRequest model, String actionName, int policy);
    
    //创建任务
    Observable<BaseDeriveResponse<Boolean>> createRectification(AlarmCreateRectificationRequest model, String actionName, int policy);
    
    /**
     * The id here is an int, while the other detail lookups in this interface take String ids.
     */
    Observable<BaseResponse<AlarmListItemModel>> getAlertDetail(int id, String actionName, int policy);

    //温度检测
    Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureDeviceStatus(TemperateDeviceStatusRequest model, String actionName, int policy);

    Observable<BaseResponse<TemperatureDeviceList>> getTemperatureDeviceList(TemperateDeviceRequest model, String actionName, int policy);

    Observable<BaseResponse<TemperatureNumListModel>> getTemperatureNumList(TemperateNumListRequest model, String actionName, int policy);

    Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureAlertStatistics(TemperateNumListRequest model, String actionName, int policy);

    Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureOfflineStatistics(TemperateNumListRequest model, String actionName, int policy);

    //巡检表
    Observable<BaseResponse<InspectTableForClassModel>> loadInspectResult(String batchId, String shopId, String actionName, int policy);

    Observable<BaseResponse<InspectTableForClassModel>> loadInspectDetail(String batchId, String shopId, String actionName, int policy);

    Observable<BaseResponse<InspectTableForClassModel>> loadInspectTable(String batchId, String shopId, String actionName, int policy);

    Observable<BaseResponse<Boolean>> saveInspectTable(InspectTableForClassRequest request, String actionName, int policy);

    Observable<BaseResponse<Boolean>> submitInspectTable(InspectTableForClassRequest request, String actionName, int policy);

    Observable<BaseResponse<InspectTableListModel>> getInspectTableList(InspectTableRequest request, String actionName, int policy);
}
