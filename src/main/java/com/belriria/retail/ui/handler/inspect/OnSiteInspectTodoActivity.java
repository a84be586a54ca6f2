/*
 * Runs on-site inspection for one shop's batch. initData reads batchId and shopId from the launch
 * extras and asks the presenter to load the inspection table. onLoadSuccess then fills a left
 * class list and a non-swipeable pager with one OnSiteInspectItemFragment per class, kept in the
 * same order so row i and page i match. updateSubmitButton enables submit only when enough items
 * are answered and every item meets its image, score and remark rules. Save and submit both
 * flatten every item into one request through buildItemRequests, and back navigation warns when
 * any item holds entered data.
 */
package com.belriria.retail.ui.handler.inspect;

import contract.InspectTodoContract;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.model.bean.inspect.InspectItemClassModel;
import com.belriria.retail.model.bean.inspect.InspectItemImgModel;
import com.belriria.retail.model.bean.inspect.InspectItemModel;
import com.belriria.retail.model.bean.inspect.InspectResultFormConfig;
import com.belriria.retail.model.bean.inspect.InspectResultFormConfigTag;
import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.bean.request.InspectItemClassRequest;
import com.belriria.retail.model.bean.request.InspectItemImgRequest;
import com.belriria.retail.model.bean.request.InspectItemModelRequest;
import com.belriria.retail.model.bean.request.InspectTableForClassRequest;
import com.belriria.retail.model.event.InspectHandleSuccessEvent;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.presenter.inspect.InspectTodoPresenter;
import com.belriria.retail.ui.handler.adapter.InspectTodoListAdapter;
import com.belriria.retail.ui.handler.fragment.OnSiteInspectItemFragment;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.FileUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.NoScrollViewPager;

import adapter.InspectFragmentPagerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * desc    :现场巡检处理页面
 */
public class OnSiteInspectTodoActivity extends RootActivity<InspectTodoPresenter>
        implements InspectTodoContract.InspectTodoCallback, BaseRecyclerAdapter.OnItemClickListener {
    private final static String TAG = OnSiteInspectTodoActivity.class.getSimpleName();
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_text)
    TextView mSaveTxt;
    @BindView(R.id.rl_left_recycler_view)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * Used only for the initial load; save and submit requests take their ids from inspectTable
     * instead.
     */
    private String batchId;
    private String shopId;
    /**
     * Set only when the adapters are first built. Together with leftAdapter, a null check on it
     * gates save, submit and the button update.
     */
    private InspectTableForClassModel inspectTable;
    private InspectFragmentPagerAdapter pagerAdapter;
    @BindView(R.id.submit_text)
    TextView submitText;

    /**
     * Its item list holds the live class and item models that counting, validation, the
     * unsaved-data check and request building all read.
     */
    private InspectTodoListAdapter leftAdapter;

    /**
     * The caller must put "batchId" and "shopId" into the bundle; initData reads exactly those
     * keys.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, OnSiteInspectTodoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_store_inspect_todo;
    }

    @Override
    protected InspectTodoPresenter createPresenter() {
        return new InspectTodoPresenter();
    }

    @Override
    protected void initData() {

        // A key missing from the extras yields null, which is logged and passed to the presenter
        // unchanged.
        Bundle bundle = getIntent().getExtras();
        batchId = bundle.getString("batchId");
        shopId = bundle.getString("shopId");
        LogUtils.e(TAG, "batchId--->" + batchId + "--shopId--->" + shopId);
        titleText.setText(getString(R.string.task_execute_text));
        mSaveTxt.setVisibility(View.VISIBLE);

        // Views are configured before the request is sent so the list and pager are ready when
        // onLoadSuccess runs.
        initContentViews();
        // Each of onLoadSuccess, onError, onRequestDone and onLoadingHidden hides this indicator
        // again.
        showLoading("");
        presenter.loadInspectTable(context, batchId, shopId);

    }

    private void initContentViews() {
        //设置是否可以滑动
        mViewPager.setScroll(false);
        // 设置RecyclerView 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mLeftRecyclerView.setLayoutManager(layoutManager);
        mLeftRecyclerView.setHasFixedSize(true);
        // Submit starts disabled and is enabled only by updateSubmitButton.
        submitText.setEnabled(false);
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onError(NetException e) {
        hideLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onRequestDone() {
        hideLoading();
    }

    @Override
    public void onLoadingHidden() {
        hideLoading();
    }

    @Override
    public void onLoadSuccess(InspectTableForClassModel model) {
        hideLoading();
        // A null model leaves the screen and the submit button as they were.
        if (model == null) return;
        List<InspectItemClassModel> classList = model.getClassList();
        // Adapters are built only while both are still null. Once built, a repeated load keeps the
        // original table and lists and only reruns the submit check.
        if (leftAdapter == null && pagerAdapter == null) {
            this.inspectTable = model;

            if (!ArrayUtil.isEmpty(classList)) {
                // Pre-selects the first class to match pager page 0 set below.
                classList.get(0).setChecked(true);
                List<Fragment> fragmentList = createFragments(classList);
                leftAdapter = new InspectTodoListAdapter(context, classList);
                mLeftRecyclerView.setAdapter(leftAdapter);
                leftAdapter.setOnItemClickListener(this);
                // viewPager
                pagerAdapter = new InspectFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                // Keeps every page alive, e.g. 5 classes give a limit of 4, so fragments of
                // classes far from the current page are not torn down when switching.
                mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
                mViewPager.setAdapter(pagerAdapter);
                mViewPager.setCurrentItem(0);
            }
        }

        // Also runs when adapters already exist; it returns early if the table or list is missing.
        updateSubmitButton();
    }

    /**
     * Builds one fragment per class in list order; an empty or missing list yields an empty list.
     */
    private List<Fragment> createFragments(List<InspectItemClassModel> classList) {
        List<Fragment> fragmentList = new ArrayList<>();
        if (ArrayUtil.isEmpty(classList)) return fragmentList;
        for (int i = 0; i < classList.size(); i++) {
            OnSiteInspectItemFragment fragment = OnSiteInspectItemFragment.newInstance(classList.get(i));
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The same position indexes the adapter, the pager and the fragment list, which relies on
        // their shared order.
        InspectItemClassModel clickItem = leftAdapter.getItem(position);
        List<InspectItemClassModel> list = leftAdapter.getItems();
        // Single selection: clear every row, then mark only the clicked one.
        for (int i = 0; i < list.size(); i++) {
            //重置选中状态
            InspectItemClassModel classModel = list.get(i);
            classModel.setChecked(false);
        }
        clickItem.setChecked(true);
        leftAdapter.notifyDataSetChanged();

        // The last argument is the last valid index, not the count.
        scrollLeftList(view, position, list.size() - 1);
        // false switches pages without the slide animation.
        mViewPager.setCurrentItem(position, false);
        Fragment fragment = pagerAdapter.getFragment(position);
        // Each newly selected page is reset to its top.
        if (fragment instanceof OnSiteInspectItemFragment) {
            ((OnSiteInspectItemFragment) fragment).scrollToTop();
        }
    }

    /**
     * Scrolls so rows around the clicked one come into view. For example, with rows 0..7 visible
     * and 12 rows in total (maxSize 11), clicking row 6 is within 2 of row 7, so it scrolls to row
     * 8. Clicking row 1 scrolls to max(1-2, 0) = 0.
     */
    private void scrollLeftList(View view, int position, int maxSize) {
        LinearLayoutManager manager = (LinearLayoutManager) mLeftRecyclerView.getLayoutManager();
        if (manager == null) return;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // With one visible row, or none (both positions then equal -1), no scroll is attempted.
        if (firstItem == lastItem) return;
        //Clicked item is near the last visible one
        if (Math.abs(position - lastItem) <= 2) {
            // Clamps the target to the last index so it never runs past the list.
            if ((position + 2) < maxSize) {
                mLeftRecyclerView.smoothScrollToPosition(position + 2);
            } else {
                mLeftRecyclerView.smoothScrollToPosition(maxSize);
            }
        } else {
            // Any click not near the bottom edge reveals up to two rows above it, floored at 0.
            int num = (position - 2) > 0 ? position - 2 : 0;
            mLeftRecyclerView.smoothScrollToPosition(num);
        }
    }

    /**
     * Synchronized on the activity, the same monitor buildItemRequests locks while encoding
     * images. Public, so other callers can recheck the button after item data changes.
     */
    public synchronized void updateSubmitButton() {

        if (inspectTable == null || leftAdapter == null) return;
        //2、判断审核项是否已经检查完了
        int checkedItemCount = countItems();

        // Redraws after countItems has written each class's checked count into its model, so the
        // left list shows the new numbers.
        leftAdapter.notifyDataSetChanged();
        boolean isPass = isAllValid();
        // Example: with getAssCnt 10, 8 answered plus 2 ignored gives 10, which enables submit if
        // all items are valid; 9 keeps it disabled.
        if (checkedItemCount >= inspectTable.getAssCnt() && isPass) {
            //如果讯检测项都检测了 则认为是已经主动完成（已完成）
            submitText.setEnabled(true);
            submitText.setBackground(getResources().getDrawable(R.drawable.alarm_read_bg, null));
        } else {
            submitText.setBackground(getResources().getDrawable(R.drawable.alarm_normal_read_bg, null));
            submitText.setEnabled(false);
        }
    }

    /**
     * Walks every item class by class and returns false at the first one that breaks a rule. The
     * tag is chosen by the item's result: 1, 2 and 3 pick tag1..tag3, and any other value,
     * including unanswered 0, picks tag0. A null config means no image or remark rule applies, but
     * the score rule still does.
     */
    private boolean isAllValid() {
        List<InspectItemClassModel> classList = leftAdapter.getItems();
        boolean isValid = true;
        for (int i = 0; i < classList.size(); i++) {
            List<InspectItemModel> assignList = classList.get(i).getAssignList();
            for (int j = 0; j < assignList.size(); j++) {
                InspectItemModel inspectItemModel = assignList.get(j);
                int result = inspectItemModel.getAssignmentResult();
                InspectResultFormConfig config = inspectItemModel.getFormConfig();
                InspectResultFormConfigTag tag = null;

                if (result == 1) {
                    if (config != null)
                        tag = config.getTag1();
                } else if (result == 2) {
                    if (config != null)
                        tag = config.getTag2();
                } else if (result == 3) {
                    if (config != null)
                        tag = config.getTag3();
                } else {
                    if (config != null)
                        tag = config.getTag0();
                }

                // The image count below uses this list of attached images.
                List<InspectItemImgModel> resultList = inspectItemModel.getResultList();
                //1、验证是否图片少传
                if (tag != null && tag.getImageConfig() != null) {
                    //最小数量
                    int imgMin = tag.getImageConfig().getMin();
                    // A minimum of 0 or less disables the check; e.g. a minimum of 2 with one
                    // image fails the item.
                    if (imgMin > 0) {
                        int currCount = ArrayUtil.getSize(resultList);
                        if (currCount < imgMin) {
                            return false;
                        }
                    }
                }

                //1.5验证分值是否选择了
                if (inspectItemModel.getScore() == null && !inspectItemModel.isIgnoreScore()) {
                    // Fails whenever the score is unset, unless the item is marked to ignore its
                    // score, whatever result was chosen.
                    return false;
                }

                //2、验证备注是否必填没有
                if (tag != null && tag.getRemarkConfig() != null) {
                    // The remark minimum only switches the check on: any non-empty note passes,
                    // e.g. a minimum of 5 with note "ok".
                    int noteMin = tag.getRemarkConfig().getMin();
                    if (noteMin > 0 && TextUtils.isEmpty(inspectItemModel.getNote())) {
                        //如果最小数量是0则不处理这个选项
                        return false;
                    }
                }
            }
        }
        // isValid is never changed, so reaching here means every item passed.
        return isValid;
    }

    @OnClick({R.id.left_back_icon, R.id.submit_text, R.id.save_text})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.save_text:
                if (inspectTable == null || leftAdapter == null) return;
                submit(true);
                break;
            case R.id.left_back_icon:
                onBackPressed();
                break;
            case R.id.submit_text:
                // 点击确认
                if (inspectTable == null || leftAdapter == null) return;
                //忽略结果时直接提交
                if (inspectTable.isIgnoreResult()) {
                    // When the table ignores results, it submits at once without the count dialog.
                    submit(false);
                } else {
                    showSubmitDialog();
                }
                break;
        }
    }

    /**
     * Shows pass, fail and invalid counts. Confirm closes the dialog and submits; cancel only
     * closes it.
     */
    private void showSubmitDialog() {
        int[] values = countResults();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_inspect_handle_submmit, null);
        AlertDialog dialog = DialogUtils.getCenterAlertDialog(context, view, false, false, false);
        TextView counTxt = view.findViewById(R.id.tv_tips);
        // Counts are formatted in the order pass, fail, invalid, the same order highlightCounts
        // searches for them.
        counTxt.setText(String.format(getString(R.string.dialog_inspect_submmit_count), values[0], values[1], values[2]));
        highlightCounts(counTxt, values);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
                submit(false);
            }
        });
        DialogUtils.showDialog(context, dialog);
    }

    /**
     * Confirm leaves the page with finish and does not save anything; cancel stays on the page.
     */
    private void showSaveDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_tips, null);
        AlertDialog dialog = DialogUtils.getCenterAlertDialog(context, view, false, false, false);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
                finish();
            }
        });
        DialogUtils.showDialog(context, dialog);
    }

    /**
     * 获取已检测的 通过、不通过、无效数量
     */
    private int[] countResults() {
        // Tallies results 1, 2 and 3; unanswered 0 or any other value is counted nowhere. Ignored
        // items count by their stored result: buildItemRequests rewrites them to 2 only after this
        // dialog, so that rewrite is not shown on the first submit.
        List<InspectItemClassModel> classList = leftAdapter.getItems();
        int passCount = 0;
        int unPassCount = 0;
        int invalidCount = 0;
        for (int i = 0; i < classList.size(); i++) {
            List<InspectItemModel> assignList = classList.get(i).getAssignList();
            for (int j = 0; j < assignList.size(); j++) {
                InspectItemModel inspectItemModel = assignList.get(j);
                int result = inspectItemModel.getAssignmentResult();
                if (result == 1) {
                    passCount++;
                } else if (result == 2) {
                    unPassCount++;
                } else if (result == 3) {
                    invalidCount++;
                }
            }
        }
        // Index 0 is pass, 1 is fail, 2 is invalid.
        int[] values = new int[]{passCount, unPassCount, invalidCount};
        LogUtils.e(TAG, "getClassCount-passCount-->" + passCount + "--unPassCount-->" + unPassCount + "--invalidCount-->" + invalidCount);
        return values;
    }

    /**
     * 3、判断是否可以是否确认   规则： 已检查项 + 忽略项 >= 巡检大项数量
     */
    private int countItems() {
        // Example: a class with 4 items, 2 answered, 1 ignored and 1 unanswered, stores 2 as its
        // checked count and adds 3 to the total. An ignored item never counts as checked, even if
        // it has a result.
        List<InspectItemClassModel> classList = leftAdapter.getItems();
        int totalCount = 0;
        //3.1计算已检测完的审核项  全部检测完才可以提交
        for (int i = 0; i < classList.size(); i++) {
            InspectItemClassModel classModel = classList.get(i);
            List<InspectItemModel> assignList = classModel.getAssignList();
            int classCount = 0;//大项检测项
            int classIgnoreCount = 0;//忽略的审核项
            for (int j = 0; j < assignList.size(); j++) {
                InspectItemModel itemModel = assignList.get(j);
                LogUtils.e(TAG, "getTotalCount---inspectItemModel.getAssignmentResult()--->" + itemModel.getAssignmentResult());
                if (itemModel.getAssignmentResult() != 0 && !itemModel.getIgnoreResult()) {
                    classCount++;
                }

                if (itemModel.getIgnoreResult()) {
                    classIgnoreCount++;
                }
            }
            // Writes into the model, so this count also changes what the left list displays.
            classModel.setCheckItemCount(classCount);
            totalCount += classCount + classIgnoreCount;//累计总的检测审核项
        }
        return totalCount;
    }

    @Override
    public void onSaveSuccess(InspectTableForClassRequest request) {
        // Saving keeps the page open; the event tells other subscribers the inspection data
        // changed.
        ToastUtils.showToast(getString(R.string.save_success));
        EventBus.getDefault().post(new InspectHandleSuccessEvent());
    }

    @Override
    public void onSubmitSuccess(InspectTableForClassRequest request) {
        // Opens the detail page with the ids echoed in the request, then closes this page.
        EventBus.getDefault().post(new InspectHandleSuccessEvent());
        Bundle bundle = new Bundle();
        bundle.putSerializable("batchId", request.getBatchId());
        bundle.putSerializable("shopId", request.getShopId());
        InspectHandleDetailActivity.start(context, bundle);
        finish();
    }

    /**
     * Needs inspectTable and leftAdapter non-null, which every caller checks first. All items from
     * every class go into one InspectItemClassRequest, so the per-class grouping is not sent.
     */
    private void submit(boolean isSave) {
        showLoading("");
        InspectTableForClassRequest inspectRequest = new InspectTableForClassRequest();
        inspectRequest.setBatchId(inspectTable.getBatchId());
        inspectRequest.setShopId(inspectTable.getShopId());
        inspectRequest.setIgnoreResult(inspectTable.isIgnoreResult());//是否忽略
        List<InspectItemClassRequest> clsList = new ArrayList<InspectItemClassRequest>();
        InspectItemClassRequest inspectClsRequest = new InspectItemClassRequest();
        // Built before choosing save or submit because submit mode mutates ignored items while
        // building.
        List<InspectItemModelRequest> itemRequests = buildItemRequests(isSave);
        inspectClsRequest.setAssignList(itemRequests);
        clsList.add(inspectClsRequest);
        inspectRequest.setClassList(clsList);
        if (isSave) {
            presenter.saveInspectTable(context, inspectRequest);
        } else {
            presenter.submitInspectTable(context, inspectRequest);
        }
    }

    /**
     * True as soon as any item has a result, a note, a counted score or a non-empty image path. It
     * checks for entered values, not changes since the last save, so data that has already been
     * saved still triggers the dialog.
     */
    private boolean hasUnsavedData() {
        if (leftAdapter == null) return false;
        List<InspectItemClassModel> classList = leftAdapter.getItems();
        for (int i = 0; i < classList.size(); i++) {
            List<InspectItemModel> assignList = classList.get(i).getAssignList();
            for (int j = 0; j < assignList.size(); j++) {
                InspectItemModel inspectItemModel = assignList.get(j);
                List<InspectItemImgModel> resultList = inspectItemModel.getResultList();

                if (inspectItemModel.getAssignmentResult() != 0) {
                    return true;
                }

                if (!TextUtils.isEmpty(inspectItemModel.getNote())) {
                    return true;
                }

                // A score on an item that ignores its score does not count.
                if (!inspectItemModel.isIgnoreScore() && inspectItemModel.getScore() != null) {
                    return true;
                }

                // Items with no images skip the image scan.
                if (ArrayUtil.isEmpty(resultList)) continue;
                for (int k = 0; k < resultList.size(); k++) {
                    String url = resultList.get(k).getImgUrl();
                    if (!TextUtils.isEmpty(url)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Makes one request per item, in class then item order. A result of 0 and an empty note are
     * left unset on the request instead of being sent.
     */
    private List<InspectItemModelRequest> buildItemRequests(boolean isSave) {
        List<InspectItemModelRequest> itemRequests = new ArrayList<InspectItemModelRequest>();
        List<InspectItemClassModel> classList = leftAdapter.getItems();
        for (int i = 0; i < classList.size(); i++) {
            InspectItemClassModel classModel = classList.get(i);
            List<InspectItemModel> assignList = classModel.getAssignList();
            for (int j = 0; j < assignList.size(); j++) {

                InspectItemModel inspectItemModel = assignList.get(j);
                List<InspectItemImgModel> resultList = inspectItemModel.getResultList();
                InspectItemModelRequest inspectRequest = new InspectItemModelRequest();
                inspectRequest.setAssignmentId(inspectItemModel.getAssignmentId());
                inspectRequest.setAssignmentState(inspectItemModel.getAssignmentState());

                inspectRequest.setStartTime(inspectItemModel.getStartTime());
                inspectRequest.setEndTime(inspectItemModel.getEndTime());

                // Only on submit: an ignored item is set to result 2 on the model itself. The
                // change stays in the adapter data and shows up in later counts and in
                // hasUnsavedData.
                if (!isSave && inspectItemModel.getIgnoreResult()) {
                    inspectItemModel.setAssignmentResult(2);//忽略的检查项提交时默认不通过
                }

                if (inspectItemModel.getAssignmentResult() != 0) {
                    inspectRequest.setAssignmentResult(inspectItemModel.getAssignmentResult());
                }
                if (!TextUtils.isEmpty(inspectItemModel.getNote())) {
                    inspectRequest.setNote(inspectItemModel.getNote());
                }
                // Items that ignore their score send an explicit null score.
                if (inspectItemModel.isIgnoreScore()) {
                    inspectRequest.setScore(null);
                } else {
                    inspectRequest.setScore(inspectItemModel.getScore());
                }
                if (!ArrayUtil.isEmpty(resultList)) {
                    // Same monitor as updateSubmitButton, so the two never run at once on this
                    // activity.
                    synchronized (this) {
                        List<InspectItemImgRequest> imgRequests = new ArrayList<InspectItemImgRequest>();
                        for (int k = 0; k < resultList.size(); k++) {
                            String url = resultList.get(k).getImgUrl();
                            InspectItemImgRequest imgRequest = new InspectItemImgRequest();
                            // 检测本地 文件 转base64
                            if (!TextUtils.isEmpty(url) && !isRemoteUrl(url)) {
                                // A local path is read whole and inlined as a PNG data URI without
                                // line breaks, e.g. "/storage/a.jpg" becomes
                                // "data:image/png;base64,...". Remote http(s) URLs are sent
                                // unchanged.
                                String imgBase64 = Base64.encodeToString(FileUtils.file2byte(new File(url)), Base64.NO_WRAP);
                                url = "data:image/png;base64," + imgBase64;
                                imgRequest.setImgUrl(url);

                            } else {
                                imgRequest.setImgUrl(url);

                            }
                            // Empty or null URLs are dropped. If every URL is empty, the item gets
                            // an empty image list; if it had no images at all, setResultList is
                            // never called.
                            if (!TextUtils.isEmpty(imgRequest.getImgUrl())) {
                                imgRequests.add(imgRequest);
                            }
                        }
                        inspectRequest.setResultList(imgRequests);
                    }
                }
                itemRequests.add(inspectRequest);
            }
        }
        return itemRequests;
    }

    /**
     * A prefix test only: any string starting with "http" counts as remote, which already covers
     * "https".
     */
    private boolean isRemoteUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        return url.startsWith("http") || url.startsWith("https");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG, "cdscsdsdsdcsdc");
    }

    @Override
    public void onBackPressed() {
        // Both the toolbar back icon and system back reach this; the dialog appears only when some
        // item holds entered data.
        if (!hasUnsavedData()) {
            finish();
        } else {
            // 有未保存的本地数据 弹框提示
            showSaveDialog();
        }
    }

    /**
     * 高亮目标字符串
     *
     * @param view       控件
     * @param substrings 需要高亮的数字
     */
    private void highlightCounts(TextView view, int[] substrings) {
        //点击字符串没有背景色
        view.setHighlightColor(this.context.getColor(android.R.color.transparent));
        //新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(view.getText());
        // Indexes are taken from the text the caller has just set, so the counts must already be
        // formatted into it.
        String text = view.getText().toString();
        String[] subs = new String[]{String.valueOf(substrings[0]), String.valueOf(substrings[1]), String.valueOf(substrings[2])};
        int[] index = new int[3];
        int startIndex = 0;
        // Each search starts after the previous match, so equal counts such as 3 and 3 land on
        // separate occurrences in pass, fail, invalid order.
        for (int i = 0; i < 3; i++) {
            index[i] = text.indexOf(subs[i], startIndex);
            startIndex = index[i] + subs[i].length();
        }
        //新建一个属性对象,设置文字的前景色
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.common_red));
        ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.common_red));
        ForegroundColorSpan span3 = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.common_red));
        //附加属性到文本
        ss.setSpan(span1, index[0], index[0] + subs[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(span2, index[1], index[1] + subs[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(span3, index[2], index[2] + subs[2].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Replaces the plain text with the coloured copy; the transparent highlight set above
        // keeps taps from drawing a background.
        view.setText(ss);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
