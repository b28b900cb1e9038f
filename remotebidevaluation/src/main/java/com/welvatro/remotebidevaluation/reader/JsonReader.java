/*
 * Parses a JSON response with fastjson and flattens it into an ordered map from dotted paths to
 * string values; both public reads share one recursive walk that differs only in whether arrays
 * are expanded item by item or kept whole as JSON text.
 */
package com.welvatro.remotebidevaluation.reader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.welvatro.remotebidevaluation.exceptions.ClientException;
import com.welvatro.remotebidevaluation.exceptions.ErrorCodeConstant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 读取JSON字符串，展开为 路径 → 值 的字段集合
 * <p>对象属性的路径为 父路径.属性名；read 将数组项展开为 路径[下标]，并给出 路径.length；
 * readForHideArrayItem 不展开数组项，数组整体以JSON文本为值。</p>
 */
public class JsonReader implements Reader {

    @Override
    public Map<String, String> read(String input, String pathInput) throws ClientException {
        return read(input, pathInput, false);
    }

    @Override
    public Map<String, String> readForHideArrayItem(String input, String pathInput) throws ClientException {
        return read(input, pathInput, true);
    }

    private Map<String, String> read(String input, String pathInput, boolean hideArrayItem) throws ClientException {
        Object json;
        try {
            json = JSON.parse(input);
        } catch (JSONException e) {
            throw new ClientException(ErrorCodeConstant.SDK_INVALID_SERVER_RESPONSE, "服务器响应无法解析: " + input, e);
        }
        if (null == json) {
            throw new ClientException(ErrorCodeConstant.SDK_INVALID_SERVER_RESPONSE, "服务器响应为空");
        }
        // LinkedHashMap keeps entries in the order the walk visits them.
        Map<String, String> map = new LinkedHashMap<>();
        put(map, pathInput, json, hideArrayItem);
        return map;
    }

    private void put(Map<String, String> map, String path, Object value, boolean hideArrayItem) {
        if (value instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) value).entrySet()) {
                // A null or empty starting path gives bare keys: key id under path data becomes
                // data.id, at the top level just id.
                String key = null == path || path.isEmpty() ? entry.getKey() : path + "." + entry.getKey();
                put(map, key, entry.getValue(), hideArrayItem);
            }
        } else if (value instanceof JSONArray && !hideArrayItem) {
            JSONArray array = (JSONArray) value;
            // For [{"id":1},{"id":2}] at path data this yields data.length=2, data[0].id=1 and
            // data[1].id=2.
            map.put(path + ".length", String.valueOf(array.size()));
            for (int i = 0; i < array.size(); i++) {
                put(map, path + "[" + i + "]", array.get(i), false);
            }
        } else if (value instanceof JSONArray) {
            // Objects inside a collapsed array are not walked, so data keeps the text [{"id":1}].
            map.put(path, JSON.toJSONString(value));
        } else {
            // Scalars become their String.valueOf text, so 1 becomes "1"; JSON null is kept as a
            // key mapped to null.
            map.put(path, null == value ? null : String.valueOf(value));
        }
    }
}
