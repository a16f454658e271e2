/*
 * Declares the contract for a speech-control service. A caller initializes it with a Context,
 * configures it through setters that each return an Object, starts or stops gesture input, and
 * registers an OnAIActionCallback to receive playback actions. The caller calls release once
 * speech is no longer used. The interface also carries string constants whose values are command
 * words such as Play, Pause, Next and Search.
 */
package com.brivetor.lib_member.delegate.ai;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Implementations are installed through SpeechDelegate.setAISpeechHelper. Until then, callers get
 * DefaultAISpeechHelper, whose methods do nothing and whose Object-returning setters return null,
 * so callers must accept a null result from any setter.
 */
public interface AISpeechHelper {
    /**
     * 初始化语音识别模块
     * @param context context
     * @param isdebug 是否调试
     */
    void init(Context context, boolean isdebug);

    /**
     * 不在使用语音时，调用此进行销毁
     */
    void release();

    /**
     * 设置activity
     */
    Object setActivity(Activity activity);

    /**
     * 设置语音关闭开启
     */
    Object setAliTVASREnable(boolean mEnable);
    /**
     * 设置PackageName
     */
    Object setPackageName(String packageName);
    /**
     * 控制是否显示语音UI
     */
    Object showUI(boolean enable);
    /**
     * 设置前后台模式
     */
    Object setBackgroundService(boolean background);

    /**
     * 手势停止
     */
    void stopGesture();

    /**
     * 手势开始
     * @param type 手势类型
     * @param iMap 具体手势
     */
    void startGesture(int type, Map<Integer, String> iMap);

    /**
     * Takes no argument, so the implementation decides which listener it registers; the default
     * implementation does nothing here.
     */
    void setOnCommandListener();

    /**
     * Registers the receiver of play, pause, previous and next actions, the four methods of
     * OnAIActionCallback.
     */
    void setOnAIActionCallback(OnAIActionCallback listener);

    /**
     * Interface fields are implicitly public static final. Values are compared as exact strings,
     * so case matters: ALIGENIE_GOBACK is "goBack" while ALIGENIE_GOBACKPLAY is "GoBackPlay".
     */
    public static final String ALIGENIE_LOGIN = "Login";
    public static final String ALIGENIE_LOGOUT = "Logout";
    /**
     * This value and those of ALIGENIE_SYSTEM_CONTROL and ALIGENIE_APPSTORE are dotted namespace
     * strings, unlike the single-word values around them.
     */
    public static final String ALIGENIE_VIDEO_CONTROL = "AliGenie.Video.Control";
    public static final String ALIGENIE_DELETE = "Delete";
    public static final String ALIGENIE_DRAMAS = "Dramas";
    public static final String ALIGENIE_CELEBRITIES = "Celebrities";

    public static final String ALIGENIE_YES = "Yes";
    public static final String ALIGENIE_FULLSCREEN = "FullScreen";

    public static final String ALIGENIE_SYSTEM_CONTROL = "AliGenie.System.Control";
    public static final String ALIGENIE_VIP = "VIP";

    public static final String ALIGENIE_BUYMEMBER = "BuyMember";

    public static final String ALIGENIE_APPSTORE = "AliGenie.AppStore";


    public static final String ALIGENIE_USERCENTER  = "userCenter";


    public static final String ALIGENIE_PAUSE = "Pause";



    public static final String ALIGENIE_NEXT = "Next";



    public static final String ALIGENIE_PREVIOUS = "Previous";

    public static final String ALIGENIE_GOBACKPLAY = "GoBackPlay";

    public static final String ALIGENIE_DIRECTNLU = "DirectNlu";

    public static final String ALIGENIE_GOBACK = "goBack";
    public static final String ALIGENIE_PLAYHISTORY = "playHistory";

    public static final String ALIGENIE_FASTFORWARD = "FastForward";
    /**
     * Paired with ALIGENIE_FASTFORWARD above; its value is "FastBackward".
     */
    public static final String ALIGENIE_FALLBACK = "FastBackward";

    public static final String ALIGENIE_PLAY = "Play";
    /**
     * Play and Myplay, and Pause and MyPause, are distinct strings, so a match on one does not
     * cover the other; note the lowercase "p" in "Myplay".
     */
    public static final String ALIGENIE_MYPLAY = "Myplay";




    public static final String ALIGENIE_MYPAUSE = "MyPause";



    public static final String ALIGENIE_SEARCH = "Search";
    public static final String ALIGENIE_ARTISTES_DETAILS = "ArtistesDetails";

    public static final String ALIGENIE_FEEDBACK  =  "Feedback";
    public static final String ALIGENIE_EMPTY  =  "Empty";




    /**
     * Collection, Collect, CancelCollection and CancelCollect are four separate strings, so code
     * that treats any two of them as one action must check each form.
     */
    public static final String ALIGENIE_COLLECTION  =  "Collection";
    public static final String ALIGENIE_CANCELCOLLECTION  =  "CancelCollection";
    public static final String ALIGENIE_COLLECT  =  "Collect";
    public static final String ALIGENIE_CANCELCOLLECT  =  "CancelCollect";

    public static final String ALIGENIE_BUYRECORD  =  "BuyRecord";
    public static final String ALIGENIE_PLAYLIST  =  "Playlist";

    public static final String ALIGENIE_EMPTYHISTORY  =  "Emptyhistory";
    public static final String ALIGENIE_SKIPTO  =  "SkipTo";
    public static final String ALIGENIE_CANCEL  =  "Cancel";
    public static final String ALIGENIE_GENREOFDRAMA  =  "Genreofdrama";
    public static final String ALIGENIE_MYCOLLECTION  =  "MyCollection";

    public static final String ALIGENIE_ARTIST_DETAIL  =  "ArtistDetail";
    public static final String ALIGENIE_WYSIWYG  =  "WYSIWYG";
}
