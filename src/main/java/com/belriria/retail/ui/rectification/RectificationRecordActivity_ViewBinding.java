/*
 * Connects RectificationRecordActivity's annotated fields to the views of its layout and sends
 * clicks on the check text and the standard link to onViewClick. The constructor resolves every
 * field under one root view, attaches debouncing listeners to those two views and keeps them for
 * unbind. unbind clears the target, nulls each view field and removes both listeners, and a second
 * call throws.
 */
package com.belriria.retail.ui.rectification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class RectificationRecordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already used.
     */
    private RectificationRecordActivity target;

   /**
    * Held only so unbind can detach their listeners; view_standar_text has no field in the
    * activity.
    */
   private View todoCheckTextView;
   private View standardTextView;

    @UiThread
    public RectificationRecordActivity_ViewBinding(RectificationRecordActivity target) {
        // Looking up from the decor view lets ids anywhere in the window, including the toolbar,
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RectificationRecordActivity_ViewBinding(RectificationRecordActivity target, View source) {
        this.target = target;
        View view;

        // A missing id or a view of another type throws with the quoted field name, so the layout
        // must hold every id bound below.
        target.titleView = Utils.findRequiredViewAsType(source,R.id.common_toolbar_title_tv,"field 'titleView'",TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar,"field 'toolbar'", Toolbar.class);
        target.todoTitleText = Utils.findRequiredViewAsType(source,R.id.todo_title_text,"field 'todoTitleText'",TextView.class);
        target.todoStoreText = Utils.findRequiredViewAsType(source,R.id.todo_store_text,"field 'todoStoreText'",TextView.class);

        // One lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.todo_check_text, "field 'todoCheckText' and method 'onViewClick'");
        target.todoCheckText = Utils.castView(view, R.id.todo_check_text, "field 'todoCheckText'", TextView.class);
        todoCheckTextView = view;
        // Debouncing drops repeat clicks until a reset posted to the main thread runs, so a quick
        // double tap calls onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.todoSnapCameraText = Utils.findRequiredViewAsType(source, R.id.todo_snap_camera_text,"field 'todoSnapCameraText'",TextView.class);
        target.todoFounder = Utils.findRequiredViewAsType(source, R.id.todo_founder_text,"field 'todoFounder'",TextView.class);
        target.todoDisposeText = Utils.findRequiredViewAsType(source, R.id.todo_dispose_text,"field 'todoDisposeText'",TextView.class);

        target.founderTime = Utils.findRequiredViewAsType(source,  R.id.founder_time_text,"field 'founderTime'",TextView.class);
        target.disposeTime = Utils.findRequiredViewAsType(source,  R.id.dispose_time_text,"field 'disposeTime'",TextView.class);
        target.mTaskType = Utils.findRequiredViewAsType(source,  R.id.tv_task_type,"field 'mTaskType'", TextView.class);
        target.rectificationStatus = Utils.findRequiredViewAsType(source,  R.id.rectification_status,"field 'rectificationStatus'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source,  R.id.scroll_view,"field 'scrollView'", ScrollView.class);

        // The photo, description and result views are looked up here so showDetail can set their
        // visibility and content.
        target.mTakePhotoLayout = Utils.findRequiredViewAsType(source,  R.id.ll_take_photo_layout,"field 'mTakePhotoLayout'", LinearLayout.class);
        target.mRectificationDescLayout = Utils.findRequiredViewAsType(source,  R.id.ll_rectification_desc_layout,"field 'mRectificationDescLayout'", LinearLayout.class);
        target.mRectificationDescImg = Utils.findRequiredViewAsType(source,  R.id.iv_rectification_img,"field 'mRectificationDescImg'", ImageView.class);
        target.mRectificationDesc = Utils.findRequiredViewAsType(source,  R.id.tv_question_desc,"field 'mRectificationDesc'", TextView.class);

        target.mResultImg = Utils.findRequiredViewAsType(source,  R.id.iv_result_img,"field 'mResultImg'", ImageView.class);
        target.mResultNum = Utils.findRequiredViewAsType(source,  R.id.tv_result_num,"field 'mResultNum'", TextView.class);
        target.mResultCameraName = Utils.findRequiredViewAsType(source,  R.id.tv_camera_name,"field 'mResultCameraName'", TextView.class);
        target.mResultMemo = Utils.findRequiredViewAsType(source,  R.id.tv_result_memo,"field 'mResultMemo'", TextView.class);

        // The standard link is bound as a click target only.
        view = Utils.findRequiredView(source, R.id.view_standar_text, "method 'onViewClick'");
        standardTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        // Taking a local copy and nulling the field first makes a repeated call throw before any
        // view is touched.
        RectificationRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field bound in the constructor is cleared here in turn, so a field added there
        // needs a matching line here.
        target.titleView = null;
        target.toolbar = null;
        target.todoTitleText = null;
        target.todoStoreText = null;
        target.todoCheckText = null;
        target.todoSnapCameraText = null;
        target.todoFounder = null;
        target.todoDisposeText = null;
        target.founderTime = null;
        target.disposeTime = null;
        target.mTaskType = null;
        target.rectificationStatus = null;
        target.scrollView = null;


        target.mTakePhotoLayout = null;
        target.mRectificationDescLayout = null;
        target.mRectificationDescImg = null;
        target.mRectificationDesc = null;

        target.mResultImg = null;
        target.mResultNum = null;
        target.mResultCameraName = null;
        target.mResultMemo = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity.
        todoCheckTextView.setOnClickListener(null);
        todoCheckTextView = null;

        standardTextView.setOnClickListener(null);
        standardTextView = null;
    }

}
