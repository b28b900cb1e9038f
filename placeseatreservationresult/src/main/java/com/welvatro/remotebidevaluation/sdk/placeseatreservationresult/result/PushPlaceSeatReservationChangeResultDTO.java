package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.result;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 选择排位状态变更推送的返回结果
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class PushPlaceSeatReservationChangeResultDTO {

    /**
     * 是否推送本次选择排位变更结果
     */
    private Boolean pushPlaceSeatReservationChangeResult;
}
