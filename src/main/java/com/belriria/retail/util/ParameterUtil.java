/*
 * Turns alarm, sales, traffic and temperature models into chart inputs: colour lists read from app
 * resources, an AAChartCore stacked area chart model, MPAndroidChart Entry series and pie slices.
 * All methods are static and the class keeps no fields, so calls can come in any order; each
 * builds new lists from its arguments, though the sales method also trims one of its input lists.
 * Most series methods use the position in the input list as the Entry x value and attach a date
 * string or the source model as the entry data. Several map '-' placeholder strings or
 * non-positive values to 0, or to -1 for hidden home series. Two methods return an Object[] that
 * pairs the chart data with a computed total or average, and callers must cast each element.
 */
package com.belriria.retail.util;

import com.belriria.retail.model.bean.temperature.TempModel;
import android.content.Context;

import com.belriria.retail.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.belriria.retail.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.belriria.retail.AAChartCoreLib.AAOptionsModel.AALabel;
import com.belriria.retail.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.belriria.retail.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeItemModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.customer.HomeTotalItemModel;
import com.belriria.retail.model.bean.customer.SaleDataTrends;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.SalesItemModel;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class ParameterUtil {

    /**
     * Resolves colour resources to ints in a fixed order and returns 29 of them: alarm_color_1 to
     * alarm_color_27, then alarm_color_29 and alarm_color_30. The context is used only for its
     * resources.
     */
    public static ArrayList<Integer> getColorResources(Context context) {
        ArrayList<Integer> colorResources = new ArrayList<>();
        colorResources.add(context.getResources().getColor(R.color.alarm_color_1));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_2));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_3));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_4));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_5));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_6));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_7));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_8));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_9));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_10));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_11));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_12));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_13));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_14));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_15));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_16));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_17));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_18));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_19));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_20));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_21));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_22));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_23));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_24));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_25));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_26));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_27));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_29));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_30));
        return colorResources;

    }

    /**
     * Resolves all 30 alarm colours in order, so index k holds alarm_color_(k+1). From index 27
     * onward this array no longer matches the List version above, which has no alarm_color_28.
     */
    public static int[] getColorResourcesArray(Context context) {
        int[] cols = new int[]{
                context.getResources().getColor(R.color.alarm_color_1),
                context.getResources().getColor(R.color.alarm_color_2),
                context.getResources().getColor(R.color.alarm_color_3),
                context.getResources().getColor(R.color.alarm_color_4),
                context.getResources().getColor(R.color.alarm_color_5),
                context.getResources().getColor(R.color.alarm_color_6),
                context.getResources().getColor(R.color.alarm_color_7),
                context.getResources().getColor(R.color.alarm_color_8),
                context.getResources().getColor(R.color.alarm_color_9),
                context.getResources().getColor(R.color.alarm_color_10),
                context.getResources().getColor(R.color.alarm_color_11),
                context.getResources().getColor(R.color.alarm_color_12),
                context.getResources().getColor(R.color.alarm_color_13),
                context.getResources().getColor(R.color.alarm_color_14),
                context.getResources().getColor(R.color.alarm_color_15),
                context.getResources().getColor(R.color.alarm_color_16),
                context.getResources().getColor(R.color.alarm_color_17),
                context.getResources().getColor(R.color.alarm_color_18),
                context.getResources().getColor(R.color.alarm_color_19),
                context.getResources().getColor(R.color.alarm_color_20),
                context.getResources().getColor(R.color.alarm_color_21),
                context.getResources().getColor(R.color.alarm_color_22),
                context.getResources().getColor(R.color.alarm_color_23),
                context.getResources().getColor(R.color.alarm_color_24),
                context.getResources().getColor(R.color.alarm_color_25),
                context.getResources().getColor(R.color.alarm_color_26),
                context.getResources().getColor(R.color.alarm_color_27),
                context.getResources().getColor(R.color.alarm_color_28),
                context.getResources().getColor(R.color.alarm_color_29),
                context.getResources().getColor(R.color.alarm_color_30)};
        return cols;
    }


    /**
     * Same 29 colours as getColorResources, except that the third and fourth entries are swapped
     * (alarm_color_4 comes before alarm_color_3). A home chart that indexes by series therefore
     * gets a different third and fourth colour.
     */
    public static ArrayList<Integer> getColorResourcesByHome(Context context) {
        ArrayList<Integer> colorResources = new ArrayList<>();
        colorResources.add(context.getResources().getColor(R.color.alarm_color_1));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_2));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_4));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_3));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_5));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_6));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_7));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_8));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_9));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_10));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_11));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_12));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_13));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_14));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_15));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_16));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_17));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_18));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_19));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_20));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_21));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_22));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_23));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_24));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_25));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_26));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_27));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_29));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_30));
        return colorResources;

    }

    /**
     * Same 29 colours as getColorResources, except that the second and third entries are swapped
     * (alarm_color_3 comes before alarm_color_2).
     */
    public static ArrayList<Integer> getColorResourcesBySales(Context context) {
        ArrayList<Integer> colorResources = new ArrayList<>();
        colorResources.add(context.getResources().getColor(R.color.alarm_color_1));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_3));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_2));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_4));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_5));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_6));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_7));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_8));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_9));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_10));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_11));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_12));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_13));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_14));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_15));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_16));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_17));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_18));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_19));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_20));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_21));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_22));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_23));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_24));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_25));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_26));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_27));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_29));
        colorResources.add(context.getResources().getColor(R.color.alarm_color_30));
        return colorResources;
    }

    /**
     * Returns 30 literal hex colour strings rather than resource values, and the context argument
     * is not read. getDuijiChartModel passes this array as the colour theme of its area chart.
     */
    public static String[] getColorResourcesStrArray(Context context) {
        String[] cols = new String[]{"#51ABFD","#62D183","#FBD84E","#EA7262","#4DD1D1","#A371E7",
                "#F3AB56","#8288F0",
                "#BED664",
                "#6E96F5",
                "#BC4ECF",
                "#62DD23",
                "#FBF34E",
                "#EA7AE2",
                "#4DDEA1",
                "#A37CD7",
                "#F3ED56",
                "#82CEF0",
                "#BEAE64",
                "#6EEAF5",

                "#51AABD",
                "#62DBD3",
                "#FBDAFE",
                "#EAEA7D",
                "#4DAFD1",
                "#AAE1E7",
                "#FDAB56",
                "#8AEFF0",
                "#BEBAF4",
                "#6EABF5"
        };
        return cols;
    }

    /**
     * Builds a stacked area chart with one series per alarm item and one x category per trend
     * date, and returns {AAChartModel, Integer total}. The total is the sum of every count in
     * every series. When dateType is 0 and the rounded per-category average is above 0, a dashed
     * horizontal line is drawn at that average.
     */
    public static Object[] getDuijiChartModel(Context context, AlarmTrendTypeModel activeAlaramModel) {
        List<String> trends = activeAlaramModel.getTrends();
        int dateType = activeAlaramModel.getDateType();
        // There is one category label per trend string. dateType 0 uses DateUtil's default date
        // format and any other value formats the date as HH:mm.
        String[] categories = new String[trends.size()];
        int totalValue = 0;
        for (int i = 0; i < trends.size(); i++) {
            String date = trends.get(i);
            String formatDate = dateType == 0 ? DateUtil.formatDate(date) : DateUtil.formatDate(date, "HH:mm");
            categories[i] = formatDate;
        }
        List<AlarmTrendTypeItemModel> items = activeAlaramModel.getItems();
        // Each series takes its length from its own item's datas list, not from the number of
        // categories.
        AASeriesElement[] aaSeriesElementsArr = new AASeriesElement[items.size()];
        for (int i = 0; i < items.size(); i++) {
            List<AlarmStatisticsModel> datas = items.get(i).getDatas();
            Object[] arr = new Object[datas.size()];
            AASeriesElement element = new AASeriesElement();
            // Full fill opacity with a zero line width draws each series as a solid band without
            // an outline, and the normal stacking set below places the bands on top of one
            // another.
            element.fillOpacity(1);

            element.lineWidth(0);
            for (int j = 0; j < datas.size(); j++) {
                AlarmStatisticsModel model = datas.get(j);
                // The running total covers every series, so it is the sum of the whole stack, not
                // of a single series.
                totalValue = totalValue + model.getCnt();
                Integer cnt = model.getCnt();
                arr[j] = cnt;
            }

            element.data(arr);
            aaSeriesElementsArr[i] = element;
        }
        // The average divides the stack total by the number of categories and rounds it. For
        // example, a total of 10 over 4 dates gives 2.5, which Math.round turns into 3. With no
        // dates the average stays 0 and no line is drawn.
        int cateCount = activeAlaramModel.getTrends().size();
        Integer aveaCount = 0;
        if (cateCount > 0) {
            aveaCount = Math.round(totalValue / (float) cateCount);
        }
        LogUtils.e("TAG", "aveaCount--->" + aveaCount + "---totalValue--->" + totalValue);
        // Animation, tooltips and touch events are off and the legend is hidden. The y axis starts
        // at 0, so the top edge of the stack shows the per-category total.
        AAChartModel aaAreaChartModel = new AAChartModel().chartType("area").animationType("easeInQuad")
                .animationDuration(0).yAxisGridLineWidth(0)
                .yAxisVisible(true)
                .yAxisReversed(false).yAxisMin(0.0f)
                .yAxisLineWidth(1.0f)
                .yAxisAllowDecimals(true)
                .legendEnabled(false)
                .colorsTheme(getColorResourcesStrArray(context))
                .yAxisTitle("").title("")
                .subtitle("").categories(categories)
                .stacking("normal").touchEventEnabled(false)
                .markerRadius(0.0f)
                .tooltipEnabled(false)
                .series(aaSeriesElementsArr);
        // The average line and its right-aligned label are added only for day-style data (dateType
        // 0). The line's zIndex is set from the number of items.
        if (aveaCount > 0 && dateType == 0) {
            aaAreaChartModel.yAxisPlotLines(new AAPlotLinesElement[]{
                    new AAPlotLinesElement()
                            .color("#F96400")
                            .dashStyle("Dash")
                            .width(2)
                            .value(aveaCount)
                            .zIndex(items.size() + 2)
                            .label(
                                    new AALabel().text(aveaCount + "").style(new AAStyle().color("#F96400"))
                                            .textAlign("right")
                                            .align("right")
                                            .x(-1)

                            )
            });
        }
        // For HH:mm categories only every fourth label is shown on the x axis.
        if (dateType != 0) {
            aaAreaChartModel.xAxisTickInterval(4);
        }

        // Callers read index 0 as the chart model and index 1 as the Integer total.
        return new Object[]{aaAreaChartModel, totalValue};
    }

    /**
     * Builds one Entry list per alarm item and returns {List<List<Entry>>, Integer average}. The
     * average is the total count divided by the number of positive points across all series.
     */
    public static Object[] getHomeDuijiLineChartData(AlarmTrendTypeModel activeModel) {
        List<List<Entry>> lineCharData = new ArrayList<>();
        List<AlarmTrendTypeItemModel> items = activeModel.getItems();
        int totalValue = 0;
        int cateCount = 0;

        for (int i = 0; i < items.size(); i++) {
            List<AlarmStatisticsModel> datas = items.get(i).getDatas();
            List<Entry> entries = new ArrayList<>();
            for (int j = 0; j < datas.size(); j++) {
                AlarmStatisticsModel model = datas.get(j);
                totalValue = totalValue + model.getCnt();
                // Only positive counts add to the divisor, so zeros lower nothing but the total.
                // For example, counts 3, 0 and 4 give a total of 7 over 2 points, which is 3.5 and
                // is cut to 3 by the int cast below.
                if(model.getCnt()>0) {
                    cateCount = cateCount + 1;
                }
                // x is the index within the item, y is the count and the entry data is the trend
                // string from the same model.
                Entry e = new Entry(j, model.getCnt(), model.getTrend());
                entries.add(e);
            }
            lineCharData.add(entries);
        }
        Integer aveaCount = 0;
        if (cateCount > 0) {
            // The int cast truncates toward zero, unlike the Math.round in getDuijiChartModel.
            aveaCount = (int) (totalValue / (float) cateCount);
        }
        LogUtils.e("TAG", "aveaCount--->" + aveaCount);
        return new Object[]{lineCharData, aveaCount};
    }

    /**
     * 获取多类别警报的折线图数据
     *
     * @param activeModel
     * @return
     */
    public static List<List<Entry>> getLineChartData(AlarmTrendTypeModel activeModel) {
        List<List<Entry>> lineCharData = new ArrayList<>();
        List<AlarmTrendTypeItemModel> items = activeModel.getItems();
        // Produces the same per-item Entry lists as getHomeDuijiLineChartData, without computing a
        // total or average.
        for (int i = 0; i < items.size(); i++) {
            List<AlarmStatisticsModel> datas = items.get(i).getDatas();
            List<Entry> entries = new ArrayList<>();
            for (int j = 0; j < datas.size(); j++) {
                AlarmStatisticsModel model = datas.get(j);
                Entry e = new Entry(j, model.getCnt(), model.getTrend());
                entries.add(e);
            }
            lineCharData.add(entries);
        }
        return lineCharData;
    }

    /**
     * 获取首页tab 警报的折线图数据
     *
     * @param totalItemModels
     * @param showRect
     * @param showAmount
     * @param showAlert
     * @return
     */
    public static List<List<Entry>> getLineChartDataByHomeTrends(List<HomeTotalItemModel> totalItemModels,
                                                                 boolean showRect, boolean showAmount, boolean showAlert) {
        List<List<Entry>> lineCharData = new ArrayList<>();

        List<Entry> rectArr = new ArrayList<>();
        List<Entry> amountArr = new ArrayList<>();
        List<Entry> alertArr = new ArrayList<>();

        // All three lists get exactly one entry per input model, so their indexes stay aligned
        // with the date labels.
        for (int i = 0; i < totalItemModels.size(); i++) {
            HomeTotalItemModel model = totalItemModels.get(i);
            int trafficCount = model.getTrafficCount();
            long amount = model.getAmount();
            int alertQty = model.getAlertQty();
            String dateline = model.getDateline();

            // A hidden series still receives an entry at each x, with y set to -1 instead of being
            // left out. Non-positive visible values are plotted as 0.
            if (showRect) {
                if (trafficCount > 0) {
                    Entry entry = new Entry(i, trafficCount, dateline);
                    rectArr.add(entry);
                } else {
                    Entry entry = new Entry(i, 0, dateline);
                    rectArr.add(entry);
                }
            } else {
                Entry entry = new Entry(i, -1, dateline);
                rectArr.add(entry);
            }

            if (showAmount) {
                if (amount > 0) {
                    // Long integer division by 100 drops the remainder. For example, an amount of
                    // 12345 plots as 123.
                    long am = amount / 100;
                    Entry entry2 = new Entry(i, am, dateline);
                    amountArr.add(entry2);
                } else {
                    Entry entry2 = new Entry(i, 0, dateline);
                    amountArr.add(entry2);
                }
            } else {
                Entry entry2 = new Entry(i, -1, dateline);
                amountArr.add(entry2);
            }

            if (showAlert) {
                if (alertQty > 0) {
                    Entry entry3 = new Entry(i, alertQty, dateline);
                    alertArr.add(entry3);
                } else {
                    Entry entry3 = new Entry(i, 0, dateline);
                    alertArr.add(entry3);
                }
            } else {
                Entry entry3 = new Entry(i, -1, dateline);
                alertArr.add(entry3);
            }
        }
        //添加顺序客流-销售额-警报
        lineCharData.add(rectArr);
        lineCharData.add(amountArr);
        lineCharData.add(alertArr);
        return lineCharData;
    }

    /**
     * 获取销售指标  环比  同比的折线图
     *
     * @param tbItems
     * @param hbItems
     * @param showRect
     * @return
     */
    public static List<List<Entry>> getLineChartDataBySales(List<SalesItemModel> tbItems, List<SalesItemModel> hbItems, boolean showRect) {
        List<List<Entry>> lineCharData = new ArrayList<>();

        List<Entry> tbArr = new ArrayList<>();
        List<Entry> hbArr = new ArrayList<>();
        // A null list on either side yields two empty series, so the result always holds exactly
        // two lists.
        if (tbItems == null) {
            lineCharData.add(tbArr);
            lineCharData.add(hbArr);
            return lineCharData;
        }
        if (hbItems == null) {
            lineCharData.add(tbArr);
            lineCharData.add(hbArr);
            return lineCharData;
        }
        //以tb为准
        if (hbItems.size() > tbItems.size()) {
            int cha = hbItems.size() - tbItems.size();
            for (int i = 1; i <= cha; i++) {
                hbItems.remove(hbItems.size() - 1);
            }
        }

        // The tbItems series comes first and the hbItems series second in the result.
        for (int i = 0; i < tbItems.size(); i++) {
            SalesItemModel tbItem = tbItems.get(i);
            String dataNum = tbItem.getDataNum();
            String dayLine = tbItem.getDayLine();
            if (showRect) {
                float dataFloat = 0.0f;
                // Any value containing '-' plots as 0. That covers placeholders and also negative
                // numbers such as "-0.2". Any other string goes to Float.parseFloat, which throws
                // NumberFormatException if the text is not numeric.
                if (!dataNum.contains("-")) {
                    float tv = Float.parseFloat(dataNum);
                    // In rate mode the ratio is turned into a percentage. For example, "0.125"
                    // plots as 12.5.
                    dataFloat = tv * 100;
                }
                Entry entry = new Entry(i, dataFloat, dayLine);
                tbArr.add(entry);
            } else {
                float dataFloat = 0.0f;
                if (!dataNum.contains("-")) {
                    dataFloat = Float.parseFloat(dataNum);
                }
                Entry entry = new Entry(i, dataFloat, dayLine);
                tbArr.add(entry);
            }
        }
        // Parsing and scaling here follow the same rules as the tbItems loop, and x restarts at 0
        // so the two series line up by index.
        for (int i = 0; i < hbItems.size(); i++) {
            SalesItemModel hbItem = hbItems.get(i);
            String dayLine = hbItem.getDayLine();
            String dataNum = hbItem.getDataNum();
            if (showRect) {
                float dataFloat = 0.0f;
                if (!dataNum.contains("-")) {
                    float tv = Float.parseFloat(dataNum);
                    dataFloat = tv * 100;
                }
                Entry entry = new Entry(i, dataFloat, dayLine);
                hbArr.add(entry);
            } else {
                float dataFloat = 0.0f;
                if (!dataNum.contains("-")) {
                    dataFloat = Float.parseFloat(dataNum);
                }
                Entry entry = new Entry(i, dataFloat, dayLine);
                hbArr.add(entry);
            }
        }
        lineCharData.add(tbArr);
        lineCharData.add(hbArr);
        return lineCharData;
    }

    /**
     * 获取销售数据折线图指标
     *
     * @param saleDataTrends
     * @return
     */
    public static List<List<Entry>> getLineChartDataByTrends(List<SaleDataTrends> saleDataTrends) {
        // Builds four aligned series in this order: amount, order quantity, atv and cvr. There is
        // one entry per trend, with the dateline as the entry data.
        List<List<Entry>> lineCharData = new ArrayList<>();
        List<Entry> amountArr = new ArrayList<>();
        List<Entry> orderArr = new ArrayList<>();
        List<Entry> atvArr = new ArrayList<>();
        List<Entry> cvrArr = new ArrayList<>();

        for (int i = 0; i < saleDataTrends.size(); i++) {
            SaleDataTrends trends = saleDataTrends.get(i);
            long amount = trends.getAmount();
            String dateline = trends.getDateline();
            int orderQty = trends.getOrderQty();
            float atv = trends.getAtv();
            float cvr = trends.getCvr();

            // Amount uses long integer division by 100. For example, 12345 plots as 123, and any
            // value of 0 or less plots as 0.
            if (amount > 0) {
                long am = amount / 100;
                Entry entry = new Entry(i, am, dateline);
                amountArr.add(entry);
            } else {
                Entry entry = new Entry(i, 0, dateline);
                amountArr.add(entry);
            }

            // Order quantity is plotted as it is, including zero and negative values.
            Entry entry2 = new Entry(i, orderQty, dateline);
            orderArr.add(entry2);

            // atv uses float division, so the fraction is kept. For example, 1250.0 plots as 12.5.
            if (atv > 0) {
                atv = atv / 100;
                Entry entry3 = new Entry(i, atv, dateline);
                atvArr.add(entry3);
            } else {
                Entry entry3 = new Entry(i, 0, dateline);
                atvArr.add(entry3);
            }

            // cvr is not scaled. Values of 0 or less plot as 0.
            if (cvr > 0) {
                Entry entry4 = new Entry(i, cvr, dateline);
                cvrArr.add(entry4);
            } else {
                Entry entry4 = new Entry(i, 0, dateline);
                cvrArr.add(entry4);
            }
        }
        lineCharData.add(amountArr);
        lineCharData.add(orderArr);
        lineCharData.add(atvArr);
        lineCharData.add(cvrArr);
        return lineCharData;
    }

    // Share of data relative to rateValue, as a whole percentage and its remainder
    public static List<PieEntry> getPieCharDate(String data, String rateValue) {
        List<PieEntry> arrayDatas = new ArrayList<>();
        // Both strings must parse as doubles. A null string or non-numeric text throws from
        // Double.parseDouble.
        double dataD = Double.parseDouble(data);
        double rateValueD = Double.parseDouble(rateValue);
        // result is data / rateValue as a percentage, truncated toward zero by the int cast. For
        // example, "1" and "4" give 25, so the second slice is 75.
        int result = (int) (dataD * 100 / rateValueD);
        // Neither slice is clamped. For example, "5" over "4" gives slices of 125 and -25. A
        // rateValue of "0" divides into Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        arrayDatas.add(new PieEntry(result, ""));
        arrayDatas.add(new PieEntry(100 - result, ""));
        return arrayDatas;
    }

    /**
     * 获取客流折线图指标
     *
     * @param lastWeekItemModels
     * @return
     */
    public static List<List<Entry>> getLineChartData(List<LastWeekItemModel> lastWeekItemModels) {
        // Builds two aligned series from each model, traffic first and trafficCount second. The
        // whole LastWeekItemModel is attached as the entry data so a selected point can read its
        // other fields.
        List<List<Entry>> lineCharData = new ArrayList<>();
        List<Entry> trafficArr = new ArrayList<>();
        List<Entry> trafficCountArr = new ArrayList<>();
        for (int i = 0; i < lastWeekItemModels.size(); i++) {
            LastWeekItemModel model = lastWeekItemModels.get(i);
            String traffic = model.getTraffic();
            String trafficCount = model.getTrafficCount();

            // A '-' anywhere in the string gives 0. Otherwise Integer.parseInt is used, which
            // throws on decimal or non-numeric text.
            if (!traffic.contains("-")) {
                Entry entry = new Entry(i, Integer.parseInt(traffic), model);
                trafficArr.add(entry);
            } else {
                Entry entry = new Entry(i, 0, model);
                trafficArr.add(entry);
            }

            if (!trafficCount.contains("-")) {
                Entry entry2 = new Entry(i, Integer.parseInt(trafficCount), model);
                trafficCountArr.add(entry2);
            } else {
                Entry entry2 = new Entry(i, 0, model);
                trafficCountArr.add(entry2);
            }
        }
        lineCharData.add(trafficArr);
        lineCharData.add(trafficCountArr);
        return lineCharData;
    }

    /**
     * 获取客流折线图指标对比
     *
     * @param weekItemModels
     * @param lastWeekItemModels
     * @return
     */
    public static List<List<Entry>> getLineChartData(List<LastWeekItemModel> weekItemModels, List<LastWeekItemModel> lastWeekItemModels) {
        List<List<Entry>> lineCharData = new ArrayList<>();
        List<Entry> weekArr = new ArrayList<>();
        List<Entry> lastWeekArr = new ArrayList<>();

        // The current-week series takes its x values from its own list. A shorter list simply ends
        // earlier on the chart.
        for (int i = 0; i < weekItemModels.size(); i++) {
            LastWeekItemModel model = weekItemModels.get(i);
            String traffic = model.getTraffic();
            if (!traffic.contains("-")) {
                Entry entry = new Entry(i, Integer.parseInt(traffic), model);
                weekArr.add(entry);
            } else {
                Entry entry = new Entry(i, 0.0f, model);
                weekArr.add(entry);
            }
        }

        // The previous-week series uses the same parsing rule as above and is indexed separately
        // from 0, so point i of each week line up.
        for (int i = 0; i < lastWeekItemModels.size(); i++) {
            LastWeekItemModel model = lastWeekItemModels.get(i);
            String traffic = model.getTraffic();
            if (!traffic.contains("-")) {
                Entry entry = new Entry(i, Integer.parseInt(traffic), model);
                lastWeekArr.add(entry);
            } else {
                Entry entry = new Entry(i, 0.0f, model);
                lastWeekArr.add(entry);
            }
        }
        //添加顺序客流-上周
        lineCharData.add(weekArr);
        lineCharData.add(lastWeekArr);
        return lineCharData;
    }


    /**
     * 温度检测状态饼图的颜色，与 TemperatureDetectActivity 的饼块同序：正常、离线、告警
     */
    public static int[] getColorResourcesArrayForTemperatureDetect(Context context) {
        // The order green, grey, red must match the order in which the pie slices are added,
        // because the colours are assigned by position.
        return new int[]{
                context.getResources().getColor(R.color.result_status_green),
                context.getResources().getColor(R.color.grey),
                context.getResources().getColor(R.color.result_status_red)};
    }

    /**
     * 温度趋势折线：x 为读数序号，y 为温度（无读数记 0），data 为读数时间
     */
    public static List<Entry> getTemperatureLineChartData(List<TempModel> temperatureList) {
        List<Entry> entries = new ArrayList<>();
        if (temperatureList == null) {
            return entries;
        }
        for (int i = 0; i < temperatureList.size(); i++) {
            TempModel tempModel = temperatureList.get(i);
            Float tempNum = tempModel.getTempNum();
            // A null tempNum is stored as 0 rather than skipped, so x stays equal to the index in
            // the input list.
            entries.add(new Entry(i, tempNum == null ? 0f : tempNum, tempModel.getTempTime()));
        }
        return entries;
    }
}
