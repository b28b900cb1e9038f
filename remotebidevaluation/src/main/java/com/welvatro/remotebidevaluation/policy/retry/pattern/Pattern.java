/*
 * Retry pattern that reads a header string, then reports retry eligibility and delay.
 */
package com.welvatro.remotebidevaluation.policy.retry.pattern;

public interface Pattern {
    Boolean meetState();

    void readFormHeadersContent(String waitingFor429);

    int escapeTime();
}
