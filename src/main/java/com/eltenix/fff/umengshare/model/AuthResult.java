/*
 * Parses the map returned by an Alipay auth call into two fields: the outer resultStatus, and
 * result_code taken from inside the ampersand-separated result string. Other keys are ignored, and
 * a null map leaves both fields null.
 */
package com.eltenix.fff.umengshare.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * - [类] - 支付宝授权结果
 * resultStatus 为 "9000" 且 result 中 result_code 为 "200" 表示授权成功
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    /**
     * @param rawResult      AuthTask.authV2 返回的结果
     * @param removeBrackets 是否去掉值两端的 {} 和引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            // TextUtils.equals accepts a null key without throwing.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = removeBrackets ? removeBrackets(entry.getValue()) : entry.getValue();
            } else if (TextUtils.equals(key, "result")) {
                // result 形如 "success=true&result_code=200&auth_code=xxx"
                String result = entry.getValue();
                if (TextUtils.isEmpty(result)) {
                    continue;
                }
                // For "success=true&result_code=200" the split gives two parts; only the part
                // whose key is exactly result_code is kept, and a later duplicate overwrites an
                // earlier one.
                for (String part : result.split("&")) {
                    int index = part.indexOf('=');
                    // Skips parts with no '=' (index -1) and parts with an empty key (index 0).
                    if (index <= 0) {
                        continue;
                    }
                    if ("result_code".equals(part.substring(0, index))) {
                        String value = part.substring(index + 1);
                        resultCode = removeBrackets ? removeBrackets(value) : value;
                    }
                }
            }
        }
    }

    /**
     * Strips one outer brace pair, then at most one leading and one trailing quote, each checked
     * on its own; "{\"9000\"}" becomes 9000, and "\"abc" becomes abc.
     */
    private static String removeBrackets(String value) {
        if (value == null) {
            return null;
        }
        if (value.startsWith("{") && value.endsWith("}") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
