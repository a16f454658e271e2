/*
 * Builds request URLs for a video API call that is named by an action and a video id, in either a
 * signed or an unsigned form. get fills the shared parameterMap field with the protocol parameters
 * and has PublicSignature turn that map into the string to sign. It then passes that string to
 * getRequestURL, which computes an HMAC signature and writes the signature and the same map into
 * the query string. getRequestURL therefore relies on parameterMap being filled before it is
 * called. Credentials, host and other values come from static ConstantAliVaule fields, and the two
 * getUrl overloads build URLs without a signature.
 */
package com.brivetor.process.utils;

import android.text.TextUtils;

import com.brivetor.process.constant.ConstantALiKey;
import com.brivetor.process.constant.ConstantAliVaule;
import com.brivetor.utils.LogUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AliVcUtil {
    public static final String ISO8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Holds state across calls and is read by getRequestURL. Nothing in this class clears it, so
     * each call to get overwrites the same nine keys with new values.
     */
    Map<String, String> parameterMap = new HashMap<>();
    public String TAG = "AliVcUtil";

    /**
     * Builds a new SimpleDateFormat on each call because SimpleDateFormat is not thread-safe. The
     * pattern writes a literal Z after the seconds.
     */
    public static String formatIso8601Date(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(ISO8601_DATE_FORMAT);
        df.setTimeZone(new SimpleTimeZone(8, "GMT"));
        return df.format(date);
    }

    /**
     * Returns null without building anything when the access key id, the secret or the video id is
     * empty. Key and encoding failures from the signing step are passed on to the caller.
     */
    public String get(String action, String videoId) throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(ConstantAliVaule.accessKeyId)) return null;
        if (TextUtils.isEmpty(ConstantAliVaule.secret)) return null;
        if (TextUtils.isEmpty(videoId)) return null;

        // The timestamp is cached in a shared static field. Once it is set, every later call signs
        // with that same value until other code clears it.
        if (TextUtils.isEmpty(ConstantAliVaule.timestamp))
            ConstantAliVaule.timestamp = formatIso8601Date(Calendar.getInstance().getTime());
        String timestamp = ConstantAliVaule.timestamp;

        parameterMap.put(ConstantALiKey.Action, action);
        parameterMap.put(ConstantALiKey.Version, ConstantAliVaule.Version);
        parameterMap.put(ConstantALiKey.AccessKeyId, ConstantAliVaule.accessKeyId);
        parameterMap.put(ConstantALiKey.Timestamp, timestamp);
        parameterMap.put(ConstantALiKey.SignatureMethod, ConstantAliVaule.SignatureMethod);
        parameterMap.put(ConstantALiKey.SignatureVersion, ConstantAliVaule.SignatureVersion);
        // A new random nonce is made on each call, so two calls with the same arguments still
        // produce different signatures.
        parameterMap.put(ConstantALiKey.SignatureNonce, UUID.randomUUID().toString());
        parameterMap.put(ConstantALiKey.Format, ConstantAliVaule.Format);
        parameterMap.put(ConstantALiKey.VideoId, videoId);

        List<String> keyList = new ArrayList<>(parameterMap.keySet());
        java.util.Collections.sort(keyList);

        // The string to sign is built from the whole map, so every parameter that is put above
        // takes part in the signature.
        String stringToSign = PublicSignature.composeStringToSign(parameterMap);

        return getRequestURL(new StringBuilder(stringToSign));
    }

    /**
     * Signs the given string with HMAC and builds the request URL from the signature and the parameters.
     *
     * @param stringToSign
     * @return requestUrl
     * @throws UnsupportedEncodingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     */
    public String getRequestURL(StringBuilder stringToSign) throws NoSuchAlgorithmException, UnsupportedEncodingException, InvalidKeyException {
        // The HMAC key is the secret with SEPARATOR appended to it, not the bare secret.
        String secret = ConstantAliVaule.secret + ConstantAliVaule.SEPARATOR;
        SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes("UTF-8"), ConstantAliVaule.SignatureMethod);
        Mac mac = Mac.getInstance(ConstantAliVaule.ALGORITHM);
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(stringToSign.toString().getBytes("UTF-8"));
        Base64 base64Encoder = new Base64();
        // The raw HMAC bytes are Base64-encoded and then URL-encoded, because Base64 output can
        // contain characters such as +, / and = that would break the query string.
        String signature = new String(base64Encoder.encode(rawHmac), "UTF-8");
        signature = URLEncoder.encode(signature, "UTF-8");

        LogUtils2.infoWithTag(TAG, "get:stringToSign =  " + stringToSign);
        LogUtils2.infoWithTag(TAG, "get:signature =  " + signature);

        // Signature is written first, and then each map entry is written after a SEPARATOR with
        // its key and value percent-encoded. HashMap iteration order decides the order of these
        // parameters.
        StringBuilder requestURL = new StringBuilder(ConstantAliVaule.HOST_PATH + "/?");
        requestURL.append(URLEncoder.encode(ConstantALiKey.Signature, "UTF-8"))
                .append(ConstantAliVaule.EQUAL)
                .append(signature);
        for (Map.Entry<String, String> entry : parameterMap.entrySet()) {
            requestURL.append(ConstantAliVaule.SEPARATOR);
            requestURL.append(percentEncode(entry.getKey()))
                    .append(ConstantAliVaule.EQUAL)
                    .append(percentEncode(entry.getValue()));
        }

        return requestURL.toString();
    }

    /**
     * Builds an unsigned URL with a fresh timestamp and nonce on each call. Values are not
     * encoded, and a SEPARATOR comes straight after the question mark.
     */
    public String getUrl(String action, String videoId) {
        String url = ConstantAliVaule.HOST_PATH + "?" +
                ConstantAliVaule.SEPARATOR +
                ConstantALiKey.Action + ConstantAliVaule.EQUAL + action +
                ConstantAliVaule.SEPARATOR +
                ConstantALiKey.Version + ConstantAliVaule.EQUAL + ConstantAliVaule.Version +
                ConstantAliVaule.SEPARATOR +
                ConstantALiKey.AccessKeyId +
                ConstantAliVaule.EQUAL + ConstantAliVaule.accessKeyId +
                ConstantAliVaule.SEPARATOR +
                ConstantALiKey.Timestamp + ConstantAliVaule.EQUAL + formatIso8601Date(new Date()) +
                ConstantAliVaule.SEPARATOR +
                ConstantALiKey.SignatureMethod + ConstantAliVaule.EQUAL + ConstantAliVaule.SignatureMethod +
                ConstantAliVaule.SEPARATOR +
                ConstantALiKey.SignatureVersion + ConstantAliVaule.EQUAL + ConstantAliVaule.SignatureVersion +
                ConstantAliVaule.SEPARATOR +
                ConstantALiKey.SignatureNonce + ConstantAliVaule.EQUAL + UUID.randomUUID().toString() +
                ConstantAliVaule.SEPARATOR +
                ConstantALiKey.Format + ConstantAliVaule.EQUAL + ConstantAliVaule.Format +
                ConstantAliVaule.SEPARATOR +
                ConstantALiKey.VideoId + ConstantAliVaule.EQUAL + videoId;
        return url;
    }

    /**
     * For example, "a b*~" becomes "a+b*%7E" from URLEncoder, and the replacements turn it into
     * "a%20b%2A~". A null value returns null.
     */
    public String percentEncode(String value) throws UnsupportedEncodingException {
        // 使用URLEncoder.encode编码后，将"+","*","%7E"做替换
        return value != null ? URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~") : null;
    }

    /**
     * Writes each entry of the given map after a SEPARATOR, percent-encoding keys and values. If
     * encoding throws, the exception is printed and the text already appended for that entry stays
     * in the URL.
     */
    public String getUrl(Map<String, String> map) {
        StringBuilder client = new StringBuilder();
        client.append(ConstantAliVaule.HOST_PATH);
        client.append("?");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                client.append(ConstantAliVaule.SEPARATOR);
                client.append(percentEncode(entry.getKey()))
                        .append(ConstantAliVaule.EQUAL)
                        .append(percentEncode(entry.getValue()));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return client.toString();
    }


}
