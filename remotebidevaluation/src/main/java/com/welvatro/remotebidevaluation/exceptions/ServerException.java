/*
 * Client exception whose error type is switched to Server after the parent constructor has set
 * Client; one constructor also records the request id.
 */
package com.welvatro.remotebidevaluation.exceptions;

/**
 * Description:定义 服务端异常
 *
 */
public class ServerException extends ClientException {

    private static final long serialVersionUID = -7345371390798165336L;

    public ServerException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
        // Has to come after super, which has just set the type to Client.
        this.setErrorType(ErrorType.Server);
    }

    public ServerException(String errCode, String errMsg, String requestId) {
        this(errCode, errMsg);
        this.setRequestId(requestId);
    }

    public ServerException(String errCode, String errMsg, Throwable cause) {
        super(errCode, errMsg, cause);
        this.setErrorType(ErrorType.Server);
    }
}
