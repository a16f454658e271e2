package com.brivetor.library_player.utils;

/**
 * One playback's log: the steps of getting data, the player's calls and their times, and the errors
 * met. PlayerLogManager holds the current one; LogRecorder.recordPlayLog sends it as JSON.
 */
public class PlayerLogRecord {
    public String date;
    public String userId;
    public String memberId;
    public String netSpeed;
    public String playMediaFinishTime;

    public String reqDataByType;
    public String reqDataByTypeTime;
    public String getDataSuccessAfterTime;
    public String getDataFailAfterTime;
    public String getDataFailMessage;
    public String getPlayResVoTime;
    public String getPlayResVoError;
    public String handlePlayUrlTime;

    public String openVideoError;
    public String playMediaError;
    public String setMediaSourceDataError;
    public String handlerPlayResVoError;

    public String _createPlayerTime;
    public String _setDataSource;
    public String _setDataSourceTime;
    public String _setDataSourceException;
    public String _setDataSourceExceptionTime;
    public String setDataSourceTime;
    public String prepareAsyncTime;
    public String playStartMediaTime;
    public String playPauseMediaTime;
    public String onPlayPreparedTime;
    public String onPlayCompletionTime;
    public String onPlayError;
    public String onPlayErrorTime;
}
