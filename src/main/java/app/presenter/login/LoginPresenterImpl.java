/*
 * Drives login and the steps that follow it. login posts the credentials, stores the returned user
 * and has the view show its companies. selectCompany stores the chosen company, refreshes user
 * info and sends the choice to the server; on success it loads the store tree and registers the
 * device token. loadSpecialPower fetches permissions before the view moves to the home screen.
 * Each request goes through mDataManager, is composed with RxSchedulers.applySchedulers and is
 * registered with addSubscribe. Its reply reaches a private handler that writes to mDataManager
 * and calls mView.
 */
package app.presenter.login;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.Cid;
import com.belriria.retail.model.bean.user.Token;
import com.belriria.retail.model.bean.user.User;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.util.download.DownLoadUtil;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import contract.LoginContract;

public class LoginPresenterImpl extends BasePresenter<LoginContract.LoginView>
                                                    implements LoginContract.LoginPresenter {

    public DownLoadUtil downloadUtil;

    public LoginPresenterImpl() {
        this.downloadUtil = new DownLoadUtil();
    }

    /**
     * Marks the node and every node below it as checked, depth first. Each child is checked before
     * any recursion, and recursion enters only children whose sublist is non-empty. Sublists are
     * expected to be non-null at every level.
     */
    private void setAllChecked(StoreListModel model) {
        model.setCheck(true);
        List<StoreListModel> sublist = model.getSublist();
        for (int i = 0; i < sublist.size(); i++) {
            StoreListModel child = sublist.get(i);
            child.setCheck(true);
            if(child.getSublist().size()>0){
                setAllChecked(child);
            }
        }
    }


    /**
     * When the stored user's auth time passes DateUtil.isValidDate, the session is cleared and
     * false is returned. In every other case, including no stored user, mDataManager's login
     * status decides the answer.
     */
    @Override
    public boolean checkLoginStatus() {
        UserResponse loginUser = mPreference.getLoginUser();
        if (loginUser!=null&&DateUtil.isValidDate(loginUser.getAuthTime())){
            mDataManager.LoginOut();
            return false;
        }
        return mDataManager.getLoginStatus();
    }

    /**
     * The selection is written into user before it is stored, so loadUserInfo and later reads of
     * the stored user carry it. The server request carries only the cid, and its reply is handled
     * by onCidSelected or onCidError.
     */
    @Override
    public void selectCompany(Context context, UserResponse user, UserResponse.Cids selCid) {
        Cid cid=new Cid();
        cid.setCid(selCid.getCid());
        user.setSelCid(selCid);
        mDataManager.setUserResponse(user);
        loadUserInfo(user);
        addSubscribe(mDataManager.selectCus(user.getToken(),cid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(d -> onCidSelected(context, user, selCid, d), e -> onCidError(context, e)));
    }

    /**
     * A failed selection request is shown with the login time-out text.
     */
    private void onCidError(Context context, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        mView.showErrorMessage(context.getString(R.string.login_time_out_text));
    }

    /**
     * On success the store tree is loaded with isLogin true, so the view later gets onLoginResult,
     * and the device token is saved for the chosen cid. An unsuccessful reply only hides the
     * view's states.
     */
    private void onCidSelected(Context context, UserResponse user, UserResponse.Cids selCid, BaseResponse data) throws Exception {
        if (data.isSuccess()) {
            loadStoreTree(context, user, selCid, true);
            saveDeviceToken(user, selCid.getCid());
        }else {
            mView.hideAllStates();
        }
    }

    private static void onTokenError(Throwable throwable) throws Exception {
    }

    private static void onTokenSaved(BaseResponse data) throws Exception {

    }

    public UserResponse getCurrentUser() {
      return getLoginUser();
    }

    public StoreListModel getSelectedStore() {
        return   mDataManager.getSelectStoreModel();
    }

    public StoreListModel getStoreList() {
        return   mDataManager.getStoreListModel();
    }

    public UserResponse getLoginUser() {
        return   mDataManager.getLoginUser();
    }

    /**
     * Builds the token record from the device token held in mDataManager, a fixed app name and os,
     * and the user's uid. The cid and the user's session token travel with the request rather than
     * inside the record. The reply goes to onTokenSaved and onTokenError, which do nothing, so the
     * view is not told the outcome.
     */
    @Override
    public void saveDeviceToken(UserResponse user, int cid) {
        Token token = new Token();
        token.setToken(mDataManager.getDeviceToken());
        token.setApp("retailxapp");
        token.setOs("android");
        token.setUid(user.getUid());
        addSubscribe(mDataManager.saveToken(token, cid, user.getToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(LoginPresenterImpl::onTokenSaved, LoginPresenterImpl::onTokenError));
    }

    @Override
    public boolean getPrivacyWindowStatus() {
       return   mDataManager.getPrivacyWindowStatus();
    }


    /**
     * The request uses the company stored on the logged-in user, not the selCid argument. model
     * and selCid are only passed through to startRealHome.
     */
    @Override
    public void loadSpecialPower(Context context, StoreListModel model, UserResponse.Cids selCid) {
        UserResponse data = getLoginUser();
        UserResponse.Cids cids = data.getSelCid();
        addSubscribe( mDataManager.getSpecialPower(data.getToken(),cids.getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(d -> onSpecialPowerLoaded(context, model, selCid, d),
                        e -> onSpecialPowerError(context, model, selCid, e)));
    }

    /**
     * Even when the request fails, the view still moves on to the home screen, without a new
     * SpecialPowerModel being stored.
     */
    private void onSpecialPowerError(Context context, StoreListModel model, UserResponse.Cids selCid, Throwable throwable) throws Exception {
        mView.startRealHome(context,model,selCid);
    }

    /**
     * A successful reply is stored before the view moves on. An unsuccessful one logs out and ends
     * the loading state instead of going home.
     */
    private void onSpecialPowerLoaded(Context context, StoreListModel model, UserResponse.Cids selCid, BaseResponse data) throws Exception {
        if (data.isSuccess()) {
            mDataManager.setSpecialPowerModel((SpecialPowerModel)data.getData());
            mView.startRealHome(context,model,selCid);
        }else {
            mDataManager.LoginOut();
            mView.onLoadingEnd();
        }
    }

    @Override
    public void setPrivacyWindowStatus(boolean status) {
        mDataManager.setPrivacyWindowStatus(status);
    }


    /**
     * Builds a two-entry drop-down default in which only the first entry starts checked.
     */
    public void setupDefaultSwitch(Context context) {
        List<DropDownModel> multiStoreModelList=new ArrayList<>();
        DropDownModel weekToday=new DropDownModel();
        weekToday.setCheck(true);
        weekToday.setName(context.getString(R.string.week_today_text));
        multiStoreModelList.add(weekToday);
        DropDownModel weekTodayOfYear=new DropDownModel();
        weekTodayOfYear.setCheck(false);
        weekTodayOfYear.setName(context.getString(R.string.week_today_of_year_text));
        multiStoreModelList.add(weekTodayOfYear);
        mDataManager.setDefaultSwitch(multiStoreModelList);

    }

    /**
     * Four entries in fixed order, this week, last week, this month and custom date, with only
     * this week checked.
     */
    public void setupDefaultDateSwitch(Context context) {
        List<DropDownModel> multiStoreModelList=new ArrayList<>();
        DropDownModel thisWeek=new DropDownModel();
        thisWeek.setCheck(true);
        thisWeek.setName(context.getString(R.string.this_week_text));
        multiStoreModelList.add(thisWeek);
        DropDownModel lastWeek=new DropDownModel();
        lastWeek.setCheck(false);
        lastWeek.setName(context.getString(R.string.last_week_text));
        multiStoreModelList.add(lastWeek);
        DropDownModel thisMonth=new DropDownModel();
        thisMonth.setCheck(false);
        thisMonth.setName(context.getString(R.string.this_month_text));
        multiStoreModelList.add(thisMonth);
        DropDownModel customDate=new DropDownModel();
        customDate.setCheck(false);
        customDate.setName(context.getString(R.string.custom_date_text));
        multiStoreModelList.add(customDate);

        mDataManager.setDefaultDateSwitch(multiStoreModelList);

    }


    /**
     * Same shape as setupDefaultDateSwitch, but a today entry replaces last week, and the list is
     * stored as the alarm default.
     */
    public void setupAlarmDateSwitch(Context context) {
        List<DropDownModel> multiStoreModelList=new ArrayList<>();
        DropDownModel weekToday=new DropDownModel();
        weekToday.setCheck(true);
        weekToday.setName(context.getString(R.string.alarm_today_text));
        multiStoreModelList.add(weekToday);
        DropDownModel thisWeek=new DropDownModel();
        thisWeek.setCheck(false);
        thisWeek.setName(context.getString(R.string.this_week_text));
        multiStoreModelList.add(thisWeek);
        DropDownModel thisMonth=new DropDownModel();
        thisMonth.setCheck(false);
        thisMonth.setName(context.getString(R.string.this_month_text));
        multiStoreModelList.add(thisMonth);
        DropDownModel customDate=new DropDownModel();
        customDate.setCheck(false);
        customDate.setName(context.getString(R.string.custom_date_text));
        multiStoreModelList.add(customDate);
        mDataManager.setAlarmDefaultDateSwitch(multiStoreModelList);
    }

    public void setSelectedStore(StoreListModel model) {
        mDataManager.setSingleSelectStoreModel(model);
      }


      /**
       * user is stored with the selection before the request goes out, so the stored user carries
       * selCid even if the tree request fails. isLogin only picks which view callback runs after a
       * successful reply.
       */
      @Override
      public void loadStoreTree(Context context, UserResponse user, UserResponse.Cids selCid, boolean isLogin) {
        user.setSelCid(selCid);
        //保存当前的user
        LogUtils.e("TAG","---user---->"+user.getUid());
          mDataManager.setUserResponse(user);
        addSubscribe( mDataManager.getStoreTree(user.getToken(),selCid.getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(d -> onStoreTreeLoaded(context, isLogin, user, selCid, d),
                        this::onStoreTreeError));
    }

    /**
     * Passes null to the view rather than a string resource, unlike the other error paths here.
     */
    private void onStoreTreeError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        mView.showErrorMessage(null);
    }

    /**
     * The steps run in this order: the whole tree is marked checked, both drop-down defaults are
     * reset, the tree is stored, and any single store choice is cleared. Only then is the view
     * told, with onLoginResult when isLogin is true and onCustomerSelected otherwise. An
     * unsuccessful reply does nothing.
     */
    private void onStoreTreeLoaded(Context context, boolean isLogin, UserResponse mUser, UserResponse.Cids selCid, BaseResponse data) throws Exception {
          if (data.isSuccess()) {
              StoreListModel model=(StoreListModel) data.getData();
              setAllChecked(model);
              setupDefaultSwitch(context);
              setupDefaultDateSwitch(context);
              mDataManager.setStoreListModel(model);
              mDataManager.clearSelectStoreModel();
              if (isLogin)
                  mView.onLoginResult((StoreListModel)data.getData(),mUser);
              else
                  mView.onCustomerSelected(selCid);
          }
    }

    /**
     * Uses loginUser's own cid, not its selected one.
     */
    @Override
    public void loadUserInfo(UserResponse loginUser) {
        addSubscribe( mDataManager.getUserInfo(loginUser.getToken(), loginUser.getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(d -> onUserInfoLoaded(loginUser, d), LoginPresenterImpl::logUserInfoError));
    }

    /**
     * Copies only email, name, login name and mobile from the reply onto the passed user, then
     * stores it. A null or failed reply logs out and clears cookies.
     */
    private void onUserInfoLoaded(UserResponse loginUser, BaseResponse data) throws Exception {
        if (data != null && data.isSuccess()) {
            UserResponse info= (UserResponse)data.getData();
            loginUser.setEmail(info.getEmail());
            loginUser.setName(info.getName());
            loginUser.setLoginName(info.getLoginName());
            loginUser.setMobile(info.getMobile());
            mDataManager.setUserResponse(loginUser);
        }else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
        }
    }

    private static void logUserInfoError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }




    /**
     * The ip sent with the login is an empty string here.
     */
    @Override
    public void login(Context context, User user) {
        String ip = "";

        addSubscribe( mDataManager.login(user, ip)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(d -> onLoginSuccess(context, d), e -> onLoginError(context, e)));
    }

    /**
     * Picks the message by connectivity at the moment of the error: the login failure text when
     * connected and the network error text otherwise.
     */
    private void onLoginError(Context context, Throwable throwable) throws Exception {
        if (NetworkUtils.isConnected()) {
            mView.showErrorMessage(context.getString(R.string.login_fail_text));
        }else {
            mView.showErrorMessage(context.getString(R.string.network_error));
        }
        throwable.printStackTrace();


    }

    /**
     * The data is serialised to JSON with Gson and parsed back, so it is rebuilt as a UserResponse
     * whatever its runtime type. A failed reply shows the server's own message, and a null reply
     * shows the generic login failure text.
     */
    private void onLoginSuccess(Context context, BaseResponse userResponseBaseResponse) throws Exception {
       if (userResponseBaseResponse != null && userResponseBaseResponse.isSuccess()) {
           Gson gson=new Gson();
           String json = gson.toJson(userResponseBaseResponse.getData());
            UserResponse userResponse=gson.fromJson(json,UserResponse.class);
            mDataManager.setUserResponse(userResponse);
           mView.showCustomers(userResponse);
        }else if (userResponseBaseResponse != null &&!userResponseBaseResponse.isSuccess()){
           mView.showErrorMessage(userResponseBaseResponse.getMsg());
        }else {
           mView.showErrorMessage(context.getString(R.string.login_fail_text));
       }

    }

    public void logout() {
      mDataManager.LoginOut();
    }
}
