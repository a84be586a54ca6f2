/*
 * Binds LanguageActivity's toolbar title, list and save button to its fields, and routes taps on
 * the save button and the toolbar to onViewClicked and backOnclick through debounced listeners.
 * unbind releases the fields and listeners and may run only once.
 */
package com.belriria.retail.ui.language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View saveView;
  private View backView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // With no root view given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mSaveTxt field and the click handler; it throws if the view is
    // missing.
    View view = Utils.findRequiredView(source, R.id.tv_language_save, "field 'mSaveTxt' and method 'onViewClicked'");
    target.mSaveTxt = Utils.castView(view, R.id.tv_language_save, "field 'mSaveTxt'", TextView.class);
    saveView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot trigger save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_toolbar, "method 'backOnclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.mSaveTxt = null;

    // Removing the listeners ensures the views no longer call into the released activity.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
