package com.welvatro.remotebidevaluation.http;

import lombok.Data;

/**
 * Description:定义 HTTP 客户端配置
 */
@Data
public class HttpClientConfig {

    /**
     * 连接超时时间（毫秒）
     */
    private int connectionTimeoutMillis = 5000;

    /**
     * 读取超时时间（毫秒）
     */
    private int readTimeoutMillis = 15000;
}
