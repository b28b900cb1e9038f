package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.constant;

/**
 * 公共常量
 */
public interface CommonConstant {

    /** 请求路径 */
    String API_PATH = "/RemoteBidEvaluationShare/DirectoryService/Components";

    /** 服务编码 */
    String SERVICE_CODE = "ServiceCode";

    /** 功能编码 */
    String FEATURE_CODE = "FeatureCode";

    /** 版本编码 */
    String VERSION = "Version";

    /** 版本号 */
    String VERSION_VALUE = "V1.0.0";

    /**
     * 推送专家抽取避让信息接口 服务编码
     */
    String SERVICE_CODE_PUSH_EXPERT_ACTIVE_AVOID_INFO = "projectBidEvaluation";

    /**
     * 推送专家抽取避让信息接口 功能编码
     */
    String FEATURE_CODE_PUSH_EXPERT_ACTIVE_AVOID_INFO = "pushExpertActiveAvoidInfo";

    /**
     * 查询评标状态接口
     */
    String GET_BID_EVALUATION_STATUS = "getBidEvaluationStatus";

    /**
     * 查询主场评标工具及会议工具版本信息接口
     */
    String GET_HOME_SITE_EVALUATION_TOOL_AND_MEETING_TOOL_INFO = "getHomeSiteEvaluationToolAndMeetingToolInfo";

    /**
     * 项目评标服务编码
     */
    String PROJECT_BID_EVALUATION = "projectBidEvaluation";

    /**
     * 获取主场评标工具客户端启动参数接口
     */
    String GET_HOME_SITE_EVALUATION_TOOL_START_PARAMETERS = "getHomeSiteEvaluationToolStartParameters";

    /**
     * 推送专家登录通知接口
     */
    String EXPERT_LOGIN_MEETING_TOOL = "expertLoginMeetingTool";

    /**
     * 推送评标待签文件列表接口
     */
    String PUSH_BID_EVALUATION_TO_BE_SIGNED_FILE = "pushBidEvaluationToBeSignedFile";

    /**
     * 根据远程开标会议室ID查询异地评标会议室ID接口
     */
    String GET_MEETING_ROOM_ID = "getMeetingRoomId";

    /**
     * 根据远程开标会议室信息创建异地评标会议室接口
     */
    String CREATE_MEETING_ROOM = "createMeetingRoom";

}
