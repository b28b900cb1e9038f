package com.welvatro.remotebidevaluation;

import com.welvatro.remotebidevaluation.enums.InitType;
import lombok.SneakyThrows;

/**
 * Description:定义 CebsClient的单例工厂
 */
public class CebsClientSingleton {
    /**
     * Volatile is required for the double-checked locking below, so other threads never see a
     * partly built client.
     */
    private static volatile ICebsClient instance;

    private CebsClientSingleton() {
    }

    /**
     * 初始化
     * @param initType 类型
     * @param tradingSystemOrExpertLibraryCode 参数值
     * @param serviceUrl 服务地址
     * @param clientId 客户端ID
     * @param clientSecret 客户端密钥
     * @param signatureSecret 签名密钥
     * @return CebsClient实例
     */
    @SneakyThrows
    public static ICebsClient init(InitType initType, String tradingSystemOrExpertLibraryCode, String serviceUrl,String clientId, String clientSecret, String signatureSecret) {
        // Only the first init call builds the client. Later calls, even with different arguments,
        // return the existing instance unchanged.
        if (null == instance) {
            synchronized (CebsClientSingleton.class) {
                if (null == instance) {
                    instance = new DefaultCebsClient( initType, tradingSystemOrExpertLibraryCode, serviceUrl,clientId,clientSecret,signatureSecret);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     * @param initType 类型
     * @param tradingSystemOrExpertLibraryCode 参数值
     * @param serviceUrl 服务地址
     * @param token Token
     * @param signatureSecret 签名密钥
     * @return CebsClient实例
     */
    @SneakyThrows
    public static ICebsClient init(InitType initType, String tradingSystemOrExpertLibraryCode, String serviceUrl,String token, String signatureSecret) {
        // Both init overloads share one instance, so whichever overload runs first decides how the
        // client authenticates.
        if (null == instance) {
            synchronized (CebsClientSingleton.class) {
                if (null == instance) {
                    instance = new DefaultCebsClient( initType, tradingSystemOrExpertLibraryCode, serviceUrl,token,signatureSecret);
                }
            }
        }
        return instance;
    }

    /**
     * 获取
     * @return CebsClient实例
     * @throws RuntimeException 运行时异常
     */
    public static ICebsClient getInstance() {
        if (null == instance) {
            // This never creates the client; one of the init methods must have run first.
            throw new RuntimeException("CebsClient not init,please execute CebsClientSingleton.init().");
        }
        return instance;
    }
}
