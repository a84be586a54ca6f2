/*
 * Serializable channel row. amount is a long, so large totals do not overflow an int, while
 * orderQty is an int. name and valueType have only getters, so client code can change the id,
 * amount and quantity but not the name or how amount is read.
 */
package com.belriria.retail.model.bean.customer;

import java.io.Serializable;

/**
 * 销售数据的一个渠道/收款方式: amount 为金额 (分) 或数量, valueType 为 1 时 amount 是金额.
 */
public class ChannelItemModel implements Serializable {

    private String id;
    private String name;
    private long amount;
    private int orderQty;
    private int valueType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public int getValueType() {
        return valueType;
    }
}
