/*
 * Holds two start parameters for the home site evaluation tool, one for the client program and one
 * for the web version; either may be null, since only the setters assign them and nothing checks
 * them.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok builds equals and hashCode from both fields, so two results match only when the client
 * and web parameters are both equal, with nulls counting as equal.
 */
@EqualsAndHashCode
@ToString
public class GetHomeSiteEvaluationToolStartParametersResultDTO {

  /** 家园网评标工具(客户端程序)启动参数 */
  private String homeSiteEvaluationToolClientStartAddress;

  /** 家园网评标工具(网页版)启动参数 */
  private String homeSiteEvaluationToolWebStartAddress;

  public String getHomeSiteEvaluationToolClientStartAddress() {
    return homeSiteEvaluationToolClientStartAddress;
  }

  public String getHomeSiteEvaluationToolWebStartAddress() {
    return homeSiteEvaluationToolWebStartAddress;
  }

  public void setHomeSiteEvaluationToolClientStartAddress(String homeSiteEvaluationToolClientStartAddress) {
    this.homeSiteEvaluationToolClientStartAddress = homeSiteEvaluationToolClientStartAddress;
  }

  public void setHomeSiteEvaluationToolWebStartAddress(String homeSiteEvaluationToolWebStartAddress) {
    this.homeSiteEvaluationToolWebStartAddress = homeSiteEvaluationToolWebStartAddress;
  }
}
