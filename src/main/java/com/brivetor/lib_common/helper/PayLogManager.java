/*
 * Lazily keeps one shared manager holding one PayLogRecord. The record is created on the first
 * getPayLogRecord call and dropped by clearPayLogRecord, so the next call starts a fresh record.
 */
package com.brivetor.lib_common.helper;

import com.brivetor.lib_common.bean.PayLogRecord;

public class PayLogManager {
    public PayLogRecord mPayLogRecord;
    public static PayLogManager instance;

    public static synchronized PayLogManager getInstance() {
        if (instance == null) instance = new PayLogManager();

        return instance;
    }

    public PayLogRecord getPayLogRecord() {
        if (mPayLogRecord == null) {
            mPayLogRecord = new PayLogRecord();
        }

        return mPayLogRecord;
    }

    public void clearPayLogRecord() {
        mPayLogRecord = null;
    }
}
