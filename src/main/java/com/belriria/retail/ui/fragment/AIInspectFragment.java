/*
 * Hosts two inspection tabs over a pager that cannot be swiped: an alarm list and an error-alarm
 * list, each added only when the presenter's permission model reports 0 for it. initViews builds
 * the child list from those flags, hides the header of any page not added, attaches the adapter
 * and highlights a tab. Tab clicks and setCurrentPage move the pager and restyle the headers
 * through selectTab. lazyLoadData and onUserInvisible pass reload and hide events to whichever
 * child page is current.
 */
package com.belriria.retail.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.presenter.fragment.SpecialPowerPagePresenter;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.NoScrollViewPager;

import app.contract.SimpleContract;

import adapter.InspectPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AIInspectFragment extends ErrorLayoutFragment<SpecialPowerPagePresenter> implements SimpleContract.SimpleView {

    private static final String TAG = AIInspectFragment.class.getSimpleName();

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.rl_al_inspect_layout)
    RelativeLayout mAlarmLayout;
    @BindView(R.id.rl_error_alarm_layout)
    RelativeLayout mErrorAlarmLayout;
    @BindView(R.id.tv_ai_inspect)
    TextView mTvAlarm;
    @BindView(R.id.tv_error_alarm)
    TextView mTvErrorAlarm;
    private InspectPagerAdapter pagerAdapter;
    private boolean initialized = false;
    private Integer pageIndex;

    public static AIInspectFragment newInstance() {
        AIInspectFragment fragment = new AIInspectFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_inspect;
    }

    @Override
    protected SpecialPowerPagePresenter createPresenter() {
        return new SpecialPowerPagePresenter();
    }

    /**
     * 设置要跳转的页面
     */
    public void setCurrentPage(int index) {
        // mViewPager is null before binding and after unbind, so a call made then does nothing.
        if (mViewPager != null) {
            // With the alarm header hidden, only the error-alarm page can exist, so the error tab
            // is highlighted whatever the index. Otherwise index 1 selects the error tab and any
            // other value selects the alarm tab.
            selectTab(mAlarmLayout.getVisibility() == View.VISIBLE ? index : 1);
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * 只针对AI报警页面
     */
    public void showAlarmFragment(String flag) {
        // Only this exact flag string acts; any other flag, null included, returns without change.
        if (mViewPager == null || !TextUtils.equals(flag, "fragment_index_flag_ai_alarm")) {
            return;
        }

        // Finds the alarm page by type rather than by a fixed position. If no AIAlarmFragment is
        // in the adapter, nothing changes.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (pagerAdapter.getFragment(i) instanceof AIAlarmFragment) {
                selectTab(i);
                mViewPager.setCurrentItem(i);
                return;
            }
        }
    }

    public void refresh() {
        lazyLoadData();
    }

    @Override
    protected void initViews() {
        // Swiping is off, so the page changes only through tab clicks and the methods above.
        mViewPager.setScroll(false);
        List<Fragment> list = createFragments();
        pagerAdapter = new InspectPagerAdapter(getChildFragmentManager(), list);
        // Keeps every child alive off screen: with two pages the limit is 1, so switching tabs
        // keeps the other fragment instead of recreating it.
        mViewPager.setOffscreenPageLimit(list.size() - 1);
        mViewPager.setAdapter(pagerAdapter);

        // 默认页面
        mViewPager.setCurrentItem(0);

        if (mAlarmLayout.getVisibility() == View.VISIBLE) {
            selectTab(0);
        } else {
            selectTab(1);
        }

    }

    private List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();

        // A null model adds no pages and hides both headers, which leaves the adapter empty.
        SpecialPowerModel model = mPresenter.getSpecialPowerModel();
        if (model != null) {

            // Only a value of exactly 0 enables a page; null or any other number hides its header.
            // Example: alert flag 0 and error flag 1 give one page, the alarm list, at index 0.
            Integer alarmPower = model.getCueretail_shopinspect_alert_show();
            if (alarmPower != null && alarmPower == 0) {
                ViewUtils.setVisibility(View.VISIBLE, mAlarmLayout);
                list.add(AIAlarmFragment.newInstance());
            } else {
                ViewUtils.setVisibility(View.GONE, mAlarmLayout);
            }

            Integer errorAlarmPower = model.getCueretail_shopinspect_ai_errorreportlist();
            if (errorAlarmPower != null && errorAlarmPower == 0) {
                ViewUtils.setVisibility(View.VISIBLE, mErrorAlarmLayout);
                list.add(ErrorAlarmFragment.newInstance());
            } else {
                ViewUtils.setVisibility(View.GONE, mErrorAlarmLayout);
            }

        } else {
            ViewUtils.setVisibility(View.GONE, mAlarmLayout, mErrorAlarmLayout);
        }

        return list;
    }

    @Override
    protected void lazyLoadData() {
        // Skips the call before initViews has built the adapter or after the views are unbound.
        // The child is matched by type, so either page order works.
        if (mViewPager != null && pagerAdapter != null) {
            int index = mViewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragment(index);
            if (fragment instanceof AIAlarmFragment) {
                ((AIAlarmFragment) fragment).reloadData();
            } else if (fragment instanceof ErrorAlarmFragment) {
                ((ErrorAlarmFragment) fragment).reloadData();
            }
        }
    }

    // 页面隐藏
    @Override
    protected void onUserInvisible() {
        // Forwards the hide event only to the current child; the other page gets no call.
        if (mViewPager != null && pagerAdapter != null) {
            int index = mViewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragment(index);
            if (fragment instanceof AIAlarmFragment) {
                ((AIAlarmFragment) fragment).onUserInvisible();
            } else if (fragment instanceof ErrorAlarmFragment) {
                ((ErrorAlarmFragment) fragment).onUserInvisible();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_al_inspect_layout, R.id.rl_error_alarm_layout})
    public void onViewClicked(View view) {
        // Each header id maps to a fixed position, 0 or 1; passing false switches the page without
        // animation.
        switch (view.getId()) {
            case R.id.rl_al_inspect_layout:
                selectTab(0);
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rl_error_alarm_layout:
                selectTab(1);
                mViewPager.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * Only 1 selects the error tab, and every other value selects the alarm tab; the two headers
     * always end up in opposite states.
     */
    private void selectTab(int index) {
        if (index == 1) {
            setAlarmTabSelected(false);
            setErrorAlarmTabSelected(true);
        } else {
            setAlarmTabSelected(true);
            setErrorAlarmTabSelected(false);
        }
    }

    /**
     * 设置AI报警tab选择状态
     */
    private void setAlarmTabSelected(boolean selected) {
        if (selected) {
            mAlarmLayout.setSelected(true);
            mTvAlarm.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // A null typeface keeps the view's default font family and applies only the bold
            // style.
            mTvAlarm.setTypeface(null, Typeface.BOLD);
        } else {
            mAlarmLayout.setSelected(false);
            mTvAlarm.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_black_85));
            mTvAlarm.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * 设置错报警tab选择状态
     */
    private void setErrorAlarmTabSelected(boolean selected) {
        if (selected) {
            mErrorAlarmLayout.setSelected(true);
            mTvErrorAlarm.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            mTvErrorAlarm.setTypeface(null, Typeface.BOLD);
        } else {
            mErrorAlarmLayout.setSelected(false);
            mTvErrorAlarm.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_black_85));
            mTvErrorAlarm.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void showLoading() {

    }
}
