/*
 * Mutable client profile holding the caller's identity, the service URL, the signature secret,
 * body format, timeouts and logging settings, all exposed through Lombok getters and setters. The
 * two constructors differ only in credentials: one stores a client id and secret, the other a
 * token, and whichever is not given stays null.
 */
package com.welvatro.remotebidevaluation.profile;

import com.welvatro.remotebidevaluation.enums.InitType;
import com.welvatro.remotebidevaluation.http.FormatType;
import com.welvatro.remotebidevaluation.http.HttpClientConfig;
import lombok.Getter;
import lombok.Setter;
import org.slf4j.Logger;

/**
 * Description:定义 默认用户身份配置
 * <p>日志格式可用变量：{method} {url} {code} {cost} {error}</p>
 */
@Getter
@Setter
public class DefaultProfile implements IClientProfile {

    /**
     * Bodies default to JSON unless the setter changes it.
     */
    private FormatType format = FormatType.JSON;
    private InitType initType;
    private String tradingSystemOrExpertLibraryCode;
    private String signatureSecret;
    private String serviceUrl;
    private String clientId;
    private String clientSecret;
    private String token;
    /**
     * Each profile gets its own config, starting at 5000 ms connect and 15000 ms read timeouts.
     */
    private HttpClientConfig httpClientConfig = new HttpClientConfig();
    private boolean usingInternalLocationService;
    private boolean usingVpcEndpoint;
    private Logger logger;
    /**
     * The ms unit is written after {cost} in the format itself, so a replacement format has to add
     * it if wanted.
     */
    private String logFormat = "{method} {url} {code} {cost}ms {error}";
    private boolean closeTrace;

    /**
     * 以 clientId、clientSecret 鉴权
     */
    public DefaultProfile(InitType initType, String tradingSystemOrExpertLibraryCode, String serviceUrl, String clientId, String clientSecret, String signatureSecret) {
        this.initType = initType;
        this.tradingSystemOrExpertLibraryCode = tradingSystemOrExpertLibraryCode;
        this.serviceUrl = serviceUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.signatureSecret = signatureSecret;
    }

    /**
     * 以 token 鉴权
     */
    public DefaultProfile(InitType initType, String tradingSystemOrExpertLibraryCode, String serviceUrl, String token, String signatureSecret) {
        this.initType = initType;
        this.tradingSystemOrExpertLibraryCode = tradingSystemOrExpertLibraryCode;
        this.serviceUrl = serviceUrl;
        this.token = token;
        this.signatureSecret = signatureSecret;
    }

    @Override
    public void enableUsingInternalLocationService() {
        this.usingInternalLocationService = true;
    }

    @Override
    public void enableUsingVpcEndpoint() {
        this.usingVpcEndpoint = true;
    }
}
