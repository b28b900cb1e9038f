package com.welvatro.remotebidevaluation.utils;

/**
 * Description:定义 字符串工具类
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 是否为空
     * @param str 字符串
     * @return true-null或空串
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
