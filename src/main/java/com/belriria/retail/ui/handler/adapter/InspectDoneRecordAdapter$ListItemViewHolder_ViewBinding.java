/*
 * Binds the sixteen views of one finished-inspection record row into
 * InspectDoneRecordAdapter.ListItemViewHolder and later releases them. The constructor resolves
 * each child of the row view by id and widget type and stores it on the holder. unbind nulls each
 * of those fields once and throws if called again.
 */
package com.belriria.retail.ui.handler.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InspectDoneRecordAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null and uses that to refuse a second call.
     */
    private InspectDoneRecordAdapter.ListItemViewHolder target;

    @UiThread
    public InspectDoneRecordAdapter$ListItemViewHolder_ViewBinding(InspectDoneRecordAdapter.ListItemViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing from the source view or belongs to a
        // different widget class, and names the field in the message.
        target.todoLinear = Utils.findRequiredViewAsType(source, R.id.todo_linear, "field 'todoLinear'", LinearLayout.class);
        target.todoTitle = Utils.findRequiredViewAsType(source, R.id.todo_title, "field 'todoTitle'", TextView.class);
        target.todoStoreText = Utils.findRequiredViewAsType(source, R.id.todo_store_text, "field 'todoStoreText'", TextView.class);
        target.todoCheckText = Utils.findRequiredViewAsType(source, R.id.todo_check_text, "field 'todoCheckText'", TextView.class);
        target.todoResultText = Utils.findRequiredViewAsType(source, R.id.todo_result_text, "field 'todoResultText'", TextView.class);
        target.todoFounderText = Utils.findRequiredViewAsType(source, R.id.todo_founder_text, "field 'todoFounderText'", TextView.class);
        target.todoConductorTimeText = Utils.findRequiredViewAsType(source, R.id.todo_conductor_time_text, "field 'todoConductorTimeText'", TextView.class);
        target.todoStatusTxt = Utils.findRequiredViewAsType(source, R.id.todo_status_text, "field 'todoStatusTxt'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_todo_img, "field 'mImg'", ImageView.class);
        target.mBigImg = Utils.findRequiredViewAsType(source, R.id.iv_todo_img_big, "field 'mBigImg'", ImageView.class);
        target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.rl_img_layout, "field 'mImgLayout'", RelativeLayout.class);
        target.mPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'mPassRate'", TextView.class);
        target.mPassRateLayout = Utils.findRequiredViewAsType(source, R.id.ll_pass_rate_layout, "field 'mPassRateLayout'", LinearLayout.class);
        target.mPassRateDes = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate_des, "field 'mPassRateDes'", TextView.class);
        target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_score_layout, "field 'mScoreLayout'", LinearLayout.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_score_txt, "field 'mScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectDoneRecordAdapter.ListItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are cleared so that the null check above stops any later call
        // before it touches the holder.
        this.target = null;

        target.todoLinear = null;
        target.todoTitle = null;
        target.todoStoreText = null;
        target.todoCheckText = null;
        target.todoResultText = null;
        target.todoFounderText = null;
        target.todoConductorTimeText = null;
        target.todoStatusTxt = null;
        target.mImg = null;
        target.mBigImg = null;
        target.mImgLayout = null;
        target.mPassRate = null;
        target.mPassRateLayout = null;
        target.mPassRateDes = null;
        target.mScoreLayout = null;
        target.mScore = null;
    }
}
