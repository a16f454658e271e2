package com.brivetor.lib_common.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Null-safe wrappers around {@link Handler} calls.
 */
public class HandlerUtils {

    /**
     * Sends a Message containing only the what, arg1 and arg2 members.
     *
     * @see Handler#obtainMessage(int, int, int)
     */
    public static void sendMessage(Handler handler, int what, int arg1, int arg2) {
        if (handler != null) {
            // obtainMessage takes a Message from the global pool, and sendToTarget queues it at
            // once on this handler.
            handler.obtainMessage(what, arg1, arg2).sendToTarget();
        }
    }

    /**
     * Sends a Message containing only the what and obj members.
     *
     * @see Handler#obtainMessage(int, Object)
     */
    public static void sendMessageWithObject(Handler handler, int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    /**
     * Remove any pending posts of messages with code 'what' that are in the
     * message queue.
     */
    public static void removeMessages(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    /**
     * Remove any pending posts of messages with code 'what' whose obj is
     * 'token' that are in the message queue.
     */
    public static void removeMessagesWithToken(Handler handler, int what, Object token) {
        if (handler != null) {
            // removeMessages compares obj by identity, so token must be the very object that was
            // queued, not an equal one boxed anew.
            handler.removeMessages(what, token);
        }
    }

    /**
     * @see Handler#sendEmptyMessage(int)
     */
    public static void sendEmptyMessage(Handler handler, int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * @see Handler#sendEmptyMessageDelayed(int, long)
     */
    public static void sendEmptyMessageDelayed(Handler handler, int what, long delayMills) {
        // The delay counts uptime, so time the device spends in deep sleep is not counted.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMills);
        }
    }

    /**
     * @see Handler#sendMessage(Message)
     */
    public static void postMessage(Handler handler, Message msg) {
        if (handler != null) {
            // A Message that is already queued or in use throws IllegalStateException, so each
            // Message can be sent only once.
            handler.sendMessage(msg);
        }
    }

    /**
     * @see Handler#sendMessageDelayed(Message, long)
     */
    public static void postMessageDelayed(Handler handler, Message msg, long delayMills) {
        if (handler != null) {
            handler.sendMessageDelayed(msg, delayMills);
        }
    }
}
