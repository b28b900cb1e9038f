/*
 * Stand-in for the remote bid-evaluation platform, which can't be reached from here: a small HTTP
 * server on 127.0.0.1 that checks the SDK's credentials and HMAC-SM3 signature, handles SM4 bodies,
 * and answers in the platform's wire format from the rules in PlatformRules.
 */
package com.welvatro.remotebidevaluation.stub;

import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SM4;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Stand-in for the platform: POST /RemoteBidEvaluationShare/DirectoryService/Components.
 */
public class PlatformStandIn {

    static final String API_PATH = "/RemoteBidEvaluationShare/DirectoryService/Components";

    /** The headers that the SDK signs, besides businessData. */
    private static final String[] SIGNED_HEADERS = {"Authorization", "CAShareToken", "Cebs-Auth", "FeatureCode",
            "Nonce", "ServiceCode", "Timestamp", "Version"};

    private final Properties settings;
    private final PlatformRules rules;
    private final HttpServer server;

    private PlatformStandIn(Properties settings, int port) throws IOException {
        this.settings = settings;
        this.rules = new PlatformRules(settings);
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    /**
     * Starts the stand-in with the shipped platform.properties.
     * @param port the port on 127.0.0.1; 0 picks a free one
     */
    public static PlatformStandIn start(int port) throws IOException {
        return new PlatformStandIn(loadSettings(), port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PlatformStandIn standIn = start(Integer.parseInt(System.getProperty("port", loadSettings().getProperty("port"))));
        System.out.println("Platform stand-in listening on http://127.0.0.1:" + standIn.getPort());
    }

    private static Properties loadSettings() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = PlatformStandIn.class.getResourceAsStream("/platform.properties")) {
            properties.load(in);
        }
        return properties;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        String nonce = headers.getFirst("Nonce");
        int status = 200;
        JSONObject answer = new JSONObject(true);
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod()) || !(API_PATH.equals(path) || (API_PATH + "/").equals(path))) {
                throw new PlatformError(404, "unknown path: " + path);
            }
            String businessData = readForm(exchange.getRequestBody()).get("businessData");
            String clientId = authenticate(headers);
            verifySignature(headers, businessData, settings.getProperty("client." + clientId + ".signatureSecret"));
            SM4 sm4 = "SM4".equals(headers.getFirst("X-Encryption")) ? sm4(settings.getProperty("client." + clientId + ".secret")) : null;
            JSONObject input;
            try {
                input = JSON.parseObject(null == sm4 ? businessData : sm4.decryptStr(businessData, StandardCharsets.UTF_8));
            } catch (JSONException | cn.hutool.crypto.CryptoException e) {
                throw new PlatformError(400, "bad business data");
            }
            if (null == input) {
                throw new PlatformError(400, "no business data");
            }
            Object result = rules.answer(headers.getFirst("ServiceCode"), headers.getFirst("FeatureCode"), input);
            answer.put("code", "200");
            answer.put("message", "success");
            answer.put("data", null == sm4 ? result : sm4.encryptBase64(JSON.toJSONString(result)));
        } catch (PlatformError e) {
            status = e.status;
            answer.put("code", String.valueOf(e.status));
            answer.put("message", e.getMessage());
            answer.put("requestId", nonce);
        } catch (RuntimeException e) {
            status = 500;
            answer.put("code", "500");
            answer.put("message", "platform failure: " + e);
            answer.put("requestId", nonce);
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** @return the client id that the Authorization or CAShareToken header names */
    private String authenticate(Headers headers) throws PlatformError {
        String token = headers.getFirst("CAShareToken");
        String authorization = headers.getFirst("Authorization");
        String clientId = null;
        if (null != token && token.startsWith("Bearer ")) {
            clientId = settings.getProperty("token." + token.substring("Bearer ".length()));
        } else if (null != authorization && authorization.startsWith("Basic ")) {
            String[] credentials = new String(Base64.getDecoder().decode(authorization.substring("Basic ".length())),
                    StandardCharsets.UTF_8).split(":", 2);
            if (credentials.length == 2 && credentials[1].equals(settings.getProperty("client." + credentials[0] + ".secret"))) {
                clientId = credentials[0];
            }
        }
        if (null == clientId) {
            throw new PlatformError(401, "unknown client or token");
        }
        return clientId;
    }

    /** Rebuilds the signed string from the headers and the body, and checks its HMAC-SM3. */
    private static void verifySignature(Headers headers, String businessData, String signatureSecret) throws PlatformError {
        Map<String, String> signed = new TreeMap<>();
        for (String name : SIGNED_HEADERS) {
            if (null != headers.getFirst(name)) {
                signed.put(name, headers.getFirst(name));
            }
        }
        if (null != businessData) {
            signed.put("businessData", businessData);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            text.append(text.length() > 0 ? "," : "").append(entry.getKey()).append("=").append(entry.getValue());
        }
        String timestamp = signed.getOrDefault("Timestamp", "");
        String nonce = signed.getOrDefault("Nonce", "");
        text.append(timestamp, 0, Math.min(3, timestamp.length())).append(nonce, 0, Math.min(3, nonce.length()));
        String expected = SmUtil.hmacSm3(signatureSecret.getBytes(StandardCharsets.UTF_8)).digestHex(text.toString(), StandardCharsets.UTF_8);
        if (!expected.equals(headers.getFirst("Signature"))) {
            throw new PlatformError(401, "signature does not verify");
        }
    }

    /** The key is the client secret's UTF-8 bytes cut or zero-padded to 16. */
    private static SM4 sm4(String clientSecret) {
        return SmUtil.sm4(Arrays.copyOf(clientSecret.getBytes(StandardCharsets.UTF_8), 16));
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(decode(keyValue[0]), decode(keyValue[1]));
            }
        }
        return form;
    }

    private static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }

    /** A failure that the platform answers with its status. */
    static class PlatformError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        PlatformError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
