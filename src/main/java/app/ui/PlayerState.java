/*
 * Mutable playback snapshot with a playing flag and an integer position; the no-argument
 * constructor leaves it not playing at position 0.
 */
package app.ui;

public class PlayerState {
    private boolean playing;
    private int position;

    public PlayerState() {
    }

    public int getPosition() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public PlayerState(boolean playing, int position) {
        this.playing = playing;
        this.position = position;
    }
}
