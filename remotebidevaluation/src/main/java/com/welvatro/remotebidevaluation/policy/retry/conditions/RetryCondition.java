/*
 * Defines a retry rule that reads the shared RetryPolicyContext to decide whether another attempt
 * is allowed and how long to wait.
 */
package com.welvatro.remotebidevaluation.policy.retry.conditions;

import com.welvatro.remotebidevaluation.policy.retry.RetryPolicyContext;

public interface RetryCondition {
    /**
     * 判断当前重试状态是否满足重试条件
     * @return true满足条件，false不满足条件
     */
    boolean meetState(RetryPolicyContext context);

    /**
     * 根据当前retry状态进入下一次retry的间隔时间
     */
    int escapeTime(RetryPolicyContext context);
}
