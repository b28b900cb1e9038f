/*
 * Maps the three body formats to their Content-Type header values and back.
 */
package com.welvatro.remotebidevaluation.http;

/**
 * Description:定义 数据格式类型
 */
public enum FormatType {

    JSON("application/json"),

    XML("application/xml"),

    FORM("application/x-www-form-urlencoded");

    /**
     * HTTP Content-Type
     */
    private final String contentType;

    FormatType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return this.contentType;
    }

    /**
     * 根据 Content-Type 获取格式类型
     * @param contentType Content-Type
     * @return 格式类型，未知时为 null
     */
    public static FormatType fromContentType(String contentType) {
        for (FormatType formatType : values()) {
            // Prefix match, so "application/json;charset=UTF-8" resolves to JSON; a null argument
            // matches no constant and the method falls through to null.
            if (null != contentType && contentType.startsWith(formatType.contentType)) {
                return formatType;
            }
        }
        return null;
    }
}
