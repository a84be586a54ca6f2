/*
 * Fills the activity's five @BindView fields by looking up their IDs in a view tree, and sets them
 * back to null on unbind. A lookup that finds no view with the expected ID and type fails at once
 * and names the field, so a missing view is caught when binding runs rather than on first use.
 */
package com.belriria.retail.ui.creator.inspect;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.recyclerview.LoadMoreRecyclerView;
import com.belriria.retail.widget.recyclerview.PullToRefreshLayout;

public class InspectTableActivity_ViewBinding implements Unbinder {
  private InspectTableActivity target;

  @UiThread
  public InspectTableActivity_ViewBinding(InspectTableActivity target) {
    // With no source view given, the lookups search the window's whole decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectTableActivity_ViewBinding(InspectTableActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectTableActivity target = this.target;
    // The target reference is cleared here, so a second unbind throws instead of quietly clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them will fail.
    target.toolbar = null;
    target.titleText = null;
    target.searchEdit = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
