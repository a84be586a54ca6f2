/*
 * Shows the read-only detail of one inspection class. newInstance stores the class model in the
 * arguments, and initData reads it back and, when present, fills the score title and a vertical
 * list of its assigned items built by AssignItemAdapter. The two bound views must already be set
 * when initData runs, because setupScoreAndList writes to both of them. The presenter is created
 * but not called here, and the page and data callbacks do nothing.
 */
package com.belriria.retail.ui.handler.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.BaseFragment;
import com.belriria.retail.model.bean.inspect.InspectItemClassModel;
import com.belriria.retail.presenter.inspect.InspectItemHandleDetailPresenter;
import com.belriria.retail.ui.handler.adapter.AssignItemAdapter;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;

import contract.DetailCallbacks;

/**
 * Detail page for one inspection class. Nothing on it can be edited.
 */
public class InspectItemHandleDetailFragment extends BaseFragment<InspectItemHandleDetailPresenter> implements DetailCallbacks.View
{
    private static final String TAG = InspectItemHandleDetailFragment.class.getSimpleName();

    @BindView(R.id.recycler_view_parent)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_score_title)
    TextView mScoreTitle;

    private AssignItemAdapter adapter;
    /**
     * Stays null when the arguments are missing or carry no model. In that case initData leaves
     * the views unconfigured and the adapter null.
     */
    private InspectItemClassModel classModel;

    /**
     * The title text is set even when the title is hidden. For a class named "Display" it reads
     * "Display：" followed by the score as formatted by StringUtil.getScore, with a full-width
     * colon between them.
     */
    private void setupScoreAndList()
    {
        if (classModel.isIgnoreScore()) {
            ViewUtils.setVisibility(View.GONE, mScoreTitle);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mScoreTitle);
        }
        mScoreTitle.setText(classModel.getClassName() + "：" +
                StringUtil.getScore(context, classModel.getScore()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout.
        mRecyclerView.setHasFixedSize(true);
        adapter = new AssignItemAdapter(context, classModel.getAssignList());
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Saves the model under "item_content". initData reads that same key, so the two must stay in
     * sync.
     */
    public static InspectItemHandleDetailFragment newInstance(InspectItemClassModel itemClass)
    {
        InspectItemHandleDetailFragment fragment = new InspectItemHandleDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("item_content", itemClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result_inspect_item;
    }

    @Override
    protected InspectItemHandleDetailPresenter createPresenter() {
        return new InspectItemHandleDetailPresenter();
    }


    @Override
    public void onPageShown() {
    }

    @Override
    protected void onPageHidden() {
    }

    /**
     * The guards let this be called before initData or after the views are unbound. With an empty
     * list it does nothing.
     */
    public void scrollToTop() {
        if (mRecyclerView != null && adapter != null && adapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            classModel = (InspectItemClassModel) bundle.getSerializable("item_content");
        }
        // Without a model nothing is built. The adapter stays null, and scrollToTop then has no
        // effect.
        if (classModel == null) {
            return;
        }

        setupScoreAndList();
    }

}
