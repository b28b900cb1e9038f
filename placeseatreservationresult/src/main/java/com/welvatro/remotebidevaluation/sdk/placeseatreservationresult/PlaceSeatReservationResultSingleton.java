/*
 * Keeps one process-wide ICebsClient in a static volatile field. init builds it once from the site
 * management system code and credentials, and getInstance hands that same client to every caller,
 * such as PlaceSeatReservationResult.
 */
package com.welvatro.remotebidevaluation.sdk.placeseatreservationresult;

import com.welvatro.remotebidevaluation.CebsClientSingleton;
import com.welvatro.remotebidevaluation.DefaultCebsClient;
import com.welvatro.remotebidevaluation.ICebsClient;
import com.welvatro.remotebidevaluation.enums.InitType;
import com.welvatro.remotebidevaluation.exceptions.ClientException;

public class PlaceSeatReservationResultSingleton {
    /**
     * Volatile so that a client published by one thread in init is seen fully built by threads
     * that read it without taking the lock.
     */
    private static volatile ICebsClient instance = null;

    private PlaceSeatReservationResultSingleton() {

    }

    /**
     * 初始化
     *
     * @param siteManagementSystemCode 进驻系统编码 由省级或者地市级节点颁发
     * @param serviceUrl               服务器url
     * @param clientId                 由省级或者地市级节点颁发
     * @param clientSecret             由省级或者地市级节点颁发
     * @param signatureSecret          由省级或者地市级节点颁发
     * @return 客户端实体
     * @throws ClientException 异常
     */
    public static ICebsClient init(String siteManagementSystemCode, String serviceUrl,
                                   String clientId, String clientSecret,
                                   String signatureSecret) throws ClientException {
        // Double-checked locking: the outer check skips the lock once the client is set, and the
        // inner check stops two racing callers from both building one. Later init calls return the
        // first client and ignore their own arguments.
        if (instance == null) {
            synchronized (CebsClientSingleton.class) {
                if (instance == null) {
                    instance = new DefaultCebsClient(InitType.SITE_MANAGEMENT_SYSTEM_CODE,
                            siteManagementSystemCode, serviceUrl, clientId, clientSecret, signatureSecret);
                }
            }
        }
        return instance;
    }

    public static ICebsClient getInstance() {
        if (instance == null) {
            throw new RuntimeException("CebsClient not init,please execute ExpertLibraryShareSingleton.init().");
        }
        return instance;
    }
}
