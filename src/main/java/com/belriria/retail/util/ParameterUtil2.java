/*
 * Turns alarm-trend, sales and traffic beans into MPAndroidChart line entries, gives the eleven
 * alarm colors as a list or an array, and splits a value against a total into a two-slice pie.
 * Each line builder makes one List<Entry> per series. The x value is the position within the
 * series, and a bean or label rides along as entry data. The alarm builders make one series per
 * item of the trend model, while the sales and traffic builders always return exactly two series.
 * Every method is static and keeps no state between calls.
 */
package com.belriria.retail.util;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeItemModel;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.alarm.IntModel;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.SalesItemModel;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class ParameterUtil2 {

    /**
     * 获取图标颜色资源 颜色集合
     *
     * @param context
     * @return
     */
    public static ArrayList<Integer> getColorResources(Context context) {
        // Index 0 holds alarm_color_1 and index 10 holds alarm_color_11. getColorResourcesArray
        // returns the same colors in the same order, so a color added here belongs there too.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(context.getResources().getColor(R.color.alarm_color_1));
        colors.add(context.getResources().getColor(R.color.alarm_color_2));
        colors.add(context.getResources().getColor(R.color.alarm_color_3));
        colors.add(context.getResources().getColor(R.color.alarm_color_4));
        colors.add(context.getResources().getColor(R.color.alarm_color_5));
        colors.add(context.getResources().getColor(R.color.alarm_color_6));
        colors.add(context.getResources().getColor(R.color.alarm_color_7));
        colors.add(context.getResources().getColor(R.color.alarm_color_8));
        colors.add(context.getResources().getColor(R.color.alarm_color_9));
        colors.add(context.getResources().getColor(R.color.alarm_color_10));
        colors.add(context.getResources().getColor(R.color.alarm_color_11));
        return colors;
    }

    public static int[] getColorResourcesArray(Context context) {
        int[] colors = new int[]{context.getResources().getColor(R.color.alarm_color_1),
                context.getResources().getColor(R.color.alarm_color_2), context.getResources().getColor(R.color.alarm_color_3),
                context.getResources().getColor(R.color.alarm_color_4), context.getResources().getColor(R.color.alarm_color_5),
                context.getResources().getColor(R.color.alarm_color_6), context.getResources().getColor(R.color.alarm_color_7),
                context.getResources().getColor(R.color.alarm_color_8), context.getResources().getColor(R.color.alarm_color_9),
                context.getResources().getColor(R.color.alarm_color_10), context.getResources().getColor(R.color.alarm_color_11)};
        return colors;
    }


    /**
     * 组装成折线图数据
     *
     * @param trendTypeModel
     * @return
     */
    public static Object[] getHomeDuijiLineChartData(AlarmTrendTypeModel trendTypeModel) {
        List<List<Entry>> listLinesData = new ArrayList<>();
        List<AlarmTrendTypeItemModel> itemModelList = trendTypeModel.getItems();
        // Holds one running total per trend slot. Its size comes from getTrends(), so no item's
        // datas list may be longer than that, or get(j) below throws IndexOutOfBoundsException.
        List<IntModel> intModelHelperList = new ArrayList<>();
        for (int i = 0; i < trendTypeModel.getTrends().size(); i++) {
            IntModel intModel = new IntModel();
            intModel.setTotalCount(0);
            intModelHelperList.add(intModel);
        }
        // 异常总数除以异常数大于0的数据点个数，得出平均数
        int aveaCount = 0, itemCount = 0;
        for (int i = 0; i < itemModelList.size(); i++) {
            List<AlarmStatisticsModel> datas = itemModelList.get(i).getDatas();
            List<Entry> pointArray = new ArrayList<>();
            for (int j = 0; j < datas.size(); j++) {
                AlarmStatisticsModel thisModel = datas.get(j);
                IntModel intModel = intModelHelperList.get(j);
                // Totals carry over from one item to the next, so each series is stacked on the
                // ones before it. Example: item A with counts [2, 0] and item B with counts [3, 1]
                // give A the points y=2, 0 and B the points y=5, 1.
                intModel.setTotalCount(intModel.getTotalCount() + thisModel.getCnt());
                LogUtils.e("ATG", "getTotalCount---->" + intModel.getTotalCount() + "j--->" + j);
                // The sum takes every count, but the divisor counts only points with cnt > 0, so
                // zero points don't pull the average down. With the counts above this gives 6 / 3
                // = 2.
                aveaCount += thisModel.getCnt();
                if (thisModel.getCnt() > 0) {
                    itemCount++;
                }
                // The unary plus has no effect. y is the running total, not this point's own
                // count, and the trend travels along as entry data.
                pointArray.add(new Entry(j, +intModel.getTotalCount(), thisModel.getTrend()));
            }
            listLinesData.add(pointArray);
        }
        if (itemCount > 0) {
            // Float division then truncation, e.g. 7 / 3 gives 2.
            aveaCount = (int) ((float) aveaCount / itemCount);
        } else {
            aveaCount = 0;
        }
        LogUtils.e("TAG", "aveaCount--->" + aveaCount);
        // Callers must cast: index 0 is the List<List<Entry>> and index 1 is the average boxed as
        // an Integer.
        return new Object[]{listLinesData, aveaCount};
    }

    /**
     * 组装成折线图数据
     *
     * @param trendTypeModel
     * @return
     */
    public static List<List<Entry>> getLineChartData(AlarmTrendTypeModel trendTypeModel) {
        List<List<Entry>> listLinesData = new ArrayList<>();
        List<AlarmTrendTypeItemModel> itemModelList = trendTypeModel.getItems();

        for (int i = 0; i < itemModelList.size(); i++) {
            List<AlarmStatisticsModel> datas = itemModelList.get(i).getDatas();
            List<Entry> pointArray = new ArrayList<>();
            for (int j = 0; j < datas.size(); j++) {
                AlarmStatisticsModel thisModel = datas.get(j);
                // Uses the plain count of each point, not a running total as in
                // getHomeDuijiLineChartData.
                pointArray.add(new Entry(j, thisModel.getCnt(), thisModel.getTrend()));
            }
            listLinesData.add(pointArray);
        }

        return listLinesData;
    }

    /**
     * 组装成折线图数据
     * 将销售的数据组装成需要的格式
     *
     * @param leftList
     * @param bootmList
     * @return
     */
    public static List<List<Entry>> getLineChartDataBySales(List<SalesItemModel> leftList, List<SalesItemModel> bootmList, boolean isThinkSecond) {
        List<List<Entry>> listLinesData = new ArrayList<>();

        List<Entry> entries1 = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();

        // If either list is null, two empty series come back, so callers can still read index 0
        // and index 1.
        if (leftList == null || bootmList == null) {
            listLinesData.add(entries1);
            listLinesData.add(entries2);
            return listLinesData;
        }
        // Removes entries from the end of the caller's own bootmList, so the list passed in is
        // shorter after the call. When leftList is the longer one, nothing is trimmed and the
        // second series stays shorter.
        if (bootmList.size() > leftList.size()) {
            int diff = bootmList.size() - leftList.size();
            for (int i = 1; i <= diff; i++) {
                bootmList.remove(bootmList.size() - 1);
            }
        }
        for (int i = 0; i < leftList.size(); i++) {
            SalesItemModel itemModel = leftList.get(i);
            String dataNum = itemModel.getDataNum();
            String dayTime = itemModel.getDayLine();
            float ratio_one = 0;
            // isThinkSecond scales each value by 100, e.g. "0.25" plots as 25.
            if (isThinkSecond) {
                // Any value containing '-' plots as 0, whether it is a placeholder dash or a
                // negative number. Anything else must parse as a float, or NumberFormatException
                // is thrown.
                if (!dataNum.contains("-")) {
                    ratio_one= Float.parseFloat(dataNum) * 100;
                }
                entries1.add(new Entry(i, ratio_one, dayTime));
            } else {
                if (!dataNum.contains("-")) {
                    ratio_one= Float.parseFloat(dataNum);
                }
                entries1.add(new Entry(i, ratio_one, dayTime));
            }
        }

        for (int i = 0; i < bootmList.size(); i++) {
            SalesItemModel itemModel = bootmList.get(i);
            String dayTime = itemModel.getDayLine();
            String dataNum = itemModel.getDataNum();
            if (isThinkSecond) {
                entries2.add(new Entry(i, dataNum.contains("-") ? 0 : Float.parseFloat(dataNum) * 100, dayTime));
            } else {
                entries2.add(new Entry(i, dataNum.contains("-") ? 0 : Float.parseFloat(dataNum), dayTime));
            }
        }

        listLinesData.add(entries1);
        listLinesData.add(entries2);
        return listLinesData;
    }

    /**
     * 通过数据来确定饼状图的百分比图
     *
     * @param date
     * @return
     */
    public static List<PieEntry> getPieCharDate(String date, String allDate) {
        List<PieEntry> pieEntries = new ArrayList<>();

        // Both strings must be numeric, or parseDouble throws NumberFormatException.
        double firstDate = Double.parseDouble(date);

        double sencondDate = Double.parseDouble(allDate);

        // Scales date / allDate to a percentage. The cast drops the fractional part.
        int result = (int) ((firstDate * 100) / sencondDate);
        // Example: date "3" and allDate "8" give 37 and 63. The two slices always add up to 100,
        // and both carry empty labels.
        pieEntries.add(new PieEntry(result, ""));
        pieEntries.add(new PieEntry(100 - result, ""));
        return pieEntries;
    }

    /**
     * 组装成折线图数据
     * 将销售的数据组装成需要的格式
     *
     * @param leftList
     * @return
     */
    public static List<List<Entry>> getLineChartData(List<LastWeekItemModel> leftList) {
        List<List<Entry>> listLinesData = new ArrayList<>();

        List<Entry> entries1 = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();


        // Both series come from the same items, the first from getTraffic() and the second from
        // getTrafficCount(), so they always have the same length.
        for (int i = 0; i < leftList.size(); i++) {
            LastWeekItemModel itemModel = leftList.get(i);
            String dataNum = itemModel.getTraffic();
            String dataCount = itemModel.getTrafficCount();
            float ratio_one = 0;
            float ratio_two = 0;
            if (!dataNum.contains("-")) {
                // Values go through Integer.parseInt, so a decimal string such as "1.5" throws
                // NumberFormatException. Any string containing '-' plots as 0.
                ratio_one= Integer.parseInt(dataNum);
            }
            // The whole bean is attached as entry data, so the entry gives access to every field
            // of its item.
            entries1.add(new Entry(i, ratio_one, itemModel));
            if (!dataCount.contains("-")) {
                ratio_two= Integer.parseInt(dataCount);
            }
            entries2.add(new Entry(i, ratio_two, itemModel));
        }


        listLinesData.add(entries1);
        listLinesData.add(entries2);
        return listLinesData;
    }

    /**
     * 组装成折线图数据
     * 将销售的数据组装成需要的格式
     *
     * @param leftList
     * @param bootmList
     * @return
     */
    public static List<List<Entry>> getLineChartData(List<LastWeekItemModel> leftList, List<LastWeekItemModel> bootmList) {
        List<List<Entry>> listLinesData = new ArrayList<>();

        List<Entry> entries1 = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();


        // Unlike getLineChartDataBySales there is no null check and no trimming. Each list becomes
        // its own series of traffic values at its own length.
        for (int i = 0; i < leftList.size(); i++) {
            LastWeekItemModel itemModel = leftList.get(i);
            String dataNum = itemModel.getTraffic();
            float ratio_one = 0;
            if (!dataNum.contains("-")) {
                ratio_one= Integer.parseInt(dataNum);
            }
            entries1.add(new Entry(i, ratio_one, itemModel));

        }

        for (int i = 0; i < bootmList.size(); i++) {
            LastWeekItemModel itemModel = bootmList.get(i);
            String dataNum = itemModel.getTraffic();
            // Follows the same rule as the first loop: a '-' gives 0, otherwise the value must be
            // a whole number.
            entries2.add(new Entry(i, itemModel.getTraffic().contains("-") ? 0 : Integer.parseInt(dataNum), itemModel));
        }

        listLinesData.add(entries1);
        listLinesData.add(entries2);
        return listLinesData;
    }

}
