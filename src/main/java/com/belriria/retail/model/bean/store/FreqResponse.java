/*
 * Carries visit-frequency statistics as primitive arrays plus two scalar counts, with no logic
 * beyond the accessors. The notes beside each field mark it as covering all hours (ALL), business
 * hours (IN) or both. The array getters return the stored array itself, so writing into a returned
 * array changes this object. The setters likewise keep the caller's array rather than a copy.
 */
package com.belriria.retail.model.bean.store;

import java.io.Serializable;

public class FreqResponse implements Serializable {
    //统计时间内，10次及以上来店频次的客流占比（全时段）*ALL
    private double[] whole_freq_percentage;
    //统计时间内，10次及以上来店频次的客流占比（营业时段）*IN
    private double[] trffic_freq_percentage;
    //统计时间内来店频次分布定义内容（0-4次/5-9次/10-14次/15-19次/20次及以上）*ALL&IN
    private int[] freq_definition;
    //统计时间内来店频次分布内容（0-4次/5-9次/10-14次/15-19次/20次及以上）*ALL&IN
    private int[] freq_cnt;
    //统计时间内高频客流天数*IN
    private int high_freq_day;
    //统计时间内高频客流内容*IN
    private int high_freq_cnt;
    //统计时间内高频客流定义内容（10-14次/15-19次/20次及以上）*IN
    private int[] trffic_freq_definition;

    /**
     * Returns the stored array, which is null if it was never set; nothing here checks its length.
     */
    public int[] getFreq_cnt() {
        return freq_cnt;
    }

    public int[] getFreq_definition() {
        return freq_definition;
    }

    public int getHigh_freq_cnt() {
        return high_freq_cnt;
    }

    public int getHigh_freq_day() {
        return high_freq_day;
    }

    public int[] getTrffic_freq_definition() {
        return trffic_freq_definition;
    }

    public double[] getTrffic_freq_percentage() {
        return trffic_freq_percentage;
    }

    public double[] getWhole_freq_percentage() {
        return whole_freq_percentage;
    }

    public void setFreq_cnt(int[] freq_cnt) {
        this.freq_cnt = freq_cnt;
    }

    public void setFreq_definition(int[] freq_definition) {
        this.freq_definition = freq_definition;
    }

    public void setHigh_freq_cnt(int high_freq_cnt) {
        this.high_freq_cnt = high_freq_cnt;
    }

    public void setHigh_freq_day(int high_freq_day) {
        this.high_freq_day = high_freq_day;
    }

    public void setTrffic_freq_definition(int[] trffic_freq_definition) {
        this.trffic_freq_definition = trffic_freq_definition;
    }

    public void setTrffic_freq_percentage(double[] trffic_freq_percentage) {
        this.trffic_freq_percentage = trffic_freq_percentage;
    }

    public void setWhole_freq_percentage(double[] whole_freq_percentage) {
        this.whole_freq_percentage = whole_freq_percentage;
    }
}
