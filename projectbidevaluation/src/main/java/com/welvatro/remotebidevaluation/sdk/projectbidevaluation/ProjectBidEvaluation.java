/*
 * Exposes each remote bid-evaluation operation as a pair of static methods. The one-argument form
 * forwards with a null code. The two-argument form wraps the parameter DTO in its matching
 * request, picks an ICebsClient from ProjectBidEvaluationSingleton, and returns client.getResult
 * typed by the operation's result class. A null code selects the singleton's default client, which
 * belongs to the first key whose client was successfully built. No state is kept here: the client
 * map and default code live in the singleton, so a matching init must run before any call.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation;

import com.welvatro.remotebidevaluation.ICebsClient;
import com.welvatro.remotebidevaluation.exceptions.ClientException;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model.CreateMeetingRoomRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model.GetBidEvaluationStatusRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model.GetHomeSiteEvaluationToolAndMeetingToolInfoRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model.GetHomeSiteEvaluationToolStartParametersRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model.GetHomeSiteMeetingToolStartParametersRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model.GetMeetingRoomIdRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model.PushBidEvaluationToBeSignedFileRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.model.PushExpertAvoidInfoRequest;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.CreateMeetingRoomParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.ExpertAvoidInfoParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetBidEvaluationStatusParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteEvaluationToolStartParametersParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetHomeSiteMeetingToolStartParametersParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.GetMeetingRoomIdParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param.PushBidEvaluationToBeSignedFileParamDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.CreateMeetingRoomResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.GetBidEvaluationStatusResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.GetHomeSiteEvaluationToolAndMeetingToolInfoResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.GetHomeSiteEvaluationToolStartParametersResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.GetHomeSiteMeetingToolStartParametersResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.GetMeetingRoomIdResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.PushBidEvaluationToBeSignedFileResultDTO;
import com.welvatro.remotebidevaluation.sdk.projectbidevaluation.result.PushExpertAvoidInfoResultDTO;

/**
 * 远程异地评标平台服务
 */
public class ProjectBidEvaluation
{
    

    /**
     * 推送专家主动回避信息
     *
     * @deprecated 已过时，建议使用 {@link #pushExpertActiveAvoidInfo(String, ExpertAvoidInfoParamDTO)}
     */
    @Deprecated
    public static PushExpertAvoidInfoResultDTO pushExpertActiveAvoidInfo(ExpertAvoidInfoParamDTO paramDTO) throws ClientException {

        // Passing null routes to the default client. For example, after init("A", ...) and then
        // init("B", ...), "A" is the default, so this reaches A's client even when B was meant.
        return ProjectBidEvaluation.pushExpertActiveAvoidInfo(null, paramDTO);
    }

    /**
     * 推送专家主动回避信息
     * @param evaluationToolCode 评标系统编码，如果未使用多资源，则此处可不填写
     * @param paramDTO 参数实体
     * @return 结果
     * @throws ClientException 客户端异常
     */
    public static PushExpertAvoidInfoResultDTO pushExpertActiveAvoidInfo(String evaluationToolCode, ExpertAvoidInfoParamDTO paramDTO) throws ClientException {
        // The request is built before the client is looked up, so its constructor runs even when
        // the lookup that follows throws.
        PushExpertAvoidInfoRequest pushExpertAvoidInfoRequest = new PushExpertAvoidInfoRequest(paramDTO);
        // Only null falls back to the default. An empty string goes to getInstance(String) and
        // throws RuntimeException instead. An unregistered code such as "C" also throws, with a
        // message naming initForCode. These are unchecked, so they escape the declared
        // ClientException.
        ICebsClient client = evaluationToolCode == null ?
                ProjectBidEvaluationSingleton.getInstance() : ProjectBidEvaluationSingleton.getInstance(evaluationToolCode);
        // The Class argument fixes the DTO type getResult returns, and this method hands that
        // value back unchanged.
        return client.getResult(pushExpertAvoidInfoRequest, PushExpertAvoidInfoResultDTO.class);
    }

    /**
     * 获取评标状态
     *
     * @deprecated 已过时，建议使用 {@link #getBidEvaluationStatus(String, GetBidEvaluationStatusParamDTO)}
     */
    @Deprecated
    public static GetBidEvaluationStatusResultDTO getBidEvaluationStatus(GetBidEvaluationStatusParamDTO paramDTO) throws ClientException {

        // If removeInstance cleared the default code, this throws the "not init" RuntimeException
        // until a later init sets a new default.
        return ProjectBidEvaluation.getBidEvaluationStatus(null, paramDTO);
    }

    /**
     * 获取评标状态
     * @param evaluationToolCode 评标系统编码，如果未使用多资源，则此处可不填写
     * @param paramDTO 参数实体
     * @return 结果
     * @throws ClientException 客户端异常
     */
    public static GetBidEvaluationStatusResultDTO getBidEvaluationStatus(String evaluationToolCode, GetBidEvaluationStatusParamDTO paramDTO) throws ClientException {
        // As in the other operations, the DTO is wrapped in its own request type, and the request
        // is what the client receives.
        GetBidEvaluationStatusRequest getBidEvaluationStatusRequest = new GetBidEvaluationStatusRequest(paramDTO);
        // The client may be the encrypted proxy if this code was registered through
        // initWithEncryption. The request built here is the same either way.
        ICebsClient client = evaluationToolCode == null ?
                ProjectBidEvaluationSingleton.getInstance() : ProjectBidEvaluationSingleton.getInstance(evaluationToolCode);
        return client.getResult(getBidEvaluationStatusRequest, GetBidEvaluationStatusResultDTO.class);
    }

    /**
     * 获取主场评标工具及会议工具信息
     *
     * @deprecated 已过时，建议使用 {@link #getHomeSiteEvaluationToolAndMeetingToolInfo(String, GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO)}
     */
    @Deprecated
    public static GetHomeSiteEvaluationToolAndMeetingToolInfoResultDTO getHomeSiteEvaluationToolAndMeetingToolInfo(GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO paramDTO) throws ClientException {

        // Same null routing as the other deprecated overloads, so the target is whichever key
        // became the default first.
        return ProjectBidEvaluation.getHomeSiteEvaluationToolAndMeetingToolInfo(null, paramDTO);
    }

    /**
     * 获取主场评标工具及会议工具信息
     * @param evaluationToolCode 评标系统编码，如果未使用多资源，则此处可不填写
     * @param paramDTO 参数实体
     * @return 结果
     * @throws ClientException 客户端异常
     */
    public static GetHomeSiteEvaluationToolAndMeetingToolInfoResultDTO getHomeSiteEvaluationToolAndMeetingToolInfo(String evaluationToolCode, GetHomeSiteEvaluationToolAndMeetingToolInfoParamDTO paramDTO) throws ClientException {
        GetHomeSiteEvaluationToolAndMeetingToolInfoRequest getHomeSiteEvaluationToolAndMeetingToolInfoRequest = new GetHomeSiteEvaluationToolAndMeetingToolInfoRequest(paramDTO);
        // With a null code, getInstance() can also throw "Default CebsClient instance not found".
        // That happens when the default code is already set but no client is yet stored under it.
        ICebsClient client = evaluationToolCode == null ?
                ProjectBidEvaluationSingleton.getInstance() : ProjectBidEvaluationSingleton.getInstance(evaluationToolCode);
        // The result type must match the request's operation. Pairing a request with another
        // operation's result class would still compile, because each argument is chosen
        // independently.
        return client.getResult(getHomeSiteEvaluationToolAndMeetingToolInfoRequest, GetHomeSiteEvaluationToolAndMeetingToolInfoResultDTO.class);
    }

    /**
     * 获取主场评标工具启动参数
     *
     * @deprecated 已过时，建议使用 {@link #getHomeSiteEvaluationToolStartParameters(String, GetHomeSiteEvaluationToolStartParametersParamDTO)}
     */
    @Deprecated
    public static GetHomeSiteEvaluationToolStartParametersResultDTO getHomeSiteEvaluationToolStartParameters(GetHomeSiteEvaluationToolStartParametersParamDTO paramDTO) throws ClientException {

        // Delegates with null, so the default client serves the start-parameter lookup.
        return ProjectBidEvaluation.getHomeSiteEvaluationToolStartParameters(null, paramDTO);
    }

    /**
     * 获取主场评标工具启动参数
     * @param evaluationToolCode 评标系统编码，如果未使用多资源，则此处可不填写
     * @param paramDTO 参数实体
     * @return 结果
     * @throws ClientException 客户端异常
     */
    public static GetHomeSiteEvaluationToolStartParametersResultDTO getHomeSiteEvaluationToolStartParameters(String evaluationToolCode, GetHomeSiteEvaluationToolStartParametersParamDTO paramDTO) throws ClientException {
        GetHomeSiteEvaluationToolStartParametersRequest getHomeSiteEvaluationToolStartParametersRequest = new GetHomeSiteEvaluationToolStartParametersRequest(paramDTO);
        // A code registered under a custom key through initForCode must be passed as that key,
        // because the lookup uses the map key rather than the code given to DefaultCebsClient.
        ICebsClient client = evaluationToolCode == null ?
                ProjectBidEvaluationSingleton.getInstance() : ProjectBidEvaluationSingleton.getInstance(evaluationToolCode);
        // The returned DTO comes straight from getResult, with no extra checking here.
        return client.getResult(getHomeSiteEvaluationToolStartParametersRequest, GetHomeSiteEvaluationToolStartParametersResultDTO.class);
    }

    /**
     * 专家登录会议工具（获取主场会议工具启动参数）
     *
     * @deprecated 已过时，建议使用 {@link #expertLoginMeetingTool(String, GetHomeSiteMeetingToolStartParametersParamDTO)}
     */
    @Deprecated
    public static GetHomeSiteMeetingToolStartParametersResultDTO expertLoginMeetingTool(GetHomeSiteMeetingToolStartParametersParamDTO paramDTO) throws ClientException {

        // Same default-client routing as the other deprecated overloads.
        return ProjectBidEvaluation.expertLoginMeetingTool(null, paramDTO);
    }

    /**
     * 专家登录会议工具（获取主场会议工具启动参数）
     * @param evaluationToolCode 评标系统编码，如果未使用多资源，则此处可不填写
     * @param paramDTO 参数实体
     * @return 结果
     * @throws ClientException 客户端异常
     */
    public static GetHomeSiteMeetingToolStartParametersResultDTO expertLoginMeetingTool(String evaluationToolCode, GetHomeSiteMeetingToolStartParametersParamDTO paramDTO) throws ClientException {
        GetHomeSiteMeetingToolStartParametersRequest getHomeSiteMeetingToolStartParametersRequest = new GetHomeSiteMeetingToolStartParametersRequest(paramDTO);
        // A non-null code picks exactly that cached instance. Re-initialising an existing code
        // does not replace it, so a changed configuration needs removeInstance first.
        ICebsClient client = evaluationToolCode == null ?
                ProjectBidEvaluationSingleton.getInstance() : ProjectBidEvaluationSingleton.getInstance(evaluationToolCode);
        // Returns the meeting-tool start parameters as typed by the result class.
        return client.getResult(getHomeSiteMeetingToolStartParametersRequest, GetHomeSiteMeetingToolStartParametersResultDTO.class);
    }

    /**
     * 推送评标待签章文件
     *
     * @deprecated 已过时，建议使用 {@link #pushBidEvaluationToBeSignedFile(String, PushBidEvaluationToBeSignedFileParamDTO)}
     */
    @Deprecated
    public static PushBidEvaluationToBeSignedFileResultDTO pushBidEvaluationToBeSignedFile(PushBidEvaluationToBeSignedFileParamDTO paramDTO) throws ClientException {

        // Routes through the null-code overload, so the default client receives the file push.
        return ProjectBidEvaluation.pushBidEvaluationToBeSignedFile(null, paramDTO);
    }

    /**
     * 推送评标待签章文件
     * @param evaluationToolCode 评标系统编码，如果未使用多资源，则此处可不填写
     * @param paramDTO 参数实体
     * @return 结果
     * @throws ClientException 客户端异常
     */
    public static PushBidEvaluationToBeSignedFileResultDTO pushBidEvaluationToBeSignedFile(String evaluationToolCode, PushBidEvaluationToBeSignedFileParamDTO paramDTO) throws ClientException {
        PushBidEvaluationToBeSignedFileRequest pushBidEvaluationToBeSignedFileRequest = new PushBidEvaluationToBeSignedFileRequest(paramDTO);
        // Each call repeats the lookup rather than caching a client here, so a removeInstance
        // between calls takes effect on the next call.
        ICebsClient client = evaluationToolCode == null ?
                ProjectBidEvaluationSingleton.getInstance() : ProjectBidEvaluationSingleton.getInstance(evaluationToolCode);
        // The signing-file push returns whatever getResult yields for its result class.
        return client.getResult(pushBidEvaluationToBeSignedFileRequest, PushBidEvaluationToBeSignedFileResultDTO.class);
    }

    /**
     * 获取会议室ID
     *
     * @deprecated 已过时，建议使用 {@link #getMeetingRoomId(String, GetMeetingRoomIdParamDTO)}
     */
    @Deprecated
    public static GetMeetingRoomIdResultDTO getMeetingRoomId(GetMeetingRoomIdParamDTO paramDTO) throws ClientException {

        // Null goes to the default client, which throws if nothing has been initialised yet.
        return ProjectBidEvaluation.getMeetingRoomId(null, paramDTO);
    }

    /**
     * 获取会议室ID
     * @param evaluationToolCode 评标系统编码，如果未使用多资源，则此处可不填写
     * @param paramDTO 参数实体
     * @return 结果
     * @throws ClientException 客户端异常
     */
    public static GetMeetingRoomIdResultDTO getMeetingRoomId(String evaluationToolCode, GetMeetingRoomIdParamDTO paramDTO) throws ClientException {
        GetMeetingRoomIdRequest getMeetingRoomIdRequest = new GetMeetingRoomIdRequest(paramDTO);
        // isInitialized(code) on the singleton can check registration beforehand to avoid the
        // unchecked exception thrown here.
        ICebsClient client = evaluationToolCode == null ?
                ProjectBidEvaluationSingleton.getInstance() : ProjectBidEvaluationSingleton.getInstance(evaluationToolCode);
        // The meeting-room id result is typed by GetMeetingRoomIdResultDTO.class.
        return client.getResult(getMeetingRoomIdRequest, GetMeetingRoomIdResultDTO.class);
    }

    /**
     * 创建会议房间
     *
     * @deprecated 已过时，建议使用 {@link #createMeetingRoom(String, CreateMeetingRoomParamDTO)}
     */
    @Deprecated
    public static CreateMeetingRoomResultDTO createMeetingRoom(CreateMeetingRoomParamDTO paramDTO) throws ClientException {

        // The last deprecated overload, with the same null forwarding as the rest.
        return ProjectBidEvaluation.createMeetingRoom(null, paramDTO);
    }

    /**
     * 创建会议房间
     * @param evaluationToolCode 评标系统编码，如果未使用多资源，则此处可不填写
     * @param paramDTO 参数实体
     * @return 结果
     * @throws ClientException 客户端异常
     */
    public static CreateMeetingRoomResultDTO createMeetingRoom(String evaluationToolCode, CreateMeetingRoomParamDTO paramDTO) throws ClientException {
        CreateMeetingRoomRequest createMeetingRoomRequest = new CreateMeetingRoomRequest(paramDTO);
        // Lookup is the same as in every operation above: null selects the default, and any other
        // value must match a key in the singleton's map.
        ICebsClient client = evaluationToolCode == null ?
                ProjectBidEvaluationSingleton.getInstance() : ProjectBidEvaluationSingleton.getInstance(evaluationToolCode);
        // Room creation goes through the same getResult path, so its result handling does not
        // differ from the read operations.
        return client.getResult(createMeetingRoomRequest, CreateMeetingRoomResultDTO.class);
    }
}
