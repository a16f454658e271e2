package app.ui;

/**
 * EventBus event posted when a member page has loaded.
 */
public class PageLoadedEvent {
}
