/*
 * Connects the activity's fields to the views in its layout and hooks the store row's click to
 * showStoreInfo. The constructor looks up every view by id and assigns it to the matching field on
 * the target. unbind reverses this by clearing those fields and removing the click listener, and
 * it may be called only once.
 */
package com.belriria.retail.ui.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class VideoTourShopActivity_ViewBinding implements Unbinder {
  private VideoTourShopActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View storeRelativeView;

  @UiThread
  public VideoTourShopActivity_ViewBinding(VideoTourShopActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTourShopActivity_ViewBinding(final VideoTourShopActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type fails here with an error naming the field in the
    // given description.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_video_shop, "field 'mRecyclerView'", RecyclerView.class);
    target.mNodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'mNodataLayout'", RelativeLayout.class);
    target.mStoreMainLayout = Utils.findRequiredViewAsType(source, R.id.store_main_layout, "field 'mStoreMainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_relative, "method 'showStoreInfo'");
    storeRelativeView = view;
    // The debouncing base class drops rapid repeated clicks, so showStoreInfo is not run twice for
    // one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStoreInfo(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTourShopActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.toolbar = null;
    target.storeText = null;
    target.mRecyclerView = null;
    target.mNodataLayout = null;
    target.mStoreMainLayout = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    storeRelativeView.setOnClickListener(null);
    storeRelativeView = null;
  }
}
