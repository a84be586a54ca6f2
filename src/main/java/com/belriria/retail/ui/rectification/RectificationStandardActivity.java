/*
 * Shows the reference standard for one check item. initData reads an item id and a rectification
 * id from the launching Intent's extras and asks the presenter to load the item's details. When
 * the presenter calls back, showStandard fills in the item name, class name, description and a
 * three-column grid of reference pictures. The item id is kept as the tag of the item-name view,
 * and the rectification id is kept in a field, so reload can send the same request again. Every
 * load request is paired with showLoadingState, and showStandard clears that state with
 * hideAllStates before it fills the views.
 */
package com.belriria.retail.ui.rectification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.presenter.rectification.RectificationStandardPresenter;
import com.belriria.retail.ui.rectification.adapter.StanderImageAdapter;

import contract.RectificationStandardContract;

import java.util.List;

/**
 * 整改标准页面
 */

public class RectificationStandardActivity extends RootActivity<RectificationStandardPresenter> implements RectificationStandardContract.StandardView{

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.check_item_name)
    TextView checkItemName;
    @BindView(R.id.check_class_item_name)
    TextView ckeckClassItemName;
    @BindView(R.id.check_detail_text)
    TextView checkDetailText;
    @BindView(R.id.img_no_text)
    TextView imgNoText;
    @BindView(R.id.image_recycler)
    RecyclerView imageRecycler;

    /**
     * Kept from the launching extras so reload can repeat the request without reading the Intent
     * again.
     */
    private String rectificationId;

    /**
     * Created once in initImageRecycler and reused by every later showStandard call; it stays null
     * until initData has run.
     */
    private StanderImageAdapter imageAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_standerd_layout;
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.view_standards_text);
        // The toolbar's navigation icon only finishes the activity; no result is set.
        toolbar.setNavigationOnClickListener(this::onBackClick);

        // The grid and its adapter must exist before the load is started, because showStandard
        // hands the pictures straight to imageAdapter.
        initImageRecycler();

        Bundle bundle = getIntent().getExtras();
        String itemId = bundle.getString("itemId");
        rectificationId = bundle.getString("rectificationId");

        // The item id is held as the view's tag rather than in a field, and reload reads it back
        // with toString.
        checkItemName.setTag(itemId);

        mPresenter.loadItemDetail(mContext,itemId,rectificationId);
        // Switches to the loading state right after the request is issued; showStandard leaves it
        // by calling hideAllStates.
        showLoadingState();
    }

    /**
     * 初始化图片展示列表
     */
    private void initImageRecycler() {
        // Three pictures per row, so seven reference pictures take three rows (3 + 3 + 1).
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageRecycler.setLayoutManager(layoutManager);
        // Keeps up to 20 off-screen item views in the cache, so scrolling back to them reuses them
        // without rebinding.
        imageRecycler.setItemViewCacheSize(20);
        imageAdapter = new StanderImageAdapter(this);
        imageRecycler.setAdapter(imageAdapter);
    }

    private void onBackClick(View view){
        finish();
    }

    @Override
    protected RectificationStandardPresenter createPresenter() {
        return new RectificationStandardPresenter();
    }

    /**
     * Copies the caller's bundle into an explicit Intent for this screen; initData expects it to
     * contain the "itemId" and "rectificationId" string keys.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, RectificationStandardActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showStandard(RectificationStanderModel standerModel) {
        hideAllStates();

        checkItemName.setText(standerModel.getItemName());

        // A null or empty class name shows the shared placeholder string instead of a blank line;
        // the description below follows the same rule.
        if(TextUtils.isEmpty(standerModel.getClassName())){
            ckeckClassItemName.setText(getString(R.string.is_no_text));
        } else {
            ckeckClassItemName.setText(standerModel.getClassName());
        }

        if(TextUtils.isEmpty(standerModel.getDesc())){
            checkDetailText.setText(getString(R.string.is_no_text));
        } else {
            checkDetailText.setText(standerModel.getDesc());
        }

        List<StanderListModel> imgModelList =  standerModel.getReferencePics();
        // A null or empty picture list shows the placeholder text and hides the grid. Otherwise
        // the grid is shown and given the list, and the placeholder is hidden.
        if(imgModelList==null || imgModelList.size()==0){
            imgNoText.setText(getString(R.string.is_no_text));
            imgNoText.setVisibility(View.VISIBLE);
            imageRecycler.setVisibility(View.GONE);
        } else {
            imageRecycler.setVisibility(View.VISIBLE);
            imgNoText.setVisibility(View.GONE);
            imageAdapter.setItems(imgModelList);
        }
    }

    @Override
    public void reload() {
        // Rebuilds the request from the tag set in initData and the stored rectification id, so it
        // repeats exactly the original load.
        String itemId  = checkItemName.getTag().toString();

        mPresenter.loadItemDetail(mContext,itemId,rectificationId);
        showLoadingState();
    }
}
