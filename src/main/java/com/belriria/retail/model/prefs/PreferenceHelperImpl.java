/*
 * Implements PreferenceHelper on one private SharedPreferences file, opened by a lazily created
 * double-checked singleton. Objects and lists are written as Gson JSON strings and parsed back,
 * with a TypeToken for generic lists; strings and booleans are stored directly. Object and list
 * reads return null when a key was never written or was cleared, because getString returns the
 * null default and Gson parses null input to null. Every write goes through apply(), so later
 * reads see it at once while the disk write happens in the background. The cookie methods hold the
 * state shared by the HTTP interceptors: ReceivedCookiesInterceptor writes through setCookie and
 * AddCookiesInterceptor reads loadCookie.
 */
package com.belriria.retail.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belriria.retail.App;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PreferenceHelperImpl implements PreferenceHelper{
    /**
     * Name of the single preferences file; changing it leaves every value already saved unread.
     */
    private static final String PREF_NAME = "retail_preference";

    /**
     * Each constant is a key in that file; changing a key's text makes data saved under the old
     * text unreachable.
     */
    private static final String SP_SWITCH = "switch_data";
    private static final String SP_LOGIN_STATUS = "login_status";
    private static final String SP_LOGIN_USER = "Login_user";
    private static final String SP_STORE_DATA = "store_data";
    private static final String SP_SELECT_STORE_DATA = "select_store_data";
    private static final String SP_SPECIAL_POWER = "SPECIAL_POWER";
    private static final String SP_LANGUAGE = "SP_LANGUAGE";
    private static final String SP_CUSTOM_DATE = "CUSTOM_DATE";
    private static final String SP_CHECK_LIST_DATA = "CHECK_LIST_DATA";
    private static final String SP_CAMERA_DATA = "camera_data";
    private static final String REGISTER_ERROR_MSG = "REGISTER_ERROR_MSG";
    private static final String SP_PORTRAIT_FIELD_DATA = "PORTRAIT_FIELD_DATA";
    private static final String SP_ALARM_DATE_SWITCH = "switch_alarm_date";
    private static final String SP_FLOW_SWITCH = "flow_switch_date";
    /**
     * The two cookie slots: setCookie chooses between them by the cookie's text, and loadCookie
     * joins them.
     */
    private static final String COOKIE = "SET_COOKIE_CUE";
    private static final String COOKIE_SESSION = "SET_COOKIE_SESSION";
    private static final String SP_DATE_SWITCH = "switch_date";
    private static final String SP_PRIVACY_STATUS = "PRIVACY_STATUS";
    private static final String SP_SINGLE_STORE_DATA = "single_store_data";
    private static final String SP_SINGLE_SELECT_STORE_DATA = "single_select_store_data";
    private static final String SP_INSPECT_CHECK_LIST = "INSPECT_CHECK_LIST";
    private static final String SP_USER_CAMERA_LIST = "USER_CAMERA_LIST";
    private static final String SP_ALARM_TYPE_LIST = "ALARM_TYPE_LIST";
    private static final String SP_DEVICE_TOKEN = "DEVICE_TOKEN";
    private static final String SP_FIRST_GET_STORE_LIST = "sp_first_get_store_list";

    /**
     * Opened once in the constructor with MODE_PRIVATE and shared by all methods.
     */
    private final SharedPreferences mPreferences;

    /**
     * Volatile so the unlocked check in getPreferenceHelperImpl never sees a partly constructed
     * instance.
     */
    private static volatile PreferenceHelperImpl sPreferenceHelperImpl;

    /**
     * Private so that instances come only from getPreferenceHelperImpl; App.getContext() must be
     * ready at first use.
     */
    private PreferenceHelperImpl() {
        mPreferences = App.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceHelperImpl getPreferenceHelperImpl() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from each creating one.
        if (sPreferenceHelperImpl == null) {
            synchronized (PreferenceHelperImpl.class) {
                if (sPreferenceHelperImpl == null) sPreferenceHelperImpl = new PreferenceHelperImpl();
            }
        }
        return sPreferenceHelperImpl;
    }

    @Override
    public List<DropDownModel> getSwitchInfo() {
        String result = mPreferences.getString(SP_SWITCH, null);
        // The TypeToken captures List<DropDownModel> so Gson builds DropDownModel elements instead
        // of generic maps.
        Type type = new TypeToken<List<DropDownModel>>() {
        }.getType();
        return new Gson().fromJson(result,type);
    }

    @Override
    public void setDefaultSwitch(List<DropDownModel> switchInfo) {
        // A null list is written as the JSON text "null", which reads back as null.
        String result = new Gson().toJson(switchInfo);
        mPreferences.edit().putString(SP_SWITCH, result).apply();
    }

    @Override
    public void LoginOut() {
        mPreferences.edit().putBoolean(SP_LOGIN_STATUS, false).apply();
        mPreferences.edit().putString(SP_LOGIN_USER, null).apply();
        mPreferences.edit().putString(SP_STORE_DATA, null).apply();
        mPreferences.edit().putString(SP_SELECT_STORE_DATA, null).apply();
    }

    @Override
    public UserResponse getLoginUser() {
        String result = mPreferences.getString(SP_LOGIN_USER, null);
        // Null when no user is stored, for example after LoginOut.
        return new Gson().fromJson(result,UserResponse.class);
    }

    @Override
    public void setUserResponse(UserResponse userResponse) {
        // Saving a user also sets the login flag to true, and LoginOut resets both.
        String result = new Gson().toJson(userResponse);
        mPreferences.edit().putString(SP_LOGIN_USER, result).apply();
        mPreferences.edit().putBoolean(SP_LOGIN_STATUS, true).apply();
    }

    @Override
    public SpecialPowerModel getSpecialPowerModel() {
        String result = mPreferences.getString(SP_SPECIAL_POWER, null);
        return new Gson().fromJson(result,SpecialPowerModel.class);
    }

    @Override
    public void setSpecialPowerModel(SpecialPowerModel specialPowerModel) {
        String result = new Gson().toJson(specialPowerModel);
        mPreferences.edit().putString(SP_SPECIAL_POWER, result).apply();
    }

    @Override
    public StoreListModel getStoreListModel() {
        String result = mPreferences.getString(SP_STORE_DATA, null);
        return new Gson().fromJson(result,StoreListModel.class);
    }

    @Override
    public void setStoreListModel(StoreListModel storeListModel) {
        String result = new Gson().toJson(storeListModel);
        mPreferences.edit().putString(SP_STORE_DATA, result).apply();
    }

    @Override
    public String getLanguage() {
        // Unlike most getters here, the default is an empty string rather than null, so callers
        // see "" until setLanguage runs.
        return mPreferences.getString(SP_LANGUAGE, "");
    }

    @Override
    public void setLanguage(String language) {
        mPreferences.edit().putString(SP_LANGUAGE, language).apply();
    }

    @Override
    public StoreListModel getSelectStoreModel() {
        String result = mPreferences.getString(SP_SELECT_STORE_DATA, null);
        return new Gson().fromJson(result,StoreListModel.class);
    }

    @Override
    public void setSelectStoreModel(StoreListModel storeListModel) {
        String result = new Gson().toJson(storeListModel);
        mPreferences.edit().putString(SP_SELECT_STORE_DATA, result).apply();
    }

    @Override
    public String getLocalDate() {
        // Stored as plain text, not JSON, and null until setLocalDate runs.
        return mPreferences.getString(SP_CUSTOM_DATE, null);
    }

    @Override
    public void setLocalDate(String localDate) {
        mPreferences.edit().putString(SP_CUSTOM_DATE, localDate).apply();
    }

    @Override
    public void clearSelectStoreModel() {
        // Removes only the selected store; the store list stays.
        mPreferences.edit().putString(SP_SELECT_STORE_DATA, null).apply();
    }

    @Override
    public List<CheckItemList> getCheckDataList() {
        String result = mPreferences.getString(SP_CHECK_LIST_DATA, null);
        if(result == null) return null;
        return new Gson().fromJson(result,new TypeToken<List<CheckItemList>>(){}.getType());
    }

    @Override
    public void setCheckDataList(List<CheckItemList> checkItemLists) {
        String result = new Gson().toJson(checkItemLists);
        mPreferences.edit().putString(SP_CHECK_LIST_DATA, result).apply();
    }

    @Override
    public StoreListModel getCameraList() {
        // Same StoreListModel type as the store list but under its own key, so the two never
        // overwrite each other.
        String result = mPreferences.getString(SP_CAMERA_DATA, null);
        return new Gson().fromJson(result,StoreListModel.class);
    }

    @Override
    public void setCameraList(StoreListModel checkItemLists) {
        String result = new Gson().toJson(checkItemLists);
        mPreferences.edit().putString(SP_CAMERA_DATA, result).apply();
    }

    @Override
    public void setRegisterTokenMsg(String registerTokenMsg) {
        mPreferences.edit().putString(REGISTER_ERROR_MSG, registerTokenMsg).apply();
    }

    @Override
    public String getRegisterTokenMsg() {
        return mPreferences.getString(REGISTER_ERROR_MSG, null);
    }

    @Override
    public void setLastWeekListModel(StoreValueModel storeValueModel,String dayTime) {
        String result = new Gson().toJson(storeValueModel);
        // dayTime itself is the key, so it shares the namespace with the fixed keys above, and
        // callers must pass strings distinct from them. For example, saving with "Mon" and then
        // calling getLastWeekListModel("Mon") returns that model.
        mPreferences.edit().putString(dayTime, result).apply();
    }

    @Override
    public StoreValueModel getLastWeekListModel(String dayNumberName) {
        // Null when no model was saved under exactly this key.
        String result = mPreferences.getString(dayNumberName, null);
        return new Gson().fromJson(result,StoreValueModel.class);
    }

    @Override
    public List<PortraitFieldResponse> loadPortraitFieldResponse() {
        String result = mPreferences.getString(SP_PORTRAIT_FIELD_DATA, null);
        Type type = new TypeToken<List<PortraitFieldResponse>>(){}.getType();
        return  new Gson().fromJson(result,type);
    }

    @Override
    public void setPortraitFieldResponse(List<PortraitFieldResponse> data) {
        String result = new Gson().toJson(data);
        mPreferences.edit().putString(SP_PORTRAIT_FIELD_DATA, result).apply();
    }

    @Override
    public void setAlarmDefaultDateSwitch(List<DropDownModel> datas) {
        String result = new Gson().toJson(datas);
        mPreferences.edit().putString(SP_ALARM_DATE_SWITCH, result).apply();
    }

    @Override
    public List<DropDownModel> getAlarmDefaultDateSwitch() {
        String result = mPreferences.getString(SP_ALARM_DATE_SWITCH, null);
        Type type = new TypeToken<List<DropDownModel>>() {
        }.getType();
        return new Gson().fromJson(result,type);
    }

    @Override
    public void setFlowDateList(List<DropDownModel> datas) {
        String result = new Gson().toJson(datas);
        mPreferences.edit().putString(SP_FLOW_SWITCH, result).apply();
    }

    @Override
    public List<DropDownModel> getFlowDateList() {
        String result = mPreferences.getString(SP_FLOW_SWITCH, null);
        Type type = new TypeToken<List<DropDownModel>>() {
        }.getType();
        return new Gson().fromJson(result,type);
    }

    @Override
    public void setCookie(String cookie) {
        // Routing is by substring. Text containing "CUExx" goes to COOKIE even if it also contains
        // "JSESSIONID", text with only "JSESSIONID" goes to COOKIE_SESSION, and anything else is
        // dropped. A later cookie replaces the earlier one in the same slot, and a null argument
        // throws NullPointerException.
        if(cookie.contains("CUExx")) {
            mPreferences.edit().putString(COOKIE, cookie).apply();
        } else if(cookie.contains("JSESSIONID")){
            mPreferences.edit().putString(COOKIE_SESSION, cookie).apply();
        }
    }

    @Override
    public String loadCookie() {
        String cookie = null;
        String cueCookie = mPreferences.getString(COOKIE, null);
        String sessionCookie = mPreferences.getString(COOKIE_SESSION, null);
        // Joins the slots by plain concatenation. Values written by ReceivedCookiesInterceptor
        // already end in ";", so "A=1;" and "B=2;" give "A=1;B=2;". With only COOKIE set, it is
        // returned alone. When COOKIE is empty the result is null whatever the session slot holds,
        // and AddCookiesInterceptor then adds no Cookie header.
        if(!TextUtils.isEmpty(cueCookie) && !TextUtils.isEmpty(sessionCookie)) {
            cookie = cueCookie + sessionCookie;
        } else if(!TextUtils.isEmpty(cueCookie)){
            cookie = cueCookie;
        }
        return cookie;
    }

    @Override
    public void clearCookie() {
        // Empties both cookie slots, so loadCookie returns null until new cookies arrive.
        mPreferences.edit().putString(COOKIE, null).apply();
        mPreferences.edit().putString(COOKIE_SESSION, null).apply();
    }

    @Override
    public void setDefaultDateSwitch(List<DropDownModel> datas) {
        // Same DropDownModel list format as setDefaultSwitch, under its own key; the switch,
        // alarm-date, flow-date and date-switch lists are four independent entries.
        String result = new Gson().toJson(datas);
        mPreferences.edit().putString(SP_DATE_SWITCH, result).apply();
    }

    @Override
    public List<DropDownModel> getDefaultDateSwitch() {
        String result = mPreferences.getString(SP_DATE_SWITCH, null);
        Type type = new TypeToken<List<DropDownModel>>() {
        }.getType();
        return new Gson().fromJson(result,type);
    }

    @Override
    public void setPrivacyWindowStatus(boolean status) {
        mPreferences.edit().putBoolean(SP_PRIVACY_STATUS, status).apply();
    }

    @Override
    public boolean getPrivacyWindowStatus() {
        // False until setPrivacyWindowStatus stores a value.
        return mPreferences.getBoolean(SP_PRIVACY_STATUS, false);
    }

    @Override
    public void setLoginStatus(boolean status) {
        // Sets only the flag and leaves the saved user as it is.
        mPreferences.edit().putBoolean(SP_LOGIN_STATUS, status).apply();
    }

    @Override
    public boolean getLoginStatus() {
        // False on first run and after LoginOut.
        return mPreferences.getBoolean(SP_LOGIN_STATUS, false);
    }

    @Override
    public void setSingleStoreListModel(StoreListModel storeListModel) {
        String result = new Gson().toJson(storeListModel);
        // The single-store list and selection live under their own keys, apart from the
        // multi-store ones, and LoginOut does not clear them.
        mPreferences.edit().putString(SP_SINGLE_STORE_DATA, result).apply();
    }

    @Override
    public StoreListModel getSingleStoreListModel() {
        String result = mPreferences.getString(SP_SINGLE_STORE_DATA, null);
        return new Gson().fromJson(result,StoreListModel.class);
    }

    @Override
    public void setSingleSelectStoreModel(StoreListModel storeListModel) {
        String result = new Gson().toJson(storeListModel);
        mPreferences.edit().putString(SP_SINGLE_SELECT_STORE_DATA, result).apply();
    }

    @Override
    public StoreListModel getSingleSelectStoreModel() {
        String result = mPreferences.getString(SP_SINGLE_SELECT_STORE_DATA, null);
        return new Gson().fromJson(result,StoreListModel.class);
    }

    @Override
    public void setInspectData(List<CheckItemList> datas) {
        String result = new Gson().toJson(datas);
        mPreferences.edit().putString(SP_INSPECT_CHECK_LIST, result).apply();
    }

    @Override
    public List<CheckItemList> loadAllInspectData() {
        String result = mPreferences.getString(SP_INSPECT_CHECK_LIST, null);
        Type type = new TypeToken<List<CheckItemList>>(){}.getType();
        return new Gson().fromJson(result, type);
    }

    @Override
    public void setUserCameraList(StoreListModel storeListModel) {
        String result = new Gson().toJson(storeListModel);
        mPreferences.edit().putString(SP_USER_CAMERA_LIST, result).apply();
    }

    @Override
    public StoreListModel getUserCameraList() {
        String result = mPreferences.getString(SP_USER_CAMERA_LIST, null);
        if(result == null) return null;
        return new Gson().fromJson(result ,StoreListModel.class);

    }

    @Override
    public void setAIItemEnable(List<AlarmTypeModel> alarmTypeModels) {
        String result = new Gson().toJson(alarmTypeModels);
        // Stores the whole alarm type list, which getAIItemEnable parses back with a
        // List<AlarmTypeModel> TypeToken.
        mPreferences.edit().putString(SP_ALARM_TYPE_LIST, result).apply();
    }

    @Override
    public List<AlarmTypeModel> getAIItemEnable() {
        String result = mPreferences.getString(SP_ALARM_TYPE_LIST, null);
        if(result == null) return null;
        Type type = new TypeToken<List<AlarmTypeModel>>() {
        }.getType();
        return new Gson().fromJson(result, type);
    }

    @Override
    public void setDeviceToken(String token) {
        // Plain string, null until a token is saved.
        mPreferences.edit().putString(SP_DEVICE_TOKEN, token).apply();
    }

    @Override
    public String getDeviceToken() {
        return mPreferences.getString(SP_DEVICE_TOKEN, null);
    }

    @Override
    public void setFirstGetStoreList(boolean first) {
        mPreferences.edit().putBoolean(SP_FIRST_GET_STORE_LIST, first).apply();
    }

    @Override
    public boolean isFirstGetStoreList() {
        // Defaults to true, so it reports a first fetch until setFirstGetStoreList(false) is
        // stored.
        return mPreferences.getBoolean(SP_FIRST_GET_STORE_LIST, true);
    }
}
