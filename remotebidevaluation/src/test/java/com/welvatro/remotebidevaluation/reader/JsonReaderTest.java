/*
 * Checks the JSON reader from ReaderFactory. read flattens a response into dotted path keys under
 * a prefix, readForHideArrayItem keeps arrays whole as raw JSON text, and a body that is not JSON
 * fails with SDK_INVALID_SERVER_RESPONSE.
 */
package com.welvatro.remotebidevaluation.reader;

import com.welvatro.remotebidevaluation.exceptions.ClientException;
import com.welvatro.remotebidevaluation.exceptions.ErrorCodeConstant;
import com.welvatro.remotebidevaluation.http.FormatType;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class JsonReaderTest {

    private static final String JSON = "{\"code\":\"200\",\"data\":{\"room\":{\"id\":7},\"items\":[{\"n\":\"x\"},2]}}";

    private final Reader reader = ReaderFactory.createInstance(FormatType.JSON);

    @Test
    void readFlattensObjectsAndArrayItemsIntoPaths() throws ClientException {
        Map<String, String> map = reader.read(JSON, "R");
        assertEquals("200", map.get("R.code"));
        assertEquals("7", map.get("R.data.room.id"));
        // An array gives a ".length" entry plus one indexed entry per item; the object in item 0
        // flattens further to items[0].n, while the scalar 2 is stored directly at items[1].
        assertEquals("2", map.get("R.data.items.length"));
        assertEquals("x", map.get("R.data.items[0].n"));
        assertEquals("2", map.get("R.data.items[1]"));
    }

    @Test
    void readForHideArrayItemKeepsArraysWhole() throws ClientException {
        // With an empty prefix, the keys start at the top-level field name and have no leading
        // dot.
        Map<String, String> map = reader.readForHideArrayItem(JSON, "");
        assertEquals("7", map.get("data.room.id"));
        assertEquals("[{\"n\":\"x\"},2]", map.get("data.items"));
        // Exactly three entries are expected: code, data.room.id and data.items, with no length or
        // index keys.
        assertEquals(3, map.size());
    }

    @Test
    void badJsonIsAClientException() {
        ClientException e = assertThrows(ClientException.class, () -> reader.read("<html>busy</html>", ""));
        assertEquals(ErrorCodeConstant.SDK_INVALID_SERVER_RESPONSE, e.getErrCode());
    }
}
