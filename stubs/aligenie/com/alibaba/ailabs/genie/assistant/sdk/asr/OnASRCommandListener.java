// Stand-in for the AliGenie assistant SDK's OnASRCommandListener (com.alibaba.ailabs, not served).
package com.alibaba.ailabs.genie.assistant.sdk.asr;

import android.os.Bundle;

public interface OnASRCommandListener {
    enum ASRStatus { IDLE, RECORDING, RECOGNIZING }

    enum ASRServiceStatus { CONNECTED, DISCONNECTED }

    void getAppContextData(AppContextData data);

    void onASRStatusUpdated(ASRStatus status, Bundle extra);

    ASRCommandReturn onASRResult(String content, boolean completed);

    ASRCommandReturn onNLUResult(String domain, String intentName, String params, Bundle extra);

    Bundle getSceneInfo(Bundle extra);

    void onASRServiceStatusUpdated(ASRServiceStatus status);

    Bundle asrToClient(Bundle extra);
}
