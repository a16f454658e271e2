package app.state;

/**
 * EventBus event posted when a vendor login is cancelled or fails.
 */
public class LoginFailEvent {
}
