/*
 * Adapts an Alibaba Genie ASRClient to the app's DefaultAISpeechHelper contract. init must run
 * first: it creates the client, and until then every forwarding method returns null or does
 * nothing. setOnCommandListener then registers the inner listener, which sends each NLU result by
 * skill to a system-control or app-store handler. Those handlers report through
 * ASRCommandReturn.mIsHandled whether the app claimed the command. The gesture methods are empty.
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
 * 阿里精灵接口
 */
public class ALiGenieSpeech extends DefaultAISpeechHelper {

    /**
     * Created on the first init and reused by later init calls, so repeated init calls never build
     * a second client.
     */
    private ASRClient mASRClient;
    private OnAIActionCallback mOnAIActionCallback;

    @Override
    public void init(Context context, boolean isEnableShock) {
        if (mASRClient == null) {
            mASRClient = new ASRClient(context);
        }
        // Runs on every init call, even when the client already exists, so a later call
        // re-initialises the same client with the new context and shock flag.
        mASRClient.init(context, isEnableShock);
    }

    @Override
    public void release() {
        if (mASRClient != null) {
            mASRClient.release();
        }
    }

    @Override
    public Object showUI(boolean isShowUI) {
        // This and the setters below pass the client's return value straight back, so callers get
        // null only when init has not run yet.
        if (mASRClient != null) {
            return mASRClient.showASRUI(isShowUI);
        }
        return null;
    }

    @Override
    public Object setAliTVASREnable(boolean isEnable) {
        if (mASRClient != null) {
            return mASRClient.setAliTVASREnable(isEnable);
        }
        return null;
    }

    @Override
    public Object setBackgroundService(boolean isEnable) {
        if (mASRClient != null) {
            return mASRClient.setBackgroundService(isEnable);
        }
        return null;
    }

    @Override
    public Object setPackageName(String packageName) {
        if (mASRClient != null) {
            return mASRClient.setPackageName(packageName);
        }
        return null;
    }

    @Override
    public Object setActivity(Activity activity) {
        if (mASRClient != null) {
            return mASRClient.setActivity(activity);
        }
        return null;
    }

    @Override
    public void startGesture(int gestureType, Map<Integer, String> gestures) {

    }

    @Override
    public void stopGesture() {

    }

    @Override
    public void setOnCommandListener() {
        // Registration needs an existing client, so calling this before init leaves no listener
        // attached.
        if (mASRClient != null) {
            mASRClient.setOnASRCommandListener(listener);
        }
    }

    //语音回调，只处理语义理解(NLU)结果
    OnASRCommandListener listener = new OnASRCommandListener() {

        @Override
        public ASRCommandReturn onNLUResult(String skill, String intent, String data, Bundle outBundle) {
            // A JSONException from parsing the app-store payload is caught here, so the speech
            // service still gets a fresh ASRCommandReturn instead of an exception.
            try {
                return onVoiceNLUResult(skill, intent, data, outBundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ASRCommandReturn();
        }

        @Override
        public Bundle asrToClient(Bundle bundle) {
            return null;
        }

        @Override
        public void getAppContextData(AppContextData data) {

        }

        @Override
        public Bundle getSceneInfo(Bundle bundle) {
            return null;
        }

        @Override
        public ASRCommandReturn onASRResult(String text, boolean isFinal) {
            return null;
        }

        @Override
        public void onASRServiceStatusUpdated(OnASRCommandListener.ASRServiceStatus status) {

        }

        @Override
        public void onASRStatusUpdated(OnASRCommandListener.ASRStatus status, Bundle bundle) {

        }
    };

    private ASRCommandReturn onVoiceNLUResult(String skill, String intent, String data, Bundle outBundle) throws JSONException {
        // Removes every slash before matching, so an intent sent as "/BuyMember" still matches
        // "BuyMember" in allSystemControl.
        intent = intent.replaceAll("/", "");
        // Skills other than the two matched here get a fresh ASRCommandReturn without any flag
        // being set.
        if ("AliGenie.System.Control".equals(skill)) {
            return allSystemControl(intent);
        } else if ("AliGenie.AppStore".equals(skill)) {
            return appControl(intent, data);
        }
        return new ASRCommandReturn();
    }

    private ASRCommandReturn allSystemControl(String intent) {
        ASRCommandReturn result = new ASRCommandReturn();
        // Among system-control intents only "BuyMember" is claimed; every other intent is
        // explicitly marked unhandled.
        if ("BuyMember".equals(intent)) {
            result.mIsHandled = true;
        } else {
            result.mIsHandled = false;
        }
        return result;
    }


    private ASRCommandReturn appControl(String intent, String data) throws JSONException {
        ASRCommandReturn result = new ASRCommandReturn();
        // data must be a JSON object with an "intentName" string: if the text cannot be parsed or
        // the key is missing, a JSONException is thrown and caught by the listener.
        JSONObject jsonObject = new JSONObject(data);
        String intentName = jsonObject.getString("intentName");
        // An empty intentName skips both switches, so the result is returned as constructed.
        if (!intentName.isEmpty()) {
            int curIntent = -1;
            // Converts the intent name to a numeric code; names outside these cases keep -1. For
            // example, "Search" maps to 4.
            switch (intentName) {
                case "userCenter":
                    curIntent = 0;
                    break;
                case "Celebrities":
                    curIntent = 1;
                    break;
                case "Dramas":
                    curIntent = 2;
                    break;
                case "playHistory":
                    curIntent = 3;
                    break;
                case "Search":
                    curIntent = 4;
                    break;
                case "Login":
                    curIntent = 5;
                    break;
                case "VIP":
                    curIntent = 6;
                    break;
                case "goBack":
                    curIntent = 7;
                    break;
                case "Genreofdrama":
                    curIntent = 8;
                    break;
                case "FullScreen":
                    curIntent = 9;
                    break;
                case "MyCollection":
                    curIntent = 10;
                    break;
                case "WYSIWYG":
                    curIntent = 11;
                    break;
                case "ArtistDetail":
                    curIntent = 12;
                    break;
            }

            // Only codes 0 to 5 set mIsHandled true, so "Login" (5) is claimed while "VIP" (6)
            // leaves the result as constructed.
            switch (curIntent) {
                case 0: // 用户中心
                    result.mIsHandled = true;
                    break;
                case 1: // 明星
                    result.mIsHandled = true;
                    break;
                case 2: // 剧集
                    result.mIsHandled = true;
                    break;
                case 3: // 播放历史
                    result.mIsHandled = true;
                    break;
                case 4: // 进入搜索页
                    result.mIsHandled = true;
                    break;
                case 5: // 登录
                    result.mIsHandled = true;
                    break;
            }
        }
        // 返回处理结果
        return result;
    }


    @Override
    public void setOnAIActionCallback(OnAIActionCallback mOnAIActionCallback) {
        // Kept in this class and also passed to the superclass, so the parent helper holds the
        // same callback.
        this.mOnAIActionCallback = mOnAIActionCallback;
        super.setOnAIActionCallback(mOnAIActionCallback);
    }
}
