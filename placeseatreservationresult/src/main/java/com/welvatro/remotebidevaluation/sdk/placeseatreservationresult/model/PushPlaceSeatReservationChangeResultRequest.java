/*
 * Builds the request that pushes a change to a seat reservation result, using API_PATH as the
 * path, three fixed headers, and the caller's change DTO as its data.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.model;

import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.API_PATH;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.FEATURE_CODE;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.FEATURE_CODE_PUSH_PLACE_SEAT_RESERVATION_CHANGE_RESULT;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.SERVICE_CODE;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.SERVICE_CODE_PLACE_SEAT_RESERVATION_RESULT;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.VERSION;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.VERSION_VALUE;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushPlaceSeatReservationChangeResultParamDTO;

/**
 * 分散评标场所预留座席变更结果
 */
public class PushPlaceSeatReservationChangeResultRequest extends CommonRequest<PushPlaceSeatReservationChangeResultParamDTO> {
    /**
     * Differs from the plain result request only in its FeatureCode value and payload type. Header
     * names and the V1.0.0 version string come from CommonConstant, so editing them there changes
     * all three requests at once.
     */
    public PushPlaceSeatReservationChangeResultRequest(PushPlaceSeatReservationChangeResultParamDTO pushPlaceSeatReservationChangeResultParamDTO) {
        super(API_PATH);
        putHeadParameter(SERVICE_CODE,SERVICE_CODE_PLACE_SEAT_RESERVATION_RESULT);
        putHeadParameter(FEATURE_CODE,FEATURE_CODE_PUSH_PLACE_SEAT_RESERVATION_CHANGE_RESULT);
        putHeadParameter(VERSION,VERSION_VALUE);
        // Stored by reference with no null check, so a null DTO leaves data null.
        this.data = pushPlaceSeatReservationChangeResultParamDTO;
    }
}
