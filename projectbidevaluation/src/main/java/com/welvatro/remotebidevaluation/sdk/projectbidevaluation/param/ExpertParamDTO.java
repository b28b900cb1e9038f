/*
 * One expert to recuse, with ID card, library code, reason and site code.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The all-args constructor is the only one, taking the four fields in declared order.
 */
@AllArgsConstructor
@Data
public class ExpertParamDTO {

    /**
     * 专家身份证号码
     */
    private String expertIdCard;
    /**
     * 专家库编码
     */
    private String expertLibraryCode;
    /**
     * 回避原因
     */
    private String avoidReason;

    /**
     * 交易中心地点交易系统编码
     */
    private String tradingCenterSiteCode;

}
