/*
 * Turns a video ID into a playable URL through AliVideoPlayProcess.getPlayInfo, preferring the LD
 * definition. resolveUrl stores the listener weakly, sets the shared ConstantAliVaule.timestamp
 * and calls getPlayAuth, which creates the process on first use and calls fetchPlayInfo. The
 * response goes through handlePlayInfo to notifyPlayUrl. Some errors refresh the timestamp and
 * loop back through retryPlayAuth, bounded by retryCount. Key, secret and timestamp live in static
 * ConstantAliVaule fields, so every instance shares them.
 */
package com.brivetor.lib_common.play;

import android.content.Context;
import android.text.TextUtils;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.library_player.MediaSourceListener;
import com.brivetor.process.AliVideoPlayProcess;
import com.brivetor.process.constant.ConstantAliVaule;
import com.brivetor.process.vo.GetPlayInfoResponse;
import com.brivetor.process.vo.PlayInfo;
import com.brivetor.process.vo.PlayInfoList;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;

import okhttp3.Call;

public class OttPlayUrlHelper extends DefaultPlayUrlHelper {
    private AliVideoPlayProcess playProcess;
    /**
     * Weak, so a pending request does not keep the listener reachable; notifyPlayUrl drops the URL
     * once it is gone. It is set only in resolveUrl, so the auth path must start there.
     */
    WeakReference<MediaSourceListener> playerRef;
    private String tag2 = "PlayUrlHelper_ott";
    private String lowDefinition = "LD";
    String errCodeNotFound = "InvalidVideo.NotFound";
    String errCodeTimestampExpired = "InvalidTimeStamp.Expired";
    /**
     * Counts retries since the last delivered URL or the last give-up. notifyPlayUrl resets it,
     * and so does retryPlayAuth when it gives up.
     */
    int retryCount = 0;

    /**
     * Writes the static credentials and clears the timestamp, so constructing a helper resets
     * values another instance set.
     */
    public OttPlayUrlHelper() {
        ConstantAliVaule.accessKeyId = "YOUR_ACCESS_KEY_ID";
        ConstantAliVaule.secret = "YOUR_ACCESS_KEY_SECRET";
        ConstantAliVaule.timestamp = "";
    }

    private void getPlayAuth(String playId, final int type) {
        LogUtils2.infoWithTag(tag2, "getPlayAuth: " + ConstantAliVaule.timestamp);
        if (playProcess == null) {
            playProcess = new AliVideoPlayProcess(null);
        }
        fetchPlayInfo(playId, type);
    }

    private void fetchPlayInfo(String playId, final int type) {
        OkHttpUtils.getInstance().getOkHttpClient().newBuilder().retryOnConnectionFailure(true).build();
        // getPlayInfo declares signing and encoding exceptions; these are only printed and end the
        // attempt without any callback.
        try {
            playProcess.getPlayInfo(playId, new BeanCallback<GetPlayInfoResponse>(GetPlayInfoResponse.class) {
                @Override
                public void onSuccess(GetPlayInfoResponse getPlayInfoResponse) {
                    handlePlayInfo(getPlayInfoResponse, type);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    String message = e.getMessage();
                    LogUtils2.infoWithTag(tag2, "onError: " + message);
                    // Only a 400 code in the message or an unexpected end of stream leads to a
                    // retry with a fresh timestamp; any other error ends the attempt silently.
                    if (!TextUtils.isEmpty(message) && (message.contains("reponse's code is : 400") || message.contains("unexpected end of stream"))) {
                        ConstantAliVaule.timestamp = formatTimestamp(System.currentTimeMillis());
                        retryPlayAuth(playId, type);
                    }
                }
            });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when giving up: at 5 or more it resets the count and toasts the failure
     * message. Otherwise it restarts the request and then increments. Starting from 0, five
     * retries run and the sixth call gives up.
     */
    private boolean retryPlayAuth(String playId, int type) {
        if (retryCount >= 5) {
            retryCount = 0;
            // currentActivity must be non-null here, since its resources are read right after.
            Context context = ActivityListManager.getInstance().currentActivity();
            ToastUtils.showLayoutToast(context, context.getResources().getString(R.string.get_data_fail));
            return true;
        }
        getPlayAuth(playId, type);
        retryCount++;
        return false;
    }

    private void notifyPlayUrl(String url, int type) {
        if (playerRef.get() != null) {
            retryCount = 0;
            playerRef.get().onSourceSet(url, type);
        }
    }

    private void handlePlayInfo(GetPlayInfoResponse getPlayInfoResponse, int type) {
        if (getPlayInfoResponse == null) {
            return;
        }
        // A non-empty Code marks an error. NotFound ends with no retry or callback. An expired
        // timestamp refreshes it and retries with the ID from VideoBase. Other codes are ignored.
        if (!TextUtils.isEmpty(getPlayInfoResponse.Code)) {
            if (getPlayInfoResponse.Code.contains(errCodeNotFound)) {
                // 视频不存在，不重试
            } else if (getPlayInfoResponse.Code.contains(errCodeTimestampExpired)) {
                ConstantAliVaule.timestamp = formatTimestamp(System.currentTimeMillis());
                retryPlayAuth(getPlayInfoResponse.VideoBase.VideoId, type);
            }
        } else {
            PlayInfoList playInfoList = getPlayInfoResponse.PlayInfoList;
            if (playInfoList != null) {
                List<PlayInfo> playInfoArrayList = playInfoList.PlayInfo;
                // Takes the first LD entry, so entries [HD, LD] deliver the LD URL. Without an LD
                // entry the first entry is used, and an empty list delivers nothing.
                for (int i = 0; i < playInfoArrayList.size(); i++) {
                    PlayInfo playInfo = playInfoArrayList.get(i);
                    String definition = playInfo.Definition;
                    if (lowDefinition.equals(definition)) {
                        notifyPlayUrl(playInfo.PlayURL, type);
                        return;
                    }
                }
                if (playInfoArrayList.size() >= 1) {
                    notifyPlayUrl(playInfoArrayList.get(0).PlayURL, type);
                }
            }
        }
    }

    @Override
    public void resolveUrl(String url, long timestamp, MediaSourceListener listener, int playIndex) {
        if (!TextUtils.isEmpty(url) && url.contains("http://")) {
            listener.onSourceSet(url, playIndex);
            return;
        }
        this.playerRef = new WeakReference<>(listener);
        // A non-positive timestamp falls back to the current time.
        if (timestamp <= 0) {
            ConstantAliVaule.timestamp = formatTimestamp(System.currentTimeMillis());
        } else {
            ConstantAliVaule.timestamp = formatTimestamp(timestamp);
        }
        getPlayAuth(url, playIndex);
    }


    /**
     * Non-positive time means now. The output follows yyyy-MM-dd'T'HH:mm:ss'Z', with Z written as
     * a literal character in the zone set below.
     */
    public String formatTimestamp(long time) {
        if (time <= 0) {
            time = System.currentTimeMillis();
        }
        Date date = new Date(time);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleTimeZone st = new SimpleTimeZone(8, "GMT");
        dateFormat.setTimeZone(st);
        return dateFormat.format(date);
    }
}
