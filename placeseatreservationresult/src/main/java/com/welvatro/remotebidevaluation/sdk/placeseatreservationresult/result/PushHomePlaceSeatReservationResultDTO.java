package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.result;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 首页选择排位结果推送的返回结果
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class PushHomePlaceSeatReservationResultDTO {

    /**
     * 是否在首页推送本次选择排位结果
     */
    private Boolean pushMainPlaceSeatReservationResult;
}
