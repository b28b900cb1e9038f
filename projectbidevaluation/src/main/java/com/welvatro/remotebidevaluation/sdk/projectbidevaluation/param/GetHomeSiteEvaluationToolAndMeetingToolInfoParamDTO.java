/*
 * Identifies a home trading site and a remote evaluation record, with accessors generated by
 * Lombok's @Data.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param;

import lombok.Data;

@Data
public class GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO {
    /**
     * 归属方交易中心地点交易系统编码
     */
    private String homeTradingCenterSiteCode;
    /**
     * 归属方场地编码
     */
    private String tradingCenterSiteCode;
    /**
     * 异地评标信息编码
     */
    private String remoteBidEvaluationId;
}
