/*
 * Binds the views of a NewTaskReformActivity layout into the activity's fields, and routes clicks
 * on ten views to its onViewClick method. The constructor resolves each id under a root view and
 * casts it to the declared type; the feed image becomes a CshRoundImageView and the close icon an
 * ImageView. Every clickable view is also kept in a private field so that unbind can detach its
 * DebouncingOnClickListener, which drops clicks that follow too closely on the previous one.
 * unbind clears the activity fields and the listeners once; calling it again throws.
 */
package com.belriria.retail.ui.initiate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.CshRoundImageView;

public class NewTaskReformActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes any later unbind throw "Bindings already cleared."
   */
  private NewTaskReformActivity target;

  /**
   * These View references are held only for unbind, which needs the same instances to clear their
   * click listeners.
   */
  private View submitTextView;

  private View checkItemTextView;

  private View settingTextView;

  private View addFeedLinearView;

  private View feedImgView;

  private View feedCloseImgView;

  private View rectifyStoreItemView;

  private View processorItemView;

  private View deadlineDateView;

  private View leftBackView;

  /**
   * Searches the whole window through its decor view, so every id must exist in the content the
   * activity has already set.
   */
  @UiThread
  public NewTaskReformActivity_ViewBinding(NewTaskReformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in layout-lookup order. A missing id or a type mismatch throws an
   * IllegalStateException that quotes the field description passed in, which stops the activity
   * from running with a null field.
   */
  @UiThread
  public NewTaskReformActivity_ViewBinding(final NewTaskReformActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its untyped lookup, its cast into the activity field, its
    // storage for unbind and the attaching of its listener.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_text, "field 'submitText' and method 'onViewClick'");
    target.submitText = Utils.castView(view, R.id.submit_text, "field 'submitText'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.pagerLinear = Utils.findRequiredViewAsType(source, R.id.pager_linear, "field 'pagerLinear'", LinearLayout.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_item_text, "field 'checkItemText' and method 'onViewClick'");
    target.checkItemText = Utils.castView(view, R.id.check_item_text, "field 'checkItemText'", TextView.class);
    checkItemTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The guide setting view is both a field and a click target here, so the activity can change
    // its text and also react to taps on it.
    view = Utils.findRequiredView(source, R.id.guide_setting_text, "field 'settingText' and method 'onViewClick'");
    target.settingText = Utils.castView(view, R.id.guide_setting_text, "field 'settingText'", TextView.class);
    settingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The two edit fields and the feed counter and tip texts get no listener, so no private
    // reference is kept for them.
    target.reformNameEdit = Utils.findRequiredViewAsType(source, R.id.reform_name_edit, "field 'reformNameEdit'", EditText.class);
    target.feedContent = Utils.findRequiredViewAsType(source, R.id.feed_content, "field 'feedContent'", EditText.class);
    target.feedCountText = Utils.findRequiredViewAsType(source, R.id.feed_count_text, "field 'feedCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_feed_linear, "field 'addFeedLinear' and method 'onViewClick'");
    target.addFeedLinear = Utils.castView(view, R.id.add_feed_linear, "field 'addFeedLinear'", LinearLayout.class);
    addFeedLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.feedTipText = Utils.findRequiredViewAsType(source, R.id.feed_tip_text, "field 'feedTipText'", TextView.class);
    // Cast to CshRoundImageView rather than ImageView, so the activity field must be declared with
    // that type or the cast check fails.
    view = Utils.findRequiredView(source, R.id.feed_img, "field 'feedImg' and method 'onViewClick'");
    target.feedImg = Utils.castView(view, R.id.feed_img, "field 'feedImg'", CshRoundImageView.class);
    feedImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_close_img, "field 'feedCloseImg' and method 'onViewClick'");
    target.feedCloseImg = Utils.castView(view, R.id.feed_close_img, "field 'feedCloseImg'", ImageView.class);
    feedCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rectify_store_item_text, "field 'rectifyStoreItem' and method 'onViewClick'");
    target.rectifyStoreItem = Utils.castView(view, R.id.rectify_store_item_text, "field 'rectifyStoreItem'", TextView.class);
    rectifyStoreItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.processor_item_text, "field 'processorItem' and method 'onViewClick'");
    target.processorItem = Utils.castView(view, R.id.processor_item_text, "field 'processorItem'", TextView.class);
    processorItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deadline_date_text, "field 'deadlineDate' and method 'onViewClick'");
    target.deadlineDate = Utils.castView(view, R.id.deadline_date_text, "field 'deadlineDate'", TextView.class);
    deadlineDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Only the back icon is clickable without an activity field; it is tracked by its private
    // reference alone.
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Takes target into a local and clears the field first, so a repeated call fails at once.
   * CallSuper obliges any overriding subclass to call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    NewTaskReformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all sixteen activity view fields so the activity stops pointing into the view
    // hierarchy after unbinding.
    target.titleText = null;
    target.submitText = null;
    target.pagerLinear = null;
    target.checkText = null;
    target.checkItemText = null;
    target.settingText = null;
    target.reformNameEdit = null;
    target.feedContent = null;
    target.feedCountText = null;
    target.addFeedLinear = null;
    target.feedTipText = null;
    target.feedImg = null;
    target.feedCloseImg = null;
    target.rectifyStoreItem = null;
    target.processorItem = null;
    target.deadlineDate = null;

    // Each listener holds the captured activity, so clearing it removes the path from the view
    // back to the activity; the reference is nulled only after the listener is removed, because
    // the removal needs the view.
    submitTextView.setOnClickListener(null);
    submitTextView = null;
    checkItemTextView.setOnClickListener(null);
    checkItemTextView = null;
    settingTextView.setOnClickListener(null);
    settingTextView = null;
    addFeedLinearView.setOnClickListener(null);
    addFeedLinearView = null;
    feedImgView.setOnClickListener(null);
    feedImgView = null;
    feedCloseImgView.setOnClickListener(null);
    feedCloseImgView = null;
    rectifyStoreItemView.setOnClickListener(null);
    rectifyStoreItemView = null;
    processorItemView.setOnClickListener(null);
    processorItemView = null;
    deadlineDateView.setOnClickListener(null);
    deadlineDateView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
