package com.belriria.retail.model.bean;

/**
 * 带 id 的返回体: 新建/更新计划、新建整改等接口在统一返回体之外还返回新对象的 id.
 */
public class BaseDeriveResponse<T> extends BaseResponse<T> {

    private String id;

    public String getId() {
        return id;
    }
}
