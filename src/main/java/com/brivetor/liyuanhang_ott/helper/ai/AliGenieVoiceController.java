/*
 * Bridges the AliGenie ASRClient voice SDK to the app's AI speech helper interface. init must run
 * first, because it creates the client that every other method forwards to, and
 * setOnCommandListener must follow it for voice results to reach this class. Of the listener's
 * callbacks, only NLU results are processed; they are routed by domain to two handlers. Those
 * handlers only set mIsHandled on the returned ASRCommandReturn and trigger no app action
 * themselves.
 */
package com.brivetor.liyuanhang_ott.helper.ai;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.ailabs.genie.assistant.sdk.asr.ASRClient;
import com.alibaba.ailabs.genie.assistant.sdk.asr.ASRCommandReturn;
import com.alibaba.ailabs.genie.assistant.sdk.asr.AppContextData;
import com.alibaba.ailabs.genie.assistant.sdk.asr.OnASRCommandListener;
import com.brivetor.lib_member.delegate.ai.DefaultAISpeechHelper;
import com.brivetor.lib_member.delegate.ai.OnAIActionCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapts the AliGenie ASRClient to AISpeechHelper. Every delegating method returns null and
 * does nothing until init has created the client.
 */
public class AliGenieVoiceController extends DefaultAISpeechHelper {

    private ASRClient asrClient;
    private OnAIActionCallback callback;

    /**
     * Receives the intent name with "/" already removed, so "Buy/Member" becomes "BuyMember" and
     * is marked handled. Every other name is explicitly marked not handled.
     */
    private ASRCommandReturn handleSystemControl(String intentName) {
        ASRCommandReturn  commandReturn = new ASRCommandReturn();
        switch (intentName) {
            case "BuyMember":
                //开通会员
                commandReturn.mIsHandled = true;
                break;
            default:
                commandReturn.mIsHandled = false;
                break;
        }
        return commandReturn;
    }

    /**
     * Ignores its intentName argument and reads "intentName" from the params JSON instead.
     * getString throws JSONException when params is not JSON or lacks that key, and onNLUResult
     * catches it. An unlisted intent leaves mIsHandled at the value ASRCommandReturn starts with.
     */
    private ASRCommandReturn handleAppStore(String intentName, String params) throws JSONException {
        ASRCommandReturn  commandReturn = new ASRCommandReturn();
        JSONObject object = new JSONObject(params);
        String intent = object.getString("intentName");
        // An empty intent name skips the switch and returns the untouched result.
        if (!intent.isEmpty()) {
            switch (intent) {
                case "Search":
                    commandReturn.mIsHandled = true;
                    break;
                case "Celebrities":
                    //人物
                    commandReturn.mIsHandled = true;
                    break;
                case "Login":
                    //登录
                    commandReturn.mIsHandled = true;
                    break;
                case "playHistory":
                    commandReturn.mIsHandled = true;
                    //最近播放
                    break;
                case "userCenter":
                    //用户中心
                    commandReturn.mIsHandled = true;
                    break;
                case "Dramas":
                    commandReturn.mIsHandled = true;
                    break;
            }
        }
        return commandReturn;
    }

    /**
     * Dispatches on the exact domain string; the extra bundle is accepted but not read.
     */
    private ASRCommandReturn handleNluResult(String domain, String intentName, String params,
                                             Bundle extra) throws JSONException {
        //去掉意图名中的 "/"
        intentName = intentName.replaceAll("/","");
        if ("AliGenie.System.Control".equals(domain)) {

            return handleSystemControl(intentName);
        } else if ("AliGenie.AppStore".equals(domain)) {
            //专有意图：搜索、最近播放、登录
            return handleAppStore(intentName, params);
        }
        // For any other domain, a fresh ASRCommandReturn is returned without setting mIsHandled.
        return new ASRCommandReturn();
    }

    /**
     * Only onNLUResult does work; the other callbacks are empty or return null.
     */
    OnASRCommandListener asrCommandListener = new OnASRCommandListener() {
        @Override
        public void getAppContextData(AppContextData appcontextdata) {

        }

        @Override
        public void onASRStatusUpdated(ASRStatus status, Bundle extra) {

        }

        @Override
        public ASRCommandReturn onASRResult(String content, boolean completed) {
            return null;
        }

        @Override
        public ASRCommandReturn onNLUResult(String domain, String intentName, String params,
                                            Bundle extra) {
            // Converting JSONException into an empty result keeps the exception from propagating
            // into the SDK's callback.
            try {
                return handleNluResult(domain, intentName, params, extra);
            } catch (JSONException e) {
                e.printStackTrace();
                return new ASRCommandReturn();
            }
        }

        @Override
        public Bundle getSceneInfo(Bundle extra) {
            return null;
        }

        @Override
        public void onASRServiceStatusUpdated(ASRServiceStatus status) {

        }

        @Override
        public Bundle asrToClient(Bundle extra) {
            return null;
        }
    };

    @Override
    public void stopGesture() {

    }

    @Override
    public Object setPackageName(String packageName) {
        if(asrClient != null){
            return asrClient.setPackageName(packageName);
        }
        return null;
    }

    @Override
    public void startGesture(int event, Map<Integer, String> args) {

    }

    @Override
    public Object setActivity(Activity activity) {
        if(asrClient != null){
            return asrClient.setActivity(activity);
        }
        return null;
    }

    @Override
    public Object showUI(boolean enable) {
        if(asrClient != null){
            return asrClient.showASRUI(enable);
        }
        return null;
    }

    @Override
    public void setOnAIActionCallback(OnAIActionCallback callback) {
        this.callback = callback;
        super.setOnAIActionCallback(callback);
    }

    @Override
    public void setOnCommandListener() {
        if(asrClient != null){
            asrClient.setOnASRCommandListener(asrCommandListener);
        }
    }

    @Override
    public Object setAliTVASREnable(boolean enable) {
        if(asrClient != null){
            return asrClient.setAliTVASREnable(enable);
        }
        return null;
    }

    @Override
    public void init(Context applicationContext, boolean isDebugable) {
        // The client is built once. Repeated init calls re-run asrClient.init on the same instance
        // with the given context.
        if(asrClient == null) {
            asrClient = new ASRClient(applicationContext);
        }
        asrClient.init(applicationContext,isDebugable);
    }

    @Override
    public Object setBackgroundService(boolean backgroundService) {
        if(asrClient != null){
            return asrClient.setBackgroundService(backgroundService);
        }
        return null;
    }

    @Override
    public void release() {
        // asrClient is not cleared afterwards, so a later init reuses this same instance.
        if(asrClient != null){
            asrClient.release();
        }
    }
}
