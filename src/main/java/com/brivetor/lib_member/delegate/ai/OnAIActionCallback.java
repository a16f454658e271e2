/*
 * Receives the four playback commands a speech helper can forward: start, pause, previous and
 * next.
 */
package com.brivetor.lib_member.delegate.ai;

public interface OnAIActionCallback {
    void onPlayStart();

    void onPlayPause();

    void onPlayPre();

    void onPlayNext();
}
