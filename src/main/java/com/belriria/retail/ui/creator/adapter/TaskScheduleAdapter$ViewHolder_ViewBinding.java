/*
 * Fills the four views of a schedule row into a TaskScheduleAdapter.ViewHolder by looking each one
 * up by id in the row view, and sets them back to null on unbind. unbind clears target before the
 * fields, so a second call throws instead of clearing twice.
 */
package com.belriria.retail.ui.creator.adapter;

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
  public TaskScheduleAdapter$ViewHolder_ViewBinding(TaskScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row or the view has another type; the quoted
    // field name goes into that error.
    target.scheduleRelative = Utils.findRequiredViewAsType(source, R.id.schedule_relative, "field 'scheduleRelative'", RelativeLayout.class);
    target.taskTimeText = Utils.findRequiredViewAsType(source, R.id.task_time_text, "field 'taskTimeText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.schedule_text, "field 'scheduleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskScheduleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleRelative = null;
    target.taskTimeText = null;
    target.progressBar = null;
    target.scheduleText = null;
  }
}
