/*
 * One playback event handed to Tracking2. eventType picks the event name in trackPlayState, and
 * the other fields become report parameters in buildVideoParams. videoId is required: if it is
 * null or empty, buildVideoParams returns null. Empty string fields are left out of the report,
 * while videoLength and videoProgress are always sent as decimal strings, 0 when unset.
 */
package app.tracking;

public class PlayEvent {
    /**
     * Only 1 to 6 are mapped; any other value makes trackPlayState drop the event without
     * reporting.
     */
    public int eventType; //取值见Tracking2.trackPlayState
    public String videoId;//必备字段
    public String videoName;
    public String errorCode;
    /**
     * Reported under the key error_code2, separately from errorCode.
     */
    public String errorCode2;
    public String bitrate; //码率
    public String playUrl; //播放地址
    /**
     * Sent through String.valueOf, so an unset length is reported as "0".
     */
    public long videoLength;  //视频时长
    public String videoType; //视频类型
    public long videoProgress; //播放进度

    public int getEventType() {
        return eventType;
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorCode2() {
        return errorCode2;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public String getVideoName() {
        return videoName;
    }

    public long getVideoProgress() {
        return videoProgress;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorCode2(String errorCode2) {
        this.errorCode2 = errorCode2;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoProgress(long videoProgress) {
        this.videoProgress = videoProgress;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
