/*
 * Holds debug-mode batches in an EncryptedFileStore and sends them from a single handler thread.
 * enqueue posts an append message. scheduleFlush starts a loop that takes the first stored entry,
 * passes it to EventReporter.sendBatch and re-posts itself. postDelayed lets the reporter run work
 * on that same thread. Every store access happens inside handleMessage, so appends and reads never
 * overlap.
 */
package com.prisazo.platform.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.prisazo.core.utils.EncryptedFileStore;
import com.brivetor.utils.LogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

public class LocalFileLogReport {
    /**
     * Built when the class loads, so a failure in the constructor shows up as a class
     * initialization error on first use.
     */
    public static final LocalFileLogReport INSTANCE = new LocalFileLogReport();

    private final EncryptedFileStore<String> logQueue;
    private final LogHandler handler;
    private final boolean enabled;

    private LocalFileLogReport() {
        try {
            // createTempFile picks a new unique name in the files directory, so each process start
            // writes to a fresh file.
            File tempFile = File.createTempFile("log_report", ".dat", AppContextHolder.getApplication().getFilesDir());
            logQueue = new EncryptedFileStore<>(tempFile, LocalFileLogReport.class.getName());
            HandlerThread handlerThread = new HandlerThread("LocalFileLogReport");
            handlerThread.start();
            handler = new LogHandler(handlerThread.getLooper());
            enabled = true;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create log file", e);
        }
    }

    /**
     * Returns an empty string both when nothing is stored and when reading fails, so the flush
     * loop treats an error as an empty queue.
     */
    private String peekLog() {
        try {
            List<String> logs = logQueue.readAll(1);
            if (logs != null && !logs.isEmpty()) {
                return logs.get(0);
            }
        } catch (Exception e) {
            LogUtils2.e(EventReporter.TAG, "Failed to extract log to queue", e);
        }
        return "";
    }

    private static class LogHandler extends Handler {
        public LogHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_APPEND) {
                if (msg.obj instanceof String) {
                    List<String> list = new ArrayList<>();
                    list.add((String) msg.obj);
                    try {
                        INSTANCE.logQueue.append(list);
                    } catch (Exception e) {
                        LogUtils2.e(EventReporter.TAG, "Failed to append log to queue", e);
                    }
                }
            } else if (msg.what == MSG_FLUSH) {
                String json = INSTANCE.peekLog();
                // Example: with an entry stored, the next flush runs after 100 ms, otherwise after
                // 1000 ms. Once started, the loop keeps re-posting itself.
                int delay = 1000;
                if (!TextUtils.isEmpty(json)) {
                    EventReporter.INSTANCE.sendBatch(json);
                    delay = 100;
                }
                sendEmptyMessageDelayed(MSG_FLUSH, delay);
            }
        }
    }

    private static final int MSG_FLUSH = 1;
    private static final int MSG_APPEND = 2;

    public void enqueue(String json) {
        if (!enabled) return;
        Message msg = handler.obtainMessage(MSG_APPEND, json);
        handler.sendMessage(msg);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void scheduleFlush() {
        // Drops any waiting flush before posting an immediate one, so repeated calls do not stack
        // delayed flushes.
        handler.removeMessages(MSG_FLUSH);
        handler.sendEmptyMessage(MSG_FLUSH);
    }
}
