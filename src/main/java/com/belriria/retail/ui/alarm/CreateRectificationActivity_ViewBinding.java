/*
 * Connects CreateRectificationActivity to its layout. The constructor looks up views by id under a
 * root view and assigns them to the activity's fields. It also gives five clickable views
 * debounced listeners, and each listener forwards to onViewClicked. The clickable views are kept
 * in this object's own fields so that unbind can detach their listeners. unbind clears every
 * reference and may succeed only once.
 */
package com.belriria.retail.ui.alarm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class CreateRectificationActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already released.
     */
    private CreateRectificationActivity target;

    /**
     * Views that got click listeners, kept only so unbind can remove them. mEndTime here is the
     * end-time row layout, not the activity's end-time TextView.
     */
    private View mInspectLayout;
    private View mVideoCheckLayout;
    private View mEndTime;
    private View mArrowImg;
    private View mTitleRight;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public CreateRectificationActivity_ViewBinding(CreateRectificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateRectificationActivity_ViewBinding(final CreateRectificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field when an id is missing or
        // has another view type, so layout and fields must match.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
        target.mUrlImg = Utils.findRequiredViewAsType(source, R.id.iv_url_img, "field 'mUrlImg'", ImageView.class);
        target.mTitleEditText = Utils.findRequiredViewAsType(source, R.id.et_title_name, "field 'mTitleEditText'", EditText.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'mShopName'", TextView.class);
        target.mCameraName = Utils.findRequiredViewAsType(source, R.id.tv_camera_name, "field 'mCameraName'", TextView.class);
        target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mCreateTime'", TextView.class);
        target.mCheckItemName = Utils.findRequiredViewAsType(source, R.id.tv_check_item, "field 'mCheckItemName'", TextView.class);
        target.mInspectPerson = Utils.findRequiredViewAsType(source, R.id.tv_inspect_person, "field 'mInspectPerson'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTime'", TextView.class);
        target.mSuggestionEditText = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'mSuggestionEditText'", EditText.class);
        target.mSuggestionCount = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_count, "field 'mSuggestionCount'", TextView.class);
        // This view is both a field and a click target, so it is found once, cast for the field
        // and kept for unbind.
        View inspectLayout = Utils.findRequiredView(source, R.id.ll_inspect_layout, "field 'mInspectLayout' and method 'onViewClicked'");

        target.mInspectLayout = Utils.castView(inspectLayout, R.id.ll_inspect_layout, "field 'mInspectLayout'", LinearLayout.class);
        this.mInspectLayout = inspectLayout;
        // DebouncingOnClickListener drops further clicks that arrive before the earlier one has
        // been handled, so quick double taps reach onViewClicked once.
        inspectLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mAlarmCheckLayout = Utils.findRequiredViewAsType(source, R.id.ll_check_alarm_layout, "field 'mAlarmCheckLayout'", LinearLayout.class);
        View videoCheckLayout = Utils.findRequiredView(source, R.id.ll_check_video_layout, "field 'mVideoCheckLayout' and method 'onViewClicked'");
        target.mVideoCheckLayout = Utils.castView(videoCheckLayout, R.id.ll_check_video_layout, "field 'mVideoCheckLayout'", LinearLayout.class);
        this.mVideoCheckLayout = videoCheckLayout;
        videoCheckLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mVideoCheckTxt = Utils.findRequiredViewAsType(source, R.id.tv_check_item_video, "field 'mVideoCheckTxt'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);

        // This is a click-only view: its id is required, but it is not stored in the activity.
        mEndTime = Utils.findRequiredView(source, R.id.ll_end_time_layout, "method 'onViewClicked'");
        mEndTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        mArrowImg = Utils.findRequiredView(source, R.id.tv_arrow, "method 'onViewClicked'");
        mArrowImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        mTitleRight = Utils.findRequiredView(source, R.id.common_toolbar_title_right, "method 'onViewClicked'");
        mTitleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws.
        CreateRectificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the activity's fields keeps it from holding views after unbinding.
            this.target = null;
            target.titleText = null;
            target.mUrlImg = null;
            target.mTitleEditText = null;
            target.mShopName = null;
            target.mCameraName = null;
            target.mCreateTime = null;
            target.mCheckItemName = null;
            target.mInspectPerson = null;
            target.mEndTime = null;
            target.mSuggestionEditText = null;
            target.mSuggestionCount = null;
            target.mInspectLayout = null;
            target.mAlarmCheckLayout = null;
            target.mVideoCheckLayout = null;
            target.mVideoCheckTxt = null;
            target.mScrollView = null;
            // Removing the listeners stops the views from holding the activity through their
            // anonymous listeners.
            this.mInspectLayout.setOnClickListener(null);
            this.mInspectLayout = null;
            this.mVideoCheckLayout.setOnClickListener(null);
            this.mVideoCheckLayout = null;
            this.mEndTime.setOnClickListener(null);
            this.mEndTime = null;
            this.mArrowImg.setOnClickListener(null);
            this.mArrowImg = null;
            this.mTitleRight.setOnClickListener(null);
            this.mTitleRight = null;
        }
    }
}
