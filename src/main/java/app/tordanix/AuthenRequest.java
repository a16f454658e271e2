/*
 * Handles operator account operations by copying fields of a BaseRequest2 or LogonRequest into
 * ordered key/value form parameters and posting them with HttpRequester.postFormDefault to the
 * request's own url. Each method that posts returns a data-error ApiResult for a null request and
 * an unknown-error result when the request step throws; otherwise it returns the result from the
 * post. logon2 also builds an authenticator and parses the JSON reply into an AuthenResult
 * attached to the result. Null field values are sent as empty strings rather than dropped.
 */
package app.tordanix;

import android.os.SystemClock;

import com.brivetor.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.http2.HttpRequester;
import app.model2.ApiResult;
import app.model2.HttpResponse;
import app.model2.KeyValue;
import app.util.CryptoUtils;
import app.util.JsonUtils;
import app.util.ParamConverter;
import app.util.StringUtils;
import auth.service.OperAuthService;

/**
 * @ClassName: AuthenRequest
 * @Description: 鉴权相关网络接口处理类
 */
public class AuthenRequest implements OperAuthService {
    public final String logTag = "AuthenRequest";

    @Override
    public ApiResult updateOperToken2(Object param1, int param2) {
        LogUtils2.debug(logTag, "enter updateOperToken(" + param1 + ", " + param2 + ")");

        ApiResult ar = new ApiResult();
        ar.markSuccess();

        LogUtils2.debug(logTag, "leave updateOperToken : return " + ar);
        return ar;
    }

    @Override
    public ApiResult updateErrCodeMapping2(Object param1, int param2) {
        LogUtils2.debug(logTag, "enter updateErrCodeMapping(" + param1 + ", " + param2 + ")");

        ApiResult ar = new ApiResult();

        // The cast runs before the null check and outside the try, so a request of another type
        // throws ClassCastException to the caller, while null passes the cast and is handled
        // below.
        BaseRequest2 param = (BaseRequest2)param1;
        List<KeyValue> paramy = new ArrayList<KeyValue>();

        if (param == null) {
            ar.markDataError();
            LogUtils2.debug(logTag, "leave updateErrCodeMapping : return " + ar + ", invalid param");
            return ar;
        }

        try {
            String url = StringUtils.nullToEmpty(param.url);

            // UserAccount and BmsUserToken carry the shared userAccount and userToken fields.
            paramy.add(new KeyValue("UserID", StringUtils.nullToEmpty(param.userId)));
            paramy.add(new KeyValue("TVID", StringUtils.nullToEmpty(param.tvId)));
            paramy.add(new KeyValue("TVProfile", StringUtils.nullToEmpty(param.tvProfile)));
            paramy.add(new KeyValue("MAC", StringUtils.nullToEmpty(param.mac)));
            paramy.add(new KeyValue("UserAccount", StringUtils.nullToEmpty(param.userAccount)));
            paramy.add(new KeyValue("BmsUserToken", StringUtils.nullToEmpty(param.userToken)));

            // If postFormDefault throws, ar is still the fresh result created above, and the catch
            // marks it as an unknown error.
            ar = HttpRequester.postFormDefault(StringUtils.nullToEmpty(url), ParamConverter.toParamMap(paramy));
        } catch (Throwable e) {
            e.printStackTrace();
            ar.markUnknownError();
        }

        LogUtils2.debug(logTag, "leave updateErrCodeMapping : return " + ar);
        return ar;
    }

    /**
     * Hook that logon2 calls just before posting; its return value is ignored there, so an
     * override must add entries to the passed list in place. This version returns the list
     * unchanged.
     */
    public List<KeyValue> addParams(List<KeyValue> paramy) {
        return paramy;
    }

    @Override
    public ApiResult bindAccount2(Object param1, int param2) {
        LogUtils2.info(logTag, "enter bindAccount(" + param1 + ", " + param2 + ")");

        ApiResult ar = new ApiResult();

        // Same cast and null-check rules as updateErrCodeMapping2.
        BaseRequest2 param = (BaseRequest2)param1;
        List<KeyValue> paramy = new ArrayList<KeyValue>();

        if (param == null) {
            ar.markDataError();
            LogUtils2.info(logTag, "leave bindAccount : return " + ar + ", invalid param");
            return ar;
        }

        try {
            String url = StringUtils.nullToEmpty(param.url);

            // SN and STBID come from the base fields sn and stbId; the partner account and token
            // use the shared userAccount and userToken fields.
            paramy.add(new KeyValue("SN", StringUtils.nullToEmpty(param.sn)));
            paramy.add(new KeyValue("PartnerUserAccount", StringUtils.nullToEmpty(param.userAccount)));
            paramy.add(new KeyValue("PartnerUserToken", StringUtils.nullToEmpty(param.userToken)));
            paramy.add(new KeyValue("TVID", StringUtils.nullToEmpty(param.tvId)));
            paramy.add(new KeyValue("STBID", StringUtils.nullToEmpty(param.stbId)));
            paramy.add(new KeyValue("MAC", StringUtils.nullToEmpty(param.mac)));
            paramy.add(new KeyValue("ExtendParam", StringUtils.nullToEmpty(param.userToken)));

            ar = HttpRequester.postFormDefault(StringUtils.nullToEmpty(url), ParamConverter.toParamMap(paramy));
        } catch (Throwable e) {
            e.printStackTrace();
            ar.markUnknownError();
        }

        LogUtils2.info(logTag, "leave bindAccount : return " + ar);
        return ar;
    }

    @Override
    public ApiResult operLogon2(Object param1, int param2) {
        LogUtils2.debug(logTag, "enter operLogon(" + param1 + ", " + param2 + ")");

        ApiResult ar = new ApiResult();
        ar.markSuccess();

        LogUtils2.debug(logTag, "leave operLogon : return " + ar);
        return ar;
    }

    @Override
    public ApiResult changeAccountPwd2(Object param1, int param2) {
        LogUtils2.debug(logTag, "enter changeAccountPwd(" + param1 + ", " + param2 + ")");

        ApiResult ar = new ApiResult();
        ar.markSuccess();

        LogUtils2.debug(logTag, "leave changeAccountPwd : return " + ar);
        return ar;
    }

    @Override
    public ApiResult unbindAccount2(Object param1, int param2) {
        LogUtils2.info(logTag, "enter unbindAccount(" + param1 + ", " + param2 + ")");

        ApiResult ar = new ApiResult();

        BaseRequest2 param = (BaseRequest2)param1;
        List<KeyValue> paramy = new ArrayList<KeyValue>();

        if (param == null) {
            ar.markDataError();
            LogUtils2.info(logTag, "leave unbindAccount : return " + ar + ", invalid param");
            return ar;
        }

        try {
            String url = StringUtils.nullToEmpty(param.url);

            // Sends the same keys as bindAccount2 except ExtendParam.
            paramy.add(new KeyValue("SN", StringUtils.nullToEmpty(param.sn)));
            paramy.add(new KeyValue("PartnerUserAccount", StringUtils.nullToEmpty(param.userAccount)));
            paramy.add(new KeyValue("PartnerUserToken", StringUtils.nullToEmpty(param.userToken)));
            paramy.add(new KeyValue("TVID", StringUtils.nullToEmpty(param.tvId)));
            paramy.add(new KeyValue("STBID", StringUtils.nullToEmpty(param.stbId)));
            paramy.add(new KeyValue("MAC", StringUtils.nullToEmpty(param.mac)));

            ar = HttpRequester.postFormDefault(StringUtils.nullToEmpty(url), ParamConverter.toParamMap(paramy));
        } catch (Throwable e) {
            e.printStackTrace();
            ar.markUnknownError();
        }

        LogUtils2.info(logTag, "leave unbindAccount : return " + ar);
        return ar;
    }

    @Override
    public ApiResult logon2(Object param1, int param2) {
        LogUtils2.debug(logTag, "enter logon(" + param1 + ", " + param2 + ")");

        ApiResult ar = new ApiResult();

        // Cast to LogonRequest, so a plain BaseRequest2 argument throws ClassCastException before
        // the try block.
        LogonRequest param = (LogonRequest)param1;
        List<KeyValue> paramy = new ArrayList<KeyValue>();

        String logonURL = null;
        String sid = null;
        String authenticator = null;
        String surl = null;

        if (param == null) {
            ar.markDataError();
            LogUtils2.debug(logTag, "leave logon : return " + ar + ", invalid param.");
            return ar;
        }

        // logonUrl feeds the authenticator, while url is the address actually posted to; the
        // verbose log below prints url.
        logonURL = StringUtils.nullToEmpty(param.logonUrl);
        sid = StringUtils.nullToEmpty(param.tvId);
        surl = StringUtils.nullToEmpty(param.url);
        LogUtils2.verbose(logTag, "logonURL" + surl);

        try {
            // fall back to a hash of the user id when no value is given
            if (StringUtils.isBlank(logonURL)) {
                // When the user id is blank too, the hash is taken of a fixed constant string, so
                // the authenticator always receives a non-blank first argument.
                if (StringUtils.isNotBlank(param.userId))
                    logonURL = CryptoUtils.sha1(param.userId);
                else
                    logonURL = CryptoUtils.sha1("000000");
            }

            // Built from the logon value and tvId, which is also sent as TVID.
            authenticator = AuthenUtils.createAuthenticatorV22(logonURL, sid);

            // The list becomes the posted map through ParamConverter.toParamMap, after addParams
            // has had a chance to extend it.
            paramy.add(new KeyValue("TVID", sid));
            paramy.add(new KeyValue("TVProfile", StringUtils.nullToEmpty(param.tvProfile)));
            paramy.add(new KeyValue("OSProfile", StringUtils.nullToEmpty(param.osProfile)));
            paramy.add(new KeyValue("STBID", StringUtils.nullToEmpty(param.stbId)));
            paramy.add(new KeyValue("UserID", StringUtils.nullToEmpty(param.userId)));
            paramy.add(new KeyValue("MAC", StringUtils.nullToEmpty(param.mac)));
            paramy.add(new KeyValue("DeviceModel", StringUtils.nullToEmpty(param.deviceModel)));
            paramy.add(new KeyValue("Authenticator", authenticator));
            // loginMode and identityType have non-null defaults in LogonRequest, so they keep
            // those values unless a caller changes them.
            paramy.add(new KeyValue("LoginMode", StringUtils.nullToEmpty(param.loginMode)));
            paramy.add(new KeyValue("IdentityType", StringUtils.nullToEmpty(param.identityType)));
            paramy.add(new KeyValue("PartnerUserAccount", StringUtils.nullToEmpty(param.userAccount)));
            paramy.add(new KeyValue("PartnerUserPassword", StringUtils.nullToEmpty(param.userPassword)));
            paramy.add(new KeyValue("PartnerUserToken", StringUtils.nullToEmpty(param.userToken)));
            paramy.add(new KeyValue("ExtendParam", StringUtils.nullToEmpty(param.extendParam)));

            addParams(paramy);

            ar = HttpRequester.postFormDefault(StringUtils.nullToEmpty(surl), ParamConverter.toParamMap(paramy));
            // Assumes the result object is an HttpResponse. If it is null or another type, the
            // exception is caught and markUnknownError overwrites the status returned by the post.
            HttpResponse hr = (HttpResponse)ar.getObj();
            JSONObject jobj = hr.getJson();

            // A reply without JSON leaves the result object unset but keeps the status from the
            // post.
            if (jobj != null) {
                AuthenResult bResult = JsonUtils.fromJsonObject(jobj, AuthenResult.class);
                // Stamped with SystemClock.elapsedRealtime, milliseconds since boot including deep
                // sleep, as a decimal string.
                bResult.setElapsedTime(SystemClock.elapsedRealtime() + "");
                ar.setResultObj(bResult);
            }
        } catch(Throwable e) {
            e.printStackTrace();
            ar.markUnknownError();
        }

        LogUtils2.debug(logTag, "leave logon : return " + ar);
        return ar;
    }

    /**
     * Fills an AuthenResult field by field with getString, which throws JSONException at the first
     * missing key. The catch then returns the partly filled object, with every later field left at
     * its default. A null input returns null.
     */
    private AuthenResult parseAuthInfo(JSONObject jobj) {
        AuthenResult tmp = null;

        if (jobj != null) {
            tmp = new AuthenResult();

            try {
                tmp.setAaaSrvAddress(jobj.getString("AAASrvAddress"));
                tmp.setDtaLogAddress(jobj.getString("DTAlogAdress"));
                tmp.setImgSrvAddress(jobj.getString("IMGSrvAddress"));
                tmp.setLogAddress(jobj.getString("LOGAddress"));
                tmp.setCellphone(jobj.getString("Cellphone"));
                tmp.setCurrentTime(jobj.getString("CurrentTime"));
                tmp.setDefaultLauncherAction(jobj.getString("DefaultLauncherAction"));
                tmp.setDefaultLauncherParam(jobj.getString("DefaultLauncherParam"));
                tmp.setEpgSrvAddress(jobj.getString("EpgSrvAddress"));
                tmp.setMarketAddress(jobj.getString("MarketAddress"));
                tmp.setModuleAddress(jobj.getString("ModuleAddress"));
                tmp.setMsgSrvAddress(jobj.getString("MsgSrvAddress"));
                tmp.setPayAgentAddress(jobj.getString("PayAgentAddress"));
                tmp.setPlaySrvAddress(jobj.getString("PlaySrvAddress"));
                tmp.setServerAuth(jobj.getString("ServerAuth"));
                tmp.setUpgradeSrvAddress(jobj.getString("UpgradeSrvAddress"));
                tmp.setUserGroup(jobj.getString("UserGroup"));
                tmp.setUserGroup2(jobj.getString("UserGroup2"));
                tmp.setUserId(jobj.getString("UserID"));
                tmp.setUserToken(jobj.getString("UserToken"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return tmp;
    }
}
