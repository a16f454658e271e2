/*
 * Wraps the ad library's static manager to show splash, screen saver, pre-roll, pause, float and
 * exit ads. init hands the context and codes to the manager. Each create method then asks the
 * manager instance for a container and opens it only if one comes back. The splash and exit
 * methods attach a listener that turns ad events into handler messages: 3 triggered, 1 displaying,
 * 2 finished or closed, -1 failed, skipped or terminated. Only the pre-roll and pause containers
 * are kept in static fields so they can be closed later. The others are opened and dropped.
 */
package com.brivetor.prisazo.ad.dangbei;

import android.content.Context;
import android.os.Handler;

import com.dangbei.euthenia.manager.DangbeiAdManager;
import com.dangbei.euthenia.manager.OnAdDisplayListener;
import com.dangbei.euthenia.ui.IAdContainer;

/**
 * <p>用途：当贝广告delegate</p>
 * <p>
 * 回调给handler的消息：1 展示，2 结束，3 触发展示，-1 失败/跳过/终止
 * </p>
 */
public class AdDangBeiDelegate {

    /**
     * Set by createVideoPreAdContainer and cleared only after a displaying ad closes without
     * throwing. A container that was not displaying stays referenced until the next create call
     * replaces it.
     */
    private static IAdContainer videoPreAd;
    /**
     * Same role for the pause overlay ad, set and cleared by the pause create and close methods.
     */
    private static IAdContainer videoPauseAd;

    /**
     * 广告初始化
     */
    public static void init(Context applicationContext, String channelID, String code, String productCode) {
        //初始化广告管理类
        DangbeiAdManager.init(applicationContext, channelID, code, productCode);
    }

    //============================SplashAd=================================================
    public static void createSplashAdContainer(Context context, final Handler handler) {
        // The manager may return null. In that case nothing is shown and the handler gets no
        // message at all, so a caller waiting for -1 or 2 will not receive one.
        IAdContainer splashAdContainer = DangbeiAdManager.getInstance().createSplashAdContainer(context);
        if (splashAdContainer != null) {
            //广告的状态监听
            splashAdContainer.setOnAdDisplayListener(new OnAdDisplayListener() {
                //广告成功拉取
                @Override
                public void onFetch() {
                }

                //广告触发展示
                @Override
                public void onTriggered() {
                    // obtainMessage takes a pooled Message with what set to 3, and sendToTarget
                    // queues it on the handler, so the caller reacts on the handler's looper
                    // thread whatever thread the callback arrives on.
                    handler.obtainMessage(3).sendToTarget();
                }

                //广告展示
                @Override
                public void onDisplaying() {
                    handler.obtainMessage(1).sendToTarget();
                }

                //广告发生错误
                @Override
                public void onFailed(Throwable error) {
                    // Failure, skip and termination all map to -1, so the handler cannot tell them
                    // apart, and the Throwable is dropped.
                    handler.obtainMessage(-1).sendToTarget();
                }

                //广告跳过展示
                @Override
                public void onSkipped() {
                    handler.obtainMessage(-1).sendToTarget();
                }

                //广告播放完成
                @Override
                public void onFinished() {
                    // Finishing and closing both map to 2.
                    handler.obtainMessage(2).sendToTarget();
                }

                //广告关闭
                @Override
                public void onClosed() {
                    handler.obtainMessage(2).sendToTarget();
                }

                //广告终止
                @Override
                public void onTerminated() {
                    handler.obtainMessage(-1).sendToTarget();
                }
            });

            //打开广告播放
            splashAdContainer.open();
        }
    }
//=============================================SplashAd===================================

    //============================ScreenSaverAd=================================================
    public static void createScreenSaverAdContainer(Context context) {
        // Screen saver ads get no listener, so the caller learns nothing of their state, and the
        // container is not kept.
        IAdContainer screenSaverAdContainer = DangbeiAdManager.getInstance().createScreenSaverAdContainer(context);
        if (screenSaverAdContainer != null) {
            //打开广告播放
            screenSaverAdContainer.open();
        }
    }
//=============================================ScreenSaverAd===================================

    /**
     * 播放前视频贴片
     */
    public static void createVideoPreAdContainer(Context context) {
        // Closes any pre-roll ad still displaying before the field is overwritten, so the earlier
        // one is not left open without a reference.
        closeVideoPreAdContainer();
        videoPreAd = DangbeiAdManager.getInstance().createVideoPreAdContainer(context);
        if (videoPreAd != null) {
            //打开广告播放
            videoPreAd.open();
        }
    }

    /**
     * 暂停浮层广告
     */
    public static void createVideoPauseAdContainer(Context context) {
        // Same order as the pre-roll ad: close the displaying pause ad first, then replace the
        // reference.
        closeVideoPauseAdContainer();
        videoPauseAd = DangbeiAdManager.getInstance().createVideoPauseAdContainer(context);
        if (videoPauseAd != null) {
            videoPauseAd.open();
        }
    }

    /**
     * 点播浮层广告
     */
    public static void createVideoFloatAdContainer(Context context) {
        // The float ad is held only in a local variable, so this class cannot close it afterwards.
        IAdContainer videoFloatAd = DangbeiAdManager.getInstance().createVideoFloatAdContainer(context);
        if (videoFloatAd != null) {
            videoFloatAd.open();
        }
    }

    /**
     * 关闭播放前视频贴片广告
     */
    public static void closeVideoPreAdContainer() {
        // Does nothing when no ad is held or the held one is not displaying. If close throws, the
        // exception is printed and swallowed and the reference stays in place.
        if (videoPreAd != null && videoPreAd.isDisplaying()) {
            try {
                videoPreAd.close();
                videoPreAd = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭暂停浮层
     */
    public static void closeVideoPauseAdContainer() {
        // Same rules as the pre-roll close: only a displaying pause ad is closed, and the field is
        // cleared only after close succeeds.
        if (videoPauseAd != null && videoPauseAd.isDisplaying()) {
            try {
                videoPauseAd.close();
                videoPauseAd = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //==============================Exit Ad============================================
    /**
     * 非全局
     * @param handler  返回广告事件的handler
     */
    public static void createExitAdContainer(Context context, final Handler handler) {
        // The non-global exit ad uses the same event codes as the splash ad, and its container is
        // not kept after opening.
        IAdContainer exitAdContainer = DangbeiAdManager.getInstance().createExitAdContainer(context);
        if (exitAdContainer != null) {
            //广告的状态监听
            exitAdContainer.setOnAdDisplayListener(new OnAdDisplayListener() {
                //广告成功拉取
                @Override
                public void onFetch() {
                }

                //广告触发展示
                @Override
                public void onTriggered() {
                    handler.obtainMessage(3).sendToTarget();
                }

                //广告展示
                @Override
                public void onDisplaying() {
                    handler.obtainMessage(1).sendToTarget();
                }

                //广告发生错误
                @Override
                public void onFailed(Throwable error) {
                    handler.obtainMessage(-1).sendToTarget();
                }

                //广告跳过展示
                @Override
                public void onSkipped() {
                    handler.obtainMessage(-1).sendToTarget();
                }

                //广告播放完成
                @Override
                public void onFinished() {
                    handler.obtainMessage(2).sendToTarget();
                }

                //广告关闭
                @Override
                public void onClosed() {
                    handler.obtainMessage(2).sendToTarget();
                }

                //广告终止
                @Override
                public void onTerminated() {
                    handler.obtainMessage(-1).sendToTarget();
                }
            });
            //打开广告播放
            exitAdContainer.open();
        }
    }

    /**
     * 全局
     * @param handler  返回广告事件的handler
     */
    public static void createExitAdFullContainer(Context context, final Handler handler) {
        // The global variant passes an extra 0 to the manager. Its listener sends the same codes
        // as the splash and non-global exit listeners.
        IAdContainer exitAdContainer = DangbeiAdManager.getInstance().createExitAdFullContainer(context,0);
        if (exitAdContainer != null) {
            //广告的状态监听
            exitAdContainer.setOnAdDisplayListener(new OnAdDisplayListener() {
                //广告成功拉取
                @Override
                public void onFetch() {
                }

                //广告触发展示
                @Override
                public void onTriggered() {
                    handler.obtainMessage(3).sendToTarget();
                }

                //广告展示
                @Override
                public void onDisplaying() {
                    handler.obtainMessage(1).sendToTarget();
                }

                //广告发生错误
                @Override
                public void onFailed(Throwable error) {
                    handler.obtainMessage(-1).sendToTarget();
                }

                //广告跳过展示
                @Override
                public void onSkipped() {
                    handler.obtainMessage(-1).sendToTarget();
                }

                //广告播放完成
                @Override
                public void onFinished() {
                    handler.obtainMessage(2).sendToTarget();
                }

                //广告关闭
                @Override
                public void onClosed() {
                    handler.obtainMessage(2).sendToTarget();
                }

                //广告终止
                @Override
                public void onTerminated() {
                    handler.obtainMessage(-1).sendToTarget();
                }
            });
            //打开广告播放
            exitAdContainer.open();
        }
    }
//==============================Exit Ad ============================================
}
