/*
 * Shows a searchable, paged list of inspection tables and returns the one the user taps to the
 * calling activity as an activity result. Every list request goes through the presenter, built by
 * requestTableList from the current page, type and search text, and comes back through
 * onTableListLoaded or onListLoadError. The loading flag keeps a search, pull-to-refresh or
 * load-more from starting while another list request is running. pageNum holds the next page to
 * fetch and only moves forward after a full page arrives. A second presenter call loads a table's
 * check items, which are shown in a bottom dialog.
 */
package com.belriria.retail.ui.creator.inspect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.model.bean.inspect.InspectTable;
import com.belriria.retail.model.bean.inspect.InspectTableListModel;
import com.belriria.retail.model.bean.rectification.CheckItemContentModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.request.InspectTableRequest;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.presenter.inspect.InspectTablePresenter;
import com.belriria.retail.ui.creator.adapter.InspectTableAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.utilcode.util.ScreenUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.recyclerview.LoadMoreRecyclerView;
import com.belriria.retail.widget.recyclerview.PullToRefreshLayout;
import com.belriria.retail.widget.scrollview.MaxHeightScrollView;

import contract.InspectTableContract;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InspectTableActivity extends RootActivity<InspectTablePresenter>
        implements InspectTableContract.View, BaseRecyclerAdapter.OnItemClickListener, InspectTableAdapter.OnInspectionListener,
        OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener {

	@BindView(R.id.common_toolbar)
	Toolbar toolbar;
	@BindView(R.id.common_toolbar_title_tv)
	TextView titleText;
	@BindView(R.id.search_edit)
	EditText searchEdit;
	
	@BindView(R.id.recycler_view)
	LoadMoreRecyclerView mRecyclerView;
	@BindView(R.id.refresh_layout)
	PullToRefreshLayout mRefreshLayout;
	
	private InspectTableAdapter adapter;
	
	private int pageNum = 1;
	/**
	 * Used both as the request size and as the last-page test: a page with fewer than 20 rows
	 * means there is nothing more to load.
	 */
	private final static int PAGE_SIZE = 20;
	
	/**
	 * True while a list request is running; search, refresh and load-more all return early while
	 * it is set.
	 */
	private boolean loading = false;
	/**
	 * Marks that the running request appends a page, so a failure shows the footer's failed state
	 * even while pageNum is still 1.
	 */
	private boolean loadingMore = false;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_inspect_table;
	}
	
	@Override
	protected void initData() {
		Bundle args = getIntent().getExtras();
		// The type from the launching bundle is kept by the presenter and copied into every list
		// request.
		int type = args.getInt("type");
		mPresenter.setType(type);
		
		titleText.setText(R.string.select_inspect_table);
		toolbar.setNavigationOnClickListener(v -> onBackClick(v));
		
		SoftInputUtil.hideSoftKeyboard(this);
		
		initSearchView();
		initRecyclerView();
		
		// The first load sets no loading flag, so only the dialog shows that it is running.
		showLoadingDialog("");
		requestTableList();
	}
	
	/**
	 * Clears the request guard and stops both the pull-to-refresh header and the load-more footer,
	 * for success and failure alike.
	 */
	private void resetLoadingState() {
		loading = false;
		mRefreshLayout.finishRefresh();
		mRecyclerView.resetFooter();
	}
	
	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		layoutManager.setOrientation(LinearLayout.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(true);
		
		adapter = new InspectTableAdapter(mActivity, null);
		mRecyclerView.setAdapter(adapter);
		adapter.setOnInspectionListener(this);
		adapter.setOnItemClickListener(this);
		
		// refresh
		mRefreshLayout.setOnRefreshListener(this);
		// load more
		mRecyclerView.setOnLoadMoreListener(this);
	}
	
	private void initSearchView() {
		searchEdit.setOnEditorActionListener(
				(v, actionId, event) -> onSearchAction(v, actionId, event));
	}
	
	private void onBackClick(View v) { finish(); }
	
	/**
	 * Returning false leaves the editor's default handling in place after the search runs.
	 */
	private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			SoftInputUtil.hideKeyboard(searchEdit);
			if (!loading) {
				loading = true;
				loadingMore = false;
				showLoadingDialog("");
				// A new search always restarts at page 1, so onTableListLoaded replaces the list
				// instead of appending.
				pageNum = 1;
				requestTableList();
			}
		}
		return false;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		SoftInputUtil.hideSoftKeyboard(mActivity);
		InspectTable table = (InspectTable) adapter.getItem(position);
		if (table == null) {
			return;
		}
		// tables without check items cannot be selected
		if (table.getItemNum() <= 0) {
			return;
		}
		Intent intent = new Intent();
		// The caller reads the chosen table from the "inspect_table" extra in its result for the
		// request code passed to start.
		intent.putExtra("inspect_table", table);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void onRequestError(NetException e) {
		hideLoadingDialog();
		ToastUtils.showToast(e.getMessage());
	}
	
	@Override
	public void onListLoadError(NetException e) {
		hideLoadingDialog();
		ToastUtils.showToast(e.getMessage());
		loading = false;
		resetLoadingState();
		// The footer shows the failure only when a later page or a load-more failed; a failed
		// first load just shows the toast.
		if (pageNum > 1 || loadingMore) {
			mRecyclerView.showLoadFailed();
		}
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		if (!loading) {
			loading = true;
			loadingMore = false;
			pageNum = 1;
			requestTableList();
		}
	}
	
	@Override
	public void onLoadMore() {
		// pageNum is not raised here because onTableListLoaded already raised it after the last
		// full page.
		if (!loading) {
			loading = true;
			loadingMore = true;
			requestTableList();
		}
	}
	
	private void requestTableList() {
		InspectTableRequest request = new InspectTableRequest();
		request.setPageNum(pageNum);
		request.setPageSize(PAGE_SIZE);
		request.setType(mPresenter.getType());
		// The search text is read again on every request, so refresh and load-more keep whatever
		// keyword is in the box at that moment.
		String searchKey = searchEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(searchKey)) {
			request.setName(searchKey);
		}
		mPresenter.getInspectTableList(mActivity, request);
	}
	
	@Override
	public void onTableListLoaded(InspectTableListModel model) {
		hideLoadingDialog();
		resetLoadingState();
		List<InspectTable> categories = model.getList();
		// Page 1 replaces the adapter data and picks the content or empty view; later pages are
		// only appended.
		if (pageNum <= 1) {
			adapter.setNewData(categories);
			
			if (!ArrayUtil.isEmpty(categories)) {
				showContent();
			} else {
				onDataEmpty();
			}
		} else {
			adapter.addData(categories);
		}
		// Example: page 1 returns 20 rows, so pageNum becomes 2 and load-more is enabled; page 2
		// then returns 7 rows, which are appended, and finishLoad(2) closes paging.
		if (!ArrayUtil.isEmpty(categories)) {
			if (ArrayUtil.getSize(categories) < PAGE_SIZE) {
				mRecyclerView.finishLoad(pageNum);
			} else {
				pageNum++;
				mRecyclerView.setLoadMore(true);
			}
		} else {
			// An empty first page already went to onDataEmpty, so finishLoad is called only for an
			// empty later page.
			if (pageNum > 1) {
				mRecyclerView.finishLoad(pageNum);
			}
		}
		loading = false;
	}
	
	@Override
	public void onEmpty() {}
	
	@Override
	public void onInspectionStart(int position, InspectTable table) {
		showLoadingDialog("");
		// The dialog is hidden in onCheckItemsLoaded; that callback then opens the check-item
		// sheet.
		mPresenter.getCheckItems(mActivity, table.getInspectionId());
	}
	
	@Override
	public void onCheckItemsLoaded(List<CheckItemContentModel> checkItems) {
		hideLoadingDialog();
		showCheckItemsDialog(checkItems);
	}
	
	private void showCheckItemsDialog(List<CheckItemContentModel> checkItems) {
		// An empty result leaves no dialog open, because the loading dialog was already hidden.
		if (ArrayUtil.isEmpty(checkItems)) {
			return;
		}
		View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_inspect_item, null, false);
		AlertDialog dialog = DialogUtils.getBottomDialog(mActivity, dialogView, true, true);
		
		MaxHeightScrollView scrollView = dialogView.findViewById(R.id.scroll_view);
		// The list scrolls once it passes three quarters of the screen, for example 1440 px on a
		// 1920 px tall screen.
		scrollView.setMaxHeight(ScreenUtils.getScreenHeight() * 3 / 4);
		
		LinearLayout contentLayout = dialogView.findViewById(R.id.rl_dialog_main_layout);
		View closeImage = dialogView.findViewById(R.id.iv_dialog_close);
		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.closeDialog(dialog);
			}
		});
		
		contentLayout.removeAllViews();
		for (int i = 0; i < checkItems.size(); i++) {
			View parentLayout = LayoutInflater.from(mActivity).inflate(R.layout.dialog_inspect_item_first_level, null, false);
			TextView titleText = parentLayout.findViewById(R.id.tv_first_level_name);
			LinearLayout childLayout = parentLayout.findViewById(R.id.rl_first_level_main_layout);
			
			CheckItemContentModel contentModel = checkItems.get(i);
			// Group heading as name plus item count in full-width parentheses, for example
			// "Safety（3）".
			titleText.setText(contentModel.getName() + "（" + contentModel.getItemNum() + "）");
			List<CheckItemList> itemLists = contentModel.getItems();
			for (int j = 0; j < itemLists.size(); j++) {
				View childView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_inspect_item_child_level, null, false);
				TextView childName = childView.findViewById(R.id.tv_child_level_name);
				TextView childDes = childView.findViewById(R.id.tv_child_level_desc);
				childView.findViewById(R.id.tv_child_interval);
				CheckItemList itemList = itemLists.get(j);
				// Items are numbered from 1 again inside each group.
				childName.setText((j+1) + ". " + itemList.getItemName());
				childDes.setText(itemList.getDesc());
				childLayout.addView(childView);
			}
			
			contentLayout.addView(parentLayout);
		}
		
		DialogUtils.showDialog(dialog);
	}
	
	@Override
	protected InspectTablePresenter createPresenter() {
		return new InspectTablePresenter();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * The bundle must hold the int "type" that initData reads; the result comes back to
	 * onActivityResult of a with requestCode.
	 */
	public static void start(Activity a, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(a, InspectTableActivity.class);
		intent.putExtras(bundle);
		a.startActivityForResult(intent, requestCode);
	}
}
