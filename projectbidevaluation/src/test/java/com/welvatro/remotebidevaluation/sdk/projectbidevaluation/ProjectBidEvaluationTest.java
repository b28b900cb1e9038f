/*
 * Tests the eight project calls against a PlatformStandIn, each through the default client and,
 * where a client key is accepted, through the "second" client registered with code EVT002. The
 * three clients set up once in init share one server and its state. A status pushed through one
 * client is therefore visible through another. Further tests cover the registry's default and
 * removal rules, the SM4 client's traffic and logging, and refusal on a wrong signature secret.
 * Some tests re-register or remove clients, so they depend on init having registered "EVT001"
 * first.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.ICebsClient;
import com.welvatro.remotebidevaluation.exceptions.ClientException;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.CreateMeetingRoomParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.ExpertAvoidInfoParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.ExpertParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetBidEvaluationStatusParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteEvaluationToolStartParametersParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteMeetingToolStartParametersParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetMeetingRoomIdParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.PushBidEvaluationToBeSignedFileParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.GetBidEvaluationStatusResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.GetHomeSiteEvaluationToolAndMeetingToolInfoResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.GetHomeSiteEvaluationToolStartParametersResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.GetHomeSiteMeetingToolStartParametersResultDTO;
import com.welvatro.remotebidevaluation.stub.PlatformStandIn;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDateTime;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The eight project calls, with and without an evaluation tool code, against the platform stand-in.
 */
@SuppressWarnings("deprecation")
class ProjectBidEvaluationTest {

    /**
     * Reused by the tests that re-register clients, so a re-created client signs exactly like the
     * original.
     */
    private static final String SECRET = "eval-tool-secret-0001";
    private static final String SIGNATURE = "eval-tool-signature";

    private static PlatformStandIn standIn;
    /**
     * Kept so that later tests can register more clients against the same running server.
     */
    private static String url;

    @BeforeAll
    static void init() throws Exception {
        standIn = PlatformStandIn.start(0);
        url = "http://127.0.0.1:" + standIn.getPort();
        // Registered first, so it becomes the client used by calls that pass no key, and is also
        // reachable as "EVT001".
        ProjectBidEvaluationSingleton.init("EVT001", url, "eval-tool", SECRET, SIGNATURE);
        // Key "second" with tool code EVT002 gives a second, distinct client against the same
        // server.
        ProjectBidEvaluationSingleton.initForCode("second", "EVT002", url, "eval-tool", SECRET, SIGNATURE);
        // Key "EVT001-SM4", same credentials, but requests and replies are SM4-encrypted.
        ProjectBidEvaluationSingleton.initWithEncryption("EVT001-SM4", url, "eval-tool", SECRET, SIGNATURE);
    }

    @AfterAll
    static void stop() {
        standIn.stop();
    }

    /**
     * Builds an avoidance push for one expert; the evaluation id is the key under which the server
     * records the evaluation's status.
     */
    private static ExpertAvoidInfoParamDTO avoidance(String remoteBidEvaluationId) {
        ExpertAvoidInfoParamDTO param = new ExpertAvoidInfoParamDTO();
        param.setRemoteBidEvaluationId(remoteBidEvaluationId);
        // Constructor arguments are passed positionally, so their order must follow
        // ExpertParamDTO's constructor.
        param.setExpertList(Collections.singletonList(new ExpertParamDTO("110101199001011234", "EL01", "relative", "HS001")));
        return param;
    }

    /**
     * The status query needs only the evaluation id.
     */
    private static GetBidEvaluationStatusParamDTO status(String remoteBidEvaluationId) {
        GetBidEvaluationStatusParamDTO param = new GetBidEvaluationStatusParamDTO();
        param.setRemoteBidEvaluationId(remoteBidEvaluationId);
        return param;
    }

    /**
     * Builds a room for a project; the section and meeting tool codes are fixed, so the project
     * code alone distinguishes rooms.
     */
    private static CreateMeetingRoomParamDTO room(String tenderProjectCode) {
        CreateMeetingRoomParamDTO param = new CreateMeetingRoomParamDTO();
        param.setTenderProjectCode(tenderProjectCode);
        param.setBidSectionCode("BS-01");
        param.setMeetingToolCode("MT001");
        return param;
    }

    /**
     * Mirrors room(...) field for field, so a query finds the room created with the same project
     * code.
     */
    private static GetMeetingRoomIdParamDTO roomQuery(String tenderProjectCode) {
        GetMeetingRoomIdParamDTO param = new GetMeetingRoomIdParamDTO();
        param.setTenderProjectCode(tenderProjectCode);
        param.setBidSectionCode("BS-01");
        param.setMeetingToolCode("MT001");
        return param;
    }

    /**
     * Only the home site code is set; that is all the tool-info lookup takes.
     */
    private static GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO homeSite() {
        GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO param = new GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO();
        param.setHomeTradingCenterSiteCode("HS001");
        return param;
    }

    @Test
    void pushExpertActiveAvoidInfo() throws ClientException {
        // The same id pushed twice, through two clients, is accepted both times.
        assertTrue(ProjectBidEvaluation.pushExpertActiveAvoidInfo(avoidance("RBE-1")).getPushExpertAvoidInfoResult());
        assertTrue(ProjectBidEvaluation.pushExpertActiveAvoidInfo("second", avoidance("RBE-1")).getPushExpertAvoidInfoResult());
    }

    @Test
    void getBidEvaluationStatusGivesTheLatestPushedStatus() throws ClientException {
        // The push is what sets the status the next line reads, so it must come first.
        ProjectBidEvaluation.pushExpertActiveAvoidInfo(avoidance("RBE-2"));
        GetBidEvaluationStatusResultDTO result = ProjectBidEvaluation.getBidEvaluationStatus(status("RBE-2"));
        assertEquals("EXPERT_AVOIDANCE_PUSHED", result.getBidEvaluationStatus());
        // Not after now; the change time is read from the server's record.
        assertFalse(result.getBidEvaluationStatusChangeTime().isAfter(LocalDateTime.now()));

        PushBidEvaluationToBeSignedFileParamDTO files = new PushBidEvaluationToBeSignedFileParamDTO();
        files.setRemoteBidEvaluationId("RBE-2");
        files.setDocument(Collections.singletonList(new PushBidEvaluationToBeSignedFileParamDTO.Document()));
        // Pushed through "second" for the same id that the default client pushed before, so the
        // status below shows that the two clients share one server record.
        ProjectBidEvaluation.pushBidEvaluationToBeSignedFile("second", files);
        // The later push replaces the earlier status, so the latest push wins.
        assertEquals("TO_BE_SIGNED_FILE_PUSHED", ProjectBidEvaluation.getBidEvaluationStatus("second", status("RBE-2")).getBidEvaluationStatus());
    }

    @Test
    void getHomeSiteEvaluationToolAndMeetingToolInfo() throws ClientException {
        GetHomeSiteEvaluationToolAndMeetingToolInfoResultDTO result = ProjectBidEvaluation.getHomeSiteEvaluationToolAndMeetingToolInfo(homeSite());
        // For site HS001 the server answers with tool code EVT001 and meeting tool MT001.
        assertEquals("EVT001", result.getEvaluationToolCode());
        assertEquals("MT001", result.getMeetingToolCode());
        // Equal results through "second" show that the client's own tool code does not change the
        // answer for a site.
        assertEquals(result, ProjectBidEvaluation.getHomeSiteEvaluationToolAndMeetingToolInfo("second", homeSite()));
    }

    @Test
    void getHomeSiteEvaluationToolStartParameters() throws ClientException {
        GetHomeSiteEvaluationToolStartParametersParamDTO param = new GetHomeSiteEvaluationToolStartParametersParamDTO();
        param.setHomeTradingCenterSiteCode("HS001");
        param.setTenderProjectCode("TP-9");
        param.setBidSectionCode("BS-9");
        param.setExpertIdCard("E9");
        GetHomeSiteEvaluationToolStartParametersResultDTO result = ProjectBidEvaluation.getHomeSiteEvaluationToolStartParameters(param);
        // The address is the param values set into a fixed template: project TP-9, section BS-9
        // and expert E9 appear in that order.
        assertEquals("evt001://start?tenderProjectCode=TP-9&bidSectionCode=BS-9&expertIdCard=E9", result.getHomeSiteEvaluationToolClientStartAddress());
        // Equal through either client, so the calling tool's code is not part of the address.
        assertEquals(result, ProjectBidEvaluation.getHomeSiteEvaluationToolStartParameters("second", param));
    }

    @Test
    void expertLoginMeetingToolInAnExistingRoom() throws ClientException {
        GetHomeSiteMeetingToolStartParametersParamDTO param = new GetHomeSiteMeetingToolStartParametersParamDTO();
        param.setHomeTradingCenterSiteCode("HS001");
        // The room is created first so the login targets an id the server knows.
        param.setMeetingRoomId(ProjectBidEvaluation.createMeetingRoom(room("TP-LOGIN")).getMeetingRoomId());
        param.setExpertIdCard("E5");
        GetHomeSiteMeetingToolStartParametersResultDTO result = ProjectBidEvaluation.expertLoginMeetingTool(param);
        // The expert name is never set, so the address carries the literal text "null" in its
        // place.
        assertEquals("mt001://join?meetingRoomId=" + param.getMeetingRoomId() + "&expertIdCard=E5&expertName=null",
                result.getHomeSiteMeetingToolClientStartAddress());
        // Equality through "second" shows the login result depends only on the param.
        assertEquals(result, ProjectBidEvaluation.expertLoginMeetingTool("second", param));
    }

    @Test
    void pushBidEvaluationToBeSignedFile() throws ClientException {
        PushBidEvaluationToBeSignedFileParamDTO param = new PushBidEvaluationToBeSignedFileParamDTO();
        param.setRemoteBidEvaluationId("RBE-6");
        param.setDocument(Collections.singletonList(new PushBidEvaluationToBeSignedFileParamDTO.Document()));
        assertTrue(ProjectBidEvaluation.pushBidEvaluationToBeSignedFile(param).getPushBidEvaluationToBeSignedFileStatus());
        assertTrue(ProjectBidEvaluation.pushBidEvaluationToBeSignedFile("second", param).getPushBidEvaluationToBeSignedFileStatus());
    }

    @Test
    void createMeetingRoomThenGetMeetingRoomIdReadsItBack() throws ClientException {
        String first = ProjectBidEvaluation.createMeetingRoom(room("TP-7")).getMeetingRoomId();
        // A create followed by a query with the same project code returns the same id.
        assertEquals(first, ProjectBidEvaluation.getMeetingRoomId(roomQuery("TP-7")).getMeetingRoomId());

        String second = ProjectBidEvaluation.createMeetingRoom("second", room("TP-8")).getMeetingRoomId();
        assertNotNull(second);
        // Different project codes give different room ids, even when created through different
        // clients.
        assertFalse(second.equals(first));
        assertEquals(second, ProjectBidEvaluation.getMeetingRoomId("second", roomQuery("TP-8")).getMeetingRoomId());
    }

    @Test
    void clientsByKeyTheFirstBeingTheDefault() {
        // The key given to initForCode is what isInitialized and getInstance look up.
        assertTrue(ProjectBidEvaluationSingleton.isInitialized("second"));
        // Each key holds its own client object.
        assertNotSame(ProjectBidEvaluationSingleton.getInstance(), ProjectBidEvaluationSingleton.getInstance("second"));
        // The first registered client is both the default and the one stored under its key.
        assertEquals(ProjectBidEvaluationSingleton.getInstance(), ProjectBidEvaluationSingleton.getInstance("EVT001"));

        ProjectBidEvaluationSingleton.initForCode("removed", "EVT003", url, "eval-tool", SECRET, SIGNATURE);
        // After removal the key is no longer registered, so another registration may reuse it.
        ProjectBidEvaluationSingleton.removeInstance("removed");
        assertFalse(ProjectBidEvaluationSingleton.isInitialized("removed"));
        // Calling with a key that was never registered fails with a RuntimeException rather than a
        // ClientException.
        assertThrows(RuntimeException.class, () -> ProjectBidEvaluation.getMeetingRoomId("never-initialized", roomQuery("TP-7")));
    }

    @Test
    void aFailedFirstInitLeavesTheDefaultToTheNextClientInitialized() {
        // Removes the current default so the next successful registration takes its place.
        ProjectBidEvaluationSingleton.removeInstance("EVT001");
        assertThrows(RuntimeException.class,
                () -> ProjectBidEvaluationSingleton.initWithEncryption("no-secret", url, "eval-tool", null, SIGNATURE));
        ICebsClient client = ProjectBidEvaluationSingleton.init("EVT001", url, "eval-tool", SECRET, SIGNATURE);
        // The next registration that succeeds is the new default, and it restores "EVT001" for the
        // other tests.
        assertSame(client, ProjectBidEvaluationSingleton.getInstance());
    }

    @Test
    void initWithEncryptionSendsAndReadsSm4DataAndLogsNoPlainData() throws ClientException {
        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        // Captures standard error for the duration of one call, since that is where the encrypted
        // client's log lines are checked.
        System.setErr(new PrintStream(logged, true));
        GetHomeSiteEvaluationToolAndMeetingToolInfoResultDTO result;
        try {
            result = ProjectBidEvaluation.getHomeSiteEvaluationToolAndMeetingToolInfo("EVT001-SM4", homeSite());
        } finally {
            // Restored in finally so that a failing call cannot leave later tests writing into the
            // buffer.
            System.setErr(err);
        }
        // The decrypted reply has the same values as the plain client's reply, so the SM4 layer
        // round-trips.
        assertEquals("EVT001", result.getEvaluationToolCode());
        assertEquals("MT001", result.getMeetingToolCode());
        // The log names the encrypted client but contains neither the site code sent nor the
        // meeting tool code received.
        assertTrue(logged.toString().contains("EncryptedCebsClient"));
        assertFalse(logged.toString().contains("HS001"));
        assertFalse(logged.toString().contains("MT001"));
        ICebsClient encrypted = ProjectBidEvaluationSingleton.getInstance("EVT001-SM4");
        // An unknown path through the encrypted client surfaces the server's 404 as the
        // ClientException's code.
        assertEquals("404", assertThrows(ClientException.class,
                () -> encrypted.getCommonResponse(new CommonRequest<>("/unknown"))).getErrCode());
    }

    @Test
    void aWrongSignatureSecretIsRefusedWithThePlatformsCode() {
        // Same tool code as the default, but under its own key with a wrong signature secret, so
        // only the signature differs.
        ProjectBidEvaluationSingleton.initForCode("wrong-signature", "EVT001", url, "eval-tool", SECRET, "not-the-signature");
        ClientException refused = assertThrows(ClientException.class,
                () -> ProjectBidEvaluation.getHomeSiteEvaluationToolAndMeetingToolInfo("wrong-signature", homeSite()));
        // The platform's refusal code reaches the caller unchanged, and the request id from the
        // reply is kept on the exception.
        assertEquals("401", refused.getErrCode());
        assertNotNull(refused.getRequestId());
    }
}
