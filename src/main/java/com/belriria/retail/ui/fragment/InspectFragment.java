/*
 * Hosts two child pages in a pager and switches between them with two tab views. It also keeps two
 * unread flags that drive a dot on each tab and the inspect notice in MainActivity. Callers may
 * send a page flag or unread counts before the views exist. The flag is parked in pendingFlag and
 * the counts in the booleans, and initViews applies both once the views are built. lazyLoadData
 * refreshes only the page that is currently showing.
 */
package com.belriria.retail.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.presenter.fragment.SpecialPowerPagePresenter;
import com.belriria.retail.ui.main.MainActivity;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import adapter.InspectPagerAdapter;
import app.contract.SimpleContract;

/**
 * 门店巡检: AI巡检 (AIInspectFragment) at page 0 and 我的待办 (MyToDoFragment) at page 1.
 * MainActivity drives the red dots of both tabs and opens a page by its flag.
 */
public class InspectFragment extends ErrorLayoutFragment<SpecialPowerPagePresenter> implements SimpleContract.SimpleView {

    /**
     * These indices match the order in which initViews adds the child fragments to the list.
     */
    private static final int PAGE_AI = 0;
    private static final int PAGE_TODO = 1;

    private NoScrollViewPager mViewPager;
    private RelativeLayout mAiTabLayout;
    private RelativeLayout mTodoTabLayout;
    private TextView mTvAiTab;
    private TextView mTvTodoTab;
    private View mAiDot;
    private View mTodoDot;

    private InspectPagerAdapter pagerAdapter;
    private AIInspectFragment aiInspectFragment;
    private MyToDoFragment myToDoFragment;
    /**
     * A flag that arrived before the views existed; applied in initViews.
     */
    private String pendingFlag;
    /**
     * The flags persist on their own so that showDots can redraw the dots after the views are
     * created.
     */
    private boolean alarmUnread;
    private boolean todoUnread;

    public static InspectFragment newInstance() {
        InspectFragment fragment = new InspectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect;
    }

    @Override
    protected SpecialPowerPagePresenter createPresenter() {
        return new SpecialPowerPagePresenter();
    }

    @Override
    protected void initViews() {
        View root = getView();
        mViewPager = root.findViewById(R.id.inspect_view_pager);
        mAiTabLayout = root.findViewById(R.id.rl_inspect_ai_tab);
        mTodoTabLayout = root.findViewById(R.id.rl_inspect_todo_tab);
        mTvAiTab = root.findViewById(R.id.tv_inspect_ai_tab);
        mTvTodoTab = root.findViewById(R.id.tv_inspect_todo_tab);
        mAiDot = root.findViewById(R.id.iv_inspect_ai_dot);
        mTodoDot = root.findViewById(R.id.iv_inspect_todo_dot);

        aiInspectFragment = AIInspectFragment.newInstance();
        myToDoFragment = MyToDoFragment.newInstance();
        List<Fragment> list = new ArrayList<>();
        list.add(aiInspectFragment);
        list.add(myToDoFragment);
        pagerAdapter = new InspectPagerAdapter(getChildFragmentManager(), list);
        mViewPager.setScroll(false);
        // With two pages the limit is 1, so the hidden page stays alive and switching tabs does
        // not rebuild it.
        mViewPager.setOffscreenPageLimit(list.size() - 1);
        mViewPager.setAdapter(pagerAdapter);
        mAiTabLayout.setOnClickListener(v -> selectPage(PAGE_AI));
        mTodoTabLayout.setOnClickListener(v -> selectPage(PAGE_TODO));
        // Page 0 is selected first so that exactly one tab is styled as selected from the start.
        selectPage(PAGE_AI);
        // Draws any unread state that arrived before the views existed.
        showDots();

        // The pending flag is copied and cleared before use. Posting defers the switch until the
        // pager has been attached and laid out.
        if (pendingFlag != null) {
            String flag = pendingFlag;
            pendingFlag = null;
            mViewPager.post(() -> switchToFragmentByFlag(flag));
        }
    }

    private void selectPage(int index) {
        // Passing false makes the pager jump straight to the page without animation.
        mViewPager.setCurrentItem(index, false);
        // Both tabs are updated on every call, so only the tab for index ends up selected.
        setTabSelected(mAiTabLayout, mTvAiTab, index == PAGE_AI);
        setTabSelected(mTodoTabLayout, mTvTodoTab, index == PAGE_TODO);
    }

    private void setTabSelected(RelativeLayout layout, TextView text, boolean selected) {
        layout.setSelected(selected);
        if (selected) {
            text.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            text.setTypeface(null, Typeface.BOLD);
        } else {
            text.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_black_85));
            text.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * "fragment_index_flag_todo_*" opens my to-do (and its tab/type), "fragment_index_flag_ai_alarm"
     * opens the AI alarm page. Any other flag leaves the current page.
     */
    public void switchToFragmentByFlag(String flag) {
        // TextUtils.isEmpty also covers null.
        if (TextUtils.isEmpty(flag)) {
            return;
        }
        // A null pager means initViews has not run yet, so only the latest flag is kept for later.
        if (mViewPager == null) {
            pendingFlag = flag;
            return;
        }
        if (flag.startsWith("fragment_index_flag_todo")) {
            // the type first, so the load the page's showing starts asks for that type
            myToDoFragment.setIndex(flag);
            selectPage(PAGE_TODO);
        } else if (TextUtils.equals(flag, "fragment_index_flag_ai_alarm")) {
            // The AI page is selected first, then the child is told which of its sub-pages to
            // open.
            selectPage(PAGE_AI);
            aiInspectFragment.showAlarmFragment(flag);
        }
    }

    /**
     * @param alarmUnread 1 when today's alarm list has entries
     * @param todoUnread  true when a rectification or task is pending
     */
    public void updateUnreadIndicators(int alarmUnread, boolean todoUnread) {
        // Any value other than 1 clears the alarm dot.
        this.alarmUnread = alarmUnread == 1;
        this.todoUnread = todoUnread;
        showDots();
    }

    /**
     * 1 marks unread alarms, 0 clears the mark.
     */
    public void setAlertCount(Integer count) {
        // For example, 3 sets the dot, while null, 0 or a negative count clears it.
        alarmUnread = count != null && count > 0;
        showDots();
    }

    public void updateRectificationCount(RectificationCountModel countModel) {
        boolean pending = false;
        if (countModel != null) {
            Integer siCount = countModel.getSiCount();
            Integer srCount = countModel.getSrCount();
            // Null counts are treated as zero. For example, siCount 0 and srCount 2 give pending
            // true.
            pending = (siCount != null && siCount > 0) || (srCount != null && srCount > 0);
        }
        todoUnread = pending;
        showDots();
    }

    private void showDots() {
        // Before initViews the dot views are null, so only the MainActivity notice is updated.
        if (mAiDot != null) {
            ViewUtils.setVisibility(alarmUnread ? View.VISIBLE : View.GONE, mAiDot);
            ViewUtils.setVisibility(todoUnread ? View.VISIBLE : View.GONE, mTodoDot);
        }
        // The main screen's notice is on when either tab has unread items.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setInspectNotified(alarmUnread || todoUnread);
        }
    }

    @Override
    protected void lazyLoadData() {
        // A load can be requested before initViews has built the pager, and then it does nothing.
        if (mViewPager == null || pagerAdapter == null) {
            return;
        }
        // Only the visible child is refreshed; the other one reloads when it is shown.
        Fragment fragment = pagerAdapter.getFragment(mViewPager.getCurrentItem());
        if (fragment instanceof AIInspectFragment) {
            ((AIInspectFragment) fragment).refresh();
        } else if (fragment instanceof MyToDoFragment) {
            ((MyToDoFragment) fragment).reloadData();
        }
    }

    /**
     * This container shows no loading state of its own.
     */
    @Override
    public void showLoading() {

    }
}
