/*
 * Typed result callback: one response on success, or a failure signal.
 */
package com.brinorix.wirstband.webservice;

public interface CallBack<T> {
    /**
     * 响应报文
     */
    void onResponse(T response);

    /**
     * 调用失败返回
     */
    void onFailure();
}
