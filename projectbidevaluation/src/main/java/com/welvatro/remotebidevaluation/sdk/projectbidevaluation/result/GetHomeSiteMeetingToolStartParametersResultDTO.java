/*
 * Holds start parameters for the home site meeting system, one for the client program and one for
 * the web version, each a free string set only through its setter.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and hash code come from both fields via Lombok, so changing either parameter after an
 * instance is used as a map key would make it unfindable.
 */
@EqualsAndHashCode
@ToString
public class GetHomeSiteMeetingToolStartParametersResultDTO {

  /**
   * 家园网会议系统(客户端程序)启动参数
   */
  private String homeSiteMeetingToolClientStartAddress;

  /**
   * 家园网会议系统(网页版)启动参数
   */
  private String homeSiteMeetingToolWebStartAddress;

  public String getHomeSiteMeetingToolClientStartAddress() {
    return homeSiteMeetingToolClientStartAddress;
  }

  public String getHomeSiteMeetingToolWebStartAddress() {
    return homeSiteMeetingToolWebStartAddress;
  }

  public void setHomeSiteMeetingToolClientStartAddress(String homeSiteMeetingToolClientStartAddress) {
    this.homeSiteMeetingToolClientStartAddress = homeSiteMeetingToolClientStartAddress;
  }

  public void setHomeSiteMeetingToolWebStartAddress(String homeSiteMeetingToolWebStartAddress) {
    this.homeSiteMeetingToolWebStartAddress = homeSiteMeetingToolWebStartAddress;
  }
}
