/*
 * Tests the three seat-reservation pushes against a PlatformStandIn started once for the class.
 * The default reservation client is pointed at that server's port. The pushes share server-side
 * state, so each test uses its own apply ids, and a change push only succeeds after a reservation
 * with that id was pushed.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult;

import com.welvatro.remotebidevaluation.exceptions.ClientException;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushHomePlaceSeatReservationResultParamDTO;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushPlaceSeatReservationChangeResultParamDTO;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushPlaceSeatReservationResultParamDTO;
import com.welvatro.remotebidevaluation.stub.PlatformStandIn;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The three seat-reservation pushes against the platform stand-in.
 */
class PlaceSeatReservationResultTest {

    /**
     * Shared by all tests and stopped once after the last one, so recorded reservations persist
     * across tests.
     */
    private static PlatformStandIn standIn;

    @BeforeAll
    static void init() throws Exception {
        // Port 0 is passed and the actual port is read back with getPort, so the client URL always
        // matches wherever the server listens.
        standIn = PlatformStandIn.start(0);
        // Registers the client before any test runs, because the static push calls below take no
        // client key.
        PlaceSeatReservationResultSingleton.init("SMS001", "http://127.0.0.1:" + standIn.getPort(),
                "site-system", "site-system-secret", "site-system-signature");
    }

    @AfterAll
    static void stop() {
        standIn.stop();
    }

    /**
     * Builds a reservation whose evaluation id is derived from the apply id, e.g. "A1" gives
     * "RBE-A1", so tests with distinct apply ids never touch each other's records.
     */
    private static PushPlaceSeatReservationResultParamDTO reservation(String applyId) {
        PushPlaceSeatReservationResultParamDTO param = new PushPlaceSeatReservationResultParamDTO();
        param.setApplyId(applyId);
        param.setRemoteBidEvaluationId("RBE-" + applyId);
        param.setEvaluationSeatNum(3);
        return param;
    }

    /**
     * Carries only the apply id and the modify type; the apply id is what the server matches
     * against earlier pushes.
     */
    private static PushPlaceSeatReservationChangeResultParamDTO change(String applyId) {
        PushPlaceSeatReservationChangeResultParamDTO param = new PushPlaceSeatReservationChangeResultParamDTO();
        param.setApplyId(applyId);
        param.setReservationModifyType("01");
        return param;
    }

    @Test
    void pushPlaceSeatReservationResultIsRecorded() throws ClientException {
        assertTrue(PlaceSeatReservationResult.pushPlaceSeatReservationResult(reservation("A1")).getPushPlaceSeatReservationResult());
    }

    @Test
    void pushPlaceSeatReservationChangeResultChangesOnlyARecordedReservation() throws ClientException {
        // The reservation must be pushed first, otherwise the change below has nothing recorded to
        // change and yields false.
        PlaceSeatReservationResult.pushPlaceSeatReservationResult(reservation("A2"));

        assertTrue(PlaceSeatReservationResult.pushPlaceSeatReservationChangeResult(change("A2")).getPushPlaceSeatReservationChangeResult());
        // An apply id that was never pushed is answered with false, not with an exception.
        assertFalse(PlaceSeatReservationResult.pushPlaceSeatReservationChangeResult(change("never-pushed")).getPushPlaceSeatReservationChangeResult());
    }

    @Test
    void pushHomePlaceSeatReservationResultNeedsASeat() throws ClientException {
        PushHomePlaceSeatReservationResultParamDTO param = new PushHomePlaceSeatReservationResultParamDTO();
        param.setRemoteBidEvaluationId("RBE-HOME");
        PushHomePlaceSeatReservationResultParamDTO.PlaceSeatConfirm seat = new PushHomePlaceSeatReservationResultParamDTO.PlaceSeatConfirm();
        seat.setSeatCode("S-01");
        // One confirmed seat is enough for the home push to succeed.
        param.setPlaceSeatConfirmIdList(Collections.singletonList(seat));
        assertTrue(PlaceSeatReservationResult.pushHomePlaceSeatReservationResult(param).getPushMainPlaceSeatReservationResult());

        // The same DTO, now with an empty seat list, is rejected by the server.
        param.setPlaceSeatConfirmIdList(Collections.emptyList());
        ClientException missing = assertThrows(ClientException.class, () -> PlaceSeatReservationResult.pushHomePlaceSeatReservationResult(param));
        // The rejection arrives as a ClientException whose code is the platform's "400", not as a
        // false result.
        assertEquals("400", missing.getErrCode());
    }
}
