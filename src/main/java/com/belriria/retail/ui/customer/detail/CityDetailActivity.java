/*
 * Shows the sub-entries of one city in a list under a toolbar title that joins a visit category
 * label and the city name. Another screen opens it through start with a Bundle holding a
 * serializable "model" PortraitFieldResponse and an int "index". initData reads both, builds the
 * title and hands the city's sublist to a LocalAdapter. If the extras or the model are absent the
 * activity finishes at once, and every resume runs a login check.
 */
package com.belriria.retail.ui.customer.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;
import com.belriria.retail.ui.customer.fragment.adapter.LocalAdapter;
import com.belriria.retail.util.PackageUtil;

import app.home.HomePresenter;

import java.util.List;

/**
 * 城市明细
 */
public class CityDetailActivity extends RootActivity<HomePresenter> {
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.city_detail_recycler)
    RecyclerView cityDetailRecycler;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    /**
     * Created in initRecycler; initData calls that before setCities, so the adapter exists by the
     * time data is handed over.
     */
    private LocalAdapter adapter;

    /**
     * 初始化列表
     */
    private void initRecycler() {
        cityDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityDetailRecycler.setHasFixedSize(false);
        adapter = new LocalAdapter(this);
        cityDetailRecycler.setAdapter(adapter);
    }

    /**
     * 返回
     *
     * @param view 返回按钮
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Builds an explicit intent for this activity and copies in the bundle's entries; a null
     * bundle starts the activity with no extras, which initData answers by finishing.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, CityDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_detail_layout;
    }

    @Override
    protected void initData() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // The navigation click is wired only when an action bar exists; tapping it finishes
            // the activity.
            mToolbar.setNavigationOnClickListener(this::onBackClick);
        }
        // Runs before the extras are checked, so the list is set up even on the paths that finish
        // early.
        initRecycler();
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            finish();
            return;
        }
        PortraitFieldResponse portraitFieldResponse =
                (PortraitFieldResponse) bundle.getSerializable("model");
        if (null == portraitFieldResponse) {
            finish();
            return;
        }
        // getInt returns 0 when "index" is absent, so a missing index picks the first label.
        int index = bundle.getInt("index");
        String city = portraitFieldResponse.getCity();
        StringBuilder stringBuilder = new StringBuilder();
        // Index 0 and 1 each pick their own label, and any other value, such as 2 or -1, falls to
        // the work label. With index 1 and city "X", the title is the to-visit label, a hyphen,
        // then X.
        if (index == 0) {
            stringBuilder.append(getString(R.string.often_visit_text));
            stringBuilder.append("-");
            stringBuilder.append(city);
        } else if (index == 1) {
            stringBuilder.append(getString(R.string.to_visit_text));
            stringBuilder.append("-");
            stringBuilder.append(city);
        } else {
            stringBuilder.append(getString(R.string.work_visit_text));
            stringBuilder.append("-");
            stringBuilder.append(city);
        }
        titleView.setText(stringBuilder.toString());
        List<PortraitFieldResponse> visits = portraitFieldResponse.getSublist();
        // A null or empty sublist hides the list and shows the empty text, but the list is still
        // passed to the adapter below.
        if (visits == null || visits.size() == 0) {
            cityDetailRecycler.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
        adapter.setCities(visits);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen.
        PackageUtil.checkLogin(this);
    }
}
