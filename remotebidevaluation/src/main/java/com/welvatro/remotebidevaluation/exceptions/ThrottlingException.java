/*
 * Client exception marked with the Throttling error type. Each constructor sets that type, and the
 * request-id variant does so by delegating to the two-argument constructor before it records the
 * id.
 */
package com.welvatro.remotebidevaluation.exceptions;

/**
 * Description:定义 限流异常
 *
 */
public class ThrottlingException extends ClientException {

    private static final long serialVersionUID = 7345371390798165333L;

    public ThrottlingException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
        this.setErrorType(ErrorType.Throttling);
    }

    public ThrottlingException(String errCode, String errMsg, String requestId) {
        this(errCode, errMsg);
        this.setRequestId(requestId);
    }

    public ThrottlingException(String errCode, String errMsg, Throwable exception) {
        super(errCode, errMsg,exception);
        this.setErrorType(ErrorType.Throttling);
    }
}
