/*
 * Holds a shortcut shop name together with an int count and nothing else; count reads 0 and
 * fastShop reads null until they are set.
 */
package com.belriria.retail.model.bean.store;

public class ShowTitleModel {

    //统计日期内，快捷方式对应门店的交易总数
    private int count;
    //快捷方式对应的门店名称
    private String fastShop;

    public int getCount() {
        return count;
    }

    public String getFastShop() {
        return fastShop;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFastShop(String fastShop) {
        this.fastShop = fastShop;
    }
}
