/*
 * Kinds of caller a client can be initialized as; each holds the header name under which
 * signRequest sends the configured trading system or expert library code.
 */
package com.welvatro.remotebidevaluation.enums;

/**
 * Description:定义 初始化类别
 *
 */
public enum InitType {

    /**
     * 交易系统代码
     */
    TRADING_SYSTEM_CODE("TradingSystemCode"),
    /**
     * 专家库共享码
     */
    EXPERT_LIBRARY_SHARE_CODE("ExpertLibraryShareCode"),

    /**
     * 评标工具代码
     */
    EVALUATION_TOOL_CODE("EvaluationToolCode"),

    /**
     * 现场管理系统代码
     */
    SITE_MANAGEMENT_SYSTEM_CODE("SiteManagementSystemCode");

    private final String headerKey;

    /**
     * 获取头部key
     * @return 头部key
     */
    public String getHeaderKey() {
        return this.headerKey;
    }

    InitType(final String headerKey){
        this.headerKey = headerKey;
    }

}
