/*
 * Builds the request that looks up the remote bid-evaluation meeting room ID from a remote
 * bid-opening room ID, carrying the DTO as its body. It shares API_PATH with the others and is
 * told apart by the FEATURE_CODE header GET_MEETING_ROOM_ID.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model;

import com.welvatro.remotebidevaluation.CommonRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetMeetingRoomIdParamDTO;

import static com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant.CommonConstant.*;

/**
 * <p>
 * 根据远程开标会议室ID查询异地评标会议室ID接口请求
 * </p>
 */
public class GetMeetingRoomIdRequest extends CommonRequest<GetMeetingRoomIdParamDTO> {

    public GetMeetingRoomIdRequest(GetMeetingRoomIdParamDTO dto){
        super(API_PATH);
        // 设置服务编号
        putHeadParameter(SERVICE_CODE, CommonConstant.PROJECT_BID_EVALUATION);
        // 设置功能编号
        putHeadParameter(FEATURE_CODE, CommonConstant.GET_MEETING_ROOM_ID);
        // 设置版本号
        putHeadParameter(VERSION, VERSION_VALUE);

        // Stored unencrypted; any encryption happens later, in the proxy.
        this.data = dto;
    }

}
