/*
 * Builds the parameter map for an Alipay account-auth request and turns a map into a query string.
 * buildAuthInfoMap fills fixed auth fields around the caller's ids; buildOrderParam writes
 * key=value pairs in sorted key order, so the same map always yields the same string.
 */
package com.eltenix.fff.umengshare.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * - [类] - 支付宝授权参数
 */
public class OrderInfoUtil2_0 {

    /**
     * - 构造授权参数
     *
     * @param pid      商户签约的 PID
     * @param appId    支付宝分配的 APPID
     * @param targetId 商户标识该次用户授权请求的 ID,唯一
     * @param rsa2     签名类型是否为 RSA2
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        // HashMap order is arbitrary; the output order comes from the sort in buildOrderParam.
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("app_id", appId);
        keyValues.put("pid", pid);
        keyValues.put("apiname", "com.alipay.account.auth");
        keyValues.put("method", "alipay.open.auth.sdk.code.get");
        keyValues.put("app_name", "mc");
        keyValues.put("biz_type", "openservice");
        keyValues.put("product_id", "APP_FAST_LOGIN");
        keyValues.put("scope", "kuaijie");
        keyValues.put("target_id", targetId);
        keyValues.put("auth_type", "AUTHACCOUNT");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return keyValues;
    }

    /**
     * - 将参数拼成 "key=value&key=value" 的形式,value 经过 UTF-8 编码,key 按字母排序
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Sorting is by char code, so {pid, app_id, apiname} comes out as apiname, app_id, pid,
        // and any uppercase key would sort before lowercase ones.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (i > 0) {
                sb.append("&");
            }
            // Only values are encoded; keys go out unchanged. URLEncoder uses form encoding, so a
            // space becomes '+'.
            sb.append(key).append("=").append(encode(map.get(key)));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        // A null value becomes an empty string, giving "key=".
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset on the Java platform, so this branch exists only to
            // satisfy the checked exception.
            return value;
        }
    }
}
