package event;

/**
 * AudioPlayManager's state on EventBus: 1 playing, 2 paused, 3 resumed, 4 error (msg), 5 play mode
 * changed (playMode), 6 a move (a track's end, next, previous) waits for the screen's free-flag check of
 * the track it targets (AudioPlayManager.getNextIndex).
 */
public class PlayStateEvent {
    private final int eventType;
    private final String msg;
    private final int playMode;

    public PlayStateEvent(int eventType, String msg, int playMode) {
        this.eventType = eventType;
        this.msg = msg;
        this.playMode = playMode;
    }

    public int getEventType() {
        return eventType;
    }

    public String getMsg() {
        return msg;
    }

    public int getPlayMode() {
        return playMode;
    }
}
