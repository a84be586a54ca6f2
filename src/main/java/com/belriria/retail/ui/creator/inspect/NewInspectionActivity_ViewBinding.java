/*
 * Attaches a NewInspectionActivity to its layout. The constructor finds each required view by
 * resource id and stores text and layout views in the activity's fields. It wires eleven views to
 * the activity's single onViewClick handler, which tells them apart by view id. Nine of those
 * clickable views are also activity fields; the back icon and the store row are bound for clicks
 * only. Each clickable view is kept in this object so unbind can detach its listener. Construction
 * must run on the UI thread after the content view is set, and unbind works only once, leaving the
 * activity's bound fields null.
 */
package com.belriria.retail.ui.creator.inspect;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class NewInspectionActivity_ViewBinding implements Unbinder {
    private NewInspectionActivity target;

    /**
     * One reference per click-bound view, kept only for unbind; each is non-null from the end of
     * the constructor until unbind clears it.
     */
    private View submitTextView;
    private View checkItemTextView;
    private View processorItemView;
    private View taskValidityView;
    private View taskRepeatView;
    private View taskActionView;
    private View taskLengthView;
    private View deadlineRemindView;
    private View remindObjectView;
    private View leftBackIconView;
    private View storeRelativeView;

    @UiThread
    public NewInspectionActivity_ViewBinding(NewInspectionActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewInspectionActivity_ViewBinding(final NewInspectionActivity target, View source) {
        this.target = target;

        // The lookup throws IllegalStateException naming the field if title_text is absent or not
        // a TextView, so a layout without any id used in this constructor fails at bind time
        // rather than later.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        View view;
        // Fetched first as a plain View so the same instance can be cast into submitText, saved
        // for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.submit_text, "field 'submitText' and method 'onViewClick'");
        target.submitText = Utils.castView(view, R.id.submit_text, "field 'submitText'", TextView.class);
        submitTextView = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // being dispatched, then passes the clicked view to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_item_text, "field 'checkItemText' and method 'onViewClick'");
        target.checkItemText = Utils.castView(view, R.id.check_item_text, "field 'checkItemText'", TextView.class);
        checkItemTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        // The field taskNameEdit reads the reform_name_edit view and storeItemText reads
        // rectify_store_item_text, so a change to either layout id has to be made here as well.
        target.taskNameEdit = Utils.findRequiredViewAsType(source, R.id.reform_name_edit, "field 'taskNameEdit'", EditText.class);
        target.storeItemText = Utils.findRequiredViewAsType(source, R.id.rectify_store_item_text, "field 'storeItemText'", TextView.class);
        // Each clickable text view follows the same three steps: cast into its activity field,
        // save for unbind, attach the debouncing listener.
        view = Utils.findRequiredView(source, R.id.processor_item_text, "field 'processorItem' and method 'onViewClick'");
        target.processorItem = Utils.castView(view, R.id.processor_item_text, "field 'processorItem'", TextView.class);
        processorItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.task_validity_item_text, "field 'taskValidity' and method 'onViewClick'");
        target.taskValidity = Utils.castView(view, R.id.task_validity_item_text, "field 'taskValidity'", TextView.class);
        taskValidityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.task_repeat_item_text, "field 'taskRepeatText' and method 'onViewClick'");
        target.taskRepeatText = Utils.castView(view, R.id.task_repeat_item_text, "field 'taskRepeatText'", TextView.class);
        taskRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.task_action_item_text, "field 'taskActionText' and method 'onViewClick'");
        target.taskActionText = Utils.castView(view, R.id.task_action_item_text, "field 'taskActionText'", TextView.class);
        taskActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.task_length_item_text, "field 'taskLengthText' and method 'onViewClick'");
        target.taskLengthText = Utils.castView(view, R.id.task_length_item_text, "field 'taskLengthText'", TextView.class);
        taskLengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        // These two layouts are bound without a listener, so unbind only nulls their fields and
        // keeps no reference of its own.
        target.mTaskValidLayout = Utils.findRequiredViewAsType(source, R.id.rl_task_valid_time, "field 'mTaskValidLayout'", RelativeLayout.class);
        target.mRemindObjectLayout = Utils.findRequiredViewAsType(source, R.id.rl_remind_object_layout, "field 'mRemindObjectLayout'", RelativeLayout.class);
        // Clicks on the two title views reach onViewClick with ids deadline_remind_title and
        // remind_object_title, so the handler's switch must match these ids rather than those of
        // their enclosing layouts.
        view = Utils.findRequiredView(source, R.id.deadline_remind_title, "field 'mDeadlineRemindTxt' and method 'onViewClick'");
        target.mDeadlineRemindTxt = Utils.castView(view, R.id.deadline_remind_title, "field 'mDeadlineRemindTxt'", TextView.class);
        deadlineRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.remind_object_title, "field 'mRemindObjectTxt' and method 'onViewClick'");
        target.mRemindObjectTxt = Utils.castView(view, R.id.remind_object_title, "field 'mRemindObjectTxt'", TextView.class);
        remindObjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        // The back icon and the store row are required and clickable but have no activity field. A
        // layout without either id still fails here, and the only reference kept is the one used
        // by unbind.
        view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
        leftBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.store_relative, "method 'onViewClick'");
        storeRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewInspectionActivity target = this.target;
        // A second call throws instead of nulling fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields set by the constructor are cleared; the activity must not touch these views
        // after unbind.
        target.titleText = null;
        target.submitText = null;
        target.checkText = null;
        target.checkItemText = null;
        target.taskNameEdit = null;
        target.storeItemText = null;
        target.processorItem = null;
        target.taskValidity = null;
        target.taskRepeatText = null;
        target.taskActionText = null;
        target.taskLengthText = null;
        target.mTaskValidLayout = null;
        target.mRemindObjectLayout = null;
        target.mDeadlineRemindTxt = null;
        target.mRemindObjectTxt = null;

        // Each stored view loses its listener before its reference is dropped, so no view keeps a
        // path back to the activity through the anonymous listener.
        submitTextView.setOnClickListener(null);
        submitTextView = null;
        checkItemTextView.setOnClickListener(null);
        checkItemTextView = null;
        processorItemView.setOnClickListener(null);
        processorItemView = null;
        taskValidityView.setOnClickListener(null);
        taskValidityView = null;
        taskRepeatView.setOnClickListener(null);
        taskRepeatView = null;
        taskActionView.setOnClickListener(null);
        taskActionView = null;
        taskLengthView.setOnClickListener(null);
        taskLengthView = null;
        deadlineRemindView.setOnClickListener(null);
        deadlineRemindView = null;
        remindObjectView.setOnClickListener(null);
        remindObjectView = null;
        leftBackIconView.setOnClickListener(null);
        leftBackIconView = null;
        storeRelativeView.setOnClickListener(null);
        storeRelativeView = null;
    }
}
