/*
 * Declares the retail backend's HTTP calls as a Retrofit interface, each bound to a verb, a path
 * and a fixed JSON content type, and each returning an RxJava Observable of a BaseResponse or
 * BaseDeriveResponse envelope. Retrofit builds the implementation from the annotations. Relative
 * paths resolve against the base URL the client was built with, @Body objects pass through its
 * converter, and @Query, @Path and @Header arguments are placed into the request. Most calls carry
 * the token, cid and pid headers, so callers must hold those values first. Each subscription to a
 * returned Observable sends its own request.
 */
package com.belriria.retail.model.http.api;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Observable;

import java.util.List;

public interface RetailApi {
    /**
     * get json
     *
     * @return
     */
    @GET
    Observable<BaseResponse<String>> getBoxM3u8(@Url String url);

    /**
     * get user info
     *
     * @param token
     * @param pid
     * @param cid
     * @return
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("api/current/getUserInfo")
    Observable<BaseResponse<UserResponse>> getUserInfo(@Header("token") String token, @Header("pid") int pid, @Header("cid") String cid);

    /**
     * 选择客户
     *
     * @param token
     * @param pid
     * @param cid
     * @return
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("api/current/selectcus")
    Observable<BaseResponse<UserResponse>> selectCus(@Header("token") String token, @Header("pid") int pid, @Body Cid cid);

    /**
     * 登录
     *
     * @param user
     * @param token
     * @param pid
     * @return
     */
    @POST("api/auth/login/app")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Object>> login(@Body User user, @Header("token") String token, @Header("pid") int pid);

    /**
     * 创建巡店任务
     */
    @POST("api/inspect/addPlan/v2")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseDeriveResponse<Boolean>> addPlan(@Body AddPlanModelRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 创建整改任务
     */
    @POST("api/rectification/createRectification")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseDeriveResponse<Boolean>> createRectification(@Body AlarmCreateRectificationRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 客流分布数据
     */
    @POST("api/stShopStayTime/getDistributionOnStayTime")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<StoreAccessModel>> getDistributionOnStayTime(@Body FrequencyRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * Posts to the same endpoint with the same FrequencyRequest as getDistributionOnStayTime. Only
     * the type the response data is converted into differs: DistributionOnStayTimeModel here,
     * StoreAccessModel there. Both requests are identical on the wire, so swapping one method for
     * the other changes only how the reply is parsed, and the caller picks the method by the model
     * it reads.
     */
    @POST("api/stShopStayTime/getDistributionOnStayTime")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<DistributionOnStayTimeModel>> getNewDistributionOnStayTime(@Body FrequencyRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);


    /**
     * 设备树
     */
    @POST("api/current/cameratree")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<StoreListModel>> getCameraTree(@Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 获取店铺树
     */
    @POST("api/current/shoptree")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<StoreListModel>> getStoreTree(@Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);


    /**
     * 获取播放地址
     *
     * @param cid
     * @param live
     * @return
     */
    @POST("api/tempshield/camera/liveBroadCast")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<LiveResonse>> getLive(@Body LiveRequest live, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 获取告警类型
     */
    @GET("api/inspect/getItemsEnabledAI")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<List<AlarmTypeModel>>> getItemEnabledAI(@Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 查看告警数量
     */
    @GET("api/inspect/getAlertCountUnread")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Integer>> getAlertCountUnread(@Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 查看告警趋势
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("api/inspect/getAlertTrendByClassIdV2")
    Observable<BaseResponse<AlarmTrendTypeModel>> getAlertTrendClassId(@Body AlarmRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 客流访问量数据
     */
    @POST("api/ShopCusPeriodFrequency/query")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<FreqResponse>> frequencyByShop(@Body FrequencyRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 查看告警
     */
    @POST("api/inspect/getAlertDetails")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<AlarmListModel>> getAlertDetails(@Body AlarmRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 标记告警为已读
     */
    @POST("api/inspect/setAlertMsgAsRead")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> setAlertMsgAsRead(@Body AlarmReadRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 查看告警详情
     */
    @GET("api/inspect/getAlertDetail")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<AlarmListItemModel>> getAlertDetail(@Query("eid") int eid, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 查看误报告警
     */
    @POST("api/inspect/getErrorReportDetails")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<AlarmListModel>> getErrorAlarmDetails(@Body AlarmRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 误报
     */
    @POST("api/inspect/updateReportTag")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> updateReportTag(@Body AlarmErrorReportRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 统计告警
     */
    @POST("api/inspect/getAlertStByType")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<List<AlarmStatisticsModel>>> getAlertStByType(@Body AlarmRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 查看创建的整改任务
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("api/rectification/getAssignmentByCreator")
    Observable<BaseResponse<RectificationModel>> getAssignmentByCreator(@Body AssignmentByCreatorRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 查看整改任务
     */
    @GET("api/rectification/getAssignmentDetail")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationListItemModel>> getAssignmentDetail(@Query("rectificationId") String rectificationId, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);
    /**
     * 查看巡店任务
     */
    @GET("api/rectification/getAssignmentDetail")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationListItemModel>> getAssignmentDetailByResult(@Query("assignmentId") String rectificationId, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);


    /**
     * 查看巡店任务表单
     */
    @GET("api/inspect/getAssignmentForm")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationListItemModel>> getAssignmentForm(@Query("assignmentId") String assignmentId, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 查看待办整改任务
     */
    @POST("api/rectification/getUserAssignmentToDoList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationModel>> getUserAssignmentToDoList(@Body TodoRequestModel modelRequest, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);
    /**
     * 查看已完成整改任务
     */
    @POST("api/rectification/getAssignmentResultListDone")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationModel>> getAssignmentResultListDone(@Body TodoRequestModel modelRequest, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * 获取检查项
     */
    @GET("api/inspect/getSIItems?itemStatus=1")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<List<CheckItemList>>> getCheckItems(@Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * saveToken
     */
    @POST("api/current/saveAppToken")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> saveToken(@Body Token token, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * saveError
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("api/current/saveAppMsg")
    Observable<BaseResponse<Boolean>> saveError(@Body ErrorToken token, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * unToken
     */
    @POST("api/current/setUrApp")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> unToken(@Body Token token, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);


    /**
     * getData
     */
    @POST("api/consumption/getdata")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<StoreValueModel>> getData(@Body StoreDataRequest token, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * getAssignmentListByBatch
     */
    @POST("api/inspect/getAssignmentListByBatch")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<AssignmentListBatch>> getAssignmentListByBatch(@Body AssignmentBatchRequest token, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * getAssignmentListByPlan
     */
    @POST("api/inspect/getAssignmentListByPlan")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<AssignmentListBatch>> getAssignmentListByPlan(@Body AssignmentBatchRequest token, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * getPlanListByCreator
     */
    @POST("api/inspect/getPlanListByCreator")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseDeriveResponse<PlanModelResponse>> getPlanListByCreator(@Body AssignmentByCreatorRequest token, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * getPlanDetail
     */
    @GET("api/inspect/getPlanDetail")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseDeriveResponse<PlanListItemModel>> getPlanDetail(@Query("planId") String planId, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * getBatchStList
     */
    @GET("api/inspect/getBatchStList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<PlanBatchListModel>> getBatchStList(@Query("planId") String planId, @Query("ps") int ps, @Query("pi") int pi, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * getUserAssignmentCnt
     */
    @GET("api/inspect/getUserAssignmentCnt")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationCountModel>> getUserAssignmentCnt(@Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getStoreList
     */
    @POST("api/stShop/getList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<StoreValueModel>> getStoreList(@Body StoreDataRequest request, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * isPlanNameExist
     */
    @POST("api/inspect/isPlanNameExist")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> isPlanNameExist(@Body PlanActionRequest request, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * pausePlan
     */
    @POST("api/inspect/{planAction}")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> pausePlan(@Path("planAction") String planAction, @Body PlanActionRequest request, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * updatePlan
     */
    @POST("api/inspect/updatePlan/v2")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseDeriveResponse<Boolean>> updatePlan(@Body AddPlanModelRequest request, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getItemDetail
     */
    @GET("api/rectification/getAssignmentRefer")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationStanderModel>> getItemDetail(@Query("itemId") String itemId, @Query("rectificationId") String rectification, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getSIItemDetail
     */
    @GET("api/inspect/getSIItemDetail")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationStanderModel>> getSIItemDetail(@Query("itemId") String itemId, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getVideoUrl
     */
    @GET("api/archive/getVidoeUrl")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<VideoDetailModel>> getVideoUrl(@Query("vdTaskId") String vdTaskId, @Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getRoleList
     */
    @POST("api/user/getRoleList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<List<RectRoleModel>>> getRoleList(@Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getRectRoleList
     */
    @POST("api/user/getRectRoleList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<List<RectRoleModel>>> getRectRoleList(@Header("token") String tokenKey, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getTaskUserAssignmentToDoList
     */
    @POST("api/inspect/getUserAssignmentToDoList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationModel>> getTaskUserAssignmentToDoList(@Body TodoRequestModel modelRequest, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getTaskAssignmentResultListDone
     */
    @POST("api/inspect/getAssignmentResultListDone")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationModel>> getTaskAssignmentResultListDone(@Body TodoRequestModel modelRequest, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getDatelinesUnsaved
     */
    @GET("api/saledata/getDatelinesUnsaved")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<List<String>>> getDatelinesUnsaved(@Query("shopId") String shopId, @Query("start") String start, @Query("end") String end, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);


    /***
     * getStDataOfSale
     */
    @GET("api/saledata/getStDataOfSale")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<SaleDataDateModel>> getStDataOfSale(@Query("shopId") String shopId, @Query("start") String start, @Query("end") String end, @Query("dateType") int type, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getStDataOfChannel
     */
    @GET("api/saledata/getStDataOfChannel")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<SaleDataDateModel>> getStDataOfChannel(@Query("shopId") String shopId, @Query("start") String start, @Query("end") String end, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getSaleDataByDateline
     */
    @GET("api/saledata/getSaleDataByDateline")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<SaleDataDateModel>> getSaleDataByDateline(@Query("shopId") String shopId, @Query("dateline") String start, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * saveSaleDataByDateline
     */
    @POST("api/saledata/saveSaleDataByDateline")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> saveSaleDataByDateline(@Body SaleDataDateModel request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getStDataOfTotal
     */
    @POST("api/saledata/getStDataOfTotal")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<HomeTotalDataModel>> getStDataOfTotal(@Body HomeTotalModel request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getStCustomerList
     */
    @POST("api/Cusattribute/getStCustomerList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<STCustomerParModel>> getStCustomerList(@Body StCustomerRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 按编号查询客户画像
     */
    @POST("api/PortraitInfo/querybyid")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<PortraitResponse>> querybyoId(@Body StoreDataRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 按组织查询客户画像
     */
    @POST("api/PortraitInfo/querybyorg")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<List<CustomerResponse>>> querybyorg(@Body StoreDataRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * submitTaskAssignment
     */
    @POST("api/inspect/submitAssignment")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> submitTaskAssignment(@Body AssignmentRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * submitAssignment
     */
    @POST("api/rectification/submitAssignment")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<String>> submitAssignment(@Body AssignmentRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * getUpdate
     */
    @GET("api/app/android")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<UpdateModel>> getUpdate(@Header("token") String token, @Header("cid") int cid, @Header("pid") int pid, @Query("version") int version);

    /***
     * 查看巡店任务
     */
    @GET("api/inspect/getAssignmentDetail")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<RectificationListItemModel>> getTaskAssignmentDetail(@Query("assignmentId") String assignmentId, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 获取特殊权利
     */
    @POST("api/current/getSpecialPower")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<SpecialPowerModel>> getSpecialPower(@Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 温度设备状态统计（正常、离线、告警数）
     */
    @POST("api/temperature/getDeviceStatus")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureDeviceStatus(@Body TemperateDeviceStatusRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 温度设备列表
     */
    @POST("api/temperature/getDeviceList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<TemperatureDeviceList>> getTemperatureDeviceList(@Body TemperateDeviceRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 温度设备的读数（温度趋势）
     */
    @POST("api/temperature/getTempNumList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<TemperatureNumListModel>> getTemperatureNumList(@Body TemperateNumListRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 温度设备的告警统计
     */
    @POST("api/temperature/getAlertStatistics")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureAlertStatistics(@Body TemperateNumListRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 温度设备的离线统计
     */
    @POST("api/temperature/getOfflineStatistics")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<TemperatureDeviceStatusModel>> getTemperatureOfflineStatistics(@Body TemperateNumListRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 巡检表 (门店+批次): 巡检结果、处理详情、待巡检的检查表
     */
    @GET("api/inspect/getInspectResult")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<InspectTableForClassModel>> loadInspectResult(@Query("batchId") String batchId, @Query("shopId") String shopId, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * Takes the same arguments as loadInspectResult, sent as query parameters, so batchId "b1"
     * with shopId "s2" requests api/inspect/getInspectDetail?batchId=b1&shopId=s2. Retrofit leaves
     * out a query parameter whose value is null rather than sending it empty. The response is
     * parsed into the same InspectTableForClassModel, so code reading it can treat all three of
     * these GETs alike.
     */
    @GET("api/inspect/getInspectDetail")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<InspectTableForClassModel>> loadInspectDetail(@Query("batchId") String batchId, @Query("shopId") String shopId, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * This is the third GET taking a batch and a shop, and only its path differs from
     * loadInspectResult and loadInspectDetail. A parameter added to one of the three does not
     * reach the others, so each must be edited on its own if the server expects it on all of them.
     */
    @GET("api/inspect/getInspectTable")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<InspectTableForClassModel>> loadInspectTable(@Query("batchId") String batchId, @Query("shopId") String shopId, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 暂存 / 提交巡检表
     */
    @POST("api/inspect/saveInspectTable")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> saveInspectTable(@Body InspectTableForClassRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /**
     * Takes the same InspectTableForClassRequest body and returns the same Boolean envelope as
     * saveInspectTable, differing only in path, so the temporary save and the final submit are
     * chosen solely by which method is called. A false data value arrives inside the envelope. A
     * failed HTTP request arrives instead through the Observable's error path.
     */
    @POST("api/inspect/submitInspectTable")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<Boolean>> submitInspectTable(@Body InspectTableForClassRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);

    /***
     * 巡检表列表
     */
    @POST("api/inspect/getInspectTableList")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<BaseResponse<InspectTableListModel>> getInspectTableList(@Body InspectTableRequest request, @Header("token") String token, @Header("cid") int cid, @Header("pid") int pid);
}
