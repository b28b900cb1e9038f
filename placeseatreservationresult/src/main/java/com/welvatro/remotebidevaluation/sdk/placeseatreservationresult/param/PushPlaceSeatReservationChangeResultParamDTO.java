/*
 * Holds the outcome of a change to a seat reservation at an evaluation venue: the application and
 * remote evaluation identifiers, the venue and its trading centres, the result status with its
 * failure reason, the requested seat count, the seat confirmation entries, and the change type and
 * reason.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param;

import java.util.List;

import lombok.Data;

@Data
public class PushPlaceSeatReservationChangeResultParamDTO {

    /**
     * 申请流水号
     */
    private String applyId;

    /**
     * 远程异地评标申请编号
     */
    private String remoteBidEvaluationId;

    /**
     * 场所名称
     */
    private String placeName;

    /**
     * 场所编码
     */
    private String placeCode;

    /**
     * 交易中心市场主体身份代码
     */
    private String tradingCenterCode;

    /**
     * 交易中心名称
     */
    private String tradingCenterName;

    /**
     * 评标（评审）现场所隶属交易中心标识码
     */
    private String homeTradingCenterSiteCode;

    /**
     * 评标（评审）现场所隶属交易中心名称
     */
    private String homeTradingCenterSiteName;

    /**
     * 评标（评审）现场管理系统编码
     */
    private String siteManagementSystemCode;

    /**
     * 评标场所席位申请类型
     */
    private String siteSeatApplyType;

    /**
     * 预约类型
     */
    private String reservationType;

    /**
     * 评标场所席位预约结果状态
     */
    private String placeSeatReservationResultStatus;

    /**
     * 评标场所席位预约失败原因
     */
    private String placeSeatReservationFailureReason;

    /**
     * 申请评标专家席位总数
     */
    private Integer evaluationSeatNum;

    /**
     * 评标场所席位确认编号列表
     */
    private List<PushPlaceSeatConfirmIdParamDTO> placeSeatConfirmIdList;

    /**
     * 评标场所席位申请备注
     */
    private String applyRemark;

    /**
     * 评标场所预约变更类型
     */
    private String reservationModifyType;

    /**
     * 评标场所预约变更原因
     */
    private String reservationModifyReason;

}
