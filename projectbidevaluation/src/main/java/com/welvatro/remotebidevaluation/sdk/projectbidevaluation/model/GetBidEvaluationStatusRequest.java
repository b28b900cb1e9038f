/*
 * Builds the request that queries bid-evaluation status, carrying the DTO as its body. Like the
 * other requests here it targets API_PATH, so the FEATURE_CODE header GET_BID_EVALUATION_STATUS is
 * what tells it apart.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetBidEvaluationStatusParamDTO;

import static com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant.*;

/**
 * <p>
 * 查询评标状态接口请求
 * </p>
 */
public class GetBidEvaluationStatusRequest extends CommonRequest<GetBidEvaluationStatusParamDTO> {

    public GetBidEvaluationStatusRequest(GetBidEvaluationStatusParamDTO dto){
        super(API_PATH);
        // 设置服务编号
        putHeadParameter(SERVICE_CODE, CommonConstant.PROJECT_BID_EVALUATION);
        // 设置功能编号
        putHeadParameter(FEATURE_CODE, CommonConstant.GET_BID_EVALUATION_STATUS);
        // 设置版本号
        putHeadParameter(VERSION, VERSION_VALUE);

        // A null DTO is allowed; the encrypting proxy then sends the request without encrypting
        // anything.
        this.data = dto;
    }

}
