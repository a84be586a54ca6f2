package com.belriria.retail.model.bean.request;

/**
 * 检查表列表的分页查询.
 */
public class InspectTableRequest {

    private String name;
    private int pageNum;
    private int pageSize;

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
