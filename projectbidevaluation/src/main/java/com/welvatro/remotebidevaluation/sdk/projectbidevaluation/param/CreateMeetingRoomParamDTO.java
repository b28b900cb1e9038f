/*
 * Holds the settings for creating a meeting room for one project's bid section: the room name,
 * verify mode, user limit, room and chair passwords, and the meeting tool and site codes.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds a getter and setter for each field; no constructor is declared, so callers fill
 * fields through setters and any left unset stay null.
 */
@Getter
@Setter
public class CreateMeetingRoomParamDTO {

    /**
     * 会议室名称
     */
    private String meetingRoomName;
    /**
     * 项目编码
     */
    private String tenderProjectCode;

    /**
     * 标段编码
     */
    private String bidSectionCode;
    /**
     * 会议室验证模式
     */
    private String verifyMode;
    /**
     * 最大登陆人数
     */
    private Integer maxUserCount;
    /**
     * 会议室密码
     */
    private String password;
    /**
     * 是否启用主持人
     */
    private String enableChair;
    /**
     * 主持人密码
     */
    private String chairPassword;
    /**
     * 会议工具编码
     */
    private String  meetingToolCode;

    /**
     * 交易地点电子交易系统编码
     */
    private String  tradingCenterSiteCode;
}
