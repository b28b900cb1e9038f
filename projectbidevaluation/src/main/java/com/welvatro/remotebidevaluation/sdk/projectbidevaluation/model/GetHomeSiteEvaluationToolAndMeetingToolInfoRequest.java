/*
 * Builds the request that queries home-site evaluation tool and meeting tool version information,
 * carrying the DTO as its body. Every request here shares API_PATH and the V1.0.0 version header,
 * so the FEATURE_CODE header GET_HOME_SITE_EVALUATION_TOOL_AND_MEETING_TOOL_INFO selects the
 * operation.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO;

import static com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant.*;

/**
 * <p>
 * 查询主场评标工具及会议工具版本信息接口请求
 * </p>
 */
public class GetHomeSiteEvaluationToolAndMeetingToolInfoRequest extends CommonRequest<GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO> {

    public GetHomeSiteEvaluationToolAndMeetingToolInfoRequest(GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO dto){
        super(API_PATH);
        // 设置服务编号
        putHeadParameter(SERVICE_CODE, CommonConstant.PROJECT_BID_EVALUATION);
        // 设置功能编号
        putHeadParameter(FEATURE_CODE, CommonConstant.GET_HOME_SITE_EVALUATION_TOOL_AND_MEETING_TOOL_INFO);
        // 设置版本号
        putHeadParameter(VERSION, VERSION_VALUE);

        // Stored unencrypted; encryption happens only if the request is sent through the proxy's
        // getResult or getListResult.
        this.data = dto;
    }

}
