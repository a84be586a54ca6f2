/*
 * Binds StoreRankingActivity's toolbar, title, date row, date label, no-data panel and ranking
 * recycler from the source view into the activity's fields. It also forwards debounced clicks on
 * the date row to dateOnClick. unbind clears the target first, so a second call throws
 * IllegalStateException, then nulls the six fields and detaches the date row's listener.
 */
package com.belriria.retail.ui.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.hrecyclerview.HRecyclerView;

public class StoreRankingActivity_ViewBinding implements Unbinder {
  private StoreRankingActivity target;

  private View dateLinearView;

  @UiThread
  public StoreRankingActivity_ViewBinding(StoreRankingActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs; a missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRankingActivity_ViewBinding(final StoreRankingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_linear, "field 'dateLinear' and method 'dateOnClick'");
    target.dateLinear = Utils.castView(view, R.id.date_linear, "field 'dateLinear'", LinearLayout.class);
    // Kept apart from the activity field so unbind can remove the listener after that field is
    // nulled.
    dateLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateOnClick();
      }
    });
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.noDataLinear = Utils.findRequiredViewAsType(source, R.id.no_data_linear, "field 'noDataLinear'", LinearLayout.class);
    target.storeRecycler = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'storeRecycler'", HRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.titleView = null;
    target.dateLinear = null;
    target.dateText = null;
    target.noDataLinear = null;
    target.storeRecycler = null;

    // Removes the anonymous listener, which holds the activity, so the view no longer keeps the
    // activity reachable.
    dateLinearView.setOnClickListener(null);
    dateLinearView = null;
  }
}
