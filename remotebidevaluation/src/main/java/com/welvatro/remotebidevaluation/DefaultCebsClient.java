/*
 * Sends signed requests over one Apache HTTP client and turns the replies into typed results or
 * exceptions. Each doAction overload ends in the four-argument form, which loops over send until
 * its retry rule says stop. send sets the URL, signs the request, executes it, logs the outcome
 * and copies status, headers and body into an HttpResponse. getCebsResponse maps a non-success
 * status to a typed exception and otherwise parses the body. The getCommonResponse family goes
 * through it and then reads the reply's data member into a requested class.
 */
package com.welvatro.remotebidevaluation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.welvatro.remotebidevaluation.annotation.Convert;
import com.welvatro.remotebidevaluation.enums.InitType;
import com.welvatro.remotebidevaluation.exceptions.ClientException;
import com.welvatro.remotebidevaluation.exceptions.ErrorCodeConstant;
import com.welvatro.remotebidevaluation.exceptions.ServerException;
import com.welvatro.remotebidevaluation.exceptions.ThrottlingException;
import com.welvatro.remotebidevaluation.http.FormatType;
import com.welvatro.remotebidevaluation.http.HttpClientConfig;
import com.welvatro.remotebidevaluation.http.HttpResponse;
import com.welvatro.remotebidevaluation.policy.retry.RetryPolicy;
import com.welvatro.remotebidevaluation.policy.retry.RetryPolicyContext;
import com.welvatro.remotebidevaluation.profile.DefaultProfile;
import com.welvatro.remotebidevaluation.profile.IClientProfile;
import com.welvatro.remotebidevaluation.reader.Reader;
import com.welvatro.remotebidevaluation.reader.ReaderFactory;
import lombok.Getter;
import lombok.Setter;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:定义 默认客户端：签名请求，经 HTTP 发送到 serviceUrl + apiPath，并解析响应
 */
public class DefaultCebsClient implements ICebsClient {

    /**
     * 本客户端的用户身份
     */
    @Getter
    private final DefaultProfile clientProfile;

    /**
     * One pooled client per instance is used by every send and released only by shutdown.
     */
    private final CloseableHttpClient httpClient = HttpClients.createDefault();

    /**
     * When set, it replaces the autoRetry and maxRetryTimes arguments entirely, including the wait
     * between attempts.
     */
    @Getter
    @Setter
    private RetryPolicy sysRetryPolicy;

    /**
     * 以 clientId、clientSecret 鉴权
     */
    public DefaultCebsClient(InitType initType, String tradingSystemOrExpertLibraryCode, String serviceUrl, String clientId, String clientSecret, String signatureSecret) throws ClientException {
        // Builds the identity from a client id and secret; the DefaultProfile constructor may
        // throw ClientException, so a failed build leaves no client.
        this.clientProfile = new DefaultProfile(initType, tradingSystemOrExpertLibraryCode, serviceUrl, clientId, clientSecret, signatureSecret);
    }

    /**
     * 以 token 鉴权
     */
    public DefaultCebsClient(InitType initType, String tradingSystemOrExpertLibraryCode, String serviceUrl, String token, String signatureSecret) throws ClientException {
        // Token-based identity; otherwise identical to the constructor above.
        this.clientProfile = new DefaultProfile(initType, tradingSystemOrExpertLibraryCode, serviceUrl, token, signatureSecret);
    }

    @Override
    public <T extends CebsResponse> HttpResponse doAction(CebsRequest<T> cebsRequest) throws ClientException, ServerException {
        // No retries, and the client's own profile.
        return doAction(cebsRequest, false, 0, clientProfile);
    }

    @Override
    public <T extends CebsResponse> HttpResponse doAction(CebsRequest<T> cebsRequest, boolean autoRetry, int maxRetryTimes) throws ClientException, ServerException {
        return doAction(cebsRequest, autoRetry, maxRetryTimes, clientProfile);
    }

    @Override
    public <T extends CebsResponse> HttpResponse doAction(CebsRequest<T> cebsRequest, IClientProfile iClientProfile) throws ClientException, ServerException {
        // Lets one call use another identity, e.g. different credentials, while keeping this
        // client's connections.
        return doAction(cebsRequest, false, 0, iClientProfile);
    }

    /**
     * 未设置重试策略时，autoRetry 开启则对 I/O 异常、429 和 5xx 最多重试 maxRetryTimes 次；
     * 设置了重试策略时，由其重试条件决定是否重试及等待时间。
     */
    @Override
    public <T extends CebsResponse> HttpResponse doAction(CebsRequest<T> cebsRequest, boolean autoRetry, int maxRetryTimes, IClientProfile iClientProfile) throws ClientException, ServerException {
        // Each loop pass is one attempt, and retries counts the attempts already made before it.
        for (int retries = 0; ; retries++) {
            HttpResponse response = null;
            IOException failure = null;
            try {
                response = send(cebsRequest, iClientProfile);
            } catch (IOException e) {
                failure = e;
            }
            // Status 0 stands for no response at all, so 429 and 5xx checks never match an I/O
            // failure by accident.
            int status = null == response ? 0 : response.getStatusCode();
            boolean retry;
            int waitMillis = 0;
            if (null != sysRetryPolicy) {
                RetryPolicyContext context = new RetryPolicyContext(retries, failure, status);
                retry = sysRetryPolicy.getRetryCondition().meetState(context);
                // The policy's wait is asked for only when it chose to retry.
                waitMillis = retry ? sysRetryPolicy.getRetryCondition().escapeTime(context) : 0;
            } else {
                // Example with autoRetry on and maxRetryTimes 2: a 503 on attempts 0 and 1 is
                // retried, and the 503 from attempt 2 is returned, giving at most three sends;
                // here the wait stays 0, so retries follow at once.
                retry = autoRetry && retries < maxRetryTimes && (null != failure || 429 == status || status >= 500);
            }
            if (!retry) {
                // An I/O failure that is not retried becomes a ClientException with the
                // unreachable code, keeping the cause.
                if (null != failure) {
                    throw new ClientException(ErrorCodeConstant.SDK_SERVER_UNREACHABLE, "Server unreachable: " + failure, failure);
                }
                // Error statuses are returned as they are; turning them into exceptions is left to
                // getCebsResponse.
                return response;
            }
            try {
                Thread.sleep(waitMillis);
            } catch (InterruptedException e) {
                // The interrupt flag is set again before giving up, so callers can still see that
                // the thread was interrupted.
                Thread.currentThread().interrupt();
                throw new ClientException(ErrorCodeConstant.SDK_SERVER_UNREACHABLE, "Retry interrupted", e);
            }
        }
    }

    private HttpResponse send(CebsRequest<?> request, IClientProfile profile) throws IOException {
        // The URL is set before signing, so signRequest works on the final address.
        request.setSysUrl(profile.getServiceUrl() + request.getApiPath());
        request.signRequest(profile);
        HttpClientConfig config = profile.getHttpClientConfig();
        // Timeouts come from the given profile's config, so each call uses the limits of the
        // identity it was sent with.
        RequestBuilder builder = RequestBuilder.create(request.getSysMethod().name()).setUri(request.getSysUrl())
                .setConfig(RequestConfig.custom().setConnectTimeout(config.getConnectionTimeoutMillis())
                        .setSocketTimeout(config.getReadTimeoutMillis()).build());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // A request without content is sent with no entity; otherwise its bytes go out with the
        // declared content type and encoding.
        if (null != request.getHttpContent()) {
            builder.setEntity(new ByteArrayEntity(request.getHttpContent(),
                    ContentType.create(request.getHttpContentType().getContentType(), request.getEncoding())));
        }
        long start = System.currentTimeMillis();
        // Try-with-resources closes the response, which is why the body is read into bytes before
        // leaving the block.
        try (CloseableHttpResponse httpResponse = httpClient.execute(builder.build())) {
            HttpResponse response = new HttpResponse(request.getSysUrl());
            response.setStatusCode(httpResponse.getStatusLine().getStatusCode());
            response.setReasonPhrase(httpResponse.getStatusLine().getReasonPhrase());
            // 头部名称按小写保存，HttpResponse.getHeaderValue 会回退到小写名称查找
            for (Header header : httpResponse.getAllHeaders()) {
                response.putHeaderParameter(header.getName().toLowerCase(), header.getValue());
            }
            HttpEntity entity = httpResponse.getEntity();
            ContentType contentType = null == entity ? null : ContentType.get(entity);
            // Falls back to UTF-8 when the reply declares no charset or has no entity.
            Charset charset = null == contentType || null == contentType.getCharset() ? StandardCharsets.UTF_8 : contentType.getCharset();
            // A reply without an entity gets an empty body and no format rather than null content.
            response.setHttpContent(null == entity ? new byte[0] : EntityUtils.toByteArray(entity), charset.name(),
                    null == contentType ? null : FormatType.fromContentType(contentType.getMimeType()));
            // Logged only after the reply has been read, so the cost covers the full exchange.
            log(profile, request, String.valueOf(response.getStatusCode()), start, "");
            return response;
        } catch (IOException e) {
            log(profile, request, "", start, e.toString());
            // Rethrown after logging so doAction can decide whether to retry.
            throw e;
        }
    }

    /**
     * Fills the profile's format by replacing {method}, {url}, {code}, {cost} and {error}; e.g.
     * "{method} {url} {code} {cost}ms" might read "POST <url> 200 35ms". On failure the code is
     * empty and the error holds the exception text. Without a logger nothing is written.
     */
    private void log(IClientProfile profile, CebsRequest<?> request, String code, long start, String error) {
        Logger logger = profile.getLogger();
        if (null != logger) {
            logger.info(profile.getLogFormat().replace("{method}", request.getSysMethod().name())
                    .replace("{url}", request.getSysUrl()).replace("{code}", code)
                    .replace("{cost}", String.valueOf(System.currentTimeMillis() - start)).replace("{error}", error));
        }
    }

    @Override
    public <T extends CebsResponse> T getCebsResponse(CebsRequest<T> cebsRequest, boolean autoRetry, int maxRetryTimes) throws ServerException, ClientException {
        // Uses this client's profile, so a per-call identity is only possible through doAction.
        HttpResponse response = doAction(cebsRequest, autoRetry, maxRetryTimes, clientProfile);
        String body;
        T result;
        try {
            body = new String(response.getHttpContent(), response.getEncoding());
            // The instance made by reflection needs a no-argument constructor; it is used to
            // choose the reader mode and, for CommonResponse, as the returned object.
            result = cebsRequest.getResponseClass().newInstance();
        } catch (UnsupportedEncodingException | ReflectiveOperationException e) {
            throw new ClientException(ErrorCodeConstant.SDK_INVALID_SERVER_RESPONSE, e.toString(), e);
        }
        Reader reader = ReaderFactory.createInstance(cebsRequest.getSysAcceptFormat());
        // Fields are read before the success check because error replies also need code, message
        // and requestId.
        Map<String, String> fields = result.checkShowJsonItemName() ? reader.read(body, "") : reader.readForHideArrayItem(body, "");
        if (!response.isSuccess()) {
            // Failure replies never reach parsing; their top-level code, message and requestId
            // feed the exception.
            throw toException(response.getStatusCode(), fields);
        }
        if (result instanceof CommonResponse) {
            ((CommonResponse) result).setData(body);
            return result;
        }
        // Other types are parsed afresh from the body, so the reflective instance above is
        // dropped.
        return JSON.parseObject(body, cebsRequest.getResponseClass());
    }

    /**
     * Chooses the exception by status: 429 gives ThrottlingException and 500 or above gives
     * ServerException, both carrying the request id. Anything else, e.g. 401 with code "401",
     * gives a plain ClientException with the id set afterwards.
     */
    private static ClientException toException(int status, Map<String, String> fields) {
        String code = fields.get("code");
        String message = fields.get("message");
        String requestId = fields.get("requestId");
        if (429 == status) {
            return new ThrottlingException(code, message, requestId);
        }
        if (status >= 500) {
            return new ServerException(code, message, requestId);
        }
        ClientException exception = new ClientException(code, message);
        exception.setRequestId(requestId);
        return exception;
    }

    @Override
    public <T extends CebsResponse> T getCebsResponse(CebsRequest<T> cebsRequest) throws ServerException, ClientException {
        return getCebsResponse(cebsRequest, false, 0);
    }

    @Override
    public void shutdown() {
        try {
            httpClient.close();
        } catch (IOException ignored) {
            // 连接已释放
        }
    }

    @Override
    public CommonResponse getCommonResponse(CommonRequest request) throws ClientException {
        CommonRequest<?> commonRequest = request;
        // Head parameters become HTTP headers on the RPC request; the data object is passed on as
        // its body.
        CommonRpcRequest rpcRequest = new CommonRpcRequest(commonRequest.getApiPath(), commonRequest.getData());
        for (Map.Entry<String, String> head : commonRequest.getHeadParameters().entrySet()) {
            rpcRequest.putHeaderParameter(head.getKey(), head.getValue());
        }
        return getCebsResponse(rpcRequest);
    }

    @Override
    public CommonResponse getCommonResponse(CommonRequest request, Class r) throws ClientException {
        CommonResponse response = getCommonResponse(request);
        // The full body is parsed again and only its "data" member is converted to the requested
        // class.
        response.setResult(convert(JSON.parseObject(response.getData()).get("data"), r));
        return response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getResult(CommonRequest request, Class<T> r) throws ClientException {
        return (T) getCommonResponse(request, r).getResult();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> getListResult(CommonRequest request, Class<T> r) throws ClientException {
        // The cast to List fails with ClassCastException unless the reply's data was a JSON array.
        return (List<T>) getCommonResponse(request, r).getResult();
    }

    /**
     * 将响应 data 读取为指定类型：数组读取为列表；对象读取后，@Convert 字段取其 target 键的值
     */
    private static Object convert(Object data, Class<?> r) {
        // Arrays are converted item by item with the same class, so nested arrays give nested
        // lists.
        if (data instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (Object item : (JSONArray) data) {
                list.add(convert(item, r));
            }
            return list;
        }
        if (!(data instanceof JSONObject)) {
            // Scalars such as strings or numbers are cast directly to the target class.
            return TypeUtils.castToJavaBean(data, r);
        }
        JSONObject dataObj = (JSONObject) data;
        Object result = dataObj.toJavaObject(r);
        // Only fields declared on r itself are checked, not inherited ones.
        for (Field field : r.getDeclaredFields()) {
            Convert annotation = field.getAnnotation(Convert.class);
            if (null != annotation) {
                Object value = dataObj.get(annotation.target());
                field.setAccessible(true);
                try {
                    // The field gets the target key's value as text, e.g. 12 becomes "12", so it
                    // must accept a String. A missing key sets it to null, overwriting what
                    // toJavaObject put there.
                    field.set(result, null == value ? null : String.valueOf(value));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return result;
    }
}
