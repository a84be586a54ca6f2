/*
 * Connects VideoFragment's view fields and its store_relative click to the inflated layout, and
 * undoes the connection. The constructor looks up each required view by id, fails when one is
 * missing or has the wrong type, and sends debounced clicks on store_relative to showStoreInfo.
 * unbind clears the fragment's view fields and the click listener, and can run only once; a second
 * call throws.
 */
package com.belriria.retail.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Kept only so unbind can remove its click listener, because the fragment has no field for this
   * view.
   */
  private View viewStoreRelative;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_video_shop, "field 'mRecyclerView'", RecyclerView.class);
    target.mNodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'mNodataLayout'", RelativeLayout.class);
    target.mStoreMainLayout = Utils.findRequiredViewAsType(source, R.id.store_main_layout, "field 'mStoreMainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_relative, "method 'showStoreInfo'");
    viewStoreRelative = view;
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
    VideoFragment target = this.target;
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.storeText = null;
    target.mRecyclerView = null;
    target.mNodataLayout = null;
    target.mStoreMainLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewStoreRelative.setOnClickListener(null);
    viewStoreRelative = null;
  }
}
