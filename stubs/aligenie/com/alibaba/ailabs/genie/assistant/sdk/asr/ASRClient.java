// Stand-in for the AliGenie assistant SDK's ASRClient (com.alibaba.ailabs, not served).
// It does nothing by itself: no recognition service runs, so no command ever reaches the listener.
package com.alibaba.ailabs.genie.assistant.sdk.asr;

import android.app.Activity;
import android.content.Context;

public class ASRClient {
    private OnASRCommandListener listener;

    public ASRClient(Context context) {
    }

    public void init(Context context, boolean debug) {
    }

    public void release() {
        listener = null;
    }

    public boolean setPackageName(String packageName) {
        return false;
    }

    public boolean setActivity(Activity activity) {
        return false;
    }

    public boolean showASRUI(boolean enable) {
        return false;
    }

    public boolean setAliTVASREnable(boolean enable) {
        return false;
    }

    public boolean setBackgroundService(boolean background) {
        return false;
    }

    public void setOnASRCommandListener(OnASRCommandListener listener) {
        this.listener = listener;
    }
}
