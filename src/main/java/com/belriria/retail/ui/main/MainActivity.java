/*
 * Runs the main screen: five pages in a pager that cannot be swiped, switched by a radio group
 * whose child order matches the page order, plus the start-up loads driven by HomePresenter.
 * initViews sends the user to login when there is no user, no selected cid or no login info, and
 * otherwise registers for EventBus. initData builds the pages, sets the store filter once, asks
 * for today's alarms and starts further loads. The alarm result is parked as the inspection
 * button's tag and read back in onRectificationCountLoaded to set the inspection page's
 * indicators. A static instance lets other code reach the running screen's store selection.
 */
package com.belriria.retail.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.constants.AppConstants;
import contract.MainContract;

import com.belriria.retail.App;
import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.LanguageEvent;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.update.UpdateModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.presenter.main.HomePresenter;
import com.belriria.retail.ui.fragment.HomeFragment;
import com.belriria.retail.ui.fragment.InspectFragment;
import com.belriria.retail.ui.fragment.UserFragment;
import com.belriria.retail.ui.fragment.VideoFragment;
import com.belriria.retail.ui.fragment.WorkFragment;
import com.belriria.retail.ui.fragment.adapter.FragmentListPagerAdapter;
import com.belriria.retail.ui.listener.UpdateListener;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StatusBarUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.widget.NoScrollViewPager;
import com.belriria.retail.widget.button.NotifyRadioButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends RootActivity<HomePresenter>
        implements MainContract.MainView, UpdateListener.UpdateChoiceListener,
        RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener{

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Set in initViews and cleared on the double-Back exit or when this activity is destroyed.
     * Callers get null before the first view setup and after that exit or destroy.
     */
    private static MainActivity instance;
    @BindView(R.id.home_relative)
    RelativeLayout homeRelative;

    @BindView(R.id.view_pager)
    NoScrollViewPager fragmentPager;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.rb_inspect)
    NotifyRadioButton mInspectButton;

    /**
     * Held to push counts and indicators to the inspection page; it stays null when initData built
     * no pages, and every use checks for that.
     */
    private InspectFragment inspectFragment;
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * Time of the last Back press that showed the exit hint; starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * When no filter store list is available, the first-fetch flag stays set, so a later call
     * tries again.
     */
    private void initFirstStoreList() {
        if (presenter.isFirstGetStoreList()) {
            StoreListModel storeListModel = presenter.getStoreListForFilter();
            if (storeListModel == null) {
                return;
            }

            presenter.checkSubStores(storeListModel);
            presenter.setStoreListModel(storeListModel);
            presenter.setFirstGetStoreList(false);
        }
    }

    /**
     * Later code only checks whether today's alarm list is empty, so one item (page 1, size 1)
     * across all shops of the selected store tree is enough. Nothing is sent when no store tree is
     * set, which leaves the inspection button without a tag.
     */
    private void requestAlarmList() {
        AlarmRequest request = new AlarmRequest();
        StoreListModel storeListModel = presenter.getStoreListModel();
        if (storeListModel == null) {
            return;
        }

        request.setItemIds(null);
        String today = DateUtil.getToDayData();
        request.setStartDate(today);
        request.setEndDate(today);
        request.setPi(1);
        request.setPs(1);
        request.setShopIds(StoreSwitchWindow.getAllShopIds(storeListModel));
        request.setTag(0);
        request.setIncludeError(0);
        request.setOrder("-alertTime");
        request.setRectificationTag(0);
        presenter.loadAlarmList(activity, request);
    }

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * The store selection of the running main screen (its presenter's store tree), or null while
     * no main screen is set up.
     */
    public static StoreListModel getSelectedStore() {
        // Guards both a cleared instance and a presenter not yet created.
        if (instance == null || instance.presenter == null) {
            return null;
        }
        return instance.presenter.getStoreListModel();
    }

    /**
     * Page order is home 0, inspection 1, video 2, work 3, user 4, and it must match the radio
     * group's child order, since onCheckedChanged and onPageSelected map by index. The inspection
     * page is added even when its button is hidden, so later indices do not shift.
     */
    private void initFragments(Bundle bundle, boolean isShowSpecialInspect) {

        ArrayList<Fragment> listData = new ArrayList<>();

        /**
         * 首页
         */
        listData.add(HomeFragment.newInstance(bundle));

        /**
         * 门店巡检
         */
        if (isShowSpecialInspect) {
            ViewUtils.setVisibility(View.VISIBLE, mInspectButton);
        } else {
            ViewUtils.setVisibility(View.GONE, mInspectButton);
        }
        inspectFragment = InspectFragment.newInstance();
        listData.add(inspectFragment);

        /**
         * 视频
         */
        listData.add(VideoFragment.newInstance());

        /**
         * 工作
         */
        listData.add(WorkFragment.newInstance());

        /**
         * 我的
         */
        listData.add(UserFragment.newInstance());

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), listData);
        // With five pages the limit is 4, so every page stays alive and switching tabs never
        // recreates one.
        fragmentPager.setOffscreenPageLimit(listData.size() - 1);
        fragmentPager.setAdapter(pagerAdapter);
        fragmentPager.setCurrentItem(0);
        mRadioGroup.setOnCheckedChangeListener(this);

        fragmentPager.addOnPageChangeListener(this);
    }

    /**
     * Either positive count is enough, and a null count counts as none. For example, siCount null
     * with srCount 2 gives true, while both null or 0 gives false.
     */
    private boolean hasPendingRectification(RectificationCountModel countModel) {
        if (countModel == null) {
            return false;
        }
        Integer siCount = countModel.getSiCount();
        Integer srCount = countModel.getSrCount();
        if (siCount != null && siCount > 0) {
            return true;
        }

        if (srCount != null && srCount > 0) {
            return true;
        }

        return false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running main screen, which receives the extras in
     * onNewIntent: flag as the page index and subFlag for the inspection page.
     */
    public static void startWithFlag(Context context, int flag, String subFlag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("flag", flag);
        intent.putExtra("subFlag", subFlag);
        context.startActivity(intent);
    }

    public static void startWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the main screen in a new task after clearing the current one, so it is left as the
     * only activity.
     */
    public static void startClearTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();

        // Pages are built only when the special power model exists; without it, pagerAdapter and
        // inspectFragment stay null.
        SpecialPowerModel specialPowerModel = presenter.getSpecialPowerModel();
        if (specialPowerModel != null) {
            Integer show = specialPowerModel.getCueretail_shopinspect_show();
            // A value of exactly 0 shows the inspection button; null or any other value hides it.
            if (show != null && show == 0) {
                initFragments(bundle, true);
            } else {
                initFragments(bundle, false);
            }
        }


        // 初始化门店筛选列表
        initFirstStoreList();
        // 根据用户查询告警列表
        requestAlarmList();

        presenter.loadCameraTree(getInstance());

        presenter.loadAIItems(this);

        presenter.loadCheckItems(activity);

        /**
         * 初始化apk版本检测
         */
        if (!AppConstants.enabledFlag && !App.getInstance().updateChecked) {
            App.getInstance().updateChecked = true;
            presenter.downloadUtil.update(this, this, false);
        }

    }


    @Override
    protected void initViews() {
        super.initViews();

        // Set before the login check, so a screen that redirects to login still stays in instance
        // until onDestroy clears it.
        instance = this;
        StatusBarUtil.setTransparentForWindow(this);
        UserResponse user = presenter.getCurrentUserResponse();
        // Returning here skips the rest of the setup, including EventBus registration.
        if (user == null || user.getSelCid() == null) {
            presenter.logout();
            LoginActivity.start(this);
            finish();
            return;
        }
        presenter.setDefaultSwitchItems(this);
        presenter.setDefaultDateSwitchItems(activity);
        presenter.registerToken(user);
        presenter.reportRegisterTokenError(user);
        fragmentPager.setScroll(false);

        if (presenter.getLoginInfo() == null) {
            presenter.logout();
            LoginActivity.start(this);
            finish();
            return;
        }
        // 注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking the button fires onCheckedChanged, which sets the pager to the page it already
        // shows. The hidden inspection button is still child 1, so the indices stay aligned.
        RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(position);
        radioButton.setChecked(true);
    }

    @Override
    public void setInspectCount(Integer count) {

    }


    @Override
    public void onAlarmLoaded(AlarmListModel listModel) {
        // Kept so onRectificationCountLoaded can tell whether today's alarm list was empty.
        mInspectButton.setTag(listModel);
        presenter.loadAssignmentCount();
    }

    @Override
    public void onRectificationCountLoaded(RectificationCountModel countModel) {
        // A stored alarm list gives indicator 0 when empty and 1 otherwise. With no stored list, 0
        // is set only while the network is connected; otherwise the indicators are left as they
        // are.
        Object tag = mInspectButton.getTag();
        if (tag != null) {
            AlarmListModel listModel = (AlarmListModel) tag;
            if (ArrayUtil.isEmpty(listModel.getList())) {
                if (inspectFragment != null) {
                    inspectFragment.updateUnreadIndicators(0, hasPendingRectification(countModel));
                }
            } else {
                if (inspectFragment != null) {
                    inspectFragment.updateUnreadIndicators(1, hasPendingRectification(countModel));
                }
            }
        } else {
            if (NetworkUtils.isConnected()) {
                if (inspectFragment != null) {
                    inspectFragment.updateUnreadIndicators(0, hasPendingRectification(countModel));
                }
            }
        }
    }

    public void setInspectNotified(boolean isNotified) {
        if (isNotified) {
            mInspectButton.setShowDot(true);
        } else {
            mInspectButton.setShowDot(false);
        }
    }

    @Override
    public void nowUpdate(UpdateModel info) {
        presenter.downloadUtil.downloadApk(this, info);
    }

    @Override
    public void cancelUpdate(UpdateModel model) {
        // A non-zero policy closes the main screen when the update is declined; policy 0 keeps it
        // open.
        if (model.getPolicy() != 0) {
            finish();
        }
    }

    public void notifyInspectFragment(Integer assignment) {
        if (inspectFragment != null) {
            inspectFragment.setAlertCount(assignment);
        }
    }

    public void notifyRectificationCount(RectificationCountModel countModel) {
        if (inspectFragment != null) {
            inspectFragment.updateRectificationCount(countModel);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtils.e(TAG, "checkedId-->" + checkedId);
        // Maps the checked id to its child index, which is also the page index; for example, the
        // third button shows page 2 without a scroll animation.
        int childIndex = group.indexOfChild(group.findViewById(checkedId));
        fragmentPager.setCurrentItem(childIndex, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("TAG", "----onDestroy--->");
        // Cleared only when it still points here, so an older screen's destroy does not null a
        // newer one.
        if (instance == this) {
            instance = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses less than 2000 ms apart exit. For example, presses at 10,000 and 11,500
            // ms differ by 1,500 and finish the screen, while a gap of 2,500 only shows the hint
            // again. Back is always consumed, so the default finish never runs.
            if (currentTime - lastBackPressTime < 2000) {
                App.getInstance().updateChecked = false;
                instance = null;
                finish();
            } else {
                Toast.makeText(this, getString(R.string.exit_app_text), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LanguageEvent languageModel) {
        // A language change restarts the flow at login and closes this screen.
        LoginActivity.start(activity);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            // The page index defaults to 0. Any exception, such as pagerAdapter being null when no
            // pages were built, is swallowed and the current page is kept.
            int position = intent.getIntExtra("flag", 0);
            String subFlag = intent.getStringExtra("subFlag");
            Fragment fragment = pagerAdapter.getItem(position);
            if (fragment instanceof InspectFragment) {
                InspectFragment inspectFragment = (InspectFragment) fragment;
                inspectFragment.switchToFragmentByFlag(subFlag);
            }
            fragmentPager.setCurrentItem(position, false);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }
}
