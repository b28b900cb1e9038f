/*
 * Builds a request that sends its DTO under the EXPERT_LOGIN_MEETING_TOOL feature code of the
 * projectBidEvaluation service. As with the other requests, the path is the shared API_PATH, so
 * that header value alone decides which operation the server runs.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteMeetingToolStartParametersParamDTO;

import static com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant.*;

/**
 * <p>
 * 专家登录会议工具接口请求
 * </p>
 */
public class GetHomeSiteMeetingToolStartParametersRequest extends CommonRequest<GetHomeSiteMeetingToolStartParametersParamDTO> {

    public GetHomeSiteMeetingToolStartParametersRequest(GetHomeSiteMeetingToolStartParametersParamDTO dto){
        super(API_PATH);
        // 设置服务编号
        putHeadParameter(SERVICE_CODE, CommonConstant.PROJECT_BID_EVALUATION);
        // 设置功能编号
        putHeadParameter(FEATURE_CODE, CommonConstant.EXPERT_LOGIN_MEETING_TOOL);
        // 设置版本号
        putHeadParameter(VERSION, VERSION_VALUE);

        // Held as the body until sent; the encrypting proxy swaps it for a Base64 ciphertext
        // string when it is non-null.
        this.data = dto;
    }

}
