package host;

import static org.junit.Assert.assertThrows;

import java.security.Permission;

import org.junit.function.ThrowingRunnable;

/** Turns the app's System.exit into a SecurityException ("exit " + status) that the test can see. */
public class ExitTrap extends SecurityManager {
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkExit(int status) {
        throw new SecurityException("exit " + status);
    }

    /** Runs the action under the trap and returns the exit it made; fails when it made none. */
    public static SecurityException exitOf(ThrowingRunnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            return assertThrows(SecurityException.class, action);
        } finally {
            System.setSecurityManager(before);
        }
    }
}
