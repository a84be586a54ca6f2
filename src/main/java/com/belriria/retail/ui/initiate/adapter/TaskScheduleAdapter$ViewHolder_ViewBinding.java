/*
 * Connects a TaskScheduleAdapter.ViewHolder to the four views in its row: the constructor looks
 * each one up by id under the given root view and stores it in the holder's matching field, and
 * unbind nulls those fields again.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class TaskScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskScheduleAdapter.ViewHolder target;

  @UiThread
  public TaskScheduleAdapter$ViewHolder_ViewBinding(
      TaskScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class; the quoted field name appears in that error.
    target.scheduleRelative = Utils.findRequiredViewAsType(source, R.id.schedule_relative, "field 'scheduleRelative'", RelativeLayout.class);
    target.taskTimeText = Utils.findRequiredViewAsType(source, R.id.task_time_text, "field 'taskTimeText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'scheduleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskScheduleAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleRelative = null;
    target.taskTimeText = null;
    target.progressBar = null;
    target.scheduleText = null;
  }
}
