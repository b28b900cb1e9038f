/*
 * Base for typed requests that are signed and sent over HTTP. Each instance holds the API path and
 * business body given at construction, plus query and body parameter maps that subclasses fill. A
 * subclass names the response class and builds the signature and final URL. DefaultCebsClient sets
 * the URL to the service address plus apiPath before it calls signRequest, then sends what the
 * request exposes as method, headers and content.
 */
package com.welvatro.remotebidevaluation;

import com.welvatro.remotebidevaluation.http.FormatType;
import com.welvatro.remotebidevaluation.http.HttpRequest;
import com.welvatro.remotebidevaluation.profile.IClientProfile;
import com.welvatro.remotebidevaluation.utils.ParameterHelper;
import lombok.Getter;
import lombok.Setter;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Description: 定义 SDK请求实体基类
 */
@Getter
public abstract class CebsRequest<T extends CebsResponse> extends HttpRequest {

    /**
     * 接口路径
     */
    private final String apiPath;

    /**
     * 请求业务数据
     */
    private final Object body;

    /**
     * 协议
     */
    private final String sysProtocol = "http";

    /**
     * 响应格式
     */
    @Setter
    private FormatType sysAcceptFormat;

    /**
     * Starts empty; only subclasses and callers decide what goes in, and a repeated name
     * overwrites the earlier value.
     */
    private final Map<String, String> sysQueryParameters = new HashMap<>();

    /**
     * Same overwrite rule as the query map; filled through putBodyParameter.
     */
    private final Map<String, String> sysBodyParameters = new HashMap<>();

    /**
     * The body object is kept as given; nothing here serialises or copies it.
     */
    public CebsRequest(String apiPath, Object data) {
        this.apiPath = apiPath;
        this.body = data;
    }

    /**
     * 每次调用生成新的请求唯一标识（Nonce）
     * @return UUID
     */
    public String getRequestUUID() {
        // A fresh value on every call, so a caller that needs the same nonce in both the signature
        // and a header must read it once and keep it.
        return UUID.randomUUID().toString();
    }

    public void putBodyParameter(String name, String value) {
        this.sysBodyParameters.put(name, value);
    }

    /**
     * 拼接查询字符串
     * @param parameters 参数
     * @return key=value&amp;key=value
     * @throws UnsupportedEncodingException 编码异常
     */
    public String concatQueryString(Map<String, String> parameters) throws UnsupportedEncodingException {
        // The form-encoded bytes from ParameterHelper are decoded as UTF-8, giving the
        // "key=value&key=value" text for a URL or signature.
        return new String(ParameterHelper.getFormData(parameters), StandardCharsets.UTF_8);
    }

    /**
     * 响应实体类型
     * @return 类型
     */
    public abstract Class<T> getResponseClass();

    /**
     * 签名请求
     * @param clientProfile 用户身份
     * @return 签名后的请求
     * @throws UnsupportedEncodingException 编码异常
     */
    public abstract HttpRequest signRequest(IClientProfile clientProfile) throws UnsupportedEncodingException;

    /**
     * 组装请求地址
     * @param endpoint 地址
     * @param queries 查询参数
     * @return 请求地址
     * @throws UnsupportedEncodingException 编码异常
     */
    public abstract String composeUrl(String endpoint, Map<String, String> queries) throws UnsupportedEncodingException;
}
