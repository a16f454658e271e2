/*
 * Public value holder for a play status string and two int positions.
 */
package com.brivetor.lib_common.bean.vo;

public class RadioPlayStatus {
    public String playStatus;
    public int position;
    public int ablumPosition;

    /**
     * Takes the album position before the position.
     */
    public RadioPlayStatus(String playStatus,int ablumPosition,int position) {
        this.playStatus = playStatus;
        this.position = position;
        this.ablumPosition = ablumPosition;
    }

}
