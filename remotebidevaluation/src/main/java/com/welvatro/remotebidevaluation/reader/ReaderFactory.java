/*
 * Picks the Reader for a response format; JSON is the only type it accepts.
 */
package com.welvatro.remotebidevaluation.reader;

import com.welvatro.remotebidevaluation.http.FormatType;

public class ReaderFactory {
    /**
     * Any other type, null included, fails the identity check and throws IllegalStateException
     * instead of returning a reader.
     */
    public static Reader createInstance(FormatType formatType) {
        if(FormatType.JSON == formatType) {
            return new JsonReader();
        } else {
            throw new IllegalStateException("服务器响应的格式类型错误: " + formatType);
        }
    }
}
