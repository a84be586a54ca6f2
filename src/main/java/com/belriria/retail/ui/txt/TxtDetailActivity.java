/*
 * Shows a text that the launcher passes in the "content" intent extra. launch builds the intent
 * and starts the screen with a fade, and initData copies the extra into the bound text view. A
 * back press or a tap anywhere on the main layout finishes the screen with the same fade.
 */
package com.belriria.retail.ui.txt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;

import contract.TxtDetailContract;
import presenter.TxtDetailPresenter;

public class TxtDetailActivity extends RootActivity<TxtDetailPresenter> implements TxtDetailContract.View {
    private static final String TAG = "TxtDetailActivity";

    /**
     * The caller must be an Activity because overridePendingTransition is called on it right after
     * startActivity.
     */
    public static void launch(Activity context, String content) {
        Intent i = new Intent();
        i.setClass(context, TxtDetailActivity.class);
        i.putExtra("content", content);
        context.startActivity(i);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @BindView(R.id.tv_content)
    TextView mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_detail;
    }

    @Override
    protected TxtDetailPresenter createPresenter() {
        return new TxtDetailPresenter();
    }

    @Override
    protected void initData() {
        // If the extra is missing this is null, and the text view shows nothing.
        String content = getIntent().getStringExtra("content");
        mContent.setText(content);
    }

    @Override
    public synchronized void onBackPressed() {
        // Finishes directly instead of calling super, and the transition set right after replaces
        // the default exit animation.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showEmpty() {

    }

    /**
     * The whole root layout serves as a dismiss area.
     */
    @OnClick(R.id.rl_main_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_layout:
                onBackPressed();
                break;
        }
    }
}
