package com.brivetor.lib_common.bean.vo;

/**
 * A player error as a report: the whole error text, the player's code and the media's code.
 */
public class VideoPlayException extends Exception {
    public final String playerError;
    public final String mediaError;

    public VideoPlayException(String message, String playerError, String mediaError) {
        super(message);
        this.playerError = playerError;
        this.mediaError = mediaError;
    }
}
