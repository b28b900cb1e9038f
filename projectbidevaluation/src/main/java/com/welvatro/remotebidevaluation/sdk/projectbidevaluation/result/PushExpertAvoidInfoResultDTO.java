/*
 * Wraps the Boolean result of pushing expert avoidance info; Lombok adds the accessors, equality
 * and both constructors.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PushExpertAvoidInfoResultDTO {

  /**
   * 结果true false
   */
  private Boolean pushExpertAvoidInfoResult;
}
