/*
 * Shared string error codes, each prefixed "SDK.", for endpoint resolving, endpoint testability,
 * invalid server responses and an unreachable server.
 */
package com.welvatro.remotebidevaluation.exceptions;

public class ErrorCodeConstant {

    /**
     * SDK_Endpoint_Resolving_Error
     */
    public static final String SDK_ENDPOINT_RESOLVING_ERROR = "SDK.EndpointResolvingError";

    /**
     * SDK_Endpoint_Testability
     */
    public static final String SDK_ENDPOINT_TESTABILITY = "SDK.EndpointTestability";

    /**
     * 服务端请求异常
     */
    public static final String SDK_INVALID_SERVER_RESPONSE = "SDK.InvalidServerResponse";

    /**
     * 服务端不可达
     */
    public static final String SDK_SERVER_UNREACHABLE = "SDK.ServerUnreachable";
}
