/*
 * Builds device authorization, user info and play URL requests for endpoints supplied by AuthApi,
 * and turns their JSON replies into ApiResult objects. authDevice stores the returned client id in
 * AuthApi and Tracking2. submitUserInfo and getPlayUrl read that stored id back, so they carry a
 * client id only after it has been set. submitUserInfo and authDevice sign their parameters
 * through the private sign helper, keyed with the app secret; getPlayUrl relies on
 * HttpRequester.postJsonSigned instead.
 */
package app.tordanix;

import android.text.TextUtils;
import android.util.Base64;

import com.brivetor.utils.LogUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.auth3.AuthApi;
import app.auth3.AuthCredentials;
import app.http2.HttpRequester;
import app.model2.ApiResult;
import app.model2.VideoInfo;
import app.tracking.Tracking2;
import app.util.HashUtils;
import app.util.StringUtils;
import auth.service.AuthService;
import crypto.HmacUtils;

public class AuthServiceImpl implements AuthService {
    public final String logTag = AuthServiceImpl.class.getSimpleName();
    /**
     * Runs HmacUtils.hmac over the text with the secret, lowercases the result and Base64-encodes
     * it with NO_WRAP, so no line breaks enter the parameter. Any exception is printed and null is
     * returned, so callers then send a null signature.
     */
    private String sign(String url, String secret) {
        String sign = null;
        try{
            String sigs = HmacUtils.hmac(url, secret).toLowerCase();
            sign = HashUtils.base64EncodeWithFlags(sigs, Base64.NO_WRAP);
        }catch(Exception e){
            e.printStackTrace();
        }
        return sign;
    }

    @Override
    public ApiResult getAuthState(Object request, int timeout) {
        return null;
    }

    @Override
    public ApiResult getPolicy(Object request, int timeout) {
        return null;
    }

    @Override
    public ApiResult getAccountInfo(Object request, int timeout) {
        return null;
    }

    @Override
    public ApiResult authDevice(Object request, int timeout) {
        String appId = AuthCredentials.getAppId();
        String did = AuthApi.getDeviceId();
        // Seconds, not milliseconds: a clock reading of 12345678 ms gives 12345.
        long timestamp = System.currentTimeMillis()/1000;
        String version = "1";
        // The signed text is the secret followed by appId, device id, timestamp and version with
        // no separators, so changing the order or any value changes the signature.
        String signature = sign(AuthCredentials.getAppSecret() + appId + did + timestamp + version, AuthCredentials.getAppSecret());

        LogUtils2.debug("AuthServiceImpl", "channelId:" + appId + ",deviceId:" + did);

        Map<String,String> params = new HashMap<String, String>();
        params.put("channelID", appId);
        params.put("deviceID", did);
        params.put("timestamp", String.valueOf(timestamp));
        params.put("version", version);
        params.put("signature", signature);

        // A null device-auth URL becomes an empty string before the GET, and the result is
        // returned as is, possibly null.
        ApiResult ar = HttpRequester.getRequest(StringUtils.nullToEmpty(AuthApi.getDeviceAuthUrl()),params, timeout);
        // The client id is saved only when the reply has a non-empty one, so an earlier stored id
        // survives a failed call.
        if (ar != null){
            String clientId = ar.getClientId();
            if (!TextUtils.isEmpty(clientId)){
                AuthApi.setClientId(clientId);
                Tracking2.setAppId(clientId);
            }
        }
        return ar;
    }

    @Override
    public ApiResult getCaptcha(Object request, int timeout) {
        return null;
    }

    @Override
    public ApiResult getSession(Object request, int timeout) {
        return null;
    }

    /**
     * authenRes is dereferenced before the try block, so a null argument throws
     * NullPointerException to the caller. Its getters are used as carriers: title holds the
     * openID, id the unionID, type the cellphone, url the nickname, code the gender, message the
     * avatar and extra the source.
     */
    @Override
    public ApiResult submitUserInfo(VideoInfo authenRes, int timeout) {
        String clientId = AuthApi.getClientId();
        String did = AuthApi.getDeviceId();
        String openId = authenRes.getTitle();
        String unionId = authenRes.getId();
        String type = authenRes.getType();
        String nickname = authenRes.getUrl();
        int gender = authenRes.getCode();
        String avatar = authenRes.getMessage();
        String channelId = authenRes.getExtra();

        // The signed text starts with the app secret, and each non-empty field is appended in the
        // same order as its parameter key, which is alphabetical. For example, with only clientId
        // "c1" and gender 2 present, the signed text is the secret followed by "c12".
        StringBuilder signature = new StringBuilder();
        signature.append(AuthCredentials.getAppSecret());

        Map<String,String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(avatar)){
            signature.append(avatar);
            params.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(type)){
            signature.append(type);
            params.put("cellphone", type);
        }
        if (!TextUtils.isEmpty(clientId)){
            signature.append(clientId);
            params.put("clientID", clientId);
        }
        if (!TextUtils.isEmpty(did)){
            signature.append(did);
            params.put("deviceID", did);
        }
        // A gender of zero or below is left out of both the signature and the parameters.
        if (gender > 0){
            signature.append(gender);
            params.put("gender", String.valueOf(gender));
        }
        if (!TextUtils.isEmpty(nickname)){
            signature.append(nickname);
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(openId)){
            signature.append(openId);
            params.put("openID", openId);
        }
        if (!TextUtils.isEmpty(channelId)){
            signature.append(channelId);
            params.put("source", channelId);
        }
        if (!TextUtils.isEmpty(unionId)){
            signature.append(unionId);
            params.put("unionID", unionId);
        }

        //generate signature
        String sign = sign(signature.toString(), AuthCredentials.getAppSecret());
        params.put("signature", sign);

        ApiResult ar = new ApiResult();
        try{
            String result = HttpRequester.postJson(StringUtils.nullToEmpty(AuthApi.getAuthBaseUrl()), params, timeout);
            JSONObject jsonObject = new JSONObject(result);
            // A missing errorCode reads as -1, which, like 0, falls to the success branch; only
            // positive codes count as errors.
            int resultCode = jsonObject.optInt("errorCode", -1);
            String msg = jsonObject.optString("message");
            if (resultCode > 0){
                ar.setResultCode(resultCode);
                ar.setRetCode(resultCode);
                ar.setResultMsg(msg);
            }else{
                // On success, the reply's userid, videoID and status are stored as session id,
                // play URL and token, and userid also becomes the user_id tracking parameter.
                String sessionId = jsonObject.optString("userid");
                String pageId = jsonObject.optString("videoID");
                String playUrl = jsonObject.optString("status");
                ar.setResultCode(0);
                ar.setRetCode(0);
                ar.setSessionId(sessionId);
                ar.setPlayUrl(pageId);
                ar.setToken(playUrl);

                Tracking2.setCommonParam("user_id", sessionId);
            }
        }catch (Exception e){
            // A failed request or an unparseable reply, including a null body, leaves ar as
            // constructed, with no result code set by this method.
            e.printStackTrace();
        }
        return ar;
    }

    @Override
    public ApiResult getUserStatus(Object request, int timeout) {
        return null;
    }

    @Override
    public ApiResult getVideoList(Object request, int timeout) {
        return null;
    }

    /**
     * pageId is sent as nums, playType as videoType and pageName as pCodes; clientID is whatever
     * AuthApi currently holds.
     */
    @Override
    public ApiResult getPlayUrl(String videoId, int pageId, String pageName, int timeout, int playType) {
        Map<String ,String> params = new HashMap<>();
        params.put("clientID", AuthApi.getClientId());
        params.put("deviceID", AuthApi.getDeviceId());
        params.put("videoID", videoId);
        params.put("nums", pageId + "");
        params.put("videoType", String.valueOf(playType));
        params.put("pCodes", pageName);

        ApiResult ar = new ApiResult();

        try{
            // Posted through postJsonSigned with its flag set to true; a null VOD auth URL becomes
            // an empty string.
            String result = HttpRequester.postJsonSigned(StringUtils.nullToEmpty(AuthApi.getVodAuthUrl()),
                    params, timeout, true);
            JSONObject jsonObject = new JSONObject(result);
            int resultCode = jsonObject.optInt("errorCode", -1);
            String msg = jsonObject.optString("message");
            // Same rule as in submitUserInfo: a positive errorCode is a failure, and a missing or
            // zero code is a success.
            if (resultCode > 0) {
                ar.setResultCode(resultCode);
                ar.setRetCode(resultCode);
                ar.setResultMsg(msg);
            } else {
                // Reply fields map as follows: videoID to play URL, status to token, playUrl to
                // the result object and uni to page id. Absent keys become empty strings through
                // optString.
                String pageId1 = jsonObject.optString("videoID");
                String token = jsonObject.optString("status");
                ar.setResultCode(0);
                ar.setRetCode(0);
                ar.setPlayUrl(pageId1);
                ar.setToken(token);
                ar.setObj(jsonObject.optString("playUrl"));
                ar.setPageId(jsonObject.optString("uni"));
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return ar;
    }

    @Override
    public ApiResult getOrderInfo(Object request, int timeout) {
        return null;
    }

    @Override
    public ApiResult getRecommendInfo(Object request, int timeout) {
        return null;
    }
}
