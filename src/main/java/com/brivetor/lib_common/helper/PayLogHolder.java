/*
 * Lazily created process-wide holder for one PayLogRecord. getPayLog creates a record on demand,
 * and clearPayLog drops it so the next read starts with a new record.
 */
package com.brivetor.lib_common.helper;

import com.brivetor.lib_common.bean.PayLogRecord;

public class PayLogHolder {
    public PayLogRecord payLogRecord;
    public static PayLogHolder instance;

    public static synchronized PayLogHolder getInstance() {
        if (instance == null) {
            instance = new PayLogHolder();
        }
        return instance;
    }

    public void clearPayLog() {
        payLogRecord = null;
    }

    public PayLogRecord getPayLog() {
        if (payLogRecord == null) {
            payLogRecord = new PayLogRecord();
        }
        return payLogRecord;
    }

}
