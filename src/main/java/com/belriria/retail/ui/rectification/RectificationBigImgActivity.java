/*
 * Shows a pager of rectification items handed over through start, and lets the user page with
 * arrow buttons, open an item, or close the screen. initData reads the serialized model from the
 * intent, builds a RectificationPagerAdapter on its item list and registers with EventBus;
 * onDestroy unregisters. Both page-change methods first call destory on the AlarmVideoManager
 * singleton. Any BaseEvent posted while the screen is registered finishes it.
 */
package com.belriria.retail.ui.rectification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.BaseEvent;
import com.belriria.retail.model.bean.rectification.RectificationListItemBIgImgModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.presenter.rectification.RectificationPresenter;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.manager.AlarmVideoManager;
import com.belriria.retail.widget.banner.RectificationPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.RectificationContract;

public class RectificationBigImgActivity extends RootActivity<RectificationPresenter> implements RectificationContract.RectificationItemClickListener, RectificationPagerAdapter.ItemClickListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private RectificationPagerAdapter bannerAdapter;
    private List<RectificationListItemModel> modelList;
    private RectificationListItemBIgImgModel bigImgModel;

    /**
     * Passes the model under the key "item", which initData must read back with the same key; the
     * model travels as a Serializable extra.
     */
    public static void start(Context context, RectificationListItemBIgImgModel rectificationListItemBIgImgModel) {
        Intent intent = new Intent();
        intent.setClass(context, RectificationBigImgActivity.class);
        intent.putExtra("item", rectificationListItemBIgImgModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_todo_img_layout;
    }

    @Override
    protected void initData() {
        // A missing extra finishes the screen at once and returns before the adapter is built or
        // EventBus registration happens.
        bigImgModel = (RectificationListItemBIgImgModel) getIntent().getSerializableExtra("item");
        if (bigImgModel == null) {
            finish();
            return;
        }
        modelList = bigImgModel.getModelList();
        bannerAdapter = new RectificationPagerAdapter(mContext, modelList);
        bannerAdapter.setListener(this);
        mViewPager.setAdapter(bannerAdapter);
        // With more than one item, the start page is a whole multiple of the list size plus
        // curPos, so it equals curPos modulo the size; for example 3 items and curPos 1 give item
        // 3001, and 3001 mod 3 is 1. One item or none starts at 0.
        if (modelList.size() > 1) {
            mViewPager.setCurrentItem(modelList.size() * 1000 + bigImgModel.getCurPos());
        } else {
            mViewPager.setCurrentItem(0);
        }
        // Registration runs only on the success path, after the adapter is in place.
        EventBus.getDefault().register(this);
    }

    @Override
    protected RectificationPresenter createPresenter() {
        return new RectificationPresenter();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * 下一张
     */
    public void showNextPage() {
        if (mViewPager != null) {
            // Calls destory on the shared video manager before the pager moves, then advances the
            // current item by one.
            AlarmVideoManager.getInstance().destory();
            int item = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(item);
        }
    }

    /**
     * 上一张
     */
    public void showPreviousPage() {
        if (mViewPager != null) {
            // Same teardown before stepping back one page.
            AlarmVideoManager.getInstance().destory();
            int item = mViewPager.getCurrentItem() - 1;
            mViewPager.setCurrentItem(item);
        }
    }

    @OnClick({R.id.iv_left_arrow, R.id.iv_video_left, R.id.iv_video_right})
    public void onViewClick(View view) {
        // The handler tells the three bound views apart by id: the left arrow closes the screen,
        // the video arrows page backwards and forwards.
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                finish();
                break;
            case R.id.iv_video_left:
                showPreviousPage();
                break;
            case R.id.iv_video_right:
                showNextPage();
                break;
        }
    }


    @Override
    public void onItemClick(RectificationListItemModel itemModel, int position) {
        // Opens the tapped item in RectificationTodoActivity.
        RectificationTodoActivity.start(mContext, itemModel);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; any BaseEvent, whatever its content, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the login check every time the screen comes back to the foreground.
        PackageUtil.checkLogin(this);
    }
}
