/*
 * Wires MyToDoFragment's layout to its fields and click handlers. The constructor looks up each
 * required view by id under the source root and casts it into the matching fragment field. It also
 * puts debouncing click listeners on four views, and each listener forwards the tap to a fragment
 * method. The four listener views are kept in this object so unbind can detach them later. unbind
 * clears the target reference, nulls every bound field and removes the listeners, and a second
 * call throws.
 */
package com.belriria.retail.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;

public class MyToDoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private MyToDoFragment target;

    /**
     * Held only so unbind can remove its click listener; the other three View fields serve the
     * same purpose.
     */
    private View timeLinearView;

    private View tabTodoView;

    private View storeLinearView;

    private View checkLinearView;

    @UiThread
    public MyToDoFragment_ViewBinding(final MyToDoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted text names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.time_linear, "field 'timeLinear' and method 'onViewClick'");
        // This view is both a field and a click target, so it is looked up once and then cast to
        // RelativeLayout.
        target.timeLinear = Utils.castView(view, R.id.time_linear, "field 'timeLinear'", RelativeLayout.class);
        timeLinearView = view;
        // The debouncing listener ignores taps that arrive before the main thread re-enables
        // clicks, so a quick double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Fields with no handler use findRequiredViewAsType, which finds and casts in one step and
        // fails if the view is absent or of another type.
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
        target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
        target.selectedLinear = Utils.findRequiredViewAsType(source, R.id.selected_linear, "field 'selectedLinear'", LinearLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.afterRadio = Utils.findRequiredViewAsType(source, R.id.after_todo_radio, "field 'afterRadio'", RadioButton.class);
        target.todoRadio = Utils.findRequiredViewAsType(source, R.id.todo_radio_list, "field 'todoRadio'", RadioButton.class);
        target.afterListView = Utils.findRequiredViewAsType(source, R.id.after_recycler_list, "field 'afterListView'", XRecyclerView.class);
        target.todoListView = Utils.findRequiredViewAsType(source, R.id.todo_recycler_list, "field 'todoListView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tab_todo_linear, "field 'mTabTodoLayout' and method 'todoType'");
        target.mTabTodoLayout = Utils.castView(view, R.id.tab_todo_linear, "field 'mTabTodoLayout'", RelativeLayout.class);
        tabTodoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.todoType(v);
            }
        });
        target.mSwitchTodoTxt = Utils.findRequiredViewAsType(source, R.id.tab_todo_text, "field 'mSwitchTodoTxt'", TextView.class);
        target.mSwitchTodoImg = Utils.findRequiredViewAsType(source, R.id.todo_type_img, "field 'mSwitchTodoImg'", ImageView.class);
        // store_linear and check_linear are click targets only, with no fragment field, so the
        // view is stored solely for later listener removal.
        view = Utils.findRequiredView(source, R.id.store_linear, "method 'showStoreWind'");
        storeLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showStoreWind(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_linear, "method 'shoeCheckWind'");
        checkLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shoeCheckWind(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyToDoFragment target = this.target;
        // Guards against a double unbind: target is null only after a previous call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that this binding no longer holds the fragment.
        this.target = null;

        target.timeLinear = null;
        target.timeText = null;
        target.storeText = null;
        target.checkText = null;
        target.selectedLinear = null;
        target.radioGroup = null;
        target.afterRadio = null;
        target.todoRadio = null;
        target.afterListView = null;
        target.todoListView = null;
        target.mTabTodoLayout = null;
        target.mSwitchTodoTxt = null;
        target.mSwitchTodoImg = null;

        // Listeners are removed from the kept views because each anonymous listener captures the
        // fragment.
        timeLinearView.setOnClickListener(null);
        timeLinearView = null;
        tabTodoView.setOnClickListener(null);
        tabTodoView = null;
        storeLinearView.setOnClickListener(null);
        storeLinearView = null;
        checkLinearView.setOnClickListener(null);
        checkLinearView = null;
    }
}
