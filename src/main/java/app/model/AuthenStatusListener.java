package app.model;

/**
 * Told by AuthenProxy once the user is logged in.
 */
public interface AuthenStatusListener {
    void onLogined();
}
