/*
 * Shared header names for signed and authorized requests, such as timestamp, nonce, signature and
 * service, feature and version codes, plus the CA share token header and the Bearer prefix.
 */
package com.welvatro.remotebidevaluation.utils;

public interface CebsConstant {

    /**
     * Each value is sent as a literal header name, so its spelling must match what the server
     * reads.
     */
    public static final String TIME_STAMP = "Timestamp";
    public static final String NONCE = "Nonce";
    public static final String AUTHORIZATION = "Authorization";
    public static final String SIGNATURE = "Signature";
    public static final String CEBS_AUTH = "Cebs-Auth";
    public static final String SERVICE_CODE = "ServiceCode";
    public static final String FEATURE_CODE = "FeatureCode";
    /**
     * The constant is named VERSION_CODE, but the header it names is plain Version.
     */
    public static final String VERSION_CODE = "Version";


    public static final String CA_SHARE_TOKEN = "CAShareToken";


    /**
     * http请求头
     */
    public static final String BEARER_PREFIX = "Bearer ";

}
