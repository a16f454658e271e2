/*
 * Switches the audio channel and sets an underrun value on a MediaPlayer by filling a request
 * Parcel and passing it, along with a reply Parcel, to the player's invoke(Parcel, Parcel) method,
 * which is found by reflection. Each call writes the interface token, a command code and one int
 * argument. It then reads the first int of the reply, where 0 counts as success. Both Parcels are
 * recycled in a finally block, so this happens on every path, including the early returns.
 */
package com.brivetor.library_player.player.Track;

import android.media.MediaPlayer;
import android.os.Parcel;

import com.brivetor.library_player.utils.Loger;

/**
 * 用于切换音轨
 */
public class MediaPlayTrackInfo {
    private static final String TAG = "MediaPlayTrackInfo";
    public static final int vocalTract_yuan = 1;//原唱
    public static final int vocalTract_ban = 2;//伴唱
    /**
     * Holds the audiochannel value exactly as passed to playLeft. It is stored before clamping, so
     * 9 is kept as 9 even though 0 is sent. It stays 0 until playLeft is called with a non-null
     * player.
     */
    private int point = 0;//记录伴唱原唱类型

    public int getPoint() {
        return point;
    }

    /**
     * 切换声道
     *
     * @param mMediaPlayer 播放器
     * @param audiochannel 声道索引，超出 0-6 时按 0 处理
     * @return 是否设置成功
     */
    public boolean playLeft(MediaPlayer mMediaPlayer, int audiochannel) {

        if (mMediaPlayer == null) {
            return false;
        }
        point = audiochannel;
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Out-of-range values fall back to 0: 7 becomes 0 and -2 becomes 0, while 3 is sent
        // unchanged.
        if (audiochannel > 6) {
            audiochannel = 0;
        }
        if (audiochannel <= 0) {
            audiochannel = 0;
        }

        try {
            request.writeInterfaceToken("android.media.IMediaPlayer");
            request.writeInt(5006);
            request.writeInt(audiochannel);
            Class clazz = Class.forName("android.media.MediaPlayer");
            if (clazz == null) {
                return false;
            }
            clazz.getMethod("invoke", Parcel.class, Parcel.class).
                    invoke(mMediaPlayer, request, reply);
            // Rewinds the reply so that readInt returns the first value the player wrote.
            reply.setDataPosition(0);
            int nResult = reply.readInt();
            if (nResult != 0) {
                Loger.i(TAG, "set audio channel failed");
                return false;
            } else {
                Loger.i(TAG, "set audio channel sucessful");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            request.recycle();
            reply.recycle();
        }
        // Reached only when the reflection lookup or the invoke call threw.
        return false;

    }

    /**
     * 通过播放器私有接口设置 underrun 参数
     *
     * @param mMediaPlayer 播放器
     * @param audiochannel 参数值
     */
    public void setPlayerUnderrun(MediaPlayer mMediaPlayer, int audiochannel) {
        if (mMediaPlayer == null) {
            return;
        }
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            request.writeInterfaceToken("android.media.IMediaPlayer");
            request.writeInt(5316);
            request.writeInt(audiochannel);
            Class clazz = Class.forName("android.media.MediaPlayer");
            if (clazz == null) {
                return;
            }
            clazz.getMethod("invoke", Parcel.class, Parcel.class).
                    invoke(mMediaPlayer, request, reply);
            reply.setDataPosition(0);
            int nResult = reply.readInt();
            if (nResult != 0) {
                Loger.i(TAG, "set player underrun failed");
            } else {
                Loger.i(TAG, "set audio channel sucessful");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

}
