/*
 * Builds the request for the first push of a place seat reservation result: the path from
 * API_PATH, the ServiceCode, FeatureCode and Version headers, and the caller's DTO as data.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.model;

import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.API_PATH;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.FEATURE_CODE;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.FEATURE_CODE_PUSH_PLACE_SEAT_RESERVATION_RESULT;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.SERVICE_CODE;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.SERVICE_CODE_PLACE_SEAT_RESERVATION_RESULT;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.VERSION;
import static com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant.CommonConstant.VERSION_VALUE;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushPlaceSeatReservationResultParamDTO;

/**
 * 分散评标场所预留座席结果
 */
public class PushPlaceSeatReservationResultRequest extends CommonRequest<PushPlaceSeatReservationResultParamDTO> {
    /**
     * All header values are constants, so two instances differ only in the DTO they carry;
     * PlaceSeatReservationResult creates a new one on each call.
     */
    public PushPlaceSeatReservationResultRequest(PushPlaceSeatReservationResultParamDTO pushPlaceSeatReservationResultParamDTO) {
        super(API_PATH);
        putHeadParameter(SERVICE_CODE,SERVICE_CODE_PLACE_SEAT_RESERVATION_RESULT);
        // FeatureCode pushPlaceSeatReservationResult is the one header that tells this request
        // apart from the change and home requests, which share the other two header values.
        putHeadParameter(FEATURE_CODE,FEATURE_CODE_PUSH_PLACE_SEAT_RESERVATION_RESULT);
        putHeadParameter(VERSION,VERSION_VALUE);
        this.data = pushPlaceSeatReservationResultParamDTO;
    }
}
