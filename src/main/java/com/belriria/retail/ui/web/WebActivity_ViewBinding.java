/*
 * Binds WebActivity's title, WebView and network layout fields to views in its window, and routes
 * toolbar clicks to backOnclick. The one-argument constructor uses the window's decor view as the
 * source. unbind nulls the fields and removes the toolbar listener, and a second call throws
 * IllegalStateException.
 */
package com.belriria.retail.ui.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.InfoWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View commonToolbarView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", InfoWebView.class);
    target.networkLayout = Utils.findRequiredViewAsType(source, R.id.network_layout, "field 'networkLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.common_toolbar, "method 'backOnclick'");
    commonToolbarView = view;
    // DebouncingOnClickListener drops a repeat click that arrives while the previous one is still
    // being handled, so a quick double tap on the toolbar steps back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
    target.networkLayout = null;

    // The toolbar view is kept only so its listener, which captures the activity, can be removed
    // here.
    commonToolbarView.setOnClickListener(null);
    commonToolbarView = null;
  }
}
