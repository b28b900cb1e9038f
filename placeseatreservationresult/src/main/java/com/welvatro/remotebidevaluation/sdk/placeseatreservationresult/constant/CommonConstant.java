/*
 * Fixed path, header names and header values shared by the three request classes; only the
 * FeatureCode value differs between them.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.constant;

public interface CommonConstant {

    String API_PATH = "/RemoteBidEvaluationShare/DirectoryService/Components";

    String SERVICE_CODE = "ServiceCode";

    String FEATURE_CODE = "FeatureCode";

    String VERSION = "Version";

    String VERSION_VALUE = "V1.0.0";

    /**
     * Sent as the ServiceCode header value by every request in this package.
     */
    String SERVICE_CODE_PLACE_SEAT_RESERVATION_RESULT = "placeSeatReservationResult";

    String FEATURE_CODE_PUSH_PLACE_SEAT_RESERVATION_RESULT = "pushPlaceSeatReservationResult";

    String FEATURE_CODE_PUSH_PLACE_SEAT_RESERVATION_CHANGE_RESULT = "pushPlaceSeatReservationChangeResult";

    String PUSH_HOME_PLACE_SEAT_RESERVATION_RESULT = "pushHomePlaceSeatReservationResult";
}
