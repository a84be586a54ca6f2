/*
 * Has no setters or constructor, so its values are filled from outside. The presenters shown test
 * isSuccess and, where they need data, also test getData for null.
 */
package com.belriria.retail.model.bean;

/**
 * 服务端统一返回体: {"success":true,"status":200,"msg":"","data":{...}}.
 * success 为 false 时 status/msg 说明失败原因.
 */
public class BaseResponse<T> {

    private boolean success;
    private int status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
