/*
 * Encodes a string map as a request body in form, JSON or XML shape, returning UTF-8 bytes in each
 * case.
 */
package com.welvatro.remotebidevaluation.utils;

import cn.hutool.core.util.XmlUtil;
import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Description:定义 请求参数编码工具类
 */
public class ParameterHelper {

    private static final String ENCODING = "UTF-8";

    private ParameterHelper() {
    }

    /**
     * 表单编码 key=value&amp;key=value
     * @param params 参数
     * @return 字节
     * @throws UnsupportedEncodingException 编码异常
     */
    public static byte[] getFormData(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every pair but the first.
            if (result.length() > 0) {
                result.append("&");
            }
            // Keys and values are URL-encoded separately, so {"a b":"x&y"} becomes a+b=x%26y.
            result.append(URLEncoder.encode(entry.getKey(), ENCODING)).append("=")
                    .append(URLEncoder.encode(entry.getValue(), ENCODING));
        }
        return result.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * JSON编码
     * @param params 参数
     * @return 字节
     */
    public static byte[] getJsonData(Map<String, String> params) {
        // Values stay JSON strings, so {"a":"1"} is written as {"a":"1"}.
        return JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * XML编码，根节点为 xml
     * @param params 参数
     * @return 字节
     */
    public static byte[] getXmlData(Map<String, String> params) {
        // hutool writes each key as a child element of a root named xml, so {"a":"1"} yields
        // <a>1</a> inside <xml>.
        return XmlUtil.mapToXmlStr(params, "xml").getBytes(StandardCharsets.UTF_8);
    }
}
