/*
 * Generic RPC request for any API path and payload, whose response type is CommonResponse.
 */
package com.welvatro.remotebidevaluation;

/**
 * Description:定义 通用RPC请求实体
 */
public class CommonRpcRequest extends RpcCebsRequest<CommonResponse> {
    public CommonRpcRequest(String apiPath, Object data){
        super(apiPath,data);
    }

    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }
}
