/*
 * Holds the home site evaluation tool code and meeting system code as two independent strings;
 * Lombok generates equals, hashCode and toString over both fields, while the getters and setters
 * are written by hand.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class GetHomeSiteEvaluationToolAndMeetingToolInfoResultDTO {

  /** 家园网评标工具代码 */
  private String evaluationToolCode;

  /** 家园网会议系统代码 */
  private String meetingToolCode;

  public String getEvaluationToolCode() {
    return evaluationToolCode;
  }

  public String getMeetingToolCode() {
    return meetingToolCode;
  }

  public void setEvaluationToolCode(String evaluationToolCode) {
    this.evaluationToolCode = evaluationToolCode;
  }

  public void setMeetingToolCode(String meetingToolCode) {
    this.meetingToolCode = meetingToolCode;
  }
}
