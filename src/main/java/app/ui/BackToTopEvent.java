package app.ui;

/**
 * EventBus event asking the home page and its tabs to scroll back to the top.
 */
public class BackToTopEvent {
}
