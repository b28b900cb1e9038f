/*
 * HTTP response holding the status code and reason phrase alongside the headers and content it
 * inherits.
 */
package com.welvatro.remotebidevaluation.http;

/**
 * Description: 定义 返回实体
 */
public class HttpResponse extends HttpMessage {
    private int statusCode;
    private String reasonPhrase;

    public HttpResponse(String url){
        super(url);
    }

    public HttpResponse(){

    }

    public void setHttpContent(byte[] content, String encoding, FormatType contentType) {
        this.httpContent = content;
        this.encoding = encoding;
        this.httpContentType = contentType;
    }

    @Override
    public String getHeaderValue(String key) {
        // The exact key is tried first, then its lower-cased form, so "Content-Type" finds a
        // header stored as "content-type"; one stored in any other mixed casing is not found.
        String value = this.headers.get(key);
        if (null == value) {
            value = this.headers.get(key.toLowerCase());
        }

        return value;
    }



    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Only 200 counts, so other 2xx codes such as 201 or 204 report false.
     */
    public boolean isSuccess() {
        return 200 == this.statusCode;
    }

    public String getReasonPhrase() {
        return this.reasonPhrase;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public String toString() {
        return "HttpResponse(super=" + super.toString() + ", statusCode=" + this.getStatusCode() + ", reasonPhrase=" + this.getReasonPhrase() + ")";
    }
}
