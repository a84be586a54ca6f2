/*
 * The code is stored once at construction, and the message goes to Exception.
 */
package com.belriria.retail.model.http;

/**
 * 服务端返回失败时的异常: 携带服务端的状态码和消息.
 */
public class NetException extends Exception {

    private final int code;

    public NetException(int code, String message) {
        super(message);
        this.code = code;
    }
}
