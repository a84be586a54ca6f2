/*
 * Shows the inspection standard for one check item: its name, class name, description and
 * reference pictures. initData reads itemId and rectificationId from the launching intent's
 * extras, and asks the presenter for the standard with an empty rectification id. The presenter
 * answers through showStandardData, which fills the views and hides the loading state. onRetry
 * repeats the request using the item id kept as checkItemName's tag.
 */
package com.belriria.retail.ui.handler.problem;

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
import com.belriria.retail.ui.rectification.adapter.StanderImageAdapter;

import contract.StandardContract;

import java.util.List;

import presenter.RectificationStandardPresenter;

public class RectificationStandardActivity extends RootActivity<RectificationStandardPresenter>
    implements StandardContract.StandardView {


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
   * Created in initRecycler, which initData calls before any request, so showStandardData always
   * finds it set.
   */
  private StanderImageAdapter imageAdapter = null;
  /**
   * Read from the extras in initData and used only by onRetry; the first request sends "" instead.
   */
  private String rectificationId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_standerd_layout;
  }

  @Override
  protected void initData() {
    titleView.setText(R.string.view_standards_text);
    toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    initRecycler();
    Bundle extras = getIntent().getExtras();
    String itemId = extras.getString("itemId");
    rectificationId = extras.getString("rectificationId");
    // The tag keeps the item id on the view so onRetry can rebuild the request without another
    // field.
    checkItemName.setTag(itemId);
    mPresenter.requestStandard(mContext, itemId, "");
    // Loading is shown after the request is sent; showStandardData is the shown path that hides it
    // again.
    showLoading();
  }

  // Requests the standard again, this time with the rectification id.
  @Override
  public void onRetry() {
    String itemId = checkItemName.getTag().toString();
    mPresenter.requestStandard(mContext, itemId, rectificationId);
    showLoading();
  }

  private void initRecycler() {
    // Three columns: seven reference pictures fill rows of 3, 3 and 1.
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    imageRecycler.setLayoutManager(manager);
    // Up to 20 off-screen picture rows are kept bound rather than rebound while scrolling.
    imageRecycler.setItemViewCacheSize(20);
    imageAdapter = new StanderImageAdapter(this);
    imageRecycler.setAdapter(imageAdapter);
  }


  private void onBackClick(View view) {
    finish();
  }

  /**
   * Callers must put "itemId" and optionally "rectificationId" in the bundle, since initData reads
   * those keys.
   */
  public static void start(Context context, Bundle bundle) {
    Intent intent = new Intent();
    intent.setClass(context, RectificationStandardActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }


  @Override
  protected RectificationStandardPresenter createPresenter() {
    return new RectificationStandardPresenter();
  }

  @Override
  public void showStandardData(RectificationStanderModel model) {
    hideLoading();
    checkItemName.setText(model.getItemName());
    // An empty or null class name shows the shared "no" placeholder text instead of a blank field.
    if (!TextUtils.isEmpty(model.getClassName())) {
      ckeckClassItemName.setText(model.getClassName());
    } else {
      ckeckClassItemName.setText(getString(R.string.is_no_text));
    }

    if (!TextUtils.isEmpty(model.getDesc())) {
      checkDetailText.setText(model.getDesc());
    } else {
      checkDetailText.setText(getString(R.string.is_no_text));
    }
    List<StanderListModel> referencePics = model.getReferencePics();
    // A null or empty picture list hides the grid and shows the placeholder text; otherwise the
    // grid is shown and given the list.
    if (referencePics != null && referencePics.size() != 0) {
      imageRecycler.setVisibility(View.VISIBLE);
      imgNoText.setVisibility(View.GONE);
      imageAdapter.setItems(referencePics);
    } else {
      imgNoText.setText(getString(R.string.is_no_text));
      imgNoText.setVisibility(View.VISIBLE);
      imageRecycler.setVisibility(View.GONE);
    }


  }
}
