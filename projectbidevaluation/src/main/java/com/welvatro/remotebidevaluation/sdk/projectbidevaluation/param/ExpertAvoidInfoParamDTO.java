/*
 * Groups the experts to recuse for one bid section and remote evaluation record, with the site and
 * evaluation tool codes.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param;

import java.util.List;

import lombok.Data;

@Data
public class ExpertAvoidInfoParamDTO {


    /**
     * 标段编码
     */
    private String bidSectionCode;

    /**
     * 异地评标信息编码
     */
    private String remoteBidEvaluationId;

    /**
     * 异地交易地点为所在交易系统编码
     */
    private String tradingCenterSiteCode;

    /**
     * 当前交易地点异地评标工具编码
     */
    private String placeExpertBidEvaluationLoginToolCode;
    /**
     * 专家回避信息
     */
    private List<ExpertParamDTO> expertList;
}
