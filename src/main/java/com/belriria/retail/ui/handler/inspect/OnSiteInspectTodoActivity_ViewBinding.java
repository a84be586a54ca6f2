/*
 * Connects the on-site inspection to-do screen's views to the activity's fields and sends clicks
 * on the submit, save and back controls to its onViewClick method. The constructor looks up each
 * view by id under the source view and stores the typed view in the activity field. It also keeps
 * a private handle to each clickable view so that unbind can remove that view's listener later.
 * After unbind the activity's bound fields are null, and a second call throws.
 */
package com.belriria.retail.ui.handler.inspect;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.NoScrollViewPager;

public class OnSiteInspectTodoActivity_ViewBinding implements Unbinder {
  private OnSiteInspectTodoActivity target;

  private View submitTextView;

  private View saveTextView;

  private View leftBackIconView;

  @UiThread
  public OnSiteInspectTodoActivity_ViewBinding(OnSiteInspectTodoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSiteInspectTodoActivity_ViewBinding(final OnSiteInspectTodoActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_text, "field 'submitText' and method 'onViewClick'");
    target.submitText = Utils.castView(view, R.id.submit_text, "field 'submitText'", TextView.class);
    // This handle is kept apart from target.submitText because unbind nulls the activity field but
    // still needs the view to remove its listener.
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_left_recycler_view, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.save_text, "field 'mSaveTxt' and method 'onViewClick'");
    target.mSaveTxt = Utils.castView(view, R.id.save_text, "field 'mSaveTxt'", TextView.class);
    saveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The back icon is only a click target, so no activity field is assigned, only the private
    // handle.
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
    leftBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSiteInspectTodoActivity target = this.target;
    // Clearing this.target first means a repeated unbind throws instead of running again on fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.submitText = null;
    target.mLeftRecyclerView = null;
    target.mViewPager = null;
    target.mSaveTxt = null;

    submitTextView.setOnClickListener(null);
    submitTextView = null;
    saveTextView.setOnClickListener(null);
    saveTextView = null;
    leftBackIconView.setOnClickListener(null);
    leftBackIconView = null;
  }
}
