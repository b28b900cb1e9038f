/*
 * Runs the SDK against a platform at the address given as the first program argument, printing
 * each reply. It first registers three clients: one for seat reservations and two for the
 * evaluation tool, one plain and one using SM4. It then creates a meeting room and reads its id
 * back with the same three codes. That id is used for an expert login. Finally it pushes a
 * reservation result and queries an evaluation status through the encrypted client.
 */
package com.welvatro.remotebidevaluation.example;

import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.PlaceSeatReservationResult;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.PlaceSeatReservationResultSingleton;
import com.welvatro.remotebidevaluation.sdk.placeseatreservationresult.param.PushPlaceSeatReservationResultParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.ProjectBidEvaluation;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.ProjectBidEvaluationSingleton;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.CreateMeetingRoomParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetBidEvaluationStatusParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteMeetingToolStartParametersParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetMeetingRoomIdParamDTO;

/**
 * SDK 使用示例：参数为平台地址，例如 http://127.0.0.1:18080 ；凭据为平台替身 stubs 配置中的凭据
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // The address must be supplied as args[0], since nothing checks the argument count; it is
        // used as given, so it should carry no trailing slash once the API path is appended.
        String serviceUrl = args[0];
        // Must run before the reservation push below, which names no client key of its own.
        PlaceSeatReservationResultSingleton.init("SMS001", serviceUrl, "site-system", "site-system-secret", "site-system-signature");
        ProjectBidEvaluationSingleton.init("EVT001", serviceUrl, "eval-tool", "eval-tool-secret-0001", "eval-tool-signature");
        // Same tool credentials as the line above, but registered under its own key, so later
        // calls choose the SM4 client by passing "EVT001-SM4" rather than "EVT001".
        ProjectBidEvaluationSingleton.initWithEncryption("EVT001-SM4", serviceUrl, "eval-tool", "eval-tool-secret-0001", "eval-tool-signature");

        CreateMeetingRoomParamDTO room = new CreateMeetingRoomParamDTO();
        room.setTenderProjectCode("TP-2026-001");
        room.setBidSectionCode("BS-01");
        room.setMeetingToolCode("MT001");
        // Creates the room that the next query looks up, so the two DTOs must carry identical
        // project, section and meeting tool codes.
        System.out.println("createMeetingRoom: " + ProjectBidEvaluation.createMeetingRoom("EVT001", room).getMeetingRoomId());

        GetMeetingRoomIdParamDTO roomQuery = new GetMeetingRoomIdParamDTO();
        roomQuery.setTenderProjectCode("TP-2026-001");
        roomQuery.setBidSectionCode("BS-01");
        roomQuery.setMeetingToolCode("MT001");
        // Reading the id back, rather than reusing the create result, shows the room can be found
        // by its three codes alone.
        String meetingRoomId = ProjectBidEvaluation.getMeetingRoomId("EVT001", roomQuery).getMeetingRoomId();
        System.out.println("getMeetingRoomId: " + meetingRoomId);

        GetHomeSiteMeetingToolStartParametersParamDTO login = new GetHomeSiteMeetingToolStartParametersParamDTO();
        login.setHomeTradingCenterSiteCode("HS001");
        // The login needs a room that already exists, hence the id from the query above.
        login.setMeetingRoomId(meetingRoomId);
        login.setExpertIdCard("110101199001011234");
        login.setExpertName("Zhang San");
        System.out.println("expertLoginMeetingTool: " + ProjectBidEvaluation.expertLoginMeetingTool("EVT001", login));

        PushPlaceSeatReservationResultParamDTO reservation = new PushPlaceSeatReservationResultParamDTO();
        reservation.setApplyId("APPLY-001");
        reservation.setRemoteBidEvaluationId("RBE-001");
        reservation.setPlaceSeatReservationResultStatus("01");
        // Called without a client key, after PlaceSeatReservationResultSingleton.init has run at
        // the start.
        System.out.println("pushPlaceSeatReservationResult: " + PlaceSeatReservationResult.pushPlaceSeatReservationResult(reservation));

        GetBidEvaluationStatusParamDTO status = new GetBidEvaluationStatusParamDTO();
        status.setRemoteBidEvaluationId("RBE-001");
        // Same request shape as a plain call; only the key chooses the encrypted client.
        System.out.println("getBidEvaluationStatus (SM4): " + ProjectBidEvaluation.getBidEvaluationStatus("EVT001-SM4", status));
    }
}
