/*
 * Contract for parsers that turn a response string and a path argument into a string-to-string
 * field map, failing with ClientException.
 */
package com.welvatro.remotebidevaluation.reader;

import com.welvatro.remotebidevaluation.exceptions.ClientException;

import java.util.Map;

/**
 * 读取格式化字符串，返回字段集合
 */
public interface Reader {
    public Map<String, String> read(String input,String pathInput) throws ClientException;

    public Map<String, String> readForHideArrayItem(String input,String pathInput) throws ClientException;
}
