/*
 * Holds the active AISpeechHelper in one eagerly created static instance, starting with the no-op
 * default. setAISpeechHelper replaces the helper, and a null argument leaves the current one in
 * place.
 */
package com.brivetor.lib_member.delegate.ai;

//语音服务代理类
public class SpeechDelegate {
    static SpeechDelegate mSpeechDelegate = new SpeechDelegate();
    AISpeechHelper mAISpeechHelper = new DefaultAISpeechHelper();

    public static SpeechDelegate getInstance(){
        return mSpeechDelegate;
    }

    public AISpeechHelper getAISpeechHelper(){
        return mAISpeechHelper;
    }

    public void setAISpeechHelper(AISpeechHelper speechHelper){
        if (speechHelper !=null){
            this.mAISpeechHelper = speechHelper;
        }
    }
}
