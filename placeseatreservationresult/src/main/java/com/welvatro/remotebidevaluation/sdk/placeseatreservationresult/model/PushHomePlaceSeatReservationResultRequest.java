/*
 * Builds the request for the cross-headquarters seat reservation push. It targets API_PATH, sets
 * the ServiceCode, FeatureCode and Version headers, and carries the caller's DTO as its data.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.model;

import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.API_PATH;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.FEATURE_CODE;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.PUSH_HOME_PLACE_SEAT_RESERVATION_RESULT;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.SERVICE_CODE;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.SERVICE_CODE_PLACE_SEAT_RESERVATION_RESULT;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.VERSION;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.VERSION_VALUE;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushHomePlaceSeatReservationResultParamDTO;

/**
 * Typed on its parameter DTO, so the inherited data field holds exactly that payload.
 */
public class PushHomePlaceSeatReservationResultRequest extends CommonRequest<PushHomePlaceSeatReservationResultParamDTO> {
    /**
     * The FeatureCode value comes from PUSH_HOME_PLACE_SEAT_RESERVATION_RESULT. The service code
     * and version match the other two requests, so this is the only header that sets this request
     * apart from them. The super call runs first, as Java requires, and sets the path before the
     * headers are added.
     */
    public PushHomePlaceSeatReservationResultRequest(PushHomePlaceSeatReservationResultParamDTO pushHomePlaceSeatReservationResultParamDTO) {
        super(API_PATH);
        putHeadParameter(SERVICE_CODE,SERVICE_CODE_PLACE_SEAT_RESERVATION_RESULT);
        putHeadParameter(FEATURE_CODE,PUSH_HOME_PLACE_SEAT_RESERVATION_RESULT);
        putHeadParameter(VERSION,VERSION_VALUE);
        this.data = pushHomePlaceSeatReservationResultParamDTO;
    }
}
