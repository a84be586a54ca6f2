/*
 * Shows rectification items as a paging image banner, opened through start with a serializable
 * model that carries the item list and a starting position. initData reads that extra and finishes
 * at once if it is absent, then connects a BannerAdapter to the ViewPager and subscribes to
 * EventBus; onDestroy unsubscribes. Tapping a banner item opens RectificationTodoHandleActivity
 * for that item, and any BaseEvent posted on the bus closes this screen. The arrow buttons move
 * the pager one page at a time, calling AlarmVideoManager.destory first.
 */
package com.belriria.retail.ui.handler.problem;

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
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.manager.AlarmVideoManager;
import com.belriria.retail.widget.banner.BannerAdapter;

import contract.BigImgContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.belriria.retail.presenter.rectification.RectificationPresenter;

public class RectificationBigImgActivity extends RootActivity<RectificationPresenter>
        implements BigImgContract.BigImgView, BannerAdapter.OnBannerClickListener {
    private BannerAdapter bannerAdapter;
    private RectificationListItemBIgImgModel bigImgModel;
    private List<RectificationListItemModel> modelList;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The model is passed under the key "item" and read back with getSerializableExtra, so it must
     * be Serializable.
     */
    public static void start(Context context, RectificationListItemBIgImgModel model) {
        Intent intent = new Intent();
        intent.setClass(context, RectificationBigImgActivity.class);
        intent.putExtra("item", model);
        context.startActivity(intent);
    }

    /**
     * Only the tapped item is passed on; the position argument is not used.
     */
    @Override
    public void onBannerItemClick(final RectificationListItemModel model, int i) {
        RectificationTodoHandleActivity.start(mContext, model);
    }

    @Override
    protected void initData() {
        // Reads the same "item" extra that start writes.
        RectificationListItemBIgImgModel bigImgModelVar = (RectificationListItemBIgImgModel) getIntent().getSerializableExtra("item");
        this.bigImgModel = bigImgModelVar;
        if (bigImgModelVar == null) {
            finish();
            return;
        }
        this.modelList = bigImgModelVar.getModelList();
        this.bannerAdapter = new BannerAdapter(mContext, this.modelList);
        this.bannerAdapter.setOnBannerClickListener(this);
        this.mViewPager.setAdapter(this.bannerAdapter);
        // Example: with 4 items and curPos 2 the page becomes 4002, and 4002 leaves remainder 2
        // when divided by 4, so the offset keeps the item index unchanged.
        if (this.modelList.size() > 1) {
            // Start far from the edges so the pager can loop in both directions
            this.mViewPager.setCurrentItem((this.modelList.size() * 1000) + this.bigImgModel.getCurPos());
        } else {
            // With one item, or none, the pager starts at page 0 with no offset.
            this.mViewPager.setCurrentItem(0);
        }
        // Registration comes after the early return, so a missing extra never subscribes this
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected RectificationPresenter createPresenter() {
        return new RectificationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_todo_img_layout;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN runs finish on the UI thread whatever thread posted the event; every
     * BaseEvent closes the screen, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs on every resume, including the return from
        // RectificationTodoHandleActivity.
        PackageUtil.checkLogin(this);
    }

    /**
     * The back arrow closes the screen; the two video arrows page left and right.
     */
    @OnClick({R.id.iv_left_arrow, R.id.iv_video_left, R.id.iv_video_right})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id != R.id.iv_left_arrow) {
            if (id == R.id.iv_video_left) {
                showPreviousImage();
            } else if (id == R.id.iv_video_right) {
                showNextImage();
            }
        } else {
            finish();
        }
    }

    public void showNextImage() {
        // mViewPager is null after the binding is unbound, so paging is skipped then.
        if (this.mViewPager != null) {
            AlarmVideoManager.getInstance().destory();
            // ViewPager clamps the index to its page range, so on the last page this call leaves
            // the pager where it is.
            this.mViewPager.setCurrentItem(this.mViewPager.getCurrentItem() + 1);
        }
    }

    public void showPreviousImage() {
        if (this.mViewPager != null) {
            AlarmVideoManager.getInstance().destory();
            // On page 0 the index becomes -1, which ViewPager clamps back to 0.
            this.mViewPager.setCurrentItem(this.mViewPager.getCurrentItem() - 1);
        }
    }
}
