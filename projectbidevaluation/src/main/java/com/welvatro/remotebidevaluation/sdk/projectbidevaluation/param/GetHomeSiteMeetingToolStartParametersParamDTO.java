/*
 * Holds request inputs naming the sites, meeting tool, room and expert for fetching meeting tool
 * start parameters.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param;

import lombok.Data;

@Data
public class GetHomeSiteMeetingToolStartParametersParamDTO {

    /**
     * 归属场地交易中心场地编码
     */
    private String homeTradingCenterSiteCode;

    /**
     * 远程方案研讨工具编码
     */
    private String meetingToolCode;

    /**
     * 会议室ID
     */
    private String meetingRoomId;

    /**
     * 专家身份证号
     */
    private String expertIdCard;

    /**
     * 专家姓名
     */
    private String expertName;

    /**
     * 场地交易中心场地编码
     */
    private String tradingCenterSiteCode;

}
