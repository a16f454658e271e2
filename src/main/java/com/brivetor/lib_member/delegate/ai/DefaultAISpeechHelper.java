/*
 * Provides a no-op implementation of AISpeechHelper: every method does nothing, and every setter
 * that returns Object returns null. SpeechDelegate installs it by default, so callers can invoke
 * the helper before a real implementation is set.
 */
package com.brivetor.lib_member.delegate.ai;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class DefaultAISpeechHelper implements AISpeechHelper {

    @Override
    public void init(Context context, boolean isDebug) {

    }

    @Override
    public void release() {

    }

    @Override
    public Object setActivity(Activity activity) {
        // Returns null rather than this, so setter calls cannot be chained on the default helper.
        return null;
    }

    @Override
    public Object setAliTVASREnable(boolean mEnable) {
        return null;
    }

    @Override
    public Object setPackageName(String packageName) {
        return null;
    }

    @Override
    public Object showUI(boolean enable) {
        return null;
    }

    @Override
    public Object setBackgroundService(boolean background) {
        return null;
    }

    @Override
    public void stopGesture() {

    }

    @Override
    public void startGesture(int type, Map<Integer, String> iMap) {

    }

    @Override
    public void setOnCommandListener() {

    }

    @Override
    public void setOnAIActionCallback(OnAIActionCallback listener) {

    }

}
