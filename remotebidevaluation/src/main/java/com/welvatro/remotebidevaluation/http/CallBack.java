package com.welvatro.remotebidevaluation.http;

/**
 * Description:定义 请求回调方法
 */
public interface CallBack {
    /**
     * 请求回调方法
     * @param httpRequest 请求
     * @param httpResponse 响应
     */
    void onResponse(HttpRequest httpRequest, HttpResponse httpResponse);

    /**
     * 请求入参回调异常
     * @param httpRequest 请求
     * @param e 异常
     */
    void onFailure(HttpRequest httpRequest, Exception e);
}
