/*
 * Holds an API path, header parameters and a typed business payload;
 * DefaultCebsClient.getCommonResponse copies these into a CommonRpcRequest and sends that.
 */
package com.welvatro.remotebidevaluation;

import lombok.Getter;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:定义 通用请求实体，由客户端转换为 CommonRpcRequest 发送
 */
@Getter
public class CommonRequest<T> {

    /**
     * 接口路径
     */
    private final String apiPath;

    /**
     * 请求头参数（ServiceCode、FeatureCode、Version 等）
     */
    private final Map<String, String> headParameters = new HashMap<>();

    /**
     * 请求业务数据
     */
    protected T data;

    /**
     * Only the path is set here; headers and data are filled afterwards.
     */
    public CommonRequest(String apiPath) {
        this.apiPath = apiPath;
    }

    /**
     * Later values replace earlier ones under the same name; each entry becomes an HTTP header on
     * the sent request.
     */
    public void putHeadParameter(String name, String value) {
        this.headParameters.put(name, value);
    }
}
