/*
 * Connects the account-cancel screen's title text and back arrow to the activity: it fills
 * titleText and routes arrow clicks to onViewClicked, then undoes both on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set or the
 * lookups throw.
 */
package com.belriria.retail.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class LogOutAccountActivity_ViewBinding implements Unbinder {
  private LogOutAccountActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View arrowView;

  @UiThread
  public LogOutAccountActivity_ViewBinding(LogOutAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOutAccountActivity_ViewBinding(final LogOutAccountActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrow, "method 'onViewClicked'");
    arrowView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has handled
    // the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOutAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    // Removing the listener drops the view's reference to target, which the listener holds.
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
