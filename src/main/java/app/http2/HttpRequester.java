package app.http2;

import android.text.TextUtils;

import com.brivetor.utils.LogUtils2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import app.util.StringUtils;
import app.model2.ApiResult;
import app.model2.HttpResponse;
import app.auth3.AuthCredentials;

public class HttpRequester {

    public static String TAG = "http-request";

    public static int DEFAULT_TIMEOUT = 3000;

    public static String md5Hex(String src) {
    	try {
	        MessageDigest md5 = MessageDigest.getInstance("MD5");
	        byte[] bs = md5.digest(src.getBytes());
	        StringBuffer stringBuffer = new StringBuffer();  
	        for (int i = 0;i<bs.length;i++){  
	            int temp = bs[i]&0xff;  
	            if (Integer.toHexString(temp).length() == 1){  
	                stringBuffer.append("0").append(Integer.toHexString(temp));  
	            }else{  
	                stringBuffer.append(Integer.toHexString(temp));  
	            }  
	        }
	        return stringBuffer.toString();
    	}
        catch (NoSuchAlgorithmException e) {
        	return "";
        }
    }
    
    public static ApiResult getRequest(String url, Map<String, String> params, int timeout) {
        ApiResult apiResult = new ApiResult();
        try {
            //组装url，及参数
            StringBuilder builder = new StringBuilder(url);
            builder.append("?");
            if (params != null) {
                Iterator iterator = params.keySet().iterator();
                boolean first = true;
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (first) {
                        first = false;
                    } else {
                        builder.append("&");
                    }
                    builder.append(URLEncoder.encode(key, "UTF-8"));
                    builder.append("=");
                    builder.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
                }
            }
            LogUtils2.error(TAG, "url:" + builder.toString());
            TrustAllManager.installTrustAll();
            URL reqUrl = new URL(builder.toString());
            HttpURLConnection conn = (HttpURLConnection) reqUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(false);
            conn.setUseCaches(false);

            int responseCode = conn.getResponseCode();
            LogUtils2.debug(TAG, "responseCode:" + responseCode);
            InputStream inStream = null;
            if (responseCode == 200) {
                inStream = conn.getInputStream();
            } else {
                inStream = conn.getErrorStream();
            }
            try {
                ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = -1;
                while ((len = inStream.read(buffer)) != -1) {
                    outSteam.write(buffer, 0, len);
                    outSteam.flush();
                }
                String string = outSteam.toString("utf-8");
                LogUtils2.error(TAG, "result:" + string);
                JSONObject jsonObject = new JSONObject(string);
                int errorCode = jsonObject.optInt("errorCode", -1);
                String msg = jsonObject.optString("message");
                String clientId = jsonObject.optString("clientID");
                if (!TextUtils.isEmpty(clientId)) {
                    apiResult.setResultCode(0);
                    apiResult.setRetCode(0);
                    apiResult.setClientId(clientId);
                } else {
                    apiResult.setResultCode(errorCode);
                    apiResult.setRetCode(errorCode);
                    apiResult.setResultMsg(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inStream != null) {
                    inStream.close();
                }
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.error(TAG, "requesterror:" + e.getMessage());
            apiResult = new ApiResult();
        }
        return apiResult;
    }

    //发送post请求，参数为map格式。
    public static ApiResult postFormDefault(String url, Map<String, String> params) {
        return postForm(url, params, DEFAULT_TIMEOUT);
    }

    public static ApiResult postForm(String url, Map<String, String> params, int timeout) {
        ApiResult apiResult = new ApiResult();

        try {
            LogUtils2.error(TAG, "url:" + url + "\nparams:" + params);
            TrustAllManager.installTrustAll();
            URL reqUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) reqUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(true);

            final StringBuffer body = new StringBuffer();

            boolean first = true;
            for (String key : params.keySet()) {
                if (first) {
                    first = false;
                } else {
                    body.append("&");
                }
                body.append(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
            }

            byte[] bypes = body.toString().getBytes();
            OutputStream outputStream = conn.getOutputStream();
            try {
                outputStream.write(bypes);
            } finally {
                outputStream.close();
            }

            String string;
            int responseCode;
            try {
                InputStream inStream = conn.getInputStream();
                string = new String(StringUtils.readStreamToBytes(inStream));
                responseCode = conn.getResponseCode();
            } finally {
                conn.disconnect();
            }

            LogUtils2.error(TAG, "responseBody:" + string);

            JSONObject jsonObject = new JSONObject(string).getJSONObject("Response");
            HttpResponse httpResponse = new HttpResponse();
            httpResponse.setError(url);
            httpResponse.setHeaders(params);
            httpResponse.setHttpCode(responseCode);

            JSONObject jsonItem = jsonObject.getJSONObject("Header");
            httpResponse.setCode(jsonItem.getInt("RC"));
            httpResponse.setMessage(jsonItem.getString("RM"));
            jsonItem = jsonObject.getJSONObject("Body");
            httpResponse.setJson(jsonItem);
            httpResponse.setData(jsonItem);

            apiResult.setRetCode(httpResponse.getCode());
            apiResult.setResultCode(httpResponse.getCode());
            apiResult.setResultMsg(httpResponse.getMessage());
            apiResult.setObj(httpResponse);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.error(TAG, "requesterror:" + e.getMessage());
            return (new ApiResult());
        }

        return apiResult;
    }

    public static String postJson(String url, Map<String, String> params, int timeout) {
        String string = "";

        try {
            LogUtils2.error(TAG, "url:" + url + "\nparams:" + params);
            TrustAllManager.installTrustAll();
            URL reqUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) reqUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setDoOutput(true);

            JSONObject jsonParams = new JSONObject();
            for (String key : params.keySet()) {
                jsonParams.put(key, params.get(key));
            }

            byte[] bypes = jsonParams.toString().getBytes();
            string = writeAndRead(conn, bypes);
            LogUtils2.error(TAG, "responseBody:" + string);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.error(TAG, "requesterror:" + e.getMessage());
        }

        return string;
    }

    public static String postJsonSigned(String url, Map<String, String> params, int timeout, boolean signRequest) {
        String string = "";

        try {
            LogUtils2.error(TAG, "url:" + url + "\nparams:" + params);
            TrustAllManager.installTrustAll();
            URL reqUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) reqUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            if (signRequest) {
                long now = Calendar.getInstance().getTimeInMillis();
                String sign = md5Hex(now/1000 + AuthCredentials.getAppSecret());
                conn.setRequestProperty("sign", sign);
                conn.setRequestProperty("timestamp", "" + now/1000);
                LogUtils2.error("sss", "timestamp=" + now/1000);
            }
            conn.setDoOutput(true);

            JSONObject jsonParams = new JSONObject();
            for (String key : params.keySet()) {
                jsonParams.put(key, params.get(key));
            }

            byte[] bypes = jsonParams.toString().getBytes();
            string = writeAndRead(conn, bypes);
            LogUtils2.error(TAG, "responseBody:" + string);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.error(TAG, "requesterror:" + e.getMessage());
        }

        return string;
    }

    /**
     * Sends the body and reads the answer (the error stream when the code is not 200), closing
     * both streams and the connection.
     */
    private static String writeAndRead(HttpURLConnection conn, byte[] body) throws IOException {
        OutputStream outputStream = conn.getOutputStream();
        try {
            outputStream.write(body);
        } finally {
            outputStream.close();
        }

        InputStream inStream = null;
        try {
            if (conn.getResponseCode() == 200) {
                inStream = conn.getInputStream();
            } else {
                inStream = conn.getErrorStream();
            }
            return new String(StringUtils.readStreamToBytes(inStream));
        } finally {
            if (inStream != null) {
                inStream.close();
            }
            conn.disconnect();
        }
    }

}
