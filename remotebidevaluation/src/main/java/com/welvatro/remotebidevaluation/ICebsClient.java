package com.welvatro.remotebidevaluation;

import com.welvatro.remotebidevaluation.exceptions.ClientException;
import com.welvatro.remotebidevaluation.exceptions.ServerException;
import com.welvatro.remotebidevaluation.http.HttpResponse;
import com.welvatro.remotebidevaluation.policy.retry.RetryPolicy;
import com.welvatro.remotebidevaluation.profile.IClientProfile;

import java.util.List;

/**
 * The doAction methods return the raw HttpResponse, while getCebsResponse returns the entity of
 * type T that the request declares. getCommonResponse, getResult and getListResult declare only
 * ClientException, whereas doAction and getCebsResponse also declare ServerException. The optional
 * arguments are retry control (autoRetry, maxRetryTimes) and a per-call IClientProfile, and the
 * overloads combine them in pairs.
 */
public interface ICebsClient {

    /**
     * 执行接口
     * @param cebsRequest 请求实体
     * @param <T> 响应
     * @return HttpResponse 返回实体
     * @throws ClientException 客户端异常
     * @throws ServerException 服务端异常
     */
    public <T extends CebsResponse> HttpResponse doAction( CebsRequest<T> cebsRequest) throws ClientException, ServerException;

    /**
     * 执行接口
     * @param cebsRequest 请求实体
     * @param autoRetry 自动重试
     * @param maxRetryTimes 最大重试 次数
     * @param <T> 响应
     * @return HttpResponse 返回实体
     * @throws ClientException 客户端异常
     * @throws ServerException 服务端异常
     */
    public <T extends CebsResponse> HttpResponse doAction(CebsRequest<T> cebsRequest, boolean autoRetry,int maxRetryTimes) throws ClientException, ServerException;

    /**
     * 执行接口
     * @param cebsRequest 请求实体
     * @param iClientProfile  用户身份
     * @param <T> 响应
     * @return HttpResponse 返回实体
     * @throws ClientException 客户端异常
     * @throws ServerException 服务端异常
     */
    public <T extends CebsResponse> HttpResponse doAction( CebsRequest<T> cebsRequest,IClientProfile iClientProfile) throws ClientException, ServerException;

    /**
     * 执行接口
     * @param cebsRequest 请求实体
     * @param autoRetry 自动重试
     * @param maxRetryTimes 最大重试次数
     * @param iClientProfile  用户身份
     * @param <T> 响应
     * @return HttpResponse 返回实体
     * @throws ClientException 客户端异常
     * @throws ServerException 服务端异常
     */
    public <T extends CebsResponse> HttpResponse doAction(CebsRequest<T> cebsRequest,  boolean autoRetry, int maxRetryTimes, IClientProfile iClientProfile) throws ClientException, ServerException;

    /**
     * 执行接口
     * @param cebsRequest 请求实体
     * @param autoRetry 自动重试
     * @param maxRetryTimes 最大重试次数
     * @param <T> 响应
     * @return 实体
     * @throws ServerException 服务端异常
     * @throws ClientException 客户端异常
     */
    public  <T extends CebsResponse> T getCebsResponse(CebsRequest<T> cebsRequest, boolean autoRetry, int maxRetryTimes) throws ServerException, ClientException;

    /**
     * 执行接口
     * @param cebsRequest 请求实体
     * @param <T> 响应
     * @return 实体
     * @throws ServerException 服务端异常
     * @throws ClientException 客户端异常
     */
    public  <T extends CebsResponse> T getCebsResponse(CebsRequest<T> cebsRequest) throws ServerException, ClientException;

    /**
     * 关闭
     */
    public void shutdown();

    /**
     * 获取 重试策略
     * @return 重试策略
     */
    public RetryPolicy getSysRetryPolicy();

    /**
     * 设置 系统重试 策略
     * @param sysRetryPolicy 系统重试 策略
     */
    public void setSysRetryPolicy(RetryPolicy sysRetryPolicy);

    /**
     * 执行接口
     * @param request 请求实体
     * @return CommonResponse 返回实体
     * @throws ClientException 客户端异常
     */
    public CommonResponse getCommonResponse(CommonRequest request) throws ClientException;

    /**
     * 执行接口
     * @param request 请求实体
     * @param r 字段原对象
     * @return CommonResponse 返回实体
     * @throws ClientException 客户端异常
     */
    public CommonResponse getCommonResponse(CommonRequest request, Class r) throws ClientException;

    /**
     * 执行接口  返回实体对象
     * @param request 请求实体
     * @param r 字段原对象
     * @return 实体对象
     * @throws ClientException 客户端异常
     */
    public <T> T getResult(CommonRequest request, Class<T> r) throws ClientException;

    /**
     * 执行接口  返回实体对象集合
     * @param request 请求实体
     * @param r 字段原对象
     * @return 实体对象集合
     * @throws ClientException 客户端异常
     */
    public <T> List<T> getListResult(CommonRequest request, Class<T> r) throws ClientException;
}
