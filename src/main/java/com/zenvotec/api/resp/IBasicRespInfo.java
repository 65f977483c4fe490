/*
 * Describes a response envelope with mutable code, message and typed data; isSuccessful leaves the
 * success rule to each implementation.
 */
package com.zenvotec.api.resp;

/**
 * 接口返回的基础数据结构：状态码、消息、数据，以及是否成功的判断
 *
 * @param <T> 数据类型
 */
public interface IBasicRespInfo<T> {

    int getCode();

    void setCode(int code);

    String getMessage();

    void setMessage(String message);

    T getData();

    void setData(T data);

    boolean isSuccessful();
}
