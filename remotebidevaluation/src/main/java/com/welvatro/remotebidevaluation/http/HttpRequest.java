/*
 * Adds a method type to the base message and exposes the inherited url as sysUrl.
 */
package com.welvatro.remotebidevaluation.http;

import lombok.Getter;
import lombok.Setter;

/**
 * Description: 定义 请求实体
 */
public class HttpRequest extends HttpMessage {
    @Getter
    @Setter
    private MethodType sysMethod;

    public HttpRequest(String url) {
        super(url);
    }

    public HttpRequest() {
    }

    /**
     * Reads and writes the same url field as the base class.
     */
    public String getSysUrl() {
        return this.url;
    }

    public void setSysUrl(String url) {
        this.url = url;
    }
}
