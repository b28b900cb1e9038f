/*
 * Builds the request that pushes the list of bid-evaluation files awaiting signature, carrying the
 * DTO as its body. It uses the statically imported constants directly, and its FEATURE_CODE header
 * is what distinguishes it on the shared API_PATH.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.PushBidEvaluationToBeSignedFileParamDTO;

import static com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant.*;

/**
 * <p>
 * 推送评标待签文件列表接口请求
 * </p>
 */
public class PushBidEvaluationToBeSignedFileRequest extends CommonRequest<PushBidEvaluationToBeSignedFileParamDTO> {

	public PushBidEvaluationToBeSignedFileRequest(PushBidEvaluationToBeSignedFileParamDTO dto) {
		super(API_PATH);
		// 设置服务编号
		putHeadParameter(SERVICE_CODE, PROJECT_BID_EVALUATION);
		// 设置功能编号
		putHeadParameter(FEATURE_CODE, PUSH_BID_EVALUATION_TO_BE_SIGNED_FILE);
		// 设置版本号
		putHeadParameter(VERSION, VERSION_VALUE);

		// Encrypted later only if sent through the proxy's result-fetching calls.
		this.data = dto;
	}
}
