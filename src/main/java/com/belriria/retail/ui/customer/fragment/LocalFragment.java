/*
 * Lists the cities for one of three visit categories chosen in a RadioGroup, and opens
 * CityDetailActivity when a city is tapped. Portrait data arrives as a PortraitEvent on the main
 * thread through EventBus. onMessageEvent stores the response as the RadioGroup's tag, so a later
 * change of the checked button can redraw without new data. visitIndex holds the checked child's
 * position and picks heatvisit, heatlive or heatwork. The same index goes to the detail screen so
 * its title names that category.
 */
package com.belriria.retail.ui.customer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;
import com.belriria.retail.model.bean.customer.PortraitResponse;
import com.belriria.retail.model.bean.customer.PortraitVisitResponse;
import com.belriria.retail.ui.customer.detail.CityDetailActivity;
import com.belriria.retail.ui.customer.fragment.adapter.LocalAdapter;
import com.belriria.retail.util.event.PortraitEvent;

import app.portrait.PortraitDetailPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地居住、工作，经常路过
 */
public class LocalFragment extends ErrorLayoutFragment<PortraitDetailPresenter> implements LocalAdapter.OnCityClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.visit_group)
    RadioGroup visitGroup;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.visit_recycler)
    RecyclerView visitRecycler;
    private LocalAdapter adapter;

    /**
     * Position of the checked radio button; it stays 0 until the user picks another, and it is the
     * index that CityDetailActivity reads.
     */
    private int visitIndex = 0;

    /**
     * 设置本地属性显示相关
     *
     * @param response {@link PortraitResponse}
     */
    private void showVisitData(PortraitResponse response, int visitIndex) {
        // A null response shows the no-data hint and hides the list. Otherwise index 0, 1 and any
        // other value select heatvisit, heatlive and heatwork. If the chosen section is null, the
        // method calls itself with null, which takes this branch and ends, so the recursion is one
        // level deep.
        if (null == response) {
            noData.setVisibility(View.VISIBLE);
            noData.setText(R.string.no_data_hint_text);
            visitRecycler.setVisibility(View.GONE);
        } else {
            if (visitIndex == 0) {
                //常去
                PortraitVisitResponse portraitVisitResponse = response.getHeatvisit();
                if (null == portraitVisitResponse) {
                    showVisitData(null, visitIndex);
                    return;
                }
                adapter.setCities(portraitVisitResponse.getCities());
                visitRecycler.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            } else if (visitIndex == 1) {
                //去本地居住
                PortraitVisitResponse portraitVisitResponse = response.getHeatlive();
                if (null == portraitVisitResponse) {
                    showVisitData(null, visitIndex);
                    return;
                }
                adapter.setCities(portraitVisitResponse.getCities());
                visitRecycler.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            } else {
                //打工
                PortraitVisitResponse portraitVisitResponse = response.getHeatwork();
                if (null == portraitVisitResponse) {
                    showVisitData(null, visitIndex);
                    return;
                }
                adapter.setCities(portraitVisitResponse.getCities());
                visitRecycler.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        visitGroup.setOnCheckedChangeListener(this);
        visitRecycler.setHasFixedSize(true);
        visitRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LocalAdapter(mContext);
        // The fragment itself receives city taps through onCityClick.
        adapter.setCityClickListener(this);
        visitRecycler.setAdapter(adapter);
    }


    public static LocalFragment newInstance() {
        return new LocalFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_layout;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        initView();
        // Starts in the no-data state until the first event arrives.
        showVisitData(null, visitIndex);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected PortraitDetailPresenter createPresenter() {
        return new PortraitDetailPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCityClick(PortraitFieldResponse portraitFieldResponse) {
        Bundle bundle = new Bundle();
        // The current visitIndex travels with the tapped city, so the detail title names the same
        // category.
        bundle.putInt("index", visitIndex);
        bundle.putSerializable("model", portraitFieldResponse);
        CityDetailActivity.start(mContext, bundle);
    }

    /**
     * @param trackEvent 画像返回结果处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PortraitEvent trackEvent) {
        PortraitResponse result = trackEvent.getData();
        // The tag keeps the latest response, including null, for onCheckedChanged to reuse.
        visitGroup.setTag(result);
        showData(result);
    }

    /**
     * 加载数据展示
     *
     * @param portraitResponse {@link PortraitResponse}
     */
    private void showData(PortraitResponse portraitResponse) {
        // The list is shown first, then showVisitData may switch back to the no-data hint if the
        // selected section is missing.
        if (null != portraitResponse) {
            visitRecycler.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            showVisitData(portraitResponse, visitIndex);
        } else {
            // This branch does not set the hint text; it keeps whatever text noData already holds.
            noData.setVisibility(View.VISIBLE);
            visitRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * @param radioGroup 监听
     * @param id         选中项id
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        View targetView = radioGroup.findViewById(id);
        // indexOfChild gives the button's position among the group's children; the third button
        // gives 2, which selects heatwork.
        visitIndex = radioGroup.indexOfChild(targetView);
        // The tag is null until the first event arrives; in that case showVisitData shows the
        // no-data hint.
        PortraitResponse portraitResponse = (PortraitResponse) visitGroup.getTag();
        showVisitData(portraitResponse, visitIndex);
    }

}
