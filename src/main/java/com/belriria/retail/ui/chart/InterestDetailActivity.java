/*
 * Shows one level of interest categories as a combined chart, with percent share as bars and TGI
 * as a line. The user can drill into a category's sublist, climb back up, and switch sorting
 * between share and TGI. levelStack holds the list for each level from the root down, and the
 * chart draws its last entry. The chart marker reports the tapped bar through onPointSelected, and
 * that index is read straight from the current list, so every in-place sort is followed by a
 * redraw and a reset of selectedIndex. Drilling down writes the full path into the title's tag,
 * and climbing up trims that tag by one segment.
 */
package com.belriria.retail.ui.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.BundleModel;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.chart.InterestChartIMarker;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import app.portrait.PortraitFieldPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 兴趣详情组合图，支持上下层级切换及占比/tgi排序
 */

public class InterestDetailActivity extends RootActivity<PortraitFieldPresenter> implements InterestChartIMarker.OnPointSelectedListener {

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.accounted_value)
    TextView accountValue;

    @BindView(R.id.desc_text)
    TextView descText; //百分比/tgi按钮描述

    @BindView(R.id.tgi_value)
    TextView tgiValues;

    @BindView(R.id.detail_chart)
    CombinedChart detailChart;//详细组合图显示

    private boolean accountedSort = true; //true按占比排序，false按tgi排序

    private int selectedIndex = -1; //点击下钻的柱状图

    /**
     * The root level comes first. An empty stack means initData got no data, and then every button
     * only shows a toast.
     */
    private LinkedList<List<PortraitFieldResponse>> levelStack = new LinkedList<>(); //每一层级的数据

    //更新标题显示
    private void updateTitlePath(String path) {
        List<Integer> list = new ArrayList<>(); //记录"/"位置
        for (int i = 0; i < path.length(); i++) {
            String str = path.substring(i, i + 1);
            if (str.equals("/")) {
                list.add(i);
            }
        }
        StringBuilder builder = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        // With three or more slashes and four or more levels, text is kept from the third-last
        // slash. For example, "A/B/C/D" has slashes at 1, 3 and 5, so the text becomes ".../B/C/D"
        // and the tag keeps the full path "A/B/C/D".
        if (list.size() >= 3) {
            builder2.append(path);
            if (levelStack.size() >= 4) {
                String s = path.substring(list.get(list.size() - 3));
                builder.append("...").append(s);
            } else {
                builder.append("...")
                        .append("/")
                        .append(path);
            }
        } else {
            // With fewer than three slashes the whole path is shown. The hint prefix is added only
            // when the path lacks it, since a tag written by setTitlePath already starts with it,
            // and here the text and the tag end up the same.
            String title = getResources().getString(R.string.interest_hint_text);
            if (!path.contains(title)) {
                builder.append(title);
            }
            builder.append(path);
            builder2.append(builder.toString());
        }
        // The tag keeps the untruncated path so the next climb can trim it by one more segment.
        titleText.setTag(builder2.toString());
        titleText.setText(builder.toString());
    }

    /**
     * Rebuilds both data sets from the list in its current order and hands them to ChartUtil,
     * passing this activity as the point-selection listener.
     */
    private void refreshChart(List<PortraitFieldResponse> portraits) {
        ArrayList<Entry> lineYVals = new ArrayList<>();
        ArrayList<BarEntry> barYVals = new ArrayList<>();
        fillChartEntries(portraits, lineYVals, barYVals);
        ChartUtil.initCombinedChartSales(mContext, detailChart, lineYVals, barYVals, "%", this);
    }

    /**
     * The x value of each entry is the item's position in the list, which is what lets a tapped
     * index be used with get() on the same list. Only the text after the last '/' becomes the
     * label, so "A/B/C" is labelled "C". Percent is scaled by 100, so 0.25 plots as 25 on the bar
     * set, while TGI is plotted as is. A null list leaves both sets empty.
     */
    private void fillChartEntries(List<PortraitFieldResponse> portraits, ArrayList<Entry> lineYVals, ArrayList<BarEntry> barYVals) {
        if (portraits == null) return;
        for (int i = 0; i < portraits.size(); i++) {
            PortraitFieldResponse response = portraits.get(i);
            String name = response.getName();
            int index = name.lastIndexOf("/");
            if (index != -1) {
                name = name.substring(index + 1, name.length());
            }
            float percent = response.getPercent() * 100;
            float tgi = response.getTgi();
            lineYVals.add(new Entry(i, tgi, name));

            barYVals.add(new BarEntry(i, percent, name));
        }
    }

    /**
     * Sorts by share, largest first, comparing share times 100 truncated to an int. For example,
     * 0.123 and 0.127 both become 12 and count as equal, and Collections.sort keeps equal items in
     * their previous order.
     */
    private static int comparePercent(PortraitFieldResponse o1, PortraitFieldResponse o2) {
        int data1 = (int) (o1.getPercent() * 100);
        int data2 = (int) (o2.getPercent() * 100);
        return data2 - data1;
    }

    /**
     * Uses the same descending order for TGI, also scaled by 100 and truncated, so 1.234 and 1.239
     * both give 123 and tie.
     */
    private static int compareTgi(PortraitFieldResponse o1, PortraitFieldResponse o2) {
        int data1 = (int) (o1.getTgi() * 100);
        int data2 = (int) (o2.getTgi() * 100);
        return data2 - data1;
    }

    private static void sortByPercent(List<PortraitFieldResponse> list) {
        Collections.sort(list, (o1, o2) -> comparePercent(o1, o2));
    }

    private static void sortByTgi(List<PortraitFieldResponse> list) {
        Collections.sort(list, (o1, o2) -> compareTgi(o1, o2));
    }

    /**
     * Called while levelStack still holds only the levels above the one being opened. From three
     * levels on, the text gets a leading "...". From four levels on, the text starts at
     * positions[selectMax - 3], which is the first slash when the stack holds four levels: with
     * path "A/B/C/D" the slashes sit at 1, 3 and 5, so the text is ".../B/C/D". Below three levels
     * the text is the hint string, a '/' and the path. The tag is always the hint, a '/' and the
     * full path.
     */
    private void setTitlePath(String path) {
        StringBuilder builder = new StringBuilder();
        if (levelStack.size() >= 3) {
            int selectMax = levelStack.size() - 1;
            int[] positions = new int[selectMax];
            int counter = -1;
            for (int i = 0; i < path.length(); i++) {
                String str = path.substring(i, i + 1);
                if (str.equals("/")) {
                    counter++;
                    positions[counter] = i;
                }
            }
            if (levelStack.size() >= 4) {
                String show = path.substring(positions[selectMax - 3]);
                builder.append("...")
                        .append(show);
            } else {
                builder.append("...")
                        .append("/")
                        .append(path);
            }
        } else {
            builder.append(getResources().getString(R.string.interest_hint_text))
                    .append("/")
                    .append(path);
        }
        StringBuilder tagBuilder = new StringBuilder();
        tagBuilder.append(getResources().getString(R.string.interest_hint_text))
                .append("/")
                .append(path);
        titleText.setTag(tagBuilder);
        titleText.setText(builder.toString());
    }

    /**
     * Callers must put a BundleModel under the key "model", since initData closes the screen
     * without it.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, InterestDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest_detail_layout;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        BundleModel model = (BundleModel) bundle.getSerializable("model");
        // A missing model closes the screen before the presenter is asked for any data.
        if (model == null) {
            finish();
            return;
        }
        String pathTitle = model.getTitle();
        // Only the text is set here, not the tag. The tag is first written by setTitlePath on the
        // first drill-down, and climbing needs at least two levels, so upLayerOnclick never reads
        // the tag before then.
        titleText.setText(pathTitle);
        List<PortraitFieldResponse> portraitFieldResponses = mPresenter.loadPortraitFieldResponse();
        // Only a non-empty list becomes the root level; otherwise the stack stays empty. The root
        // list is drawn in the order the presenter returns it, without the sort that deeper levels
        // get.
        if (portraitFieldResponses != null && portraitFieldResponses.size() > 0) {
            levelStack.add(portraitFieldResponses);
        }
        detailChart.setTag(portraitFieldResponses);
        refreshChart(portraitFieldResponses);
    }

    @Override
    protected PortraitFieldPresenter createPresenter() {
        return new PortraitFieldPresenter();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The stored index is later used with get() on the last level list, so it must match the entry
     * positions set in fillChartEntries.
     */
    @Override
    public void onPointSelected(int position) {
        selectedIndex = position;
    }

    @OnClick(R.id.close_icon)
    public void closeActivity() {
        finish();
    }

    @OnClick(R.id.down_layer_linear)
    public void downLayerOnclick() {
        if (levelStack.size() == 0) {
            ToastUtils.showShort(getString(R.string.no_data_view_text));
            return;
        }
        if (selectedIndex == -1) {
            ToastUtils.showShort(getString(R.string.select_category_view_text));
            return;
        }
        // The tapped index refers to the list now on top of the stack.
        List<PortraitFieldResponse> data = levelStack.getLast();
        if (data == null) return;
        PortraitFieldResponse response = data.get(selectedIndex);
        List<PortraitFieldResponse> sublist = response.getSublist();
        if (sublist == null || sublist.size() == 0) {
            ToastUtils.showShort(getString(R.string.last_level_text));
            return;
        }
        // The title is set before the push so that setTitlePath sees the depth above the new
        // level.
        setTitlePath(response.getName());
        levelStack.add(sublist);
        detailChart.setTag(sublist);
        // A new level follows whichever sort mode is active, so a mode switch carries down the
        // tree.
        if (accountedSort) {
            sortByPercent(sublist);
        } else {
            sortByTgi(sublist);
        }
        refreshChart(sublist);
        // The old index pointed into the parent list, so the selection is cleared.
        selectedIndex = -1;
    }

    @OnClick(R.id.tgi_desc_linear)
    public void tgiDescOnClick() {
        if (levelStack.size() == 0) {
            ToastUtils.showShort(getString(R.string.no_data_view_text));
            return;
        }
        List<PortraitFieldResponse> data = levelStack.getLast();
        if (data == null) return;
        // Flips the mode, sorts the shown list in place and redraws it. The stored index is
        // cleared afterwards because sorting moved the items under it.
        if (accountedSort) {
            descText.setText(R.string.tgi_desc_hint_text);
            accountedSort = false;
            sortByTgi(data);
        } else {
            accountedSort = true;
            descText.setText(R.string.accounted_desc_hint_text);
            sortByPercent(data);
        }
        refreshChart(data);
        selectedIndex = -1;
    }

    @OnClick(R.id.up_layer_linear)
    public void upLayerOnclick() {
        if (levelStack.size() == 0) {
            ToastUtils.showShort(getString(R.string.no_data_view_text));
            return;
        }
        // The root level is never popped.
        if (levelStack.size() <= 1) {
            ToastUtils.showShort(R.string.top_hint_text);
            return;
        }
        levelStack.removeLast();
        List<PortraitFieldResponse> portraitFieldResponses = levelStack.getLast();
        if (portraitFieldResponses == null) return;
        detailChart.setTag(portraitFieldResponses);
        // The parent list is re-sorted because the mode may have been switched while a deeper
        // level was shown.
        if (accountedSort) {
            sortByPercent(portraitFieldResponses);
        } else {
            sortByTgi(portraitFieldResponses);
        }
        refreshChart(portraitFieldResponses);
        // Drops the last '/'-separated segment of the full path held in the tag, so "<hint>/A/B"
        // becomes "<hint>/A", which updateTitlePath then lays out.
        String path = titleText.getTag().toString();
        int index = path.lastIndexOf("/");
        String newPath = path.substring(0, index);
        updateTitlePath(newPath);
        selectedIndex = -1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs every time the screen comes back to the front, not only on
        // creation.
        PackageUtil.checkLogin(InterestDetailActivity.this);
    }
}
