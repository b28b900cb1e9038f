package com.welvatro.remotebidevaluation.sdk.projectbidevaluation;

import com.welvatro.remotebidevaluation.DefaultCebsClient;
import com.welvatro.remotebidevaluation.ICebsClient;
import com.welvatro.remotebidevaluation.enums.InitType;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.encryption.EncryptedCebsClient;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 远程异地评标平台多资源 ICebsClient 单例管理类
 * <p>
 * 本类负责维护 {@link ICebsClient} 实例，支持多资源：实例按 {@code evaluationToolCode} 缓存，
 * 提供统一的实例访问入口。
 * </p>
 * <p>
 * <strong>使用流程：</strong>
 * <ol>
 *   <li>在应用或业务模块初始化时，调用 {@link #init(String, String, String, String, String)}，并通过
 *       {@code evaluationToolCode}（评标系统编码）区分不同的资源配置；实例化后的
 *       {@link ICebsClient} 会以 {@code key} 的形式进行保存，进而实现多资源访问目的</li>
 *   <li>调用远程异地评标系统接口时，将 {@code evaluationToolCode} 传给 {@link ProjectBidEvaluation} 的对应方法，SDK 会根据
 *       编码选择对应的 {@link ICebsClient}</li>
 *   <li>若需要在运行期间更新资源，需先通过 {@link #removeInstance(String)} 清理旧实例后重新初始化；
 *       对已存在的编码再次初始化不会替换原实例</li>
 * </ol>
 * </p>
 * <p>
 * <strong>注意事项：</strong>
 * <ul>
 *   <li>所有接口调用前必须保证对应 {@code evaluationToolCode} 已完成初始化，否则会抛出运行时异常。</li>
 *   <li>{@link ProjectBidEvaluation} 中不传 {@code evaluationToolCode} 的接口会默认使用首次初始化的编码对应的实例；
 *       建议生产环境显式传入对应的 {@code evaluationToolCode}。</li>
 *   <li>可根据环境实际使用情况调用 {@link #removeInstance(String)} 清理无用实例，减少资源占用。</li>
 * </ul>
 * </p>
 * @see ProjectBidEvaluation
 */
public class ProjectBidEvaluationSingleton
{

    /**
     * Multi-Instance Map
     * key: evaluationToolCode
     * value: ICebsClient
     */
    private static final ConcurrentHashMap<String, ICebsClient> INSTANCE_MAP = new ConcurrentHashMap<>();

    /**
     * Default evaluation tool code
     */
    private static volatile String defaultEvaluationToolCode;

    /**
     * All members are static, so no instance is ever needed.
     */
    private ProjectBidEvaluationSingleton()
    {
    }

    /**
     * 初始化实例
     *
     * @param evaluationToolCode 评标系统编码
     * @param serviceUrl 服务地址
     * @param clientId 应用ID
     * @param clientSecret 应用密钥
     * @param signatureSecret 应用签名秘钥
     * @return ICebsClient
     */
    public static ICebsClient init(String evaluationToolCode, String serviceUrl, String clientId, String clientSecret, String signatureSecret) {
        // The key and the code are the same, so getInstance(evaluationToolCode) finds this client.
        return initForCode(evaluationToolCode, evaluationToolCode, serviceUrl, clientId, clientSecret, signatureSecret);
    }

    /**
     * 初始化带加密支持的实例
     *
     * @param evaluationToolCode 评标系统编码
     * @param serviceUrl 服务地址
     * @param clientId 应用ID
     * @param clientSecret 应用密钥
     * @param signatureSecret 应用签名秘钥
     * @return ICebsClient 带加密支持的实例
     */
    public static ICebsClient initWithEncryption(String evaluationToolCode, String serviceUrl, String clientId, String clientSecret, String signatureSecret) {
        // The key and the code are the same, so getInstance(evaluationToolCode) finds this proxy.
        return initForCodeWithEncryption(evaluationToolCode, evaluationToolCode, serviceUrl, clientId, clientSecret, signatureSecret);
    }

    /**
     * 根据评标系统编码初始化带加密支持的 ICebsClient 实例
     *
     * @param key 实例缓存键
     * @param evaluationToolCode 评标系统编码（对应 {@link com.welvatro.remotebidevaluation.enums.InitType#EVALUATION_TOOL_CODE}）
     * @param serviceUrl 服务地址
     * @param clientId 应用ID
     * @param clientSecret 应用密钥
     * @param signatureSecret 应用签名秘钥
     * @return ICebsClient 带加密支持的实例
     */
    private static ICebsClient initForCodeWithEncryption(String key, String evaluationToolCode, String serviceUrl, String clientId, String clientSecret, String signatureSecret) {
        // The lambda runs only when the key is absent. Calling this again for a cached key returns
        // the existing client unchanged, and the new URL and secrets are ignored. A null key makes
        // ConcurrentHashMap throw NullPointerException.
        return INSTANCE_MAP.computeIfAbsent(key, k -> {
            // If construction throws, computeIfAbsent stores nothing and the default is not set, so
            // a later init for the same key tries again.
            ICebsClient proxy;
            try {
                // Only the proxy is cached, so every lookup for this key goes through the
                // encryption wrapper, which is given clientSecret.
                ICebsClient client = new DefaultCebsClient(
                    InitType.EVALUATION_TOOL_CODE, evaluationToolCode, serviceUrl, clientId, clientSecret, signatureSecret);

                // 创建带加密支持的代理对象
                proxy = EncryptedCebsClient.createProxy(client, clientSecret);
            } catch (Exception e) {
                throw new RuntimeException("Failed to initialize CebsClient for evaluationToolCode: " + evaluationToolCode, e);
            }
            if (defaultEvaluationToolCode == null) {
                synchronized (ProjectBidEvaluationSingleton.class) {
                    if (defaultEvaluationToolCode == null) {
                        // The default is recorded once the client is built. The volatile field and
                        // the second check inside the lock let only the first key become the default.
                        defaultEvaluationToolCode = key;
                    }
                }
            }
            return proxy;
        });
    }

    /**
     * 根据评标系统编码初始化 ICebsClient 实例
     *
     * @param key 实例缓存键
     * @param evaluationToolCode 评标系统编码（对应 {@link com.welvatro.remotebidevaluation.enums.InitType#EVALUATION_TOOL_CODE}）
     * @param serviceUrl 服务地址
     * @param clientId 应用ID
     * @param clientSecret 应用密钥
     * @param signatureSecret 应用签名秘钥
     * @return ICebsClient
     */
    public static ICebsClient initForCode(String key, String evaluationToolCode, String serviceUrl, String clientId, String clientSecret, String signatureSecret) {
        // The lambda runs only when the key is absent, so an existing entry keeps its original
        // settings. The key can differ from evaluationToolCode, and later lookups must then use
        // the key.
        return INSTANCE_MAP.computeIfAbsent(key, k -> {
            // If construction throws, nothing is cached under the key, the default is not set, and
            // the exception is rethrown as RuntimeException.
            ICebsClient client;
            try {
                client = new DefaultCebsClient(
                    InitType.EVALUATION_TOOL_CODE, evaluationToolCode, serviceUrl, clientId, clientSecret, signatureSecret);
            } catch (Exception e) {
                throw new RuntimeException("Failed to initialize CebsClient for evaluationToolCode: " + evaluationToolCode, e);
            }
            if (defaultEvaluationToolCode == null) {
                synchronized (ProjectBidEvaluationSingleton.class) {
                    if (defaultEvaluationToolCode == null) {
                        defaultEvaluationToolCode = key;
                    }
                }
            }
            return client;
        });
    }

    /**
     * 获取默认的 ICebsClient 实例
     * <p>如未执行初始化方法，则抛出异常</p>
     *
     * @return ICebsClient 默认实例
     */
    public static ICebsClient getInstance() {
        // This is null before any init, and again after the default key is removed.
        if (defaultEvaluationToolCode == null) {
            throw new RuntimeException("CebsClient not init, please execute ProjectBidEvaluationSingleton.init().");
        }
        ICebsClient client = INSTANCE_MAP.get(defaultEvaluationToolCode);
        // Reached when the default code is set but no entry exists under it yet, while its client
        // is being stored.
        if (client == null) {
            throw new RuntimeException("Default CebsClient instance not found.");
        }
        return client;
    }

    /**
     * 根据 evaluationToolCode 获取 ICebsClient 实例
     * <p>如未执行初始化方法，则抛出异常</p>
     *
     * @param evaluationToolCode 评标系统编码
     * @return ICebsClient 实例
     */
    public static ICebsClient getInstance(String evaluationToolCode) {
        // An empty code is rejected here, so it never falls back to the default instance.
        if (evaluationToolCode == null || evaluationToolCode.isEmpty()) {
            throw new RuntimeException("evaluationToolCode cannot be null or empty.");
        }
        ICebsClient client = INSTANCE_MAP.get(evaluationToolCode);
        if (client == null) {
            throw new RuntimeException("CebsClient not init for evaluationToolCode: " + evaluationToolCode + ", please execute ProjectBidEvaluationSingleton.initForCode().");
        }
        return client;
    }

    /**
     * 判断 evaluationToolCode 对应的实例是否已初始化
     *
     * @param evaluationToolCode 评标系统编码
     * @return boolean 是否已初始化
     */
    public static boolean isInitialized(String evaluationToolCode) {
        // ConcurrentHashMap.containsKey throws on null, so null returns false first.
        return evaluationToolCode != null && INSTANCE_MAP.containsKey(evaluationToolCode);
    }

    /**
     * 移除 evaluationToolCode 对应的实例
     *
     * @param evaluationToolCode 评标系统编码
     */
    public static void removeInstance(String evaluationToolCode) {
        // ConcurrentHashMap.remove throws on null, so a null code is ignored.
        if (evaluationToolCode != null) {
            INSTANCE_MAP.remove(evaluationToolCode);
            // Removing the default key leaves the other cached clients in place, but none becomes
            // the default. Calls without a code fail until a key not already cached is
            // initialized.
            if (evaluationToolCode.equals(defaultEvaluationToolCode)) {
                defaultEvaluationToolCode = null;
            }
        }
    }
}
