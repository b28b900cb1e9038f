/*
 * Holds a seat confirmation id with room and seat type strings; Lombok's @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param;

import lombok.Data;

@Data
public class PushPlaceSeatConfirmIdParamDTO {
    /**
     * 座席id 由分散评标场所颁发
     */
    private String placeSeatConfirmId;

    /**
     * 评标室类型 评审专家服务中心目录查询
     */
    private String evaluationRoomType;

    /**
     * 座席类型 评审专家服务中心目录查询
     */
    private String evaluationSeatType;
}
