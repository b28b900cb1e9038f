/*
 * Builds the request that pushes expert selection avoidance information, carrying the DTO as its
 * body. Its service code constant holds the same value, projectBidEvaluation, as the other
 * requests' service code, so only the feature code header tells it apart.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.ExpertAvoidInfoParamDTO;

import static com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant.*;

/**
 * 推送专家抽取避让信息接口 请求参数
 */
public class PushExpertAvoidInfoRequest extends CommonRequest<ExpertAvoidInfoParamDTO> {

	public PushExpertAvoidInfoRequest(ExpertAvoidInfoParamDTO dto) {
		super(API_PATH);
		// 设置服务编号
		putHeadParameter(SERVICE_CODE, SERVICE_CODE_PUSH_EXPERT_ACTIVE_AVOID_INFO);
		// 设置功能编号
		putHeadParameter(FEATURE_CODE, FEATURE_CODE_PUSH_EXPERT_ACTIVE_AVOID_INFO);
		// 设置版本号
		putHeadParameter(VERSION, VERSION_VALUE);

		// A null DTO leaves the body empty and is sent without the encryption header.
		this.data = dto;

	}

}
