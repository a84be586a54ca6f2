/*
 * Declares the app's key-value store for session, store, camera, date-switch and cookie data,
 * mostly as paired setters and getters over one value each. In PreferenceHelperImpl each object or
 * list is kept as Gson JSON under its own key. An object getter returns null when nothing was
 * saved, and the boolean flags fall back to fixed defaults.
 */
package com.belriria.retail.model.prefs;

import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;

import java.util.List;

public interface PreferenceHelper {
    List<DropDownModel> getSwitchInfo();
    void setDefaultSwitch(List<DropDownModel> switchInfo);

    /**
     * Ends the session. In PreferenceHelperImpl it clears the login flag, user, store list and
     * selected store, and leaves cookies and the other entries in place.
     */
    void LoginOut();

    UserResponse getLoginUser();
    /**
     * In PreferenceHelperImpl this also marks the user as logged in.
     */
    void setUserResponse(UserResponse userResponse);

    SpecialPowerModel getSpecialPowerModel();
    void setSpecialPowerModel(SpecialPowerModel specialPowerModel);

    StoreListModel getStoreListModel();
    void setStoreListModel(StoreListModel storeListModel);

    String getLanguage();
    void setLanguage(String language);

    StoreListModel getSelectStoreModel();
    void setSelectStoreModel(StoreListModel storeListModel);

    String getLocalDate();
    void setLocalDate(String localDate);

    void clearSelectStoreModel();

    List<CheckItemList> getCheckDataList();
    void setCheckDataList(List<CheckItemList> checkItemLists);

    StoreListModel getCameraList();
    void setCameraList(StoreListModel checkItemLists);

    void setRegisterTokenMsg(String registerTokenMsg);
    String getRegisterTokenMsg();

    /**
     * The second argument is the storage key itself, so getLastWeekListModel must be given the
     * same string to read the value back.
     */
    void setLastWeekListModel(StoreValueModel storeValueModel,String dayTime);
    StoreValueModel getLastWeekListModel(String dayNumberName);

    List<PortraitFieldResponse> loadPortraitFieldResponse();
    void setPortraitFieldResponse(List<PortraitFieldResponse> data);

    void setAlarmDefaultDateSwitch(List<DropDownModel> datas);
    List<DropDownModel> getAlarmDefaultDateSwitch();

    void setFlowDateList(List<DropDownModel> datas);
    List<DropDownModel> getFlowDateList();

    /**
     * Cookie strings are sorted by their content into two slots; loadCookie joins them for the
     * Cookie header and clearCookie empties both.
     */
    void setCookie(String cookie);
    String loadCookie();
    void clearCookie();

    void setDefaultDateSwitch(List<DropDownModel> datas);
    List<DropDownModel> getDefaultDateSwitch();

    void setPrivacyWindowStatus(boolean status);
    boolean getPrivacyWindowStatus();

    void setLoginStatus(boolean status);
    boolean getLoginStatus();

    void setSingleStoreListModel(StoreListModel storeListModel);
    StoreListModel getSingleStoreListModel();

    void setSingleSelectStoreModel(StoreListModel storeListModel);
    StoreListModel getSingleSelectStoreModel();

    void setInspectData(List<CheckItemList> datas);
    List<CheckItemList> loadAllInspectData();

    void setUserCameraList(StoreListModel storeListModel);
    StoreListModel getUserCameraList();

    void setAIItemEnable(List<AlarmTypeModel> alarmTypeModels);
    List<AlarmTypeModel> getAIItemEnable();

    void setDeviceToken(String token);
    String getDeviceToken();

    void setFirstGetStoreList(boolean first);
    /**
     * Defaults to true until setFirstGetStoreList stores a value.
     */
    boolean isFirstGetStoreList();

}
