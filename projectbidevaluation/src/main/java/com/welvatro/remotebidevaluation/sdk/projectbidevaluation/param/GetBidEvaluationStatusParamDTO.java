/*
 * Query parameters for a bid section's evaluation status, naming the home site and trading system,
 * the project, the remote evaluation record and the evaluation tool.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param;

import lombok.Data;

/**
 * Lombok supplies a no-arg constructor and setters, so unset codes stay null.
 */
@Data
public class GetBidEvaluationStatusParamDTO {

    /**
     * 归属方交易中心地点交易系统编码
     */
    private String homeTradingCenterSiteCode;

    /**
     * 归属方场地编码
     */
    private String tradingCenterSiteCode;

    /**
     * 归属方交易系统编码
     */
    private String tradingSystemCode;

    /**
     * 标段编码
     */
    private String bidSectionCode;

    /**
     * 项目编码
     */
    private String tenderProjectCode;

    /**
     * 异地评标信息编码
     */
    private String remoteBidEvaluationId;

    /**
     * 评标工具编码
     */
    private String evaluationToolCode;
}
