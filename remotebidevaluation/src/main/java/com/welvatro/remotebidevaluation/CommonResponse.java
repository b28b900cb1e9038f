package com.welvatro.remotebidevaluation;

import lombok.Getter;
import lombok.Setter;

/**
 * Description:定义 通用响应实体
 */
@Getter
@Setter
public class CommonResponse extends CebsResponse {

    /**
     * 完整响应报文
     */
    private String data;

    /**
     * 响应中 data 按指定类型读取的结果
     */
    private Object result;
}
