package com.welvatro.remotebidevaluation.policy.retry;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Description:定义 重试上下文
 */
@Getter
@AllArgsConstructor
public class RetryPolicyContext {

    /**
     * 已重试次数
     */
    private final int retriesAttempted;

    /**
     * 本次请求的异常，无异常时为 null
     */
    private final Exception exception;

    /**
     * 本次请求的 HTTP 状态码，无响应时为 0
     */
    private final int httpStatusCode;
}
