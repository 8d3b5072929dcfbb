package com.torledor.shunlurider.util;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a request's values into the text parts of a multipart request.
 */
public class RequestUtils {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    public static Map<String, RequestBody> generateRequestBody(Map<String, Object> map) {
        Map<String, RequestBody> body = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                body.put(entry.getKey(), RequestBody.create(TEXT, String.valueOf(entry.getValue())));
            }
        }
        return body;
    }
}
