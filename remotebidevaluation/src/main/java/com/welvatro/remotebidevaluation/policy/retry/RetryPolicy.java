package com.welvatro.remotebidevaluation.policy.retry;

import com.welvatro.remotebidevaluation.policy.retry.conditions.RetryCondition;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Description:定义 重试策略，由调用方的重试条件决定是否重试及等待时间
 */
@Getter
@AllArgsConstructor
public class RetryPolicy {

    /**
     * 重试条件
     */
    private final RetryCondition retryCondition;
}
