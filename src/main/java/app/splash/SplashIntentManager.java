/*
 * Keeps the launch Intent's extras as one SplashIntentBean, shared through a lazily created
 * singleton. initIntent turns the Intent into JSON and parses it with Gson. When the bean carries
 * a non-empty accessId, it copies that into the project config. The other methods only read or
 * replace the stored bean.
 */
package app.splash;

import android.content.Intent;
import android.text.TextUtils;

import com.brivetor.lib_common.constant.ConfigManager;

import com.prisazo.libweb.util.SystemInfoUtil;
import com.google.gson.Gson;
import com.brivetor.lib_common.bean.SplashIntentBean;
import com.brivetor.utils.LogUtils2;

import org.json.JSONException;

public class SplashIntentManager {
    private String tag = "SplashIntent";
    private SplashIntentBean mSplashIntentBean;

    private static SplashIntentManager instance;

    public static synchronized SplashIntentManager getInstance() {
        if (instance == null) {
            instance = new SplashIntentManager();
        }
        return instance;
    }

    public void initIntent(Intent intent) {
        try {
            String json = SystemInfoUtil.intentToJson(intent);
            LogUtils2.infoWithTag(tag, "initIntent: " + json);
            Gson gson = new Gson();
            mSplashIntentBean = gson.fromJson(json, SplashIntentBean.class);
            LogUtils2.infoWithTag(tag, "mSplashIntentBean: " + mSplashIntentBean);
            applyAccessId();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean applyAccessId() {
        if (this.mSplashIntentBean != null) {
            String accessId = this.mSplashIntentBean.getAccessId();
            if (!TextUtils.isEmpty(accessId)) {
                ConfigManager.getProjectBean().setAccessId(accessId);
                return true;
            }
        }
        return false;
    }

    public boolean hasAccessId() {
        if (mSplashIntentBean != null) {
            return !TextUtils.isEmpty(mSplashIntentBean.getAccessId());
        }
        return false;
    }

    /**
     * The three arguments are not used; with no bean stored yet, the answer is true.
     */
    public boolean isBackToMain(int requestCode, int resultCode, Intent data) {
        if (this.mSplashIntentBean != null) {
            return mSplashIntentBean.isBackmain();
        }
        return true;
    }

    public SplashIntentBean getSplashIntentBean() {
        return mSplashIntentBean;
    }

    public void setSplashIntentBean(SplashIntentBean mSplashIntentBean) {
        this.mSplashIntentBean = mSplashIntentBean;
    }
}
