package callbacks;

/**
 * Marker base of the player event listeners that BasePlayer.registerListener sorts by type.
 */
public interface Listener {
}
