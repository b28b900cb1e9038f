/*
 * Checks how signing a CommonRpcRequest fills in its headers, its form body and its URL for the
 * two kinds of DefaultProfile used here: one built with an id and a secret, and one built with a
 * token. Each test builds a request, signs it, and then compares the result with values computed
 * independently, including the HMAC-SM3 signature from expectedSignature.
 */
package com.welvatro.remotebidevaluation;

import cn.hutool.crypto.SmUtil;
import com.welvatro.remotebidevaluation.enums.InitType;
import com.welvatro.remotebidevaluation.profile.DefaultProfile;
import org.junit.jupiter.api.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class RpcCebsRequestTest {

    /**
     * The three header values and the sys URL set here are inputs the assertions rely on: the
     * signature text and the rewritten URL both depend on them.
     */
    private static CommonRpcRequest request(Object data) {
        CommonRpcRequest request = new CommonRpcRequest("/api", data);
        request.putHeaderParameter("ServiceCode", "svc");
        request.putHeaderParameter("FeatureCode", "feature");
        request.putHeaderParameter("Version", "V1.0.0");
        request.setSysUrl("http://localhost:1/api");
        return request;
    }

    /** The signature the platform expects: sorted key=value pairs, then 3 characters of Timestamp and of Nonce. */
    private static String expectedSignature(CommonRpcRequest request, String auth, String body, String secret) {
        // Timestamp and Nonce are read back from the request because signing creates them, so the
        // expected signature can only be computed after signRequest has run.
        String timestamp = request.getHeaderValue("Timestamp");
        String nonce = request.getHeaderValue("Nonce");
        // Putting the auth pair first keeps the text sorted, because both Authorization and
        // CAShareToken sort before FeatureCode. For example, a Timestamp of "1712345678901" and a
        // Nonce of "abcdef" end the text with "171abc".
        String text = auth + ",FeatureCode=feature,Nonce=" + nonce + ",ServiceCode=svc,Timestamp=" + timestamp
                + ",Version=V1.0.0,businessData=" + body + timestamp.substring(0, 3) + nonce.substring(0, 3);
        return SmUtil.hmacSm3(secret.getBytes(StandardCharsets.UTF_8)).digestHex(text, StandardCharsets.UTF_8);
    }

    @Test
    void clientSecretBranchSendsBasicAuthorizationAndSignsTheJsonBody() throws Exception {
        // The map body is expected to appear as the JSON {"a":1}, both in the signed text and in
        // the form body.
        CommonRpcRequest request = request(Collections.singletonMap("a", 1));
        request.signRequest(new DefaultProfile(InitType.TRADING_SYSTEM_CODE, "TS001", "http://localhost:1", "id", "secret", "sig"));

        String basic = "Basic " + Base64.getEncoder().encodeToString("id:secret".getBytes(StandardCharsets.UTF_8));
        assertEquals(basic, request.getHeaderValue("Authorization"));
        // Each branch sets exactly one of Authorization and CAShareToken, so the other must be
        // absent.
        assertNull(request.getHeaderValue("CAShareToken"));
        assertEquals("TS001", request.getHeaderValue("TradingSystemCode"));
        assertEquals(expectedSignature(request, "Authorization=" + basic, "{\"a\":1}", "sig"), request.getHeaderValue("Signature"));
        // The signature covers the raw JSON, while the body that is sent is that JSON URL-encoded
        // as the businessData form field.
        assertEquals("businessData=" + URLEncoder.encode("{\"a\":1}", "UTF-8"), new String(request.getHttpContent(), StandardCharsets.UTF_8));
        assertEquals("http://localhost:1/api/?", request.getSysUrl());
    }

    @Test
    void tokenBranchSendsBearerTokenAndSignsAStringBodyAsIs() throws Exception {
        // A String body is signed without JSON serialisation, so the "+" stays literal in the
        // signature but is encoded as %2B in the form body.
        CommonRpcRequest request = request("cipher+text");
        request.signRequest(new DefaultProfile(InitType.EXPERT_LIBRARY_SHARE_CODE, "EL001", "http://localhost:1", "tok", "sig"));

        assertEquals("Bearer tok", request.getHeaderValue("CAShareToken"));
        assertNull(request.getHeaderValue("Authorization"));
        assertEquals("EL001", request.getHeaderValue("ExpertLibraryShareCode"));
        assertEquals(expectedSignature(request, "CAShareToken=Bearer tok", "cipher+text", "sig"), request.getHeaderValue("Signature"));
        assertEquals("businessData=cipher%2Btext", new String(request.getHttpContent(), StandardCharsets.UTF_8));
    }
}
