package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.result;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 选择排位结果推送的返回结果
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class PushPlaceSeatReservationResultDTO {

    /**
     * 是否推送本次选择排位结果
     */
    private Boolean pushPlaceSeatReservationResult;
}
