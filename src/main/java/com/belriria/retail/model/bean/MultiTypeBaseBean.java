package com.belriria.retail.model.bean;

/**
 * 多类型列表的数据项: 由数据自身给出它的 view type.
 */
public interface MultiTypeBaseBean {

    int getItemViewType();
}
