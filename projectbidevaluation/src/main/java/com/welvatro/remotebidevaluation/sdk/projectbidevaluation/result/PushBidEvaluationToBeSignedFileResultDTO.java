/*
 * Reports whether pushing a bid evaluation file to be signed succeeded, as a Boolean that stays
 * null until set, so callers that unbox it must check for null first.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result;

public class PushBidEvaluationToBeSignedFileResultDTO {
  /**
   * 结果true false
   */
  private Boolean pushBidEvaluationToBeSignedFileStatus;

  public Boolean getPushBidEvaluationToBeSignedFileStatus() {
    return pushBidEvaluationToBeSignedFileStatus;
  }

  public void setPushBidEvaluationToBeSignedFileStatus(Boolean pushBidEvaluationToBeSignedFileStatus) {
    this.pushBidEvaluationToBeSignedFileStatus = pushBidEvaluationToBeSignedFileStatus;
  }
}
