package com.brivetor.process.vo;

/**
 * The video information that AliVideoPlayProcess.updateVideoInfo takes.
 */
public class UpdateVideoInfoRequest {
}
