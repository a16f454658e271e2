/*
 * Carries one activity lifecycle step as an integer code plus a free-form name, with one predicate
 * per known code so handlers can branch without comparing raw numbers. As an EventMessage it can
 * be passed wherever that base type is accepted.
 */
package com.dr.iptv.event;

public class ActivityLifeEvent extends EventMessage {
    /**
     * 创建
     */
    public static final int ACTIVITY_CREATE = 1;
    /**
     * 摧毁
     */
    public static final int ACTIVITY_DESTROY = 2;
    /**
     * 开始
     */
    public static final int ACTIVITY_START = 3;
    /**
     * 停止
     */
    public static final int ACTIVITY_STOP = 4;
    /**
     * 暂停
     */
    public static final int ACTIVITY_PAUSE = 5;
    /**
     * 恢复
     */
    public static final int ACTIVITY_RESUME = 6;
    /**
     * 重新启动
     */
    public static final int ACTIVITY_RESTART = 7;

    /**
     * Compared against the ACTIVITY_* constants; a code outside 1 to 7 makes every is* predicate
     * return false.
     */
    private final int lifeCode;
    public final String lifeCodeName;

    public ActivityLifeEvent(int lifeCode, String lifeCodeName) {
        this.lifeCode = lifeCode;
        this.lifeCodeName = lifeCodeName;
    }

    public boolean isCreate() {
        return lifeCode == ACTIVITY_CREATE;
    }

    public boolean isDestroy() {
        return lifeCode == ACTIVITY_DESTROY;
    }

    public boolean isPause() {
        return lifeCode == ACTIVITY_PAUSE;
    }

    public boolean isResume() {
        return lifeCode == ACTIVITY_RESUME;
    }

    public boolean isStart() {
        return lifeCode == ACTIVITY_START;
    }

    public boolean isStop() {
        return lifeCode == ACTIVITY_STOP;
    }

    public boolean isRestart() {
        return lifeCode == ACTIVITY_RESTART;
    }

}
