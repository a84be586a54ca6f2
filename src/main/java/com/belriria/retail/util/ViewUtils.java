/*
 * Static helpers that turn store report models into MPAndroidChart entry lists and write
 * today-versus-comparison figures into TextViews, arrow ImageViews and pie charts. Raw values
 * arrive as strings in which any "-" marks a missing figure. Several converters map such a value
 * to zero, while the view setters show "--" in its place. The private contrast methods compute a
 * percentage change and a direction flag, returned as a two-element Object array, and the public
 * setters read that array to choose text, colour, arrow icon and a view tag. The tag, "up", "down"
 * or null, is later read by showHintRateDate to build a popup hint, so a setter has to run on a
 * view before its hint is requested.
 */
package com.belriria.retail.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmStatisticsModel;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.ui.chart.ShowChartDateActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static members and declares no fields, so every method works solely on the arguments
 * it is given.
 */
public class ViewUtils {

    /**
     * Closes any open popup through ChartUtil.clearWindow(null), then opens ShowChartDateActivity.
     * The title resource is resolved to a string, and key, selectId and isDouble are passed under
     * bundle keys of the same names.
     */
    public static void toShowChart(LineChart chart, Context context,String key, int selectId, @StringRes int title, boolean isDouble) {
        ChartUtil.clearWindow(null);
        Bundle bundle = new Bundle();
        bundle.putString("title",context.getString(title));
        bundle.putString("key",key);
        bundle.putInt("selectId",selectId);
        bundle.putBoolean("isDouble",isDouble);
        ShowChartDateActivity.start(context, bundle);
    }

    /**
     * Builds three series from the same list and returns them in the fixed order passby, traffic,
     * average duration, so callers index the outer list by position. Each entry uses the list
     * index as x and carries the item's stdate as its data object, and a value containing "-"
     * becomes 0. A null list returns null rather than an empty list, while an empty list returns
     * three empty series.
     */
    public static ArrayList<ArrayList<Entry>> getLineDataModel(List<LastWeekItemModel> list) {

        if(list == null) return null;
        ArrayList<ArrayList<Entry>> alllists = new ArrayList<>();
        ArrayList<Entry> passByEntries = new ArrayList<>();
        ArrayList<Entry> trafficEntries = new ArrayList<>();
        ArrayList<Entry> avgDurationEntries = new ArrayList<>();
        for (int i=0;i<list.size(); i++){
            LastWeekItemModel item = list.get(i);

            if (item.getPassby().contains("-")) {
                passByEntries.add(new Entry(i, 0, item.getStdate()));
            }else{
                // Passby and traffic must be whole-number strings, because Integer.parseInt throws
                // NumberFormatException for "12.5". Average duration below is parsed as a float
                // instead.
                int passBy = Integer.parseInt(item.getPassby());
                passByEntries.add(new Entry(i, passBy, item.getStdate()));
            }
            if(item.getTraffic().contains("-")){
                trafficEntries.add(new Entry(i, 0, item.getStdate()));
            }else{
                int traffic = Integer.parseInt(item.getTraffic());
                trafficEntries.add(new Entry(i, traffic, item.getStdate()));
            }
            if(item.getAvgduration().contains("-")){
                avgDurationEntries.add(new Entry(i, 0, item.getStdate()));
            }else{
                float avgDuration = Float.parseFloat(item.getAvgduration());
                avgDurationEntries.add(new Entry(i, avgDuration, item.getStdate()));
            }

        }
        alllists.add(passByEntries);
        alllists.add(trafficEntries);
        alllists.add(avgDurationEntries);
        return alllists;
    }

    //两数相除后分隔显示，除数为0或被除数含"-"时返回"0"
    public static String getResult(Object sum, Object count) {
        // Both arguments must be Integer instances or the casts throw ClassCastException. The
        // division is integer division, so sum 1005 and count 10 yield 100 before
        // StringUtil.getSpiltValues formats it. The "-" check runs on sum's string form, so a
        // negative sum also gives "0".
        Integer countValue = (Integer) count;
        return countValue.intValue() != 0 && !sum.toString().contains("-")
                ? StringUtil.getSpiltValues("" + ((Integer) sum).intValue() / countValue.intValue()) : "0";
    }

    //获取柱状图数据
    public static ArrayList<BarEntry> getBarChartInto(List<LastWeekItemModel> list){
        // Maps each item's traffic string to a bar at x equal to its index, labelled with stdate.
        // There is no "-" handling here, so every traffic value must parse as a float or
        // Float.parseFloat throws; a null list throws as well.
        ArrayList<BarEntry> bars = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LastWeekItemModel item = list.get(i);
            BarEntry entry = new BarEntry(i, Float.parseFloat(item.getTraffic()),item.getStdate());
            bars.add(entry);
        }
        return bars;
    }


    /**
     * Pairs values[i] with the label xVals[i] as bar data, and null arrays yield an empty list.
     * The loop runs over values, so xVals must be at least as long as values.
     */
    public static ArrayList<BarEntry> getBarCharFreq(String[] xVals, String[] values) {
        ArrayList<BarEntry> mp = new ArrayList<>();
        if (xVals == null || values == null) return mp;
        for (int i = 0; i < values.length; i++) {
            mp.add(new BarEntry(i, Float.parseFloat(values[i]), xVals[i]));
        }
        return mp;
    }

    /**
     * Labels bars from integer bucket bounds. values may hold one more element than xVals: the
     * extra bar at index xVals.length gets a "more than" label built from the last bound, and
     * every other bar gets xVals[i] followed by text. With xVals {10, 20}, three values and text
     * "min", the labels are "10min", "20min" and a more-than label around 20.
     */
    public static ArrayList<BarEntry> getBarCharFreq(Context context,int[] xVals, double[] values, String text) {
        ArrayList<BarEntry> mp = new ArrayList<>();
        if (xVals == null || values == null) return mp;
        for (int i = 0; i < values.length; i++) {
            String s;
            if (i == xVals.length) {
                // When the lowercased language code is contained in "ko", the bound comes before
                // more_than_text. Otherwise more_than_text precedes the bound and next_tag_text
                // closes it.
                if ("ko".contains(LanguageUtils.getLanguage().toLowerCase(Locale.ROOT))) {
                    s = xVals[xVals.length - 1] + context.getString(R.string.more_than_text);
                }else{
                    s = context.getString(R.string.more_than_text) + xVals[xVals.length - 1] + context.getString(R.string.next_tag_text);
                }
            } else s = xVals[i] + text;
            mp.add(new BarEntry(i, (float) values[i], s));

        }
        return mp;
    }

    /**
     * Turns cumulative upper bounds into range labels. The first bar runs from 0, each later bar
     * starts one past the previous bound, and a bar beyond the last bound gets day_more_text. For
     * xVals {3, 7}, text "d" and three values, the labels are "0-3d", "4-7d" and "7" followed by
     * day_more_text.
     */
    public static ArrayList<BarEntry> getBarCharCsycle(Context context,int[] xVals, double[] values, String text) {
        ArrayList<BarEntry> mp = new ArrayList<>();
        if (xVals == null || values == null) return mp;
        for (int i = 0; i < values.length; i++) {
            String s;
            if (i == 0) s = i + "-" + xVals[i] + text;
            else if (i < xVals.length) s = xVals[i - 1] + 1 + "-" + xVals[i] + text;
            else s = xVals[xVals.length - 1] + "" + context.getString(R.string.day_more_text);
            mp.add(new BarEntry(i, (float) values[i], s));

        }
        return mp;
    }

    /**
     * Reads five fixed bucket keys from the map and emits them at x 0 to 4 in ascending order,
     * each value scaled by 100 so a fraction such as "0.25" plots as 25. Once the map is
     * non-empty, all five keys must be present with numeric values, since a missing key passes
     * null to Float.parseFloat and throws. A null or empty map returns an empty list.
     */
    public static ArrayList<BarEntry> getBarCharDistribution(Map<String, String> dateMap, String text) {
        ArrayList<BarEntry> mp = new ArrayList<>();
        if (dateMap != null && dateMap.size() != 0) {
            String zeroTwo = dateMap.get("0-2");
            String twoFive = dateMap.get("2-5");
            String tenFive = dateMap.get("5-10");
            String fiftenTen = dateMap.get("10-15");
            String fiftenMore = dateMap.get(">15");
            mp.add(new BarEntry(0, Float.parseFloat(zeroTwo) * 100, "0-2" + text));
            mp.add(new BarEntry(1, Float.parseFloat(twoFive) * 100, "2-5" + text));
            mp.add(new BarEntry(2, Float.parseFloat(tenFive) * 100, "5-10" + text));
            mp.add(new BarEntry(3, Float.parseFloat(fiftenTen) * 100, "10-15" + text));
            mp.add(new BarEntry(4, Float.parseFloat(fiftenMore) * 100, ">15" + text));
        }
        return mp;
    }

    /**
     * Clears the pie chart's data and sets the no-data text and colour, so it shows the hint
     * instead of earlier slices. The init methods below apply the same reset to the other chart
     * types.
     */
    public static void initPieData(PieChart chart, Context context) {
        chart.clear();
        chart.setNoDataText(context.getString(R.string.no_data_hint_text));
        chart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
    }

    public static void initCharData(LineChart barChart,Context context) {
        barChart.clear();
        barChart.setNoDataText(context.getString(R.string.no_data_hint_text));
        barChart.setNoDataTextColor(context.getResources().getColor(R.color.blue_point_color));
    }

    public static void initBarData(BarChart barChart,Context context) {
        barChart.clear();
        barChart.setNoDataText(context.getString(R.string.no_data_hint_text));
        barChart.setNoDataTextColor(context.getResources().getColor(R.color.blue_point_color));
    }

    public static void initBarData(HorizontalBarChart barChart,Context context) {
        barChart.clear();
        barChart.setNoDataText(context.getString(R.string.no_data_hint_text));
        barChart.setNoDataTextColor(context.getResources().getColor(R.color.blue_point_color));
    }

    public static void initCharData(CombinedChart barChart,Context context) {
        barChart.clear();
        barChart.setNoDataText(context.getString(R.string.no_data_hint_text));
        barChart.setNoDataTextColor(context.getColor(R.color.blue_point_color));
    }

    /**
     * Same reset as the CombinedChart overload of initCharData, with the colour looked up through
     * Resources.getColor instead of Context.getColor.
     */
    public static void initBarData(CombinedChart barChart,Context context) {
        barChart.clear();
        barChart.setNoDataText(context.getString(R.string.no_data_hint_text));
        barChart.setNoDataTextColor(context.getResources().getColor(R.color.blue_point_color));
    }

    /**
     * Treats value as a fraction and shows it as a percentage with one decimal, so "0.125" becomes
     * 12.5 through DoubleUtil.formatDouble. A null or "-" value shows "--". A zero or negative
     * percentage leaves the existing text in place, and a null textView makes the method do
     * nothing.
     */
    public static void setRateValue(TextView textView, String value) {
        if (textView != null) {
            if (value != null && !value.contains("-")) {
                double results = Double.parseDouble(value) * 100;
                Log.e("TAG","------->"+results);
                if (results > 0.0) {
                    textView.setText(String.valueOf(DoubleUtil.formatDouble(results,1)));
                }
            }else{
                textView.setText("--");
            }
        }
    }

    //自定义人流量的值多的与上周比较的
    public static void setTodayRateValue(Context context,TextView textView,TextView rateTextView,
                                         ImageView arrowImageView,PieChart chart,String todayValue,String weekValue){
        // The comparison is computed up front. contrastRateByDouble returns "0" with flag false
        // when today is missing or zero, or when the week value is missing or zero. When today is
        // at or below the week value, the flag is true. Both strings must be non-null because
        // contains is called on them directly.
        Object[]results = contrastRateByDouble(todayValue,weekValue);
        if (todayValue.contains("-")){
            if (textView !=null) textView.setText("--");
            arrowImageView.setImageDrawable(null);
            rateTextView.setTextColor(context.getColor(R.color.scale_up_color));
            rateTextView.setText("--");
            rateTextView.setTag(null);
            // With today missing, the pie is reset if the week value is also missing. Otherwise it
            // is drawn with slices 0 and 100, an empty share on a full ring.
            if (weekValue.contains("-")) ViewUtils.initPieData(chart,context);
            else if (chart != null) {
                final ArrayList<PieEntry> pieEntries = new ArrayList<>();
                pieEntries.add(new PieEntry(0,""));
                pieEntries.add(new PieEntry(100,""));
                ChartUtil.showPie(context,chart,pieEntries);
            }
        }else {
            // todayValue is a fraction shown as a percentage with one decimal, so 0.357 becomes
            // 35.7.
            double value = Double.parseDouble(todayValue);
            double percent = value*100;
            if (percent > 0.0) {
                if (null != textView) {
                    textView.setText(String.valueOf(DoubleUtil.formatDouble(percent,1)));
                }
            }else if(percent == 0.0){
                if (null != textView) textView.setText("0");
            }else{
                textView.setText("--");
            }
            if (results[0].toString().contains("-")) {
                rateTextView.setText("--");
            } else {
                // A "0" result covers several cases, so the week value is checked again here. The
                // text reads "0%" with the arrow hidden only when today and week are equal and
                // nonzero. A missing or zero comparison shows "--". Parse failures are caught and
                // printed, leaving the earlier text.
                if (results[0].toString().equals("0")){
                    try {
                        if(weekValue.contains("-")){
                            rateTextView.setText("--");
                            rateTextView.setTextColor(context.getColor(R.color.scale_down_color));
                        }else{
                            double tValue = Double.parseDouble(todayValue);
                            double wValue = Double.parseDouble(weekValue);
                            if(tValue == wValue && tValue!=0 && wValue!=0){
                                rateTextView.setText("0%");
                                rateTextView.setTextColor(context.getColor(R.color.scale_down_color));
                                arrowImageView.setVisibility(View.INVISIBLE);
                            }else{
                                rateTextView.setText("--");
                                rateTextView.setTextColor(context.getColor(R.color.scale_down_color));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else{
                    rateTextView.setText(MessageFormat.format("{0}%", results[0].toString()));
                    arrowImageView.setVisibility(View.VISIBLE);
                }

                // The flag from contrastRateByDouble is true when today did not exceed the week
                // value, so true loads the down icon and tags the view "down" for
                // showHintRateDate. Equal values also give true, so the tag becomes "down" while
                // the arrow made invisible above stays hidden.
                if (Boolean.parseBoolean(results[1].toString())) {
                    Glide.with(context).load(R.mipmap.icon_down).into(arrowImageView);
                    rateTextView.setTag("down");
                    rateTextView.setTextColor(context.getColor(R.color.scale_down_color));

                }else{
                    // A false flag together with "0" means no comparison was possible, so the
                    // arrow is hidden and any tag from an earlier call is left unchanged.
                    if (results[0].toString().equals("0")){
                        arrowImageView.setVisibility(View.INVISIBLE);
                    }else{
                        Glide.with(context).load(R.mipmap.icon_up).into(arrowImageView);
                        rateTextView.setTag("up");
                        rateTextView.setTextColor(context.getColor(R.color.scale_up_color));
                    }
                }


            }
            if (todayValue.contains("-") && weekValue.contains("-")) { //今日和上周都没有数据
                initPieData(chart, context);
            } else if (chart != null) {
                // The ring shows today's percentage against the remainder of 100, both truncated
                // to int, so 35.7 becomes slices 35 and 65. A zero percentage resets the chart to
                // its no-data state instead of drawing an empty ring.
                if(percent == 0){
                    initPieData(chart, context);
                }else{
                    final ArrayList<PieEntry> yals = new ArrayList<>();
                    yals.add(new PieEntry((int)percent, ""));
                    yals.add(new PieEntry(100-(int)percent, ""));
                    ChartUtil.showPie(context, chart, yals);
                }
            }
        }

    }


    //自定义人流量的值多的与上周比较的
    public static void setTodayRateValue(Context context,TextView textView,TextView rateTextView,
                                         ImageView arrowImageView,String todayValue,String weekValue){
        // Count-style variant without a chart. contrastRateByInt(String, String) returns flag true
        // when today is at or below the week value, which is why true selects the down icon below.
        // Once they pass the "-" checks, both inputs must parse as numbers.
        Object[]results = contrastRateByInt(todayValue,weekValue);
        if (todayValue != null && !todayValue.contains("-")) {
            // A value with a decimal point is shown as given when positive, and a whole number is
            // passed through StringUtil.getSpiltValues. Zero or a negative value shows "--" in
            // both forms.
            if(todayValue.contains(".")){
                double value = Double.parseDouble(todayValue);
                if (value > 0) {
                    textView.setText(todayValue);
                }else{
                    textView.setText("--");
                }
            }else{
                if (Integer.parseInt(todayValue) > 0) {
                    textView.setText(StringUtil.getSpiltValues(todayValue));
                }else{
                    textView.setText("--");
                }
            }

            if (results[0].toString().contains("-")) {
                rateTextView.setText("--");
                arrowImageView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            } else {
                // The week value is checked again because contrastRateByInt returns "0" for a
                // missing week value, which would otherwise be shown as "0%".
                if (weekValue != null && !weekValue.contains("-")) {
                    rateTextView.setText(results[0].toString() + "%");
                    arrowImageView.setVisibility(View.VISIBLE);

                    if (Boolean.parseBoolean(results[1].toString())) {
                        Glide.with(context).load(R.mipmap.icon_down).into(arrowImageView);
                        rateTextView.setTag("down");
                        rateTextView.setTextColor(context.getResources().getColor(R.color.scale_down_color));
                    }else{
                        Glide.with(context).load(R.mipmap.icon_up).into(arrowImageView);
                        rateTextView.setTag("up");
                        rateTextView.setTextColor(context.getResources().getColor(R.color.scale_up_color));
                    }
                }else{
                    rateTextView.setText("--");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.scale_down_color));
                    arrowImageView.setVisibility(View.INVISIBLE);
                }
            }

        }else{
            // A null or missing today value resets all three views and clears the tag, so
            // showHintRateDate later shows the no-comparison message.
            textView.setText("--");
            arrowImageView.setImageDrawable(null);
            rateTextView.setTextColor(context.getResources().getColor(R.color.scale_up_color));
            rateTextView.setText("--");
            rateTextView.setTag(null);
        }
    }

    /**
     * Shows a rate stored as a fraction: today's value times 100 plus a "%" sign, so "0.1234"
     * gives 12.34 before DoubleUtil.formatDouble rounds it to one decimal. The badge uses
     * contrastRateByInt2, whose flag is true when today exceeds the week value. True gives a "+"
     * prefix, tag "up" and huanbi_increase; false gives "-", tag "down" and scale_up_color.
     */
    public static void setShopRateDataValue(Context context,TextView textView,TextView rateTextView,
                                            String todayValue,String weekValue){
        Object[]results = contrastRateByInt2(todayValue,weekValue);
        if (todayValue != null && !todayValue.contains("-")) {
            textView.setText(DoubleUtil.formatDouble(Float.parseFloat(todayValue)*100,1)+"%");
            if (weekValue != null && !weekValue.contains("-")) {
                // Missing values were excluded above, so a "0" here comes from equal values or
                // from the caught-exception path of contrastRateByInt2. It is shown as "+0%" and
                // tagged "up".
                if (results[0].toString().equals("0")){

                    rateTextView.setTag("up");
                    rateTextView.setText("+0%");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
                    return;
                }
                if (Boolean.parseBoolean(results[1].toString())) {
                    rateTextView.setTag("up");
                    rateTextView.setText("+" + results[0].toString() + "%");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
                }else{
                    rateTextView.setTag("down");
                    rateTextView.setText("-" + results[0].toString() + "%");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.scale_up_color));
                }
            }else {
                rateTextView.setText("--");
                rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
            }

        }else{
            textView.setText("--");
            rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
            rateTextView.setText("--");
            rateTextView.setTag(null);
        }
    }
    /**
     * Same badge logic as setShopRateDataValue, but today's string is shown unchanged, and a week
     * value of exactly "0" counts as no comparison. The check is a string match, so "0.0" still
     * reaches contrastRateByInt2, which reports 100 for a positive today against a zero week,
     * giving "+100%".
     */
    public static void setShopDataValue(Context context,TextView textView,TextView rateTextView,
                                            String todayValue,String weekValue){
        Object[]results = contrastRateByInt2(todayValue,weekValue);
        if (todayValue != null && !todayValue.contains("-")) {
            textView.setText(todayValue);
            if (weekValue != null && !weekValue.contains("-") && !weekValue.equals("0")) {
                if (results[0].toString().equals("0")){
                    rateTextView.setTag("up");
                    rateTextView.setText("+0%");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
                    return;
                }
                if (Boolean.parseBoolean(results[1].toString())) {
                    rateTextView.setTag("up");
                    rateTextView.setText("+" + results[0].toString() + "%");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
                }else{
                    rateTextView.setTag("down");
                    rateTextView.setText("-" + results[0].toString() + "%");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.scale_up_color));
                }
            }else {
                rateTextView.setText("--");
                rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
            }

        }else{
            textView.setText("--");
            rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
            rateTextView.setText("--");
            rateTextView.setTag(null);
        }
    }

    /**
     * Integer variant. A zero today or zero week value shows "--", but only the zero-today case
     * clears the tag. Otherwise contrastRateByInt(int, int) supplies a two-decimal rate whose flag
     * is true when today exceeds the week value. Today 150 against 120 gives 25 with "+" and tag
     * "up"; today 90 against 120 gives 25 with "-" and tag "down".
     */
    public static void setShopSalesValue(Context context,TextView rateTextView, int todayValue, int weekValue) {
        Object[] results = contrastRateByInt(todayValue, weekValue);
        if (todayValue == 0) {
            rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
            rateTextView.setText("--");
            rateTextView.setTag(null);
        } else {
            if (weekValue == 0){
                rateTextView.setText("--");
                rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
            }else{
                if (results[0].toString().equals("0")){
                    rateTextView.setTag("up");
                    rateTextView.setText("+0%");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
                    return;
                }
                if (Boolean.parseBoolean(results[1].toString())) {
                    rateTextView.setTag("up");
                    rateTextView.setText("+" + results[0].toString() + "%");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.huanbi_increase));
                }else{
                    rateTextView.setTag("down");
                    rateTextView.setText("-" + results[0].toString() + "%");
                    rateTextView.setTextColor(context.getResources().getColor(R.color.scale_up_color));
                }
            }
        }
    }



    /** 同环比 百分比
     * @param todayValue   今天的值
     * @param weekValue   上周的值
     */
    private static Object[] contrastRateByDouble(String todayValue, String weekValue) {
        // Returns {rate text, flag}, with the rate relative to the week value. String.format uses
        // the default locale, so the one-decimal separator may be a comma. Today 0.3 against 0.2
        // gives "50.0" with flag false, and 0.2 against 0.25 gives "20.0" with flag true. A
        // missing or zero today, or a missing or zero week value, gives "0" and false.
        Object[] objects = new Object[2];
        if (todayValue.contains("-")){
            objects[0] = "0";
            objects[1] = false;
            return objects;
        }

        double todayD = Double.parseDouble(todayValue);
        if (todayD == 0) {
            objects[0] = "0";
            objects[1] = false;
            return objects;
        } else {
            double weekD = Double.parseDouble(weekValue.contains("-") ? "0" : weekValue);
            if(weekD == 0){
                objects[0] = "0";
                objects[1] = false;
            }else{
                if (todayD > weekD){
                    objects[0] = String.format("%.1f",(((todayD - weekD) / weekD) * 100));
                    objects[1] = false;
                }else{
                    double rate = (((weekD - todayD) / weekD) * 100);
                    // Equal values give a rate of exactly zero, which is stored as "0" rather than
                    // "0.0". Callers compare against "0" with equals, so this lets equal values
                    // reach their zero branches, while the flag stays true.
                    if (rate == 0){
                        objects[0] = "0";
                    }else{
                        objects[0] = String.format("%.1f",rate);
                    }
                    objects[1] = true;
                }
            }
            return objects;
        }
    }

    /** 同环比 百分比
     * @param todayValue   今天的值
     * @param weekValue   上周的值
     */
    private static Object[] contrastRateByInt(String todayValue, String weekValue) {
        // Same contract as contrastRateByDouble, except the rate is formatted through
        // DoubleUtil.formatDouble with one decimal, and any null or "-" input on either side
        // returns "0" with false. Flag false means today exceeded the week value. True means today
        // is at or below it, including equal values, which yield a zero rate.
        Object[] objects = new Object[2];
        if (todayValue == null || weekValue == null || todayValue.contains("-") || weekValue.contains("-")){
            objects[0] = "0";
            objects[1] = false;
            return objects;
        }

        double todayD = Double.parseDouble(todayValue);
        double weekD = Double.parseDouble(weekValue);

        if (weekD == 0) {
            objects[0] = "0";
            objects[1] = false;
        } else {
            if (todayD > weekD){
                objects[0] = DoubleUtil.formatDouble(((todayD - weekD) / weekD) * 100,1,false);
                objects[1] = false;
            }else{
                double rate = (((weekD - todayD) / weekD) * 100);
                objects[0] = DoubleUtil.formatDouble(rate,1,false);
                objects[1] = true;
            }
        }
        return objects;
    }

    /** 同环比 百分比（保留两位小数）
     * @param todayValue   今天的值
     * @param weekValue   上周的值
     */
    private static Object[] contrastRateByInt(int todayValue, int weekValue) {
        // Both values must be nonzero and different to get a rate; otherwise "0" and false are
        // returned. Here the flag is true when today exceeds the week value, the reverse of the
        // String overload, and the rate has two decimals. Any exception from formatting is caught
        // and becomes "0" and false.
        Object[] objects = new Object[2];
        if (todayValue == 0 || weekValue == 0){
            objects[0] = "0";
            objects[1] = false;
            return objects;
        }

        double todayD = todayValue;
        double weekD = weekValue;

        double value = todayD - weekD;
        if (value == 0){
            objects[0] = "0";
            objects[1] = false;
            return objects;
        }

        // weekD is already nonzero after the early return, so when today is larger, rate always
        // becomes the computed ratio. A negative week value makes that ratio negative: today 5
        // against -10 gives -150. Both sign branches then format it the same way.
        double rate = 100;
        try {
            if (todayD > weekD) {
                if (weekD != 0) {
                    rate = (value / weekD) * 100;
                }
                if (rate < 0) {
                    objects[0] = DoubleUtil.formatDouble(rate, 2, false);
                } else {
                    objects[0] = DoubleUtil.formatDouble(rate, 2, false);
                }
                objects[1] = true;
            } else {
                objects[0] = DoubleUtil.formatDouble(((weekD - todayD) / weekD) * 100, 2, false);
                objects[1] = false;
            }
        } catch (Exception e) {
            objects[0] = "0";
            objects[1] = false;
        }
        return objects;
    }

    //自定义百分比
    private static Object[] contrastRateByInt2(String todayValue, String weekValue) {
        // Percentage change with one decimal, used by the shop setters. Flag true means today
        // exceeded the week value, and equal values give "0" and false. When the week value is
        // zero and today is larger, 100 is reported instead of dividing by zero. Any exception
        // from DoubleUtil.formatDouble is caught and becomes "0" and false.
        Object[] objects = new Object[2];
        if (todayValue == null || weekValue == null || todayValue.contains("-") || weekValue.contains("-")){
            objects[0] = "0";
            objects[1] = false;
            return objects;
        }

        double todayD = Double.parseDouble(todayValue);
        double weekD = Double.parseDouble(weekValue);

        double value = todayD - weekD;
        if (value == 0){
            objects[0] = "0";
            objects[1] = false;
            return objects;
        }

            try {
                if (todayD > weekD) {
                    objects[0] = DoubleUtil.formatDouble(weekD==0?100:(((todayD - weekD) / weekD) * 100), 1, false);
                    objects[1] = true;
                } else {
                    objects[0] = DoubleUtil.formatDouble(((weekD - todayD) / weekD) * 100, 1, false);
                    objects[1] = false;
                }
            } catch (Exception e) {
                objects[0] = "0";
                objects[1] = false;
            }
        return objects;
    }


    /**
     * Synchronized on the ViewUtils class, so concurrent calls run one at a time, though Android
     * views still have to be changed on the main thread. Visibility is written only when it
     * differs, and a null element in the array throws NullPointerException.
     */
    public static synchronized void setVisibility(final int visibility,final View ...v){
        if(v == null || v.length==0) return;
        for (View view : v) {
            if(view.getVisibility() != visibility){
                view.setVisibility(visibility);
            }
        }
    }

    //设置按钮点击事件
    public static void setClicks(View.OnClickListener clickListener,View ...views){
        // Assigns the same listener to every view. A null or empty varargs array does nothing,
        // while a null element throws NullPointerException.
        if (views != null && views.length > 0){
            for (View view : views) {
                view.setOnClickListener(clickListener);
            }
        }
    }

    //销售额数据
    public static Object[] getSalesDate(StoreValueModel datas) {
        // Returns {line entries from atv, bar entries from upt}, both indexed by position, with
        // stdate as data and "-" values read as 0. Callers must cast the two elements back to
        // ArrayList<Entry> and ArrayList<BarEntry>. The interval list must be non-null.
        List<LastWeekItemModel> list = datas.getInterval();
        ArrayList<Entry> vals1 = new ArrayList<>();
        ArrayList<BarEntry> vals2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LastWeekItemModel item = list.get(i);
            String atv = item.getAtv();
            String upt = item.getUpt();
            if (atv.contains("-")) atv = "0";
            if (upt.contains("-")) upt = "0";
            vals1.add(new Entry(i, Float.parseFloat(atv), item.getStdate()));
            vals2.add(new BarEntry(i, Float.parseFloat(upt), item.getStdate()));
        }

        return new Object[]{vals1,vals2};
    }

    /**
     * Picks one field of each item by comparing type with the Fields values. A type that matches
     * none yields an empty list, and a null type throws. Passby and traffic must be whole numbers,
     * and capture rate is a fraction scaled by 100, so "0.153" plots as about 15.3.
     */
    public static ArrayList<BarEntry> loadData(List<LastWeekItemModel> list,String type) {
        ArrayList<BarEntry> dataList = new ArrayList<>();
        if(list == null) return dataList;
        for (int i = 0; i < list.size(); i++) {
            LastWeekItemModel item = list.get(i);
            if (type.equals(Fields.PASSBY.value())) {
                String passby = item.getPassby();
                if (passby.contains("-")) passby = "0";
                dataList.add(new BarEntry(i, Integer.parseInt(passby), item.getStdate()));
            } else if (type.equals(Fields.TRAFFIC.value())) {
                    String flowCount = item.getTraffic();
                if (flowCount.contains("-")) flowCount = "0";
                dataList.add(new BarEntry(i, Integer.parseInt(flowCount), item.getStdate()));
            } else if (type.equals(Fields.CAPTURERATE.value())) {
                    String captureRate = item.getCapturerate();
                if (captureRate.contains("-")) captureRate = "0";
                float value = (float) (Double.parseDouble(captureRate) * 100);
                dataList.add(new BarEntry(i, value, item.getStdate()));
            } else if (type.equals(Fields.SALES.value())) {
                String sales = item.getSales();
                if (sales.contains("-")) sales = "0";
                dataList.add(new BarEntry(i, Float.parseFloat(sales), item.getStdate()));
            } else if (type.equals(Fields.ATV.value())) {
                String atv = item.getAtv();
                if (atv.contains("-")) atv = "0";
                dataList.add(new BarEntry(i, Float.parseFloat(atv), item.getStdate()));
            } else if (type.equals(Fields.SY.value())) {
                String sy = item.getSy();
                if (sy.contains("-")) sy = "0";
                dataList.add(new BarEntry(i, Float.parseFloat(sy), item.getStdate()));
            }
        }
        return dataList;
    }

    /**
     * Line-entry counterpart of loadData with three more fields. New visitor rate and CVR are
     * fractions scaled by 100, and average duration is plotted as parsed; an unmatched type again
     * yields an empty list.
     */
    public static ArrayList<Entry> loadDataByField(List<LastWeekItemModel> list,String type) {
        ArrayList<Entry> dataList = new ArrayList<>();
        if(list == null) return dataList;
        for (int i = 0; i < list.size(); i++) {
            LastWeekItemModel item = list.get(i);
            if (type.equals(Fields.PASSBY.value())) {
                String passby = item.getPassby();
                if (passby.contains("-")) passby = "0";
                dataList.add(new Entry(i, Integer.parseInt(passby), item.getStdate()));
            } else if (type.equals(Fields.TRAFFIC.value())) {
                String flowCount = item.getTraffic();
                if (flowCount.contains("-")) flowCount = "0";
                dataList.add(new Entry(i, Integer.parseInt(flowCount), item.getStdate()));
            } else if (type.equals(Fields.CAPTURERATE.value())) {
                String captureRate = item.getCapturerate();
                if (captureRate.contains("-")) captureRate = "0";
                float value = (float) (Double.parseDouble(captureRate) * 100);
                dataList.add(new Entry(i, value, item.getStdate()));
            } else if (type.equals(Fields.SALES.value())) {
                String sales = item.getSales();
                if (sales.contains("-")) sales = "0";
                   dataList.add(new Entry(i, Float.parseFloat(sales), item.getStdate()));

            }  else if (type.equals(Fields.ATV.value())) {
                String atv = item.getAtv();
                if (atv.contains("-")) atv = "0";
                    dataList.add(new Entry(i, Float.parseFloat(atv), item.getStdate()));

            }  else if (type.equals(Fields.SY.value())) {
                String sy = item.getSy();
                if (sy.contains("-")) sy = "0";
                    dataList.add(new Entry(i, Float.parseFloat(sy), item.getStdate()));

            }  else if (type.equals(Fields.NEWVISTORRATE.value())) {
                String newvisitorrate = item.getNewvisitorrate();
                if (newvisitorrate.contains("-")) newvisitorrate = "0";
                    dataList.add(new Entry(i, Float.parseFloat(newvisitorrate) * 100, item.getStdate()));

            }  else if (type.equals(Fields.AVGDURATION.value())) {
                String avgduration = item.getAvgduration();
                if (avgduration.contains("-")) avgduration = "0";
                    dataList.add(new Entry(i, Float.parseFloat(avgduration), item.getStdate()));

            } else if (type.equals(Fields.CVR.value())) {
                String cvr = item.getCvr();
                if (cvr.contains("-")) cvr = "0";
                dataList.add(new Entry(i, Float.parseFloat(cvr) * 100, item.getStdate()));
            }
        }
        return dataList;
    }

    /**
     * Returns {bars, total}. Each bar's height is the item's count, labelled with its item name,
     * and total is the int sum of all counts, boxed as an Integer; that sum wraps past
     * Integer.MAX_VALUE. The list must be non-null.
     */
    public static Object[] getAlarmDate(List<AlarmStatisticsModel> list) {
        int total = 0;
        ArrayList<BarEntry> mp = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            AlarmStatisticsModel alarmStstisticsModel = list.get(i);
            mp.add(new BarEntry(i,alarmStstisticsModel.getCnt(),alarmStstisticsModel.getItemName()));
            total = total + alarmStstisticsModel.getCnt();
        }
        return new Object[]{mp,total};
    }

    /**
     * Aggregates today's items into one nine-element array: [0] item count, [1] passby sum, [2]
     * traffic sum, [3] capture-rate line entries, [4] null, [5] passby bars, [6] traffic bars, [7]
     * stacked new-visitor bars, [8] summed capture rate. Slot [8] is a sum, so dividing it by [0]
     * gives the mean. A null list returns the same layout with zeros and empty lists.
     */
    public static Object[] getFlowCount(StoreValueModel datas) {
        List<LastWeekItemModel> list = datas.getToday();
        ArrayList<Entry> vals1 = new ArrayList<>();
        ArrayList<Entry> vals2 = null;
        ArrayList<BarEntry> vals3 = new ArrayList<>();
        ArrayList<BarEntry> vals4 = new ArrayList<>();
        ArrayList<BarEntry> vals5 = new ArrayList<>();
        //捕获率
        float capturerate = 0;
        int pass_count = 0;
        int traffic_count = 0;
        // traffic_count is still 0 here, so the first slot holds the zero item count expected at
        // index 0.
        if (list == null) return new Object[]{traffic_count,pass_count,traffic_count,vals1,vals2,vals3,vals4,vals5,capturerate};
        for (int i = 0; i < list.size(); i++) {
            LastWeekItemModel item = list.get(i);
            String passby = item.getPassby();
            String traffic = item.getTraffic();
            String capturerate_item = item.getCapturerate();
            String newvisitorrate = item.getNewvisitorrate();
            if (passby.contains("-")) passby = "0";
            pass_count += Integer.parseInt(passby);
            if (traffic.contains("-")) traffic = "0";
            traffic_count += Integer.parseInt(traffic);
            if (capturerate_item.contains("-")) capturerate_item = "0";
            capturerate += Float.parseFloat(capturerate_item);
            // Capture-rate points sit at i + 0.5, half a unit from the bar x values, and "-" rates
            // are counted as 0 in both the sum and the line.
            vals1.add(new Entry(i + 0.5f, Float.parseFloat(capturerate_item), item.getStdate()));
            vals3.add(new BarEntry(i, Integer.parseInt(passby), item.getStdate()));
            vals4.add(new BarEntry(i, Integer.parseInt(traffic), item.getStdate()));
            if (newvisitorrate.contains("-")) {
                // Stacked bars carry the whole item as their data rather than the date. A missing
                // or zero rate gets a {0, 0} stack, so every index still has an entry.
                vals5.add(new BarEntry(i, new float[]{0, 0}, item));
            } else {
                // The rate is scaled to percent and rounded half-up to two decimals, and the other
                // segment is the remainder of 100, also rounded. A rate of 0.2345 therefore gives
                // the stack {76.55, 23.45}, with the remainder first.
                float lv = Float.parseFloat(newvisitorrate) *100;
                BigDecimal bd = new BigDecimal(lv);
                float youRate = bd.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                if (youRate!=0) {
                    BigDecimal db = new BigDecimal(100-youRate);
                    float hideRate = db.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    vals5.add(new BarEntry(i, new float[]{hideRate, youRate}, item));
                } else {
                    vals5.add(new BarEntry(i, new float[]{0, 0}, item));
                }
            }


        }
        return new Object[]{list.size(),pass_count,traffic_count,vals1,vals2,vals3,vals4,vals5,capturerate};

    }

    /**
     * Builds a comparison hint from a rate TextView filled by one of the setters above, after
     * closing any open window through ChartUtil.clearWindow(null). A null tag shows
     * no_comp_data_msg_text. "up" selects rising_text and any other tag selects reduce_text. The
     * message joins and_tag_text, the title, contrast_text, that word and the view's current text.
     */
    public static void showHintRateDate(Context context,TextView textView, String title){
        ChartUtil.clearWindow(null);
        String value = textView.getText().toString();
        Object obj = textView.getTag();
        if (null == obj) StoreSwitchWindow.showHint(context,textView, R.string.no_comp_data_msg_text);
        else{
            String msg = "";
            if (obj.toString().equals("up")){
                msg = context.getString(R.string.rising_text);
            }else{
                msg = context.getString(R.string.reduce_text);
            }
            StoreSwitchWindow.showHint(context,textView, context.getString(R.string.and_tag_text)+title+ context.getString(R.string.contrast_text)+msg+value);
        }
    }

}
