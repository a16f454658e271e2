package com.lanvezo.ott.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brivetor.utils.LogUtils2;

/**
 * Keeps the device's authentication alive after a successful sign-in (OttContext.startAuthenDaemon).
 * The host OTT platform that would answer it is absent, so the service logs its start and stops.
 */
public class AuthenDaemonService extends Service {
    private static final String TAG = "AuthenDaemonService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils2.info(TAG, "started");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
