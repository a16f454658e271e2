// Stand-in for the AliGenie assistant SDK's ASRCommandReturn (com.alibaba.ailabs, not served).
package com.alibaba.ailabs.genie.assistant.sdk.asr;

public class ASRCommandReturn {
    public boolean mIsHandled;
}
