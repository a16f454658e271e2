package com.lanvezo.ott.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brivetor.utils.LogUtils2;

/**
 * Signs in again when the OTT platform asks for it (OttContext.startAutoLogin).
 * The host OTT platform that would answer it is absent, so the service logs its start and stops.
 */
public class AutoLoginService extends Service {
    private static final String TAG = "AutoLoginService";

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
