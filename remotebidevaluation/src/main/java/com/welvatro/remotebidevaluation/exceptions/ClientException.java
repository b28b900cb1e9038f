/*
 * Checked exception that carries an error code, error message, request id and error type, all
 * readable and writable through Lombok accessors. Both constructors build the message as code, " :
 * ", message (E400 and m400 give "E400 : m400") and set the type to Client, which subclasses
 * overwrite after super returns.
 */
package com.welvatro.remotebidevaluation.exceptions;

import lombok.Getter;
import lombok.Setter;

/**
 * Description:定义 客户端异常
 *
 */
@Getter
@Setter
public class ClientException extends Exception {

    private static final long serialVersionUID = 534996425110290578L;

    /**
     * 错误码
     */
    private String errCode;

    /**
     * 错误信息
     */
    private String errMsg;

    /**
     * 请求ID
     */
    private String requestId;

    /**
     * 错误类型
     */
    private ErrorType errorType;

    public ClientException(String errCode, String errMsg) {
        super(errCode + " : " + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.setErrorType(ErrorType.Client);
    }

    public ClientException(String errCode, String errMsg, Throwable cause) {
        super(errCode + " : " + errMsg, cause);
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.setErrorType(ErrorType.Client);
    }
}
