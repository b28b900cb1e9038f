/*
 * Holds request inputs for obtaining a meeting room ID, pairing project and section codes with
 * their names alongside site, system and tool codes.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param;

import lombok.Data;

@Data
public class GetMeetingRoomIdParamDTO {

    /**
     * 归属场地交易中心场地编码
     */
    private String homeTradingCenterSiteCode;

    /**
     * 交易中心/场地编码
     */
    private String tradingCenterSiteCode;

    /**
     * 交易平台系统编码
     */
    private String tradingSystemCode;

    /**
     * 招标项目编码
     */
    private String tenderProjectCode;

    /**
     * 标段（包）编号
     */
    private String bidSectionCode;

    /**
     * 招标项目名称
     */
    private String tenderProjectName;

    /**
     * 标段（包）名称
     */
    private String bidSectionName;

    /**
     * 远程方案研讨工具编码
     */
    private String meetingToolCode;

}
