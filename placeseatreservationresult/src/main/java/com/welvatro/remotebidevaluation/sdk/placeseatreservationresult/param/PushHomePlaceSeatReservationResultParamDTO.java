/*
 * Carries the payload for the cross-headquarters seat reservation push: one remote evaluation id,
 * the applying unit's home trading center code and name, an apply type, and a list of per-seat
 * PlaceSeatConfirm entries. PushHomePlaceSeatReservationResultRequest stores an instance as its
 * data, so whatever the caller sets here is what that request carries. The fields are plain
 * strings or a list with no defaults, so any field left unset stays null.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param;

import java.util.List;

/**
 * Mutable bean with the implicit no-arg constructor; every setter stores the value as given, with
 * no checking, trimming or copying.
 */
public class PushHomePlaceSeatReservationResultParamDTO {

    /**
     * A static nested class, so entries can be built without an outer instance. Each entry
     * describes one reserved seat, with place, seat, owning trading center and region codes plus
     * the reservation, room and seat types, all held as strings.
     */
    public static class PlaceSeatConfirm {

        /**
         * 座席id 由分散评标场所颁发
         */
        private String placeSeatConfirmId;

        /**
         * 场所名称
         */
        private String placeName;

        /**
         * 场所编码
         */
        private String placeCode;

        /**
         * 分散评标场所系统编码
         */
        private String placeManagementSystemCode;

        /**
         * 座席代码,各地分散评标场所的唯一代码
         */
        private String seatCode;

        /**
         * 交易中心/分中心代码 所属关系
         */
        private String tradingCenterSiteCode;

        /**
         * 交易中心/分中心名称 所属关系
         */
        private String tradingCenterSiteName;

        /**
         * 场所地址
         */
        private String placeAddress;

        /**
         * 行政区域编码
         */
        private String regionCode;

        /**
         * 预留类型 01-固定时间预留，02-非固定时间预留
         */
        private String reservationType;

        /**
         * 评标室类型 评审专家服务中心目录查询
         */
        private String evaluationRoomType;

        /**
         * 座席类型 评审专家服务中心目录查询
         */
        private String evaluationSeatType;

        public String getPlaceSeatConfirmId() {
            return placeSeatConfirmId;
        }

        public void setPlaceSeatConfirmId(String placeSeatConfirmId) {
            this.placeSeatConfirmId = placeSeatConfirmId;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public String getPlaceCode() {
            return placeCode;
        }

        public void setPlaceCode(String placeCode) {
            this.placeCode = placeCode;
        }

        public String getPlaceManagementSystemCode() {
            return placeManagementSystemCode;
        }

        public void setPlaceManagementSystemCode(String placeManagementSystemCode) {
            this.placeManagementSystemCode = placeManagementSystemCode;
        }

        public String getSeatCode() {
            return seatCode;
        }

        public void setSeatCode(String seatCode) {
            this.seatCode = seatCode;
        }

        public String getEvaluationRoomType() {
            return evaluationRoomType;
        }

        public void setEvaluationRoomType(String evaluationRoomType) {
            this.evaluationRoomType = evaluationRoomType;
        }

        public String getEvaluationSeatType() {
            return evaluationSeatType;
        }

        public void setEvaluationSeatType(String evaluationSeatType) {
            this.evaluationSeatType = evaluationSeatType;
        }

        public String getTradingCenterSiteCode() {
            return tradingCenterSiteCode;
        }

        public void setTradingCenterSiteCode(String tradingCenterSiteCode) {
            this.tradingCenterSiteCode = tradingCenterSiteCode;
        }

        public String getTradingCenterSiteName() {
            return tradingCenterSiteName;
        }

        public void setTradingCenterSiteName(String tradingCenterSiteName) {
            this.tradingCenterSiteName = tradingCenterSiteName;
        }

        public String getPlaceAddress() {
            return placeAddress;
        }

        public void setPlaceAddress(String placeAddress) {
            this.placeAddress = placeAddress;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        /**
         * Accepts any string; the values 01 and 02 listed on the field are not checked anywhere in
         * this class.
         */
        public String getReservationType() {
            return reservationType;
        }

        public void setReservationType(String reservationType) {
            this.reservationType = reservationType;
        }
    }


    /**
     * 远程异地评标编号
     */
    private String remoteBidEvaluationId;

    /**
     * 申请单位所属的省级交易中心/分中心信息 进驻系统在交易系统数据中心注册的省级交易中心或各分中心代码
     */
    private String homeTradingCenterSiteCode;

    /**
     * 申请单位所属的省级交易中心/分中心名称 进驻系统在交易系统数据中心注册的省级交易中心或各分中心名称
     */
    private String homeTradingCenterSiteName;
    /**
     * 使用场所信息
     */
    private List<PlaceSeatConfirm> placeSeatConfirmIdList;

    /**
     * 远程异地座席申请类型
     * <enum name="01" description="原方案"/>
     * <enum name="02" description="从重预留"/>
     */
    private String siteSeatApplyType;

    public String getRemoteBidEvaluationId() {
        return remoteBidEvaluationId;
    }

    public void setRemoteBidEvaluationId(String remoteBidEvaluationId) {
        this.remoteBidEvaluationId = remoteBidEvaluationId;
    }

    /**
     * Code and name have separate setters, so nothing here keeps the home trading center code and
     * name consistent with each other.
     */
    public String getHomeTradingCenterSiteCode() {
        return homeTradingCenterSiteCode;
    }

    public void setHomeTradingCenterSiteCode(String homeTradingCenterSiteCode) {
        this.homeTradingCenterSiteCode = homeTradingCenterSiteCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes this DTO's payload; it is null until set.
     */
    public List<PlaceSeatConfirm> getPlaceSeatConfirmIdList() {
        return placeSeatConfirmIdList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list also
     * show up in this DTO.
     */
    public void setPlaceSeatConfirmIdList(List<PlaceSeatConfirm> placeSeatConfirmIdList) {
        this.placeSeatConfirmIdList = placeSeatConfirmIdList;
    }

    public String getSiteSeatApplyType() {
        return siteSeatApplyType;
    }

    /**
     * Any string is accepted; nothing here limits it to the 01 and 02 values listed on the field.
     */
    public void setSiteSeatApplyType(String siteSeatApplyType) {
        this.siteSeatApplyType = siteSeatApplyType;
    }

    public String getHomeTradingCenterSiteName() {
        return homeTradingCenterSiteName;
    }

    public void setHomeTradingCenterSiteName(String homeTradingCenterSiteName) {
        this.homeTradingCenterSiteName = homeTradingCenterSiteName;
    }
}
