/*
 * A list footer view that shows one of four load states: hidden, a spinner with a loading message,
 * an end-of-list message, or a failure message. It inflates its layout into itself when
 * constructed. setState both records the state and switches which child views are visible and what
 * the text reads.
 */
package com.belriria.retail.widget.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.util.ViewUtils;

public class LoadMoreFooter extends FrameLayout {
    public static final int STATE_FAIL = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;

    /**
     * Current state, one of the STATE_ constants. It is public and can be written directly, but
     * only setState also updates the views.
     */
    public int state = STATE_IDLE;
    private Context context;
    private TextView loadText;
    private ProgressBar progressBar;
    /**
     * Optional custom end-of-list text; when it is null or empty, the default string resource is
     * shown instead.
     */
    private String endText;

    public LoadMoreFooter(Context context) {
        this(context, null);

    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as the root attaches the layout as this frame's child, so the
        // lookups below find the child views.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_load_more, this);
        loadText = (TextView) contentView.findViewById(R.id.load_text);
        progressBar = (ProgressBar) contentView.findViewById(R.id.load_progress);
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public int getState() {
        return state;
    }

    /**
     * 设置刷新状态
     *
     * @param state
     */
    public void setState(int state) {

        // The state is stored before the switch, so a value that matches no case changes what
        // getState returns but leaves the views as they were.
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                ViewUtils.setVisibility(View.VISIBLE, loadText, progressBar);
                loadText.setText(getResources().getString(R.string.load_more_footer_refreshing));
                break;
            case STATE_END:
                ViewUtils.setVisibility(View.VISIBLE, loadText);
                ViewUtils.setVisibility(View.GONE, progressBar);
                loadText.setText(TextUtils.isEmpty(endText) ? getResources().getString(R.string.load_more_footer_end) : endText);
                break;
            case STATE_IDLE:
                ViewUtils.setVisibility(View.GONE, loadText, progressBar);
                break;
            case STATE_FAIL:
                ViewUtils.setVisibility(View.VISIBLE, loadText);
                ViewUtils.setVisibility(View.GONE, progressBar);
                loadText.setText(getResources().getString(R.string.load_more_footer_fail));
                break;
        }

    }

}
