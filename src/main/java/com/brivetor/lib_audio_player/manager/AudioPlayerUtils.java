/*
 * Declares an empty final class with no fields or methods, so it holds no state and does nothing.
 */
package com.brivetor.lib_audio_player.manager;

public final class AudioPlayerUtils {
}
