/*
 * Shows four language codes (zh, en, ko, ja) as a list and saves the one the user picks. initView
 * marks the row equal to LanguageUtils.getLanguage(), puts that code in the save button's tag and
 * disables the button. onItemClick moves the single selection, stores the tapped code in the tag,
 * and enables saving only when that code differs from the current language. Saving reads the tag,
 * passes it to the presenter's setLanguage, posts a LanguageEvent on EventBus and closes the
 * screen. Each resume runs PackageUtil.checkLogin.
 */
package com.belriria.retail.ui.language;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.language.LanguageContract;
import app.presenter.profile.ProfilePresenterImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.model.LanguageEvent;
import com.belriria.retail.model.bean.language.LanguageBean;
import com.belriria.retail.util.LanguageUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import adapter.LanguageAdapter;

public class LanguageActivity extends RootActivity<ProfilePresenterImpl> implements LanguageContract.LanguageView, BaseRecyclerAdapter.OnItemClickListener {

    private static final String TAG = LanguageActivity.class.getSimpleName();
    @BindView(R.id.common_toolbar_title_tv)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_language_save)
    TextView mSaveTxt;
    private LanguageAdapter mAdapter;


    /**
     * Changes the enabled state and the text color together, so a disabled button shows in 50%
     * black and an enabled one in solid black.
     */
    private void updateSaveButton(boolean enabled) {
        if (enabled) {
            mSaveTxt.setEnabled(true);
            mSaveTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            mSaveTxt.setTextColor(ContextCompat.getColor(context, R.color.alpha_black_50));
            mSaveTxt.setEnabled(false);
        }
    }

    /**
     * Uses an explicit intent with no extras; the screen rebuilds its state from LanguageUtils on
     * its own.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LanguageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_language;
    }

    @Override
    protected void initView() {
        title.setText(R.string.multi_languae);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);

        List<LanguageBean> languageBeans = new ArrayList<>();
        String localeLanguage = LanguageUtils.getLanguage();
        // The tag carries the code that save will apply, so it starts as the current language.
        mSaveTxt.setTag(localeLanguage);
        // TextUtils.equals handles null, so a null or unlisted current language leaves no row
        // selected.
        languageBeans.add(new LanguageBean(TextUtils.equals(localeLanguage, "zh"), "zh"));
        languageBeans.add(new LanguageBean(TextUtils.equals(localeLanguage, "en"), "en"));
        languageBeans.add(new LanguageBean(TextUtils.equals(localeLanguage, "ko"), "ko"));
        languageBeans.add(new LanguageBean(TextUtils.equals(localeLanguage, "ja"), "ja"));

        mAdapter = new LanguageAdapter(context, languageBeans);
        mAdapter.setOnItemClickListener(LanguageActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        // Saving stays off until the user taps a language other than the current one.
        updateSaveButton(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onItemClick(View view, int position) {
        LanguageBean languageItem = mAdapter.getItem(position);
        LogUtils.e(TAG, "onItemClick---item--->" + languageItem.getLanguage());
        // Compares with the current language read at click time, not with the previous tap. For
        // example, with "en" current, tapping "ko" enables save and tapping "en" again disables
        // it.
        if (TextUtils.equals(LanguageUtils.getLanguage(), languageItem.getLanguage())){
            updateSaveButton(false);
        }else{
            updateSaveButton(true);
        }
        List<LanguageBean> items = mAdapter.getItems();
        // Clears every row before marking the tapped one, so only one row is selected;
        // notifyDataSetChanged then redraws all rows.
        for (LanguageBean languageBean : items) {
            languageBean.isSelected = false;
        }
        mSaveTxt.setTag(languageItem.getLanguage());
        languageItem.isSelected = true;
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.common_toolbar)
    public void backOnclick() {
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tv_language_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_language_save:
                String localChangeCode = (String) mSaveTxt.getTag();
                // If the tag was never set, nothing is saved and the screen stays open.
                if (localChangeCode == null) {
                    return;
                }
                // setLanguage is called before the LanguageEvent is posted, and finish comes last.
                mPresenter.setLanguage(localChangeCode);
                EventBus.getDefault().post(new LanguageEvent());

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected ProfilePresenterImpl createPresenter() {
        return new ProfilePresenterImpl();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen.
        PackageUtil.checkLogin(this);
    }

}
