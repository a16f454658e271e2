/*
 * Extends the g0 web audio bridge for page script. Raw sound names are resolved to R.raw ids by
 * reflection, errors from the inherited player are swallowed, and looping is applied to the
 * inherited sound pool. mResId remembers the last name passed to getRawId, so setLooping can
 * resolve it again.
 */
package com.brivetor.lib_common.ui.epg;

import android.app.Activity;
import android.media.MediaPlayer;
import android.webkit.JavascriptInterface;
import android.widget.VideoView;

import com.prisazo.libweb.a.g0;
import com.brivetor.lib_common.R;

import com.brivetor.utils.LogUtils2;

import java.lang.reflect.Field;

public class AppAudioJavaScriptDelegate extends g0 {

    private static final String TAG = "AppAudioJavaScript";
    private String mResId;
    private Activity mContext;

    public AppAudioJavaScriptDelegate(Activity activity, VideoView videoView) {
        super(activity);
        setFirstCanSoundPool(false);
    }

    @Override
    public int getRawId(String resId) {
        mResId = resId;
        LogUtils2.infoWithTag(TAG, "getRawId: " + resId);
        // Looks up a public static field named resId on R.raw; because the field is static, the
        // argument given to getInt is ignored. A missing name, or a null one, ends in the catch
        // and yields -1.
        try {
            //2. 根据属性名获取该属性
            Field field = R.raw.class.getField(resId);
            //3. 获取属性值
            int anInt = field.getInt(field.getName());
            LogUtils2.infoWithTag(TAG, "getRawId: anInt= " + anInt);
            return anInt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    @JavascriptInterface
    public void playRaw(String resId) {
        super.playRaw(resId);
        if (mMediaPlayer != null) {
            // Returning true marks every error as handled, so MediaPlayer does not go on to call
            // its completion listener.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return true;
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void setLooping(boolean looping) {
        super.setLooping(looping);
        if (mSoundPool != null) {
            // Uses the last name seen by getRawId, and a failed lookup (-1) skips setLoop. In
            // setLoop, -1 repeats without end and 0 plays once.
            int rawId = getRawId(mResId);
            if (rawId != -1) {
                mSoundPool.setLoop(rawId, looping ? -1 : 0);
            }
        }
    }
}
