/*
 * Base for RPC requests that default to POST, expect JSON back and send form-encoded bodies.
 * signRequest builds the outgoing request: it gathers the body, timestamp, nonce, one credential
 * header and preset header values into a sorted map and signs their joined text plus a short salt
 * with the signature secret. It then writes the matching headers, puts the body under
 * businessData, composes the URL and encodes the body parameters. FeatureCode, ServiceCode,
 * Version and Cebs-Auth must be set as headers before signing to take part in the signature.
 */
package com.welvatro.remotebidevaluation;

import com.alibaba.fastjson.JSONObject;
import com.welvatro.remotebidevaluation.auth.signers.HmacSM3Signer;
import com.welvatro.remotebidevaluation.http.FormatType;
import com.welvatro.remotebidevaluation.http.HttpRequest;
import com.welvatro.remotebidevaluation.http.MethodType;
import com.welvatro.remotebidevaluation.profile.IClientProfile;
import com.welvatro.remotebidevaluation.utils.ParameterHelper;
import com.welvatro.remotebidevaluation.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * Description: 定义 SDK请求实体基类
 */
public abstract class RpcCebsRequest<T extends CebsResponse> extends CebsRequest<T> {
    /**
     * This is the key under which the body is both sent and signed.
     */
    private static final String BUSINESS_DATA = "businessData";
    private static final String BASIC_HEADER_PREFIX = "Basic ";

    /**
     * Defaults are applied after the superclass constructor, so a subclass can still override them
     * afterwards.
     */
    public RpcCebsRequest(String apiPath, Object data){
        super(apiPath,data);
        this.initializePost();
    }

    private void initializePost() {
        // 设置默认的请求方法和格式
        this.setSysMethod(MethodType.POST);
        this.setSysAcceptFormat(FormatType.JSON);
        this.setHttpContentType(FormatType.FORM);
    }


    public void setSysAcceptFormat(FormatType sysAcceptFormat) {
       super.setSysAcceptFormat(sysAcceptFormat);
    }

    public String composeUrl(String endpoint, Map<String, String> queries) throws UnsupportedEncodingException {
        // A null map falls back to the request's own query parameters.
        Map<String, String> mapQueries = queries == null ? getSysQueryParameters() : queries;
        StringBuilder urlBuilder = new StringBuilder();
        String protocol = getSysProtocol();
        if (endpoint.indexOf(protocol) == -1) {
            urlBuilder.append(protocol).append("://");
        }

        urlBuilder.append(endpoint);
        // Without a "?", "/?" is added so the query string has a place; otherwise the query is
        // appended right after the existing text.
        if (-1 == urlBuilder.indexOf("?")) {
            urlBuilder.append("/?");
        }

        String query = this.concatQueryString(mapQueries);
        return urlBuilder.append(query).toString();
    }

    public HttpRequest signRequest(IClientProfile clientProfile) throws IllegalStateException, UnsupportedEncodingException {
        String token  = clientProfile.getToken();
        // A String body is used as is, because JSON serialization would wrap it in quotes, turning
        // abc into "abc".
        String body = JSONObject.toJSONString(getBody());
        Object obj = this.getBody();
        if(obj instanceof String){
            body = (String)obj ;
        }
        String requestUUID = this.getRequestUUID();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The Basic credential is always built but only used when the profile has no token.
        String authorization = BASIC_HEADER_PREFIX + Base64.getEncoder().encodeToString((clientProfile.getClientId() + ":" + clientProfile.getClientSecret()).getBytes());

        // A TreeMap orders keys by String order, uppercase before lowercase: Authorization or
        // CAShareToken, Cebs-Auth, FeatureCode, Nonce, ServiceCode, Timestamp, Version, then
        // businessData last.
        TreeMap<String,Object> map=new TreeMap<>();
        map.put(BUSINESS_DATA,body);
        map.put("Timestamp",timestamp);
        map.put("Nonce",requestUUID);
        // A non-empty token wins over client id and secret, and only the chosen credential is both
        // sent and signed.
        if(!StringUtils.isEmpty(token)){
            //设置token
            putHeaderParameter("CAShareToken", "Bearer " + token);
            map.put("CAShareToken",  "Bearer " + token);
        }else{
            putHeaderParameter("Authorization", authorization);
            map.put("Authorization", authorization);
        }

        //设置特征码
        map.put("FeatureCode",getHeaderValue("FeatureCode"));
        //设置服务码
        map.put("ServiceCode",getHeaderValue("ServiceCode"));
        //设置版本代码
        map.put("Version",getHeaderValue("Version"));

        //设置 Cebs-Auth
        map.put("Cebs-Auth",getHeaderValue("Cebs-Auth"));

        //计算签名
        String toSignStr = treeMapToString(map);
        //计算拼接时间戳和Nonce的字符串
        String salt = timestamp.substring(0,3) + requestUUID.substring(0,3);

        // The signature covers the joined map followed directly by the salt.
        String signature =  HmacSM3Signer.signString(toSignStr+ salt, clientProfile.getSignatureSecret());

        //设置 时间戳
        putHeaderParameter("Timestamp", timestamp);
        //设置 Nonce
        putHeaderParameter("Nonce", requestUUID);
        //设置 签名
        putHeaderParameter("Signature", signature);

        //设置入参中 TradingSystemCode/ExpertLibraryShareCode/EvaluationToolCode/SiteManagementSystemCode
        putHeaderParameter(clientProfile.getInitType().getHeaderKey(), clientProfile.getTradingSystemOrExpertLibraryCode());
        //设置请求body
        putBodyParameter(BUSINESS_DATA, body);

        // The URL is rewritten in place with the current query parameters appended.
        setSysUrl(composeUrl(getSysUrl(), getSysQueryParameters()));

        // The body parameters, which now include businessData, are encoded by content type, and
        // form encoding is the default set at construction.
        Map<String, String> bodyParams = getSysBodyParameters();
        if (bodyParams != null && !bodyParams.isEmpty()) {
            byte[] data;
            if (FormatType.JSON == getHttpContentType()) {
                data = ParameterHelper.getJsonData(bodyParams);
            } else if (FormatType.XML == getHttpContentType()) {
                data = ParameterHelper.getXmlData(bodyParams);
            } else {
                data = ParameterHelper.getFormData(bodyParams);
            }
            setHttpContent(data,"UTF-8",null);
        }
        // The same object, now carrying headers, URL and content, is returned as the HttpRequest.
        return this;
    }

    /**
     * Entries with null values, such as a header never set, are skipped, and commas go only
     * between written entries: {A=1, B=null, C=3} gives "A=1,C=3".
     */
    private String treeMapToString(Map<String, Object> map){
        StringBuilder stringBuilder =new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if(entry.getValue() != null){
                if(stringBuilder.length() > 0){
                    stringBuilder.append(",");
                }
                stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return stringBuilder.toString();
    }

}
