/*
 * Looks up the title text and the ItemGridView in a VideoListAdapter row and stores them into the
 * holder's fields. unbind clears those fields and can run only once, because a second call finds
 * target already null and throws IllegalStateException.
 */
package com.belriria.retail.ui.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.ItemGridView;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ViewHolder target;

  @UiThread
  public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change breaks at bind time instead of later.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title_text, "field 'itemTitle'", TextView.class);
    target.itemGridView = Utils.findRequiredViewAsType(source, R.id.item_detail_group, "field 'itemGridView'", ItemGridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemGridView = null;
  }
}
