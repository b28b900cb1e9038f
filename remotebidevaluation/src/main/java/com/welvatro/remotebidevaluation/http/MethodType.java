/*
 * Request methods the client can use; only POST is defined.
 */
package com.welvatro.remotebidevaluation.http;

/**
 * Description:定义 请求方法
 */
public enum MethodType {
    POST
}
