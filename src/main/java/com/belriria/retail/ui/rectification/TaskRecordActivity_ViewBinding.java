/*
 * Connects TaskRecordActivity's bound fields to the views of its layout, wires the result image's
 * clicks to onViewClick, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one does the lookups in any given root view. Every
 * lookup is required, so a missing id or a view of the wrong type fails at binding time rather
 * than later. unbind nulls the activity's fields first and then detaches the click listener
 * through the separately kept view. A second unbind throws.
 */
package com.belriria.retail.ui.rectification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.CshRoundImageView;

public class TaskRecordActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound. unbind sets it to null, and that null is how a repeated unbind is
	 * detected.
	 */
	private TaskRecordActivity target;

	/**
	 * Kept apart from target.resultImg because that field is nulled in unbind before the listener
	 * is removed.
	 */
	private View resultImgView;

	@UiThread
	public TaskRecordActivity_ViewBinding(TaskRecordActivity target) {
		// Searching the decor view covers the whole window, so the activity's content view must
		// already be set, or every required lookup throws.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TaskRecordActivity_ViewBinding(final TaskRecordActivity target, View source) {
		this.target = target;

		// Utils.findRequiredViewAsType throws IllegalStateException when the id is absent or the
		// view has another type. The quoted field name appears in the message.
		target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
		target.todoImage = Utils.findRequiredViewAsType(source, R.id.todo_image, "field 'todoImage'", ImageView.class);
		target.taskTypeText = Utils.findRequiredViewAsType(source, R.id.task_type_text, "field 'taskTypeText'", TextView.class);
		target.todoTitleText = Utils.findRequiredViewAsType(source, R.id.todo_title_text, "field 'todoTitleText'", TextView.class);
		target.todoStoreText = Utils.findRequiredViewAsType(source, R.id.todo_store_text, "field 'todoStoreText'", TextView.class);
		target.todoCheckText = Utils.findRequiredViewAsType(source, R.id.todo_check_text, "field 'todoCheckText'", TextView.class);
		target.todoFounder = Utils.findRequiredViewAsType(source, R.id.todo_founder_text, "field 'todoFounder'", TextView.class);
		target.todoDisposeText = Utils.findRequiredViewAsType(source, R.id.todo_dispose_text, "field 'todoDisposeText'", TextView.class);
		target.founderTime = Utils.findRequiredViewAsType(source, R.id.founder_time_text, "field 'founderTime'", TextView.class);
		target.disposeTime = Utils.findRequiredViewAsType(source, R.id.dispose_time_text, "field 'disposeTime'", TextView.class);
		target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'endTime'", TextView.class);
		target.statusTxt = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusTxt'", TextView.class);
		target.rectificationStatusImg = Utils.findRequiredViewAsType(source, R.id.rectification_status, "field 'rectificationStatusImg'", ImageView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
		target.mNodataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_img_layout, "field 'mNodataLayout'", LinearLayout.class);
		target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.result_recycler, "field 'resultRecycler'", RecyclerView.class);
		target.resultImgLinear = Utils.findRequiredViewAsType(source, R.id.result_img_linear, "field 'resultImgLinear'", LinearLayout.class);
		View view;
		// The view is fetched and cast in two steps because the same View object is needed for the
		// field, the kept handle and the listener.
		view = Utils.findRequiredView(source, R.id.result_image, "field 'resultImg' and method 'onViewClick'");
		target.resultImg = Utils.castView(view, R.id.result_image, "field 'resultImg'", CshRoundImageView.class);
		resultImgView = view;
		// DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
		// main thread, so a quick double tap calls onViewClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		target.resultDescText = Utils.findRequiredViewAsType(source, R.id.result_desc_text, "field 'resultDescText'", TextView.class);
		target.imgCountRelative = Utils.findRequiredViewAsType(source, R.id.img_count_relative, "field 'imgCountRelative'", RelativeLayout.class);
		target.imgCountText = Utils.findRequiredViewAsType(source, R.id.img_count_text, "field 'imgCountText'", TextView.class);
		target.cameraLinear = Utils.findRequiredViewAsType(source, R.id.camera_linear, "field 'cameraLinear'", LinearLayout.class);
		target.cameraName = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'cameraName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TaskRecordActivity target = this.target;
		// Guards against a second unbind, which would otherwise dereference the already-nulled
		// listener handle.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before anything else, so any further call hits the guard above.
		this.target = null;

		target.titleView = null;
		target.toolbar = null;
		target.todoImage = null;
		target.taskTypeText = null;
		target.todoTitleText = null;
		target.todoStoreText = null;
		target.todoCheckText = null;
		target.todoFounder = null;
		target.todoDisposeText = null;
		target.founderTime = null;
		target.disposeTime = null;
		target.endTime = null;
		target.statusTxt = null;
		target.rectificationStatusImg = null;
		target.scrollView = null;
		target.mNodataLayout = null;
		target.resultRecycler = null;
		target.resultImgLinear = null;
		target.resultImg = null;
		target.resultDescText = null;
		target.imgCountRelative = null;
		target.imgCountText = null;
		target.cameraLinear = null;
		target.cameraName = null;

		// Removing the listener drops the anonymous listener's reference to the activity, and the
		// handle is then released.
		resultImgView.setOnClickListener(null);
		resultImgView = null;
	}
}
