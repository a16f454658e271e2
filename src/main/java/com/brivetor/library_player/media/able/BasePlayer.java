/*
 * Holds one listener slot per player event, plus a catch-all adapter that player subclasses use
 * when a specific slot is empty. registerListener files each listener into a slot by its runtime
 * type, and subclasses read these protected fields when events fire.
 */
package com.brivetor.library_player.media.able;

import callbacks.ChangeListener;
import callbacks.CompleteListener;
import callbacks.FailureListener;
import callbacks.LayoutListener;
import callbacks.Listener;
import callbacks.ProgressListener;
import callbacks.SuccessListener;
import callbacks.UpdateListener;

public abstract class BasePlayer implements PlayerControl {

    protected ProgressListener bufferingListener;
    protected LayoutListener videoSizeListener;
    protected CompleteListener seekCompleteListener;
    protected FailureListener preparedListener;
    protected ChangeListener infoListener;
    protected UpdateListener errorListener;
    protected SuccessListener completionListener;
    protected MediaPlayerListenerAdapter fallbackListener;

    /**
     * The instanceof checks run in a fixed order, so a listener that implements several of these
     * types fills only the first matching slot. Registering another listener of the same type
     * replaces the earlier one, and an object matching none of the types is ignored.
     */
    public <T extends Listener> void registerListener(T listener) {
        if (listener instanceof ProgressListener) {
            this.bufferingListener = (ProgressListener) listener;
        } else if (listener instanceof UpdateListener) {
            this.errorListener = (UpdateListener) listener;
        } else if (listener instanceof ChangeListener) {
            this.infoListener = (ChangeListener) listener;
        } else if (listener instanceof FailureListener) {
            this.preparedListener = (FailureListener) listener;
        } else if (listener instanceof CompleteListener) {
            this.seekCompleteListener = (CompleteListener) listener;
        } else if (listener instanceof LayoutListener) {
            this.videoSizeListener = (LayoutListener) listener;
        } else if (listener instanceof SuccessListener) {
            this.completionListener = (SuccessListener) listener;
        } else if (listener instanceof MediaPlayerListenerAdapter) {
            this.fallbackListener = (MediaPlayerListenerAdapter) listener;
        }
    }
}
