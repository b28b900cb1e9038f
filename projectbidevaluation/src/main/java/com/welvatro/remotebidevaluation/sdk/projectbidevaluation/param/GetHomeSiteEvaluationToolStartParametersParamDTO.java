/*
 * Holds request inputs naming the sites, evaluation tool, tender project, section and expert for
 * fetching tool start parameters.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param;

import lombok.Data;

@Data
public class GetHomeSiteEvaluationToolStartParametersParamDTO {

    /**
     * 归属场地交易中心场地编码
     */
    private String homeTradingCenterSiteCode;

    /**
     * 评标工具编码
     */
    private String evaluationToolCode;

    /**
     * 招标项目编号
     */
    private String tenderProjectCode;

    /**
     * 标段（包）编号
     */
    private String bidSectionCode;

    /**
     * 专家身份证号
     */
    private String expertIdCard;

    /**
     * 场地交易中心场地编码
     */
    private String tradingCenterSiteCode;

}
