/*
 * Builds the request for the home-site evaluation tool client's start parameters, carrying the DTO
 * as its body. The routing comes from the headers, since the path is the shared API_PATH; the
 * feature code is GET_HOME_SITE_EVALUATION_TOOL_START_PARAMETERS under the projectBidEvaluation
 * service.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteEvaluationToolStartParametersParamDTO;

import static com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant.*;

/**
 * <p>
 * 获取主场评标工具客户端启动参数接口请求
 * </p>
 */
public class GetHomeSiteEvaluationToolStartParametersRequest extends CommonRequest<GetHomeSiteEvaluationToolStartParametersParamDTO> {


    public GetHomeSiteEvaluationToolStartParametersRequest(GetHomeSiteEvaluationToolStartParametersParamDTO dto){
        super(API_PATH);
        // 设置服务编号
        putHeadParameter(SERVICE_CODE, CommonConstant.PROJECT_BID_EVALUATION);
        // 设置功能编号
        putHeadParameter(FEATURE_CODE, CommonConstant.GET_HOME_SITE_EVALUATION_TOOL_START_PARAMETERS);
        // 设置版本号
        putHeadParameter(VERSION, VERSION_VALUE);

        // The DTO is kept as the body object; the encrypting proxy serializes and replaces it only
        // when data is non-null.
        this.data = dto;
    }

}
