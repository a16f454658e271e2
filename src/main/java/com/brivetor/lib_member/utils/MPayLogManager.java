/*
 * Holds one process-wide manager, created lazily under a lock, that keeps a single MPayLogRecord.
 * getMPayLogRecord creates the record on first use or after clearMPayLogRecord, so callers always
 * receive a non-null record to fill in.
 */
package com.brivetor.lib_member.utils;

import com.brivetor.lib_member.bean.MPayLogRecord;

/**
 * @desc 支付日志管理类
 */

public class MPayLogManager {
    private static MPayLogManager instance;

    public static synchronized MPayLogManager getInstance() {
        if (instance == null) {
            instance = new MPayLogManager();
        }
        return instance;
    }

    private MPayLogRecord mMPayLogRecord;

    public void clearMPayLogRecord() {
        mMPayLogRecord = null;
    }

    public MPayLogRecord getMPayLogRecord() {
        if (mMPayLogRecord == null) {
            mMPayLogRecord = new MPayLogRecord();
        }
        return mMPayLogRecord;
    }
}
