/*
 * Exposes three static push operations for place seat reservation results, and all three follow
 * the same path. Each wraps the caller's parameter DTO in a request object that fixes the path and
 * header codes. It then hands that request, with the expected result class, to the shared client
 * from PlaceSeatReservationResultSingleton. The singleton must be set up with init before any push
 * call, or getInstance throws a RuntimeException before a request is handed to the client.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult;

import com.welvatro.remotebidevaluation.exceptions.ClientException;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.model.PushHomePlaceSeatReservationResultRequest;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.model.PushPlaceSeatReservationChangeResultRequest;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.model.PushPlaceSeatReservationResultRequest;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushHomePlaceSeatReservationResultParamDTO;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushPlaceSeatReservationChangeResultParamDTO;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushPlaceSeatReservationResultParamDTO;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.result.PushHomePlaceSeatReservationResultDTO;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.result.PushPlaceSeatReservationChangeResultDTO;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.result.PushPlaceSeatReservationResultDTO;

/**
 * Holds no state of its own; all three methods share the one client kept by
 * PlaceSeatReservationResultSingleton, so they all use the service URL and credentials given to
 * init.
 */
public class PlaceSeatReservationResult {
    /***
     * 推送分散评标场所预留座席结果
     * @param pushPlaceSeatReservationResultParamDTO 请求参数
     * @return 返回结果
     * @throws ClientException
     */
    public static PushPlaceSeatReservationResultDTO pushPlaceSeatReservationResult(PushPlaceSeatReservationResultParamDTO pushPlaceSeatReservationResultParamDTO) throws ClientException {
        // The request constructor sets FeatureCode to pushPlaceSeatReservationResult and stores
        // the DTO as its data, with no null check here.
        PushPlaceSeatReservationResultRequest request = new PushPlaceSeatReservationResultRequest(pushPlaceSeatReservationResultParamDTO);
        // getInstance throws a RuntimeException if init was never called; otherwise the client's
        // getResult receives the request together with the class the result should be returned as.
        return PlaceSeatReservationResultSingleton.getInstance().getResult(request, PushPlaceSeatReservationResultDTO.class);
    }

    /***
     * 推送分散评标场所预留座席变更结果
     * @param pushPlaceSeatReservationChangeResultParamDTO 请求参数
     * @return 返回结果
     * @throws ClientException
     */
    public static PushPlaceSeatReservationChangeResultDTO pushPlaceSeatReservationChangeResult(PushPlaceSeatReservationChangeResultParamDTO pushPlaceSeatReservationChangeResultParamDTO) throws ClientException {
        PushPlaceSeatReservationChangeResultRequest request = new PushPlaceSeatReservationChangeResultRequest(pushPlaceSeatReservationChangeResultParamDTO);
        return PlaceSeatReservationResultSingleton.getInstance().getResult(request, PushPlaceSeatReservationChangeResultDTO.class);
    }

    /**
     * 推送跨总部分散评标场所预留座席结果
     * @param paramDTO 参数
     * @return 结果
     * @throws ClientException 客户端异常
     */
    public static PushHomePlaceSeatReservationResultDTO pushHomePlaceSeatReservationResult(PushHomePlaceSeatReservationResultParamDTO paramDTO) throws ClientException {
        // Same flow as the two methods above, but this request carries the FeatureCode value
        // pushHomePlaceSeatReservationResult.
        PushHomePlaceSeatReservationResultRequest request = new PushHomePlaceSeatReservationResultRequest(paramDTO);
        return PlaceSeatReservationResultSingleton.getInstance().getResult(request, PushHomePlaceSeatReservationResultDTO.class);
    }

}
