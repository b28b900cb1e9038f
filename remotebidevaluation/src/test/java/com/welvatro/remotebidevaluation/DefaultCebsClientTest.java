/*
 * Tests DefaultCebsClient against an in-process JDK HttpServer whose handler records each
 * request's Content-Type and body and answers from a queue the test fills. Covers error statuses
 * mapped to exception types, retry counts with and without auto-retry, a caller-supplied retry
 * condition and its wait, list mapping with Convert, the log line format, JSON and XML bodies, and
 * shutdown closing kept-open connections. Each test gets a fresh server and client.
 */
package com.welvatro.remotebidevaluation;

import com.sun.net.httpserver.HttpServer;
import com.welvatro.remotebidevaluation.annotation.Convert;
import com.welvatro.remotebidevaluation.enums.InitType;
import com.welvatro.remotebidevaluation.exceptions.ClientException;
import com.welvatro.remotebidevaluation.exceptions.ErrorCodeConstant;
import com.welvatro.remotebidevaluation.exceptions.ErrorType;
import com.welvatro.remotebidevaluation.exceptions.ServerException;
import com.welvatro.remotebidevaluation.exceptions.ThrottlingException;
import com.welvatro.remotebidevaluation.http.FormatType;
import com.welvatro.remotebidevaluation.policy.retry.RetryPolicy;
import com.welvatro.remotebidevaluation.policy.retry.RetryPolicyContext;
import com.welvatro.remotebidevaluation.policy.retry.conditions.RetryCondition;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The core client against a small HTTP server that answers what each test queues.
 */
class DefaultCebsClientTest {

    /**
     * Success body whose data is an array of two items, used by the list test and as a plain 200
     * answer.
     */
    private static final String OK = "{\"code\":\"200\",\"message\":\"success\",\"data\":[{\"id\":1},{\"id\":2}]}";

    /**
     * Each entry is {status, body}; filled by the test thread and read by the server's handler
     * thread, hence the concurrent deque.
     */
    private final Deque<Object[]> answers = new ConcurrentLinkedDeque<>();
    /** content type and body of each request received */
    private final List<String[]> received = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String url;
    private DefaultCebsClient client;

    @BeforeEach
    void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(new String[]{exchange.getRequestHeaders().getFirst("Content-Type"), read(exchange.getRequestBody())});
            // Polls while more than one answer remains, so the last queued answer repeats for
            // every later request; queueing 503 alone makes every retry see 503.
            Object[] answer = answers.size() > 1 ? answers.poll() : answers.peek();
            byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders((Integer) answer[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Client id and secret form; every test uses this client unless it builds its own.
        client = new DefaultCebsClient(InitType.TRADING_SYSTEM_CODE, "TS001", url, "id", "secret", "sig");
    }

    @AfterEach
    void stop() {
        server.stop(0);
        client.shutdown();
    }

    private void answer(int status, String body) {
        answers.add(new Object[]{status, body});
    }

    private static String error(int status) {
        // error(429) gives {"code":"E429","message":"m429","requestId":"r429"}, so each assertion
        // can tell which answer produced an exception.
        return "{\"code\":\"E" + status + "\",\"message\":\"m" + status + "\",\"requestId\":\"r" + status + "\"}";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static CommonRpcRequest rpc() {
        CommonRpcRequest request = new CommonRpcRequest("/api", Collections.singletonMap("a", 1));
        request.putHeaderParameter("ServiceCode", "svc");
        return request;
    }

    private static CommonRequest<Object> common() {
        CommonRequest<Object> request = new CommonRequest<>("/api");
        request.putHeadParameter("ServiceCode", "svc");
        return request;
    }

    @Test
    void failedAnswersBecomeExceptionsWithThePlatformsCodeMessageAndRequestId() {
        // Four answers are taken in order, one per call, and the 502 HTML answer then repeats; the
        // checks hold only if each getCommonResponse sends exactly one request.
        answer(429, error(429));
        answer(503, error(503));
        answer(400, error(400));
        answer(502, "<html>bad gateway</html>");

        // 429 maps to ThrottlingException with code, message and request id copied from the body.
        ClientException throttled = assertThrows(ThrottlingException.class, () -> client.getCommonResponse(common()));
        assertEquals(ErrorType.Throttling, throttled.getErrorType());
        assertEquals("E429", throttled.getErrCode());
        assertEquals("m429", throttled.getErrMsg());
        assertEquals("r429", throttled.getRequestId());
        ClientException server = assertThrows(ServerException.class, () -> client.getCommonResponse(common()));
        assertEquals(ErrorType.Server, server.getErrorType());
        assertEquals("r503", server.getRequestId());
        ClientException client400 = assertThrows(ClientException.class, () -> client.getCommonResponse(common()));
        assertEquals(ErrorType.Client, client400.getErrorType());
        assertEquals("E400", client400.getErrCode());
        // A body that is not JSON yields no platform code, so the SDK's own invalid-response code
        // is used.
        ClientException unreadable = assertThrows(ClientException.class, () -> client.getCommonResponse(common()));
        assertEquals(ErrorCodeConstant.SDK_INVALID_SERVER_RESPONSE, unreadable.getErrCode());
    }

    /** The lines that the client's profile logger gets, as "method: line". */
    private List<String> logLines() {
        List<String> lines = new ArrayList<>();
        // A JDK dynamic proxy implements Logger by recording each call as method name and first
        // argument, returning null.
        client.getClientProfile().setLogger((Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class[]{Logger.class},
                (proxy, method, args) -> {
                    lines.add(method.getName() + ": " + args[0]);
                    return null;
                }));
        return lines;
    }

    @Test
    void unreachableServerIsAClientExceptionAfterTheAutoRetries() {
        server.stop(0);
        List<String> lines = logLines();
        ClientException e = assertThrows(ClientException.class, () -> client.doAction(rpc(), true, 2));
        assertEquals(ErrorCodeConstant.SDK_SERVER_UNREACHABLE, e.getErrCode());
        // One log line per attempt: the first try plus two retries.
        assertEquals(3, lines.size());
    }

    @Test
    void serverErrorsAreRetriedOnlyWithAutoRetryAndUpToMaxRetryTimes() throws Exception {
        answer(503, error(503));
        // With auto-retry off, the 3 allowed retries are ignored and one request is sent.
        assertEquals(503, client.doAction(rpc(), false, 3).getStatusCode());
        assertEquals(1, received.size());
        assertEquals(503, client.doAction(rpc(), true, 2).getStatusCode());
        // With auto-retry on and 2 retries, three more requests make four in total.
        assertEquals(4, received.size());
    }

    @Test
    void clientErrorsAreNotRetried() throws Exception {
        answer(400, error(400));
        // A 400 comes back after the first attempt even with auto-retry and 3 allowed retries.
        assertEquals(400, client.doAction(rpc(), true, 3).getStatusCode());
        assertEquals(1, received.size());
    }

    @Test
    void callersRetryConditionDecidesAndSetsTheWait() throws Exception {
        answer(429, error(429));
        answer(200, OK);
        List<RetryPolicyContext> contexts = new ArrayList<>();
        // Replaces the client's retry policy; meetState decides whether to retry and escapeTime
        // gives the wait in milliseconds.
        client.setSysRetryPolicy(new RetryPolicy(new RetryCondition() {
            @Override
            public boolean meetState(RetryPolicyContext context) {
                contexts.add(context);
                // Retries only on 429, so the 200 of the second attempt ends the loop.
                return context.getHttpStatusCode() == 429;
            }

            @Override
            public int escapeTime(RetryPolicyContext context) {
                return 300;
            }
        }));
        long start = System.currentTimeMillis();
        assertEquals(200, client.doAction(rpc()).getStatusCode());
        // The elapsed time shows the 300 ms wait was taken before the retry.
        assertTrue(System.currentTimeMillis() - start >= 300);
        // The condition is asked after each attempt, the successful one included: first with 0
        // retries, no exception and 429, then with 1 retry and 200.
        assertEquals(2, contexts.size());
        assertEquals(0, contexts.get(0).getRetriesAttempted());
        assertNull(contexts.get(0).getException());
        assertEquals(1, contexts.get(1).getRetriesAttempted());
        assertEquals(200, contexts.get(1).getHttpStatusCode());
    }

    @Test
    void listResultReadsEachItemAndFillsConvertFields() throws Exception {
        answer(200, OK);
        List<Item> items = client.getListResult(common(), Item.class);
        assertEquals(2, items.size());
        assertEquals(Integer.valueOf(2), items.get(1).id);
        // code is filled from the id key as text, so id 2 gives "2" while id keeps the Integer.
        assertEquals("2", items.get(1).code);
    }

    @Test
    void profileLoggerGetsOneLinePerCallInTheLogFormat() throws Exception {
        answer(200, OK);
        List<String> lines = logLines();
        // Placeholders left out of the format do not appear in the line.
        client.getClientProfile().setLogFormat("{method} {code} {url}");
        client.doAction(rpc());
        // Exactly one info-level line with method, status and the full request URL, which here
        // ends in /api/?.
        assertEquals(Collections.singletonList("info: POST 200 " + url + "/api/?"), lines);
    }

    @Test
    void jsonAndXmlContentTypesSendTheBodyInThatEncoding() throws Exception {
        answer(200, OK);
        CommonRpcRequest json = rpc();
        json.setHttpContentType(FormatType.JSON);
        client.doAction(json);
        CommonRpcRequest xml = rpc();
        xml.setHttpContentType(FormatType.XML);
        client.doAction(xml);

        assertTrue(received.get(0)[0].startsWith("application/json"));
        // The data map travels as a JSON string under businessData, so inside a JSON body it is
        // escaped once more.
        assertEquals("{\"businessData\":\"{\\\"a\\\":1}\"}", received.get(0)[1]);
        assertTrue(received.get(1)[0].startsWith("application/xml"));
        // In XML the same JSON text is the content of a businessData element.
        assertTrue(received.get(1)[1].contains("<businessData>{\"a\":1}</businessData>"));
    }

    @Test
    void shutdownReleasesTheConnections() throws Exception {
        // A raw socket replaces HttpServer so the test owns the connection and can see when the
        // client closes it.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            DefaultCebsClient own = new DefaultCebsClient(InitType.TRADING_SYSTEM_CODE, "TS001",
                    "http://127.0.0.1:" + listener.getLocalPort(), "id", "secret", "sig");
            // The call blocks until the raw socket answers, so it runs on another thread.
            CompletableFuture<Integer> call = CompletableFuture.supplyAsync(() -> {
                try {
                    return own.doAction(rpc()).getStatusCode();
                } catch (ClientException e) {
                    throw new IllegalStateException(e);
                }
            });
            try (Socket connection = listener.accept()) {
                // A five-second read timeout makes the final read fail rather than hang if the
                // connection is never closed.
                connection.setSoTimeout(5000);
                InputStream in = connection.getInputStream();
                String head = "";
                while (!head.endsWith("\r\n\r\n")) {
                    head += (char) in.read();
                }
                // Pulls the Content-Length value out of the head, ignoring case, to know how many
                // body bytes follow.
                int length = Integer.parseInt(head.replaceAll("(?is).*content-length: *(\\d+).*", "$1"));
                for (int i = 0; i < length; i++) {
                    in.read();
                }
                // OK is ASCII, so its char length equals its byte length for Content-Length.
                connection.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                        + OK.length() + "\r\n\r\n" + OK).getBytes(StandardCharsets.UTF_8));
                assertEquals(200, call.get());

                own.shutdown();
                // -1 means the client closed the connection it had kept open after the call.
                assertEquals(-1, in.read());
            }
        }
    }

    /** Test DTO: code is filled from the id key. */
    public static class Item {
        public Integer id;
        @Convert(target = "id")
        public String code;
    }
}
