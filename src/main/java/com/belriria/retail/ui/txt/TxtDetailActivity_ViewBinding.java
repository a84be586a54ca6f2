/*
 * Binds the text detail activity's content view and the root layout's click handler, searching the
 * decor view unless another source view is given. unbind clears the text field and the listener,
 * and it throws if called a second time.
 */
package com.belriria.retail.ui.txt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class TxtDetailActivity_ViewBinding implements Unbinder {
  private TxtDetailActivity target;

  /**
   * Held only so unbind can remove the listener, because no activity field refers to the root
   * layout.
   */
  private View mainLayoutView;

  @UiThread
  public TxtDetailActivity_ViewBinding(TxtDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxtDetailActivity_ViewBinding(final TxtDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    // Although no field stores this view, it is required: a layout without this id fails binding.
    view = Utils.findRequiredView(source, R.id.rl_main_layout, "method 'onViewClicked'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TxtDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContent = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
