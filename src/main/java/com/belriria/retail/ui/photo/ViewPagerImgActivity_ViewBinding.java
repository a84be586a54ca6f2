/*
 * Binds a ViewPagerImgActivity's delete text, title, image pager and back icon to the activity,
 * and undoes that in unbind. The two-argument constructor looks up each view by id under the given
 * root and stores the typed ones in the activity's fields. Clicks on both the delete text and the
 * back icon go to onClickDelText through debouncing listeners.
 */
package com.belriria.retail.ui.photo;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class ViewPagerImgActivity_ViewBinding implements Unbinder {
  private ViewPagerImgActivity target;

  private View delTextView;

  private View leftBackIconView;

  @UiThread
  public ViewPagerImgActivity_ViewBinding(ViewPagerImgActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerImgActivity_ViewBinding(final ViewPagerImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.del_text, "field 'delText' and method 'onClickDelText'");
    target.delText = Utils.castView(view, R.id.del_text, "field 'delText'", TextView.class);
    delTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelText(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.imgViewPager = Utils.findRequiredViewAsType(source, R.id.img_viewpager, "field 'imgViewPager'", ViewPager2.class);
    // The back icon gets no field, only a listener, and it calls the same onClickDelText as the
    // delete text; the clicked view is passed through so the handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onClickDelText'");
    leftBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelText(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerImgActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delText = null;
    target.titleText = null;
    target.imgViewPager = null;

    delTextView.setOnClickListener(null);
    delTextView = null;
    leftBackIconView.setOnClickListener(null);
    leftBackIconView = null;
  }
}
