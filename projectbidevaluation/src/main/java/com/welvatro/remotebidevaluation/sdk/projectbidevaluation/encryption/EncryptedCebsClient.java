/*
 * Wraps an ICebsClient in a dynamic proxy that SM4-encrypts request bodies and decrypts response
 * bodies for the two result-fetching calls. createProxy builds the handler, and its key is derived
 * once from the client secret. invoke sends getResult and getListResult (two arguments each)
 * through handleEncryptedRequest and forwards every other call to the wrapped client unchanged. On
 * that path the request data is serialized to JSON, encrypted and written back into the request,
 * sent by the wrapped client's getCommonResponse, and the response's data field is decrypted and
 * parsed.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.encryption;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.CommonResponse;
import com.welvatro.remotebidevaluation.ICebsClient;
import com.welvatro.remotebidevaluation.annotation.Convert;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SM4加密装饰器，对请求数据加密并对响应数据解密
 */
public class EncryptedCebsClient implements InvocationHandler {

    private static final Logger log = LoggerFactory.getLogger(EncryptedCebsClient.class);
    /**
     * The wrapped client; intercepted calls use only its getCommonResponse, so its own getResult
     * and getListResult are bypassed.
     */
    private final ICebsClient delegate;
    /**
     * Built once per proxy and used in both directions, so requests and responses share the key
     * derived from the secret.
     */
    private final Sm4EncryptionService encryptionService;

    private EncryptedCebsClient(ICebsClient delegate, String clientSecret) {
        this.delegate = delegate;
        this.encryptionService = createSm4ServiceFromSecret(clientSecret);
    }

    /**
     * 从client_secret创建SM4加密服务
     * SM4需要16字节密钥
     */
    private static Sm4EncryptionService createSm4ServiceFromSecret(String secret) {
        // The secret must be non-null, since its UTF-8 bytes are read directly. Length counts
        // bytes, not characters: a 3-byte secret is copied into a 16-byte array with 13 trailing
        // zero bytes, and a 20-byte secret keeps only its first 16 bytes, which can cut a
        // multi-byte character.
        byte[] keyBytes = secret.getBytes(StandardCharsets.UTF_8);
        // 确保密钥为16字节
        if (keyBytes.length < 16) {
            // 如果密钥太短，填充到16字节
            byte[] padded = new byte[16];
            System.arraycopy(keyBytes, 0, padded, 0, keyBytes.length);
            keyBytes = padded;
        } else if (keyBytes.length > 16) {
            // 如果密钥太长，截断到16字节
            byte[] truncated = new byte[16];
            System.arraycopy(keyBytes, 0, truncated, 0, 16);
            keyBytes = truncated;
        }
        // 转换为Base64字符串
        String base64Key = Base64.getEncoder().encodeToString(keyBytes);
        // The Base64 string decodes back to exactly 16 bytes, which is the length
        // Sm4EncryptionService takes directly as its key.
        return new Sm4EncryptionService(base64Key);
    }

    public static ICebsClient createProxy(ICebsClient delegate, String clientSecret) {
        EncryptedCebsClient handler = new EncryptedCebsClient(delegate, clientSecret);
        // The proxy implements only ICebsClient, so it cannot be cast to the delegate's concrete
        // class; it loads through the delegate's class loader.
        return (ICebsClient) Proxy.newProxyInstance(
                delegate.getClass().getClassLoader(),
                new Class[]{ICebsClient.class},
                handler);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // 只拦截取结果的方法，走加密/解密流程
        if ("getResult".equals(method.getName()) && args != null && args.length == 2) {
            // Both the name and the argument count must match; an overload with another count is
            // passed through unencrypted.
            return this.handleGetResult(args);
        } else if ("getListResult".equals(method.getName()) && args != null && args.length == 2) {
            return this.handleGetListResult(args);
        }
        // 对于其他方法，直接委托给原始客户端，并抛出其原始异常
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Reflection wraps the delegate's exception in InvocationTargetException; rethrowing
            // the cause gives callers the same exception type as an unwrapped client.
            throw e.getCause();
        }
    }

    /**
     * 统一处理加密请求的逻辑
     * 
     * @param args        方法参数
     * @param resultClass 结果类型
     * @return 解密后的结果
     * @throws Exception 如果处理过程中发生错误
     */
    private <T> Object handleEncryptedRequest(Object[] args, Class<T> resultClass) throws Exception {
        // args[0] must be a CommonRequest and args[1] a Class, or the casts fail. The request is
        // changed in place: afterwards its data holds the Base64 ciphertext and it carries the
        // X-Encryption header.
        CommonRequest<?> request = (CommonRequest<?>) args[0];
        // 加密请求数据
        encryptRequest(request);
        // 调用原始的getCommonResponse方法获取响应
        CommonResponse commonResponse = delegate.getCommonResponse(request);
        String rawJson = commonResponse.getData();

        log.info("加密客户端收到原始响应：{}", rawJson);

        // 提取并解密数据
        String decryptedJson = extractAndDecryptData(rawJson);
        // A missing, null or empty data field yields null for both getResult and getListResult,
        // not an empty list.
        if (decryptedJson == null) {
            return null;
        }

        // 解析为指定类型
        return parseDecryptedData(decryptedJson, resultClass);
    }

    /**
     * 处理加密的单个结果获取请求
     * 
     * @param args 方法参数
     * @return 解密后的结果
     * @throws Exception 如果处理过程中发生错误
     */
    private <T> T handleGetResult(Object[] args) throws Exception {
        Class<T> resultClass = (Class<T>) args[1];
        return (T) handleEncryptedRequest(args, resultClass);
    }

    /**
     * 处理加密的列表结果获取请求
     * 
     * @param args 方法参数
     * @return 解密后的结果列表
     * @throws Exception 如果处理过程中发生错误
     */
    private <T> List<T> handleGetListResult(Object[] args) throws Exception {
        Class<T> resultClass = (Class<T>) args[1];
        // The unchecked cast holds a list only when the decrypted JSON is an array; for other
        // shapes the value from parseDecryptedData is passed back as is.
        return (List<T>) handleEncryptedRequest(args, resultClass);
    }

    /**
     * 解析解密后的数据为指定类型
     * 
     * @param decryptedJson 解密后的JSON字符串
     * @param resultClass   结果类型
     * @return 解析后的对象
     */
    private <T> Object parseDecryptedData(String decryptedJson, Class<T> resultClass) {
        if (decryptedJson == null || decryptedJson.isEmpty()) {
            return null;
        }

        // 解析JSON并按类型处理
        Object parsedData = JSON.parse(decryptedJson);
        if (parsedData instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) parsedData;
            // Each element is converted to resultClass, which is why getListResult passes the
            // element type rather than List.
            return jsonArray.toJavaList(resultClass);
        } else if (parsedData instanceof Boolean) {
            return parsedData;
        } else if (parsedData instanceof JSONObject) {
            // 如果是JSONObject，转换为指定类型
            JSONObject dataObj = (JSONObject) parsedData;

            // 创建对象实例
            T t = dataObj.toJavaObject(resultClass);
            // Only fields declared on the result's own class are scanned; inherited fields are
            // skipped even if annotated.
            Field[] fields = t.getClass().getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true); // 设置为可访问，即使字段是私有的

                // 获取字段上的@Convert注解
                Convert annotation = field.getAnnotation(Convert.class);

                if (annotation != null) {
                    try {
                        /* 外部 value 为 null 时直接设为 null，避免 String.valueOf 得到 "null" 字符串 */
                        field.set(t, dataObj.get(annotation.target()) == null ? null : String.valueOf(dataObj.get(annotation.target())));
                    } catch (IllegalAccessException e) {
                        // 处理访问字段时出现的异常
                        log.error("Convert注解字段设置失败, field: {}, target: {}", field.getName(), annotation.target(), e);
                    }
                }

            }
            return t;
        } else {
            // 其他类型，直接返回
            return parsedData;
        }
    }

    /**
     * 提取并解密响应中的data字段
     * 
     * @param rawJson 原始JSON响应
     * @return 解密后的数据字符串
     */
    private String extractAndDecryptData(String rawJson) {
        if (rawJson == null || rawJson.isEmpty()) {
            return null;
        }

        // 解析JSON响应
        JSONObject jsonObject = JSON.parseObject(rawJson);

        // 提取加密数据
        if (!jsonObject.containsKey("data")) {
            log.warn("响应中不包含data字段，原始响应：{}", rawJson);
            return null;
        }

        // The data value is read as Base64 SM4 ciphertext; its decryption is the JSON string
        // handed to parseDecryptedData.
        String encryptedData = jsonObject.getString("data");
        if (encryptedData == null || encryptedData.isEmpty()) {
            return null;
        }

        // 解密数据
        String decryptedJson = this.encryptionService.decrypt(encryptedData);
        log.info("响应数据解密完成");
        return decryptedJson;
    }

    /**
     * 加密请求参数
     */
    private void encryptRequest(CommonRequest<?> request) {
        // With null data nothing is encrypted and no X-Encryption header is added, so the request
        // goes out as built.
        if (request.getData() == null) {
            return;
        }

        // 将请求数据转换为JSON字符串
        String jsonData = JSON.toJSONString(request.getData());

        // 使用SM4加密
        String encryptedData = this.encryptionService.encrypt(jsonData);

        // 输出日志
        log.info("请求参数加密完成，加密后：{}", encryptedData);

        // 通过反射设置data字段
        try {
            // data is declared in CommonRequest with a generic type, so reflection lets a String
            // ciphertext replace the DTO; any reflection failure aborts the call as a
            // RuntimeException before anything is sent.
            Field dataField = CommonRequest.class.getDeclaredField("data");
            dataField.setAccessible(true);
            dataField.set(request, encryptedData);
        } catch (Exception e) {
            throw new RuntimeException("设置加密数据失败", e);
        }

        // 添加加密标识到请求头
        request.putHeadParameter("X-Encryption", "SM4");
    }
}
