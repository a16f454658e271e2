/*
 * Lists task kinds, each tied to a fixed integer code from 1 to 8 that getCode returns.
 */
package com.brivetor.lib_common.enums;

public enum ActStarTaskType {
    NewPerson7DaysGift(1),
    ContinueSign(2),
    WatchPlay(3),
    ListenPlay(4),
    WatchShortVideoTask(5),
    WatchAd(6),
    FriendAssist(7),
    FirstLogin(8);

    private final int code;

    ActStarTaskType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
