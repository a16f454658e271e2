// Stand-in for the AliGenie assistant SDK's AppContextData (com.alibaba.ailabs, not served).
package com.alibaba.ailabs.genie.assistant.sdk.asr;

public class AppContextData {
}
