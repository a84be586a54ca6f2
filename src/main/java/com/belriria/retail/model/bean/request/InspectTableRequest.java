/*
 * Paging query body with setters only. pageNum and pageSize are sent as given, with no range
 * check, and type is 0 when not set.
 */
package com.belriria.retail.model.bean.request;

/**
 * 检查表列表的分页查询.
 */
public class InspectTableRequest {

    private String name;
    private int pageNum;
    private int pageSize;
    /** 巡检方式: 1 远程, 0 现场 */
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }
}
