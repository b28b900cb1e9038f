/*
 * Tests the singleton client end to end against a local server started by PlatformStandIn on a
 * free port. Each test clears the singleton by reflection, initialises it with either client
 * credentials or a token, and sends the same tool-info query through getCommonResponse, getResult,
 * getCebsResponse or doAction. The assertions pin the expected body fields, the mapping of the
 * data object onto ToolInfo, and a 401 carrying a request id when the signature secret does not
 * match.
 */
package com.welvatro.remotebidevaluation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvatro.remotebidevaluation.annotation.Convert;
import com.welvatro.remotebidevaluation.enums.InitType;
import com.welvatro.remotebidevaluation.http.HttpResponse;
import com.welvatro.remotebidevaluation.profile.DefaultProfile;
import com.welvatro.remotebidevaluation.stub.PlatformStandIn;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The core calls through CebsClientSingleton against the platform stand-in.
 */
class CebsClientSingletonTest {

    private static final String API_PATH = "/RemoteBidEvaluationShare/DirectoryService/Components";
    private static final Map<String, Object> HOME_SITE = Collections.singletonMap("homeTradingCenterSiteCode", "HS001");

    private static PlatformStandIn standIn;
    private static String url;

    @BeforeAll
    static void startStandIn() throws Exception {
        // Port 0 lets the system pick a free port, read back through getPort to build the base
        // URL.
        standIn = PlatformStandIn.start(0);
        url = "http://127.0.0.1:" + standIn.getPort();
    }

    @AfterAll
    static void stopStandIn() {
        standIn.stop();
    }

    @BeforeEach
    void resetSingleton() throws Exception {
        // instance is a private static field; nulling it through reflection means each test's init
        // starts with no client left by an earlier test.
        Field instance = CebsClientSingleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static ICebsClient initWithClientSecret() {
        // Client id and secret form; the token test passes five values instead.
        return CebsClientSingleton.init(InitType.EVALUATION_TOOL_CODE, "EVT001", url, "eval-tool", "eval-tool-secret-0001", "eval-tool-signature");
    }

    private static CommonRequest<Object> toolInfoRequest() {
        CommonRequest<Object> request = new CommonRequest<>(API_PATH);
        request.putHeadParameter("ServiceCode", "projectBidEvaluation");
        request.putHeadParameter("FeatureCode", "getHomeSiteEvaluationToolAndMeetingToolInfo");
        request.putHeadParameter("Version", "V1.0.0");
        request.data = HOME_SITE;
        return request;
    }

    private static CommonRpcRequest toolInfoRpcRequest() {
        CommonRpcRequest request = new CommonRpcRequest(API_PATH, HOME_SITE);
        // Copies the head parameters of the CommonRequest form so both request kinds carry
        // identical headers.
        toolInfoRequest().getHeadParameters().forEach(request::putHeaderParameter);
        return request;
    }

    @Test
    void initWithClientSecretSignsCallsAndGetCommonResponseGivesTheWholeBody() throws Exception {
        ICebsClient client = initWithClientSecret();
        // init must return the same object that getInstance hands out afterwards.
        assertSame(client, CebsClientSingleton.getInstance());

        // getData is the whole response body text, so code, message and the nested data object are
        // all read from it.
        JSONObject body = JSON.parseObject(client.getCommonResponse(toolInfoRequest()).getData());
        assertEquals("200", body.getString("code"));
        assertEquals("success", body.getString("message"));
        assertEquals("MT001", body.getJSONObject("data").getString("meetingToolCode"));
    }

    @Test
    void initWithTokenAuthenticatesByBearerToken() throws Exception {
        ICebsClient client = CebsClientSingleton.init(InitType.TRADING_SYSTEM_CODE, "TS001", url, "trading-token-001", "eval-tool-signature");

        // The token-initialised client must read the same data as the credential one.
        assertEquals("EVT001", client.getResult(toolInfoRequest(), ToolInfo.class).evaluationToolCode);
    }

    @Test
    void getResultReadsDataAsTheClassWithConvertFields() throws Exception {
        ICebsClient client = initWithClientSecret();

        // getResult maps the body's data object onto ToolInfo, filling meeting from
        // meetingToolCode.
        ToolInfo result = client.getResult(toolInfoRequest(), ToolInfo.class);
        assertEquals("EVT001", result.evaluationToolCode);
        assertEquals("MT001", result.meeting);
        // Passing the class to getCommonResponse sets the mapped result and still keeps the raw
        // body in getData.
        CommonResponse response = client.getCommonResponse(toolInfoRequest(), ToolInfo.class);
        assertEquals("MT001", ((ToolInfo) response.getResult()).meeting);
        assertTrue(response.getData().startsWith("{\"code\":\"200\""));
    }

    @Test
    void getCebsResponseGivesTheRequestsResponseClass() throws Exception {
        CommonResponse response = initWithClientSecret().getCebsResponse(toolInfoRpcRequest());

        assertEquals("EVT001", JSON.parseObject(response.getData()).getJSONObject("data").getString("evaluationToolCode"));
    }

    @Test
    void doActionGivesTheRawResponseAndSignsWithAGivenProfile() throws Exception {
        ICebsClient client = initWithClientSecret();

        // doAction returns status, headers and raw body bytes without reading the body into an
        // object.
        HttpResponse response = client.doAction(toolInfoRpcRequest());
        assertEquals(200, response.getStatusCode());
        assertTrue(response.getHeaderValue("Content-Type").startsWith("application/json"));
        assertTrue(new String(response.getHttpContent(), StandardCharsets.UTF_8).contains("\"evaluationToolCode\":\"EVT001\""));

        DefaultProfile token = new DefaultProfile(InitType.TRADING_SYSTEM_CODE, "TS001", url, "trading-token-001", "eval-tool-signature");
        // A profile passed with the call supplies the credentials for that call in place of the
        // singleton's own.
        assertEquals(200, client.doAction(toolInfoRpcRequest(), token).getStatusCode());
        DefaultProfile wrongSignature = new DefaultProfile(InitType.TRADING_SYSTEM_CODE, "TS001", url, "trading-token-001", "other");
        // false and 0 ask for a single attempt; a signature secret other than the one the server
        // expects must come back as a 401 response, not an exception.
        HttpResponse refused = client.doAction(toolInfoRpcRequest(), false, 0, wrongSignature);
        assertEquals(401, refused.getStatusCode());
        // Even the refusal body carries a requestId.
        assertNotNull(JSON.parseObject(new String(refused.getHttpContent(), StandardCharsets.UTF_8)).getString("requestId"));
    }

    /** Test DTO: meeting is filled from the meetingToolCode key. */
    public static class ToolInfo {
        public String evaluationToolCode;
        /**
         * Convert names the JSON key that fills this field, here meetingToolCode.
         */
        @Convert(target = "meetingToolCode")
        public String meeting;
    }
}
