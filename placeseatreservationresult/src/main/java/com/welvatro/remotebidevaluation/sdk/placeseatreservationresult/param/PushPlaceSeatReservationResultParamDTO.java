package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param;

import lombok.Data;

import java.util.List;

/**
 * 推送场所席位预约结果请求参数
 */
@Data
public class PushPlaceSeatReservationResultParamDTO{

    /**
     * 席位申请ID
     */
    private String applyId;

    /**
     * 平台内部可实现唯一区分远程异地评标项目ID
     */
    private String remoteBidEvaluationId;

    /**
     * 远程异地评标场所名称
     */
    private String placeName;

    /**
     * 远程异地评标场所代码
     */
    private String placeCode;

    /**
     * 交易中心站点代码
     */
    private String tradingCenterSiteCode;

    /**
     * 交易中心站点名称
     */
    private String tradingCenterSiteName;

    /**
     * 归属交易中心站点代码
     */
    private String homeTradingCenterSiteCode;

    /**
     * 归属交易中心站点名称
     */
    private String homeTradingCenterSiteName;

    /**
     * 场所端平台系统代码
     */
    private String placeManagementSystemCode;


    /**
     * 站点席位申请类型
     */
    private String siteSeatApplyType;

    /**
     * 场所席位预约类型
     */
    private String reservationType;

    /**
     * 场所席位预约结果状态
     */
    private String placeSeatReservationResultStatus;

    /**
     * 场所席位预约失败原因
     */
    private String placeSeatReservationFailureReason;

    /**
     * 申请评标席位数量
     */
    private Integer evaluationSeatNum;

    /**
     * 场所席位确认Id列表
     */
    private List<PushPlaceSeatConfirmIdParamDTO> placeSeatConfirmIdList;


    /**
     * 申请备注
     */
    private String applyRemark;
}
