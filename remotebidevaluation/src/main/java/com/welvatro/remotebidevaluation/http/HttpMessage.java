/*
 * Base for HTTP messages: holds the URL, a header map, the raw body bytes with their encoding name
 * and a format type, with Lombok getters and setters only for the format type and, through
 * setHttpContent, the body.
 */
package com.welvatro.remotebidevaluation.http;

import lombok.Getter;
import lombok.Setter;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 定义 HTTP 报文基类
 */
@Getter
public class HttpMessage {
    protected String url;
    /**
     * Keyed by exact string, so a repeated put replaces the earlier value.
     */
    protected Map<String, String> headers = new HashMap<>();
    protected byte[] httpContent;
    protected String encoding;
    @Setter
    protected FormatType httpContentType;

    public HttpMessage(String url) {
        this.url = url;
    }

    public HttpMessage() {
    }

    public String getHeaderValue(String key) {
        return this.headers.get(key);
    }

    public void putHeaderParameter(String key, String value) {
        this.headers.put(key, value);
    }

    /**
     * A null content type keeps the type already set.
     */
    public void setHttpContent(byte[] content, String encoding, FormatType contentType) {
        this.httpContent = content;
        this.encoding = encoding;
        if (null != contentType) {
            this.httpContentType = contentType;
        }
    }
}
