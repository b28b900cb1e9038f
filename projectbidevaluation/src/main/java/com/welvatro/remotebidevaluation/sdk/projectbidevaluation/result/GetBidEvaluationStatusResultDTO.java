/*
 * Holds a bid evaluation status and the time it last changed; fastjson maps that time to and from
 * yyyy-MM-dd HH:mm:ss text, and Lombok @Data generates the accessors and equality.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class GetBidEvaluationStatusResultDTO {

  /**
   * 评标状态
   */
  private String bidEvaluationStatus;

  /**
   * 评标状态字段变动时间
   */
  @JSONField(format = "yyyy-MM-dd HH:mm:ss")
  private LocalDateTime bidEvaluationStatusChangeTime;
}
