package com.brivetor.process.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 待签名字符串: "GET&%2F&" followed by the encoded query of the parameters sorted by name.
 */
public class PublicSignature {

    public static String composeStringToSign(Map<String, String> parameters) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(parameters).entrySet()) {
            if (query.length() > 0) {
                query.append("&");
            }
            query.append(percentEncode(entry.getKey())).append("=").append(percentEncode(entry.getValue()));
        }
        return "GET&" + percentEncode("/") + "&" + percentEncode(query.toString());
    }

    private static String percentEncode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
