package com.brivetor.lib_common.bean;

import java.io.Serializable;

/**
 * One play-history record of a resource (the pb page of HistoryListResponse).
 */
public class HistoryResVo implements Serializable {
    private int process; // seconds played

    public int getProcess() {
        return process;
    }
}
