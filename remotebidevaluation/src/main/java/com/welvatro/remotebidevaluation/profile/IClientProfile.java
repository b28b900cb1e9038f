/*
 * Client configuration contract. It supplies the response format, init type, issued system code,
 * signing secret, service address, auth client credentials and token, and HTTP settings. It also
 * holds switches for the internal location service and the VPC endpoint, plus logger, log format
 * and trace options.
 */
package com.welvatro.remotebidevaluation.profile;

import com.welvatro.remotebidevaluation.enums.InitType;
import com.welvatro.remotebidevaluation.http.FormatType;
import com.welvatro.remotebidevaluation.http.HttpClientConfig;

import org.slf4j.Logger;

public interface IClientProfile {

    /**
     * 获取数据格式化类型
     * @return
     */
    FormatType getFormat();

    /**
     * 获取初始化类型
     * @return
     */
    InitType getInitType();
    /**
     * CEBS颁发的交易系统代码或专家库代码
     * @return
     */

    String getTradingSystemOrExpertLibraryCode();


    /**
     * 交易系统密钥
     * @return
     */
    String getSignatureSecret();

    /**
     * ceb服务地址
     * @return
     */
    String getServiceUrl();

    /**
     * 调用鉴权服务获取授权token的ClientId
     * @return
     */
    String getClientId();
    /**
     * 调用鉴权服务获取授权token的ClientSecret
     * @return
     */
    String getClientSecret();
    /**
     * 获取调用鉴权服务token
     */

    String getToken();

    /**
     * getHttpClientConfig
     * @return
     */
    HttpClientConfig getHttpClientConfig();

    /**
     * setHttpClientConfig
     */
    void setHttpClientConfig(HttpClientConfig httpClientConfig);

    /**
     * enableUsingInternalLocationService.
     */
    void enableUsingInternalLocationService();


    /**
     * isUsingInternalLocationService.
     * @return
     */
    boolean isUsingInternalLocationService();

    /**
     * 是否启用私网服务
     * @return
     */
    boolean isUsingVpcEndpoint();

    /**
     * 开启私网服务访问
     */
    void enableUsingVpcEndpoint();

    /**
     * getLogger
     * @return
     */
    Logger getLogger();

    /**
     * Replaces the logger that getLogger hands back.
     */
    void setLogger(Logger logger);

    /**
     * Returns the log format string that setLogFormat stores.
     */
    String getLogFormat();

    void setLogFormat(String logFormat);

    /**
     * True means tracing is switched off; setCloseTrace controls it.
     */
    boolean isCloseTrace();

    void setCloseTrace(boolean closeTrace);
}
