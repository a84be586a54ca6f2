/*
 * Shows a list of announcements as rows in a ViewFlipper that is inflated into this LinearLayout.
 * startAnnouncements stores the list and click listener, clears the flipper, and turns on slide
 * animations and a 4-second flip only when there are several items. It then calls populateTips,
 * which waits on the main looper until onMeasure has recorded a positive height and then adds one
 * inflated row per announcement. release cancels pending posts and drops the view references.
 * clearAnnouncements and removeTipView only empty the flipper.
 */
package com.belriria.retail.widget.textview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.marquee.Announce;

import java.util.List;

public class MarqueeTextView extends LinearLayout {


    /**
     * Holds the inflated marquee_textview_layout that contains the flipper. It is set to null by
     * release.
     */
    private View rootView;
    private Context context;
    private List<Announce> announcements;
    private OnAnnounceClickListener listener;
    private ViewFlipper flipper;
    /**
     * These are written in onMeasure from the incoming specs. populateTips polls viewHeight.
     */
    int viewWidth, viewHeight;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Bound to the main looper in initView, so the populate task and its retries run on the UI
     * thread.
     */
    private Handler handler;

    public void populateTips() {
        // Items are added only once the view has been measured; until then the task re-posts itself.
        Runnable mRun = new Runnable() {
            @SuppressLint("MissingInflatedId")
            @Override
            public void run() {

                // Example: before the first measure pass viewHeight is 0, so the task re-posts
                // itself every 5 ms. Once it is positive, all rows are added in one run.
                if (viewHeight > 0) {
                    for (int i = 0; i < announcements.size(); i++) {
                        final View item = LayoutInflater.from(context).inflate(R.layout.layout_marquee_tips, null);
                        TextView tvCamera = item.findViewById(R.id.tv_camera_tips_name);
                        View ll_tip = item.findViewById(R.id.ll_marquee_main_layout);
                        Announce cameraTipsInfo = announcements.get(i);
                        String name = cameraTipsInfo.getTitle();
                        // The row is tagged with the announcement title.
                        item.setTag(name);
                        tvCamera.setText(name);
                        // The loop index is captured so the click reports the item's position in
                        // the list, not the flipper's current child.
                        final int finalI = i;
                        ll_tip.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onAnnounceClick(cameraTipsInfo, finalI);
                                }
                            }
                        });

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Inside the flipper's frame each row is aligned to the end edge.
                        params.gravity = Gravity.END;
                        flipper.addView(item, params);
                    }
                    // Removes any other pending copies of this task so rows are not added twice.
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 5L);
                }
            }
        };
        // Posting rather than running directly lets a layout pass happen first.
        handler.post(mRun);
    }

    public void removeTipView(View tipView) {
        if (flipper != null && tipView != null) {
            // Flipping stops before the row is removed, and it is not restarted here.
            flipper.stopFlipping();
            flipper.removeView(tipView);
        }
    }

    public void initView() {
        handler = new Handler(Looper.getMainLooper());
        rootView = LayoutInflater.from(context).inflate(R.layout.marquee_textview_layout, null);
        // -2 is WRAP_CONTENT for both width and height, and the inflated layout is centered in
        // this LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.CENTER;
        addView(rootView, params);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);

    }


    public void startAnnouncements(List<Announce> event_already, OnAnnounceClickListener listener) {
        this.announcements = event_already;
        this.listener = listener;

        // With an empty list the method returns before clearing, so rows already shown stay in
        // place.
        if (event_already.size() == 0) {
            return;
        }
        flipper.removeAllViews();
        // A single announcement is shown without animation or flipping.
        if (event_already.size() > 1) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom_vertical_txt));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_top_vertical_txt));
            flipper.startFlipping();
            flipper.setFlipInterval(4000);
        }
        populateTips();

    }

    public void release() {
        // A null token removes every pending callback, including a populate task that is still
        // waiting for a measured height.
        handler.removeCallbacksAndMessages(null);
        if (rootView != null) {
            if (flipper != null) {
                flipper.stopFlipping();
                flipper.removeAllViews();
                flipper = null;
            }
            rootView = null;
        }
    }

    /**
     * Delegates to startAnnouncements, which stores the same list and listener again.
     */
    public void setAnnouncements(List<Announce> event_already, OnAnnounceClickListener listener) {
        this.announcements = event_already;
        this.listener = listener;
        startAnnouncements(event_already, listener);
    }

    /**
     * Removes the rows but keeps the stored list and listener.
     */
    public void clearAnnouncements() {
        if (flipper != null) {
            flipper.stopFlipping();
            flipper.removeAllViews();
        }
    }

    /**
     * Only asks the first row to lay itself out again.
     */
    public void refreshChild(Activity aty, int count) {
        if (flipper != null && flipper.getChildCount() > 0) {
            View childAt = flipper.getChildAt(0);
            if (childAt != null) {
                TextView viewById = childAt.findViewById(R.id.tv_camera_tips_name);
                childAt.requestLayout();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the sizes offered by the parent's specs, not the measured result. Under an
        // UNSPECIFIED spec the height can be 0, which keeps populateTips waiting.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public MarqueeTextView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The second argument receives the tapped row's index in the list passed to
     * startAnnouncements.
     */
    public interface OnAnnounceClickListener {

        void onAnnounceClick(Announce event, int announceCount);
    }
}
