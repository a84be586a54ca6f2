/*
 * Shows a customer portrait for a chosen store across four tab pages. Data moves in a chain:
 * initStore picks a store and asks the presenter for its customer list, and onCustomerList takes
 * the first customer and asks for that customer's portrait. onPortraitLoaded then puts the result
 * into one shared PortraitEvent and posts it on the default EventBus. The radio group drives the
 * pager, and each tab change posts the same event again. The customer list is kept in
 * customerText's tag for the customer picker, and picking another store or customer restarts the
 * chain from that step.
 */
package com.belriria.retail.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.CustomerResponse;
import com.belriria.retail.model.bean.customer.PortraitResponse;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.ui.customer.fragment.BasicFragment;
import com.belriria.retail.ui.customer.fragment.InterestFragment;
import com.belriria.retail.ui.customer.fragment.LocalFragment;
import com.belriria.retail.ui.customer.fragment.MediaFragment;
import com.belriria.retail.ui.fragment.adapter.SingleAdapter;
import com.belriria.retail.ui.fragment.adapter.FragmentListPagerAdapter;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.event.PortraitEvent;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import customerpresenter.CustomerPortraitPresenter;
import contract.CustomerContract;
import listener.StoreAnalysisView;

public class CustomerPortraitActivity extends RootActivity<CustomerPortraitPresenter>
        implements RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener,
        CustomerContract.OnCustomerListListener,
        SingleAdapter.OnSingleItemClickListener,StoreAnalysisView {
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;

    @BindView(R.id.store_relative)
    RelativeLayout storeRelative;

    @BindView(R.id.store_text)
    TextView storeText;

    @BindView(R.id.customer_text)
    TextView customerText;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.rb_basic)
    RadioButton rbBasic;

    @BindView(R.id.rb_local)
    RadioButton rbLocal;

    @BindView(R.id.rb_interest)
    RadioButton rbInterest;

    @BindView(R.id.rb_media)
    RadioButton rbMedia;

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    /**
     * The order here must match the order of the radio buttons in the group, since
     * onCheckedChanged uses a button's child index as the page index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * One event object is reused for every post. Its data is the last portrait loaded, or null
     * when the store has no customers.
     */
    private PortraitEvent portraitEvent = new PortraitEvent();

    /**
     * The starting value of -1 matches no button, so no button shrinks on the first selection.
     */
    private int currentTab = -1; //上一次选中的标签，用于播放缩小动画

    private void initStore() {
        showLoading();
        // Uses the store saved in the presenter. When none is saved, StoreSwitchWindow derives a
        // model from the full store list.
        StoreListModel model = mPresenter.getSelectStore();
        if (model == null) {
            model = StoreSwitchWindow.getSingleModelTitle(mPresenter.getStoreList());
            storeText.setText(model.getName());
        } else {
            storeText.setText(model.getName());
        }
        requestStoreData(model);
    }

    private void setupPager() {
        fragments.add(BasicFragment.newInstance());
        fragments.add(LocalFragment.newInstance());
        fragments.add(InterestFragment.newInstance());
        fragments.add(MediaFragment.newInstance());
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of size - 1, which is 3 here, keeps every page alive instead of recreating pages
        // on a switch.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
        setCurrentTab(0);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void requestStoreData(StoreListModel model) {
        // The store's shop id is sent with orgtype 0, and the presenter answers through
        // onCustomerList.
        StoreDataRequest request = new StoreDataRequest();
        request.setOrgid(model.getShopId());
        request.setOrgtype(0);
        mPresenter.loadCustomerList(this, request);
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerPortraitActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_portrait_layout;
    }

    @Override
    public void onPortraitLoaded(PortraitResponse response) {
        portraitEvent.setData(response);
        org.greenrobot.eventbus.EventBus.getDefault().post(portraitEvent);
    }

    @Override
    protected void initData() {
        setSupportActionBar(mToolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationOnClickListener(view -> onBackClick(view));
        }
        titleView.setText(R.string.customer_portrait_text);

        mViewPager.setScroll(false);

        mRadioGroup.setOnCheckedChangeListener(this);

        setupPager();

        initStore();
    }

    @Override
    protected CustomerPortraitPresenter createPresenter() {
        return new CustomerPortraitPresenter();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The page index is the checked button's position among the group's children, so the group
        // must hold only these buttons, in page order. The current data is posted again so that it
        // reaches the page just shown.
        View checkedView = group.findViewById(checkedId);
        int index = group.indexOfChild(checkedView);
        setCurrentTab(index);
        mViewPager.setCurrentItem(index);
        org.greenrobot.eventbus.EventBus.getDefault().post(portraitEvent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void OnClickListener(StoreListModel model, int viewId) {
        mPresenter.setSelectStore(model);
        storeText.setText(model.getName());
        requestStoreData(model);
    }

    public void setCurrentTab(int index) {
        // Each child is cast to RadioButton, so the group must hold only radio buttons. The new
        // tab grows, the tab selected before shrinks, and the others are left alone. Choosing the
        // same tab again only grows it, since i == index is tested first.
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) mRadioGroup.getChildAt(i);
            Animation animation = null;
            if (i == index) {
                rb.setChecked(true);
                animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_in_big);
            } else {
                rb.setChecked(false);
                if (i == currentTab) {
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_in_small);
                }
            }
            if (animation != null) {
                rb.startAnimation(animation);
            }
        }
        currentTab = index;
    }

    @Override
    public void onRefresh() {
        initStore();
    }

    @Override
    public void onCustomerList(List<CustomerResponse> list) {
        // An empty list clears the tag, so the picker will show a toast. It also posts the event
        // with null data so the pages drop the previous store's portrait. Loading is hidden here
        // because no portrait request follows.
        if (list == null || list.size() == 0) {
            customerText.setText(getString(R.string.no_customer_portrait_text));
            customerText.setTag(null);
            portraitEvent.setData(null);
            org.greenrobot.eventbus.EventBus.getDefault().post(portraitEvent);
            hideLoading();
            return;
        }
        // The full list goes into the tag for the picker, and the first customer's portrait is
        // loaded by id.
        CustomerResponse response = list.get(0);
        customerText.setTag(list);
        customerText.setText(response.getName());
        StoreDataRequest request = new StoreDataRequest();
        request.setId(response.getId());
        mPresenter.loadPortrait(CustomerPortraitActivity.this, request);
    }

    @OnClick(R.id.customer_relative)public void showCustomerPortrait() {
        // The picker gets names only, and the choice comes back by name in onTravelTypeSelected.
        List<CustomerResponse> list = (List<CustomerResponse>) customerText.getTag();
        if (list == null || list.size() == 0) {
            ToastUtils.showShort(getString(R.string.no_customer_portrait_text));
            return;
        }
        List<String> customerNames = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            customerNames.add(list.get(i).getName());
        }
        StoreSwitchWindow.showTravelType(mContext, customerNames, this);
    }

    @OnClick(R.id.store_relative)
    public void showStoreList() {
        // The full-store model goes through checkAllStore and, when no store is saved yet, through
        // setItemCheck before the popup is shown with storeRelative.
        StoreListModel selectModel = mPresenter.getSelectStore();
        StoreListModel storeModel = mPresenter.getAllStoreModel();
        StoreSwitchWindow.checkAllStore(storeModel, false);
        if (selectModel == null) {
            StoreSwitchWindow.setItemCheck(storeModel);
        }
        StoreSwitchWindow.showSingleWind(storeModel,
                selectModel, this, storeRelative, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(CustomerPortraitActivity.this);
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onTravelTypeSelected(String customerName) {
        // Matches the picked name against the stored list. With duplicate names the first match
        // wins, and a name not found changes nothing.
        List<CustomerResponse> customerResponses = (List<CustomerResponse>) customerText.getTag();
        if (customerResponses == null || customerResponses.size() == 0) return;
        for (int i = 0; i < customerResponses.size(); i++) {
            CustomerResponse response = customerResponses.get(i);
            if (response.getName().equals(customerName)) {
                customerText.setText(customerName);
                StoreDataRequest request = new StoreDataRequest();
                request.setId(response.getId());
                mPresenter.loadPortrait(CustomerPortraitActivity.this, request);
                break;
            }
        }
    }
}
