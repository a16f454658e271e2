/*
 * Lazily created singleton that owns one player log record. getPlayerLogRecord creates the record
 * on first use and returns the same object afterwards. clearPlayerLogRecord drops it, so the next
 * get builds a new record.
 */
package com.brivetor.library_player.utils;

/**
 * 代码描述 : 日志管理类
 * 代码思路 : 日志管理类,获得日志管理实例可以操作日志记录实体对日志进行设置
 */

public class PlayerLogManager {
    /**
     * 日志管理实例
     */
    public static PlayerLogManager instance;

    public static synchronized PlayerLogManager getInstance() {
        if (instance == null) {
            instance = new PlayerLogManager();
        }
        return instance;
    }

    /**
     * 播放器日志记录实体
     */
    public PlayerLogRecord mPlayerLogRecord;

    /**
     * 清空日志记录
     */
    public void clearPlayerLogRecord() {
        mPlayerLogRecord = null;
    }

    /**
     * 获得日志记录实体
     *
     * @return 播放器日志记录实体
     */
    public PlayerLogRecord getPlayerLogRecord() {
        if (mPlayerLogRecord == null) {
            mPlayerLogRecord = new PlayerLogRecord();
        }
        return mPlayerLogRecord;
    }

}
