package com.welvatro.remotebidevaluation.exceptions;

/**
 * Description:定义 错误类型
 *
 */
public enum ErrorType {
    /*
     * Client ，Server，Throttling，Unknown
     */
    Client,
    Server,
    /**
     * ThrottlingException sets this type although it extends ClientException, so throttling stays
     * distinguishable from Client.
     */
    Throttling,
    Unknown
}
