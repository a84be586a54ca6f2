/*
 * Shows one inspection class from a result: a title with the class name and score, and a vertical
 * list of that class's assign entries. newInstance puts the model into the arguments under
 * "item_content". initData reads it back, checks the ignore-score permission and then calls
 * bindScoreAndList, which fills the two views bound to mScoreTitle and mRecyclerView. The views
 * must be bound before initData runs, because bindScoreAndList uses them without null checks.
 * scrollToTop may be called from outside at any time and does nothing until a list with items
 * exists.
 */
package com.belriria.retail.ui.creator.fragment;

import contract.InspectItemContract;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.BaseFragment;
import com.belriria.retail.model.bean.inspect.InspectItemClassModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.presenter.inspect.InspectItemPresenter;
import com.belriria.retail.ui.creator.adapter.AssignListAdapter;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;

public class ResultInspectItemFragment extends BaseFragment<InspectItemPresenter> implements InspectItemContract.View {

    private static final String TAG = ResultInspectItemFragment.class.getSimpleName();
    @BindView(R.id.recycler_view_parent)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_score_title)
    TextView mScoreTitle;
    private InspectItemClassModel classModel;
    private AssignListAdapter adapter;
    /**
     * Set to true only in initData, when the ignore-score permission equals 2. Nothing in this
     * class sets it back to false.
     */
    private boolean scoreHidden;


    /**
     * The title is hidden when either the user-level flag or the class's own ignore flag is set.
     * Its text is still written in both cases.
     */
    private void bindScoreAndList() {
        if (scoreHidden || classModel.isIgnoreScore()) {
            ViewUtils.setVisibility(View.GONE, mScoreTitle);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mScoreTitle);
        }
        // Uses a full-width colon: for a class named "A", the text is "A：" followed by whatever
        // StringUtil.getScore formats for the score.
        mScoreTitle.setText(classModel.getClassName() + "：" + StringUtil.getScore(context, classModel.getScore()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter content changes do not change the RecyclerView's own
        // size, so it can skip a full relayout when items change.
        mRecyclerView.setHasFixedSize(true);
        // A new adapter is built on each call. The adapter field is what scrollToTop checks before
        // it scrolls.
        adapter = new AssignListAdapter(context, classModel.getAssignList());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The model is stored as a Serializable in the arguments, so the fragment receives it through
     * getArguments in initData and not through a constructor.
     */
    public static ResultInspectItemFragment newInstance(InspectItemClassModel content) {
        ResultInspectItemFragment fragment = new ResultInspectItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("item_content", content);
        fragment.setArguments(args);
        return fragment;
    }

    public void scrollToTop() {
        // Each check prevents a crash or a pointless scroll: the views are not bound yet, the
        // model was missing so no adapter was made, or the list is empty.
        if (mRecyclerView != null && adapter != null && adapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result_inspect_item;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            classModel = (InspectItemClassModel) args.getSerializable("item_content");
        }
        // With no arguments, or no "item_content" entry, the method returns early. The views keep
        // their layout defaults and adapter stays null.
        if (classModel == null) {
            return;
        }
        // The permission value is checked for null before the comparison with 2 because it is a
        // boxed value and would throw when unboxed. Null, or any value other than 2, leaves
        // scoreHidden false.
        SpecialPowerModel special = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
        // A value of 2 for the ignore-score permission hides the class score
        if (special.getCueretail_shopinspect_ignorescore() != null && special.getCueretail_shopinspect_ignorescore() == 2) {
            scoreHidden = true;
        }
        bindScoreAndList();
    }

    /**
     * Empty: this fragment shows only what it was given in its arguments and does not react to
     * these presenter callbacks.
     */
    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onPageReady() {

    }

    @Override
    protected InspectItemPresenter createPresenter() {
        return new InspectItemPresenter();
    }

    @Override
    protected void onLoadFinished() {

    }

}
