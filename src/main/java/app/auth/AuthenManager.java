/*
 * Runs device and user authentication calls against an AuthService, either on AsyncTasks that hand
 * the result to a BaseDataCallback or LoginCallback, or directly on the calling thread. Several
 * calls pass the service result through convertResult, which rewrites the return code with
 * CodeResolver and fills an empty message from ResultCode, using a number that tells which call
 * produced the result. The asyncTask field holds the task started last, and lastToken holds the
 * session id of the last successful loginWithParams, which the logout and payment tracking calls
 * read. load chains an open stage and a start stage, and skips each one once DataCacheManager
 * reports it as done.
 */
package app.auth;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.callback.BaseDataCallback;
import app.callback.LoginCallback;
import app.datacache.DataCacheManager;
import app.device.OttContext;
import app.http2.CodeResolver;
import app.model.DeviceInfo;
import app.model2.ApiResult;
import app.model2.ResultCode;
import app.model2.VideoInfo;
import app.tracking.Tracking2;
import app.util.VendorCheck;

import auth.service.AuthService;

import com.lanvezo.ott.manager.authen.AuthenServiceBuilder;
import com.brivetor.utils.LogUtils2;


public class AuthenManager {

    public static final String TAG = "AuthenManager";


    /**
     * Created on the first getInstance call. It is kept even while getInstance still returns null.
     */
    public static AuthenManager instance;

    public AuthService authService = null;


    /**
     * Set by authDevice, loginWithParams, authUser and startLogin, and set back to null by each of
     * their tasks when the task finishes or is cancelled. startLogin only starts a task while this
     * is null. The other three overwrite it even if a task is still pending.
     */
    public AsyncTask asyncTask;


    /**
     * Null until a loginWithParams call with a listener succeeds. Until then, trackLogout and the
     * payment tracking calls pass null as the token.
     */
    public String lastToken;

    public AuthenManager() {
        super();

        // Every service call in this class goes through this one instance, which is built once per
        // AuthenManager with a null argument.
        authService = AuthenServiceBuilder.INSTANCE.BuildAuthenService(null);

    }

    /**
     * The instance is built even before the SDK is initialized, but callers get null until
     * SdkManager.sdkInitialized is true. This is why SdkManager checks that flag before each call
     * into this class.
     */
    public static AuthenManager getInstance() {
        if (instance == null) {
            instance = new AuthenManager();
        }

        return SdkManager.sdkInitialized ? instance : null;
    }

    //进行设备报备
    public void authDevice(final int refreshType,final BaseDataCallback mlistener) {
        LogUtils2.error(TAG, "auth device");
        // The service result reaches the listener as returned. Unlike loginAndSync and startLogin,
        // it does not go through convertResult and does not start the authentication daemon.
        asyncTask = new AsyncTask<Object, String, ApiResult>() {
            @Override
            protected ApiResult doInBackground(Object... objects) {
                LogUtils2.error(TAG, "doInBackground");

                return authService.authDevice(null, refreshType);
            }

            @Override
            protected void onPostExecute(ApiResult apiResult) {
                super.onPostExecute(apiResult);
                LogUtils2.error(TAG, "leave login");

                if (mlistener != null)
                {

                    mlistener.onResult(apiResult);
                }
                asyncTask = null;

            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                LogUtils2.error(TAG, "leave login");
                if (mlistener != null)
                {
                    // On cancellation the listener still gets called, with a new result that
                    // carries only a cancel message and no service data.
                    ApiResult result = new ApiResult();
                    result.setResultMsg("请求取消");
                    mlistener.onResult(result);
                }

                asyncTask = null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LogUtils2.error(TAG, "enter login onPreExecute");
            }

        };

        asyncTask.execute();

    }
    //进行数据上报，成功回调时记录lastToken
    public  void loginWithParams(final VideoInfo videoInfo, final int purchType, final BaseDataCallback mlistener) {
        // execute() returns the same AsyncTask, so asyncTask holds this task here just as it does
        // in the other methods.
        asyncTask = new AsyncTask<Object, String, ApiResult>() {
            @Override
            protected ApiResult doInBackground(Object... objects) {
                LogUtils2.error(TAG, "doInBackground");
                ApiResult bmrbResult = null;
                //封装上报参数模型
                try {
                    // A null videoInfo never reaches the service. The listener gets a result that
                    // carries only a message.
                    if (videoInfo == null)
                    {
                        bmrbResult = new ApiResult();
                        bmrbResult.setResultMsg("参数为空");
                    } else {
                        bmrbResult = authService.submitUserInfo(videoInfo, purchType);
                    }



                } catch (Exception e) {
                    // An exception yields a failure result.
                    e.printStackTrace();
                    bmrbResult = new ApiResult();
                    bmrbResult.setResultMsg(e.toString());
                }
                return bmrbResult;
            }

            @Override
            protected void onPostExecute(ApiResult apiResult) {
                super.onPostExecute(apiResult);
                LogUtils2.error(TAG, "leave login");
                if (mlistener != null)
                {
                    // The session id is stored and tracked only when a listener is given and the
                    // call succeeded.
                    if (apiResult.isSuccess()) {
                        lastToken = apiResult.getSessionId();
                        Tracking2.trackUserLogin(lastToken,"");
                    }
                    mlistener.onResult(apiResult);
                }

                asyncTask = null;
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                LogUtils2.error(TAG, "leave login");
                if (mlistener != null)
                {
                    ApiResult result = new ApiResult();
                    result.setResultMsg("请求取消");
                    mlistener.onResult(result);
                }
                asyncTask = null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LogUtils2.error(TAG, "enter login onPreExecute");
            }

        }.execute();
        LogUtils2.error(TAG, "asyncTask.execute()");
    }
    //用户鉴权
    public  void authUser(final String videoToken, final int authType, final String token, final int authCode, final int area, final BaseDataCallback mlistener) {
        LogUtils2.error(TAG, "auth user");
        asyncTask = new AsyncTask<Object, String, ApiResult>() {
            @Override
            protected ApiResult doInBackground(Object... objects) {
                LogUtils2.error(TAG, "doInBackground");

                ApiResult bmrbResult = null;
                try {
                    // A null or empty video token short-circuits to a result carrying only a
                    // message, without a network call.
                    if (TextUtils.isEmpty(videoToken)) {
                        bmrbResult = new ApiResult();
                        bmrbResult.setResultMsg("视频ID空");
                    } else {
                        // SdkManager.authUser passes videoId, videoType, cpType, entrance and
                        // light into these five parameters, in that order.
                        bmrbResult = authService.getPlayUrl(videoToken, authType, token, authCode, area);
                        LogUtils2.debug("sss", "ret=" + bmrbResult);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    bmrbResult = new ApiResult();
                    bmrbResult.setResultMsg(e.toString());
                }
                return bmrbResult;

            }

            @Override
            protected void onPostExecute(ApiResult apiResult) {
                super.onPostExecute(apiResult);
                LogUtils2.error(TAG, "leave login");
                boolean success = apiResult.isSuccess();
                if (mlistener != null)
                {

                    mlistener.onResult(apiResult);
                }
                asyncTask = null;

            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                LogUtils2.error(TAG, "leave login");
                if (mlistener !=null){
                    ApiResult result = new ApiResult();
                    result.setResultMsg("请求取消");
                    mlistener.onResult(result);
                }
                asyncTask = null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LogUtils2.error(TAG, "enter login onPreExecute");

            }
        };
        asyncTask.execute();
        LogUtils2.error(TAG, "asyncTask.execute()");
    }
    /**
     * Mutates and returns the same result object. The return code is rebuilt from the old return
     * code and the result code. The message is kept unless it is empty; an empty message is
     * replaced by ResultCode's text for the result code.
     */
    public ApiResult convertResult(int typ, ApiResult result) {
        int retCode = result.getRetCode();
        String oldMsg = result.getResultMsg();
        int aidlCode = result.getResultCode();
        LogUtils2.e("convertResult : " + retCode);
        // The typ value tells which call produced the result: loginByDevice passes 0,
        // loginByIdentity 1, openLogin 16, loginAndSync and startLogin 17, queryUser 48.
        int newRet = CodeResolver.resolveValue(typ, retCode, aidlCode);
        String newMsg = oldMsg.isEmpty() ? ResultCode.toMessage(aidlCode) : oldMsg;
        result.setRetCode(newRet);
        result.setResultMsg(newMsg);
        LogUtils2.e("convertResult : " + result.getRetCode());

        return result;
    }
    /**
     * This task is not stored in asyncTask, and it clears asyncTask when done only if asyncTask
     * refers to it, so a pending stored task is kept.
     */
    public void fetchAsync(final Object localMacName, final int dataType,final BaseDataCallback mlistener) {

        new AsyncTask<Object, String, ApiResult>() {
            @Override
            protected ApiResult doInBackground(Object... objects) {
                LogUtils2.error(TAG, "doInBackground");
                // loginAndSync runs on the worker thread, so both the service call and the daemon
                // start on success happen off the main thread.
                return loginAndSync(localMacName, dataType);

            }

            @Override
            protected void onPostExecute(ApiResult apiResult) {
                super.onPostExecute(apiResult);
                LogUtils2.error(TAG, "leave login");
                if (mlistener != null)
                {

                    mlistener.onResult(apiResult);
                }
                if (asyncTask == this) {
                    asyncTask = null;
                }
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                LogUtils2.error(TAG, "leave login");
                if (mlistener !=null){
                    ApiResult result = new ApiResult();
                    result.setResultMsg("请求取消");
                    mlistener.onResult(result);
                }
                if (asyncTask == this) {
                    asyncTask = null;
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LogUtils2.error(TAG, "enter login onPreExecute");
            }
        }.execute();
    }






    /**
     * Stage one runs only while DataCacheManager says the device is not opened. Stage two runs
     * only while OTT is not started. A failure in stage one returns at once. A failure in stage
     * two is returned only at the end. The type argument is not read.
     */
    public ApiResult load(Object type, int loadType) {
        LogUtils2.error(TAG, "call load");
        ApiResult bmrbResult = null;
        try {
            boolean canopend = DataCacheManager.getInstance().getOpened();

            if (!canopend) {
                DeviceInfo deviceVO = new DeviceInfo();
                // loginByDevice runs only when VendorCheck.hasFlagTwo() is true. It receives the
                // new DeviceInfo as its type.
                if (VendorCheck.hasFlagTwo()) {
                    bmrbResult = loginByDevice(deviceVO, loadType);
                }


                // Example: if hasFlagTwo is true and loginByDevice fails, openLogin is skipped and
                // the loginByDevice failure is returned by the check below. If the flag is false,
                // bmrbResult is null and openLogin always runs.
                if (bmrbResult == null || bmrbResult.isSuccess()) {
                    bmrbResult = openLogin(deviceVO, loadType);
                }

                if (!bmrbResult.isSuccess()) {
                    LogUtils2.info(TAG, "Fail to open, " + bmrbResult.getResultCode());
                    return bmrbResult;
                }
            }
            boolean ottStarted = DataCacheManager.getInstance().getOttStarted();

            if (!ottStarted) {
                if (VendorCheck.hasFlagOne()) {
                    bmrbResult = loginByIdentity(null, loadType);
                }

                // When stage one ran and succeeded, bmrbResult is already a success here, so
                // loginAndSync still runs when hasFlagOne is false.
                if (bmrbResult == null || bmrbResult.isSuccess()) {
                    bmrbResult = loginAndSync(null, loadType);
                }

                LogUtils2.info(TAG, "Result of Login is " + " " + bmrbResult.getResultCode());
                // notifyOttStarted runs only on success. After that, a later load skips stage two
                // because DataCacheManager reports OTT as started.
                if (bmrbResult.isSuccess()) {
                    OttContext.getInstance().notifyOttStarted();
                }
            }
        } catch (Throwable e) {

            // Catching Throwable turns errors as well as exceptions into a result that carries
            // only a message.
            e.printStackTrace();
            bmrbResult = new ApiResult();
            bmrbResult.setResultMsg(e.toString());
        }
        // When both stages were already done, success is returned.
        if (bmrbResult == null) {
            bmrbResult = new ApiResult();
            bmrbResult.markSuccess();
        }
        return bmrbResult;
    }

    public  void startLogin(final Object type,final int loadType, final LoginCallback mlistener) {
        LogUtils2.error(TAG, "start login");
        // While another stored task is pending, the call does nothing and the listener is never
        // called.
        if (asyncTask == null) {
            asyncTask = new AsyncTask<Object, String, ApiResult>() {
                @Override
                protected ApiResult doInBackground(Object... objects) {
                    LogUtils2.error(TAG, "doInBackground");

                    // Takes the same steps as loginAndSync, on the worker thread. The type here is
                    // the boxed boolean that SdkManager.startLogin passes in.
                    ApiResult bmrbResult = authService.authDevice(type, loadType);
                    LogUtils2.error(TAG, "enter login 2");
                    bmrbResult = convertResult(17, bmrbResult);
                    if (bmrbResult.isSuccess()) {
                        OttContext.getInstance().startAuthenDaemon();
                    }
                    return bmrbResult;
                }

                @Override
                protected void onPostExecute(ApiResult apiResult) {
                    super.onPostExecute(apiResult);
                    LogUtils2.error(TAG, "leave login");
                    if (mlistener !=null){
                        mlistener.onResult(apiResult);
                    }
                    asyncTask = null;
                }

                @Override
                protected void onCancelled() {
                    super.onCancelled();
                    LogUtils2.error(TAG, "leave login");
                    if (mlistener !=null){
                        ApiResult result = new ApiResult();
                        result.setResultMsg("请求取消");
                        mlistener.onResult(result);
                    }
                    asyncTask = null;
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    LogUtils2.error(TAG, "enter login onPreExecute");
                }

            };
            asyncTask.execute();
            LogUtils2.error(TAG, "asyncTask.execute()");
        }
    }
    //退出
    public void trackLogout() {
        // Sends whatever token the last successful loginWithParams stored, or null if none did.
        Tracking2.trackUserLogout(lastToken,"");

    }

    //去登录
    public ApiResult openLogin(Object type, int loadType) {
        // The login-requested flag is set before the request and stays set even if the request
        // fails.
        DataCacheManager.getInstance().setLoginRequested(true);
        ApiResult bmrbResult = authService.getAccountInfo(type, loadType);

        return convertResult(16, bmrbResult);
    }

    /**
     * 身份识别
     */
    public ApiResult loginByIdentity(Object type, int loadType) {
        ApiResult bmrbResult = authService.getVideoList(type, loadType);

        return convertResult(1, bmrbResult);
    }

    /**
     * 登录查询
     */
    public ApiResult loginByDevice(Object type, int loadType) {
        ApiResult bmrbResult = authService.getUserStatus(type, loadType);
        return convertResult(0, bmrbResult);
    }
    //进行数据上报
    public void trackPayEnd(final String payUserId, final String productName, final String price, final String orderId, final String productType,final String payType,final String payStatus, final String pCode) {

        // Prefixes the payment details with lastToken so the event is tied to the current login
        // session.
        Tracking2.trackPayEnd(lastToken, payUserId, productName, price, orderId, productType,payType,payStatus,pCode);
    }
    //进行数据上报
    public void trackPayStart(final String payUserId,final String productName, final String price, final String orderId, final String productType, final String payType, final String pCode) {

        Tracking2.trackPayStart(lastToken, payUserId, productName, price, orderId,productType,payType,pCode);
    }

    public ApiResult loginAndSync(final Object type, final int loadType) {
        LogUtils2.error(TAG, "enter login 1");
        ApiResult bmrbResult = authService.authDevice(type, loadType);
        LogUtils2.error(TAG, "enter login 2");
        // Tag 17 is the same one startLogin uses, so both paths convert the authDevice result in
        // the same way.
        bmrbResult = convertResult(17, bmrbResult);
        if (bmrbResult.isSuccess()) {
            OttContext.getInstance().startAuthenDaemon();
        }
        LogUtils2.error(TAG, "leave login");

        return bmrbResult;
    }

    public  ApiResult queryAuthInfo(Object type, int loadType) {

        // Unlike queryUser, this returns the service result without passing it through
        // convertResult.
        return authService.getPolicy(type, loadType);
    }

    public ApiResult queryUser(Object type, int loadType) {
        ApiResult bmrbResult = authService.getAuthState(type, loadType);
        return convertResult(48, bmrbResult);
    }

}
