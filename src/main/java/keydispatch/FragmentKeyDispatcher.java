/*
 * Routes activity key events to visible fragments that implement KeyEventHandler, walking the
 * support fragment manager from the last-added fragment to the first and recursing into child
 * managers. dispatchKeyEvent offers onKeyEvent to a parent before its children, while
 * dispatchKeyDown and dispatchKeyUp offer children first and pick onKeyDown or onKeyUp from the
 * event's action. The first handler returning true ends dispatch. In the down/up path an
 * unconsumed back press pops the back stack. For fragments [A, B] with B holding child C, the
 * first mode visits B, C, A and the second C, B, A.
 */
package keydispatch;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentKeyDispatcher {
    public FragmentKeyDispatcher() {
    }

    public static boolean dispatchKeyEvent(FragmentActivity act, KeyEvent e) {
        FragmentManager fragmentManager = act.getSupportFragmentManager();
        return dispatchKeyToFragments(fragmentManager, e);
    }

    private static boolean dispatchKeyToFragments(FragmentManager fragmentManager, KeyEvent e) {
        List<Fragment> fragments = fragmentManager.getFragments();
        return dispatchToFragmentList(fragments, e.getKeyCode(), e, true);
    }

    public static boolean dispatchKeyDown(FragmentActivity act, int keyCode, KeyEvent e) {
        FragmentManager fragmentManager = act.getSupportFragmentManager();
        return dispatchKeyWithBackStack(fragmentManager, keyCode, e);
    }

    /**
     * Shares the path with dispatchKeyDown; the event's own action, not the entry point, decides
     * between onKeyDown and onKeyUp.
     */
    public static boolean dispatchKeyUp(FragmentActivity act, int keyCode, KeyEvent e) {
        FragmentManager fragmentManager = act.getSupportFragmentManager();
        return dispatchKeyWithBackStack(fragmentManager, keyCode, e);
    }

    private static boolean dispatchKeyWithBackStack(FragmentManager fragmentManager, int keyCode, KeyEvent e) {
        List<Fragment> fragments = fragmentManager.getFragments();
        boolean consumedKey = dispatchToFragmentList(fragments, keyCode, e, false);
        if (consumedKey) return true;

        // If the event is not consumed by fragments and the KeyEvent is "back" key, then pop back
        // the current fragment at the back stack.
        if (e.getAction() == KeyEvent.ACTION_DOWN &&
                fragmentManager.getBackStackEntryCount() > 0 &&
                keyCode == KeyEvent.KEYCODE_BACK) {
            // Only key-down of back with a non-empty back stack gets here; popBackStack queues the
            // pop rather than running it at once.
            fragmentManager.popBackStack();
            return true;
        }

        return false;
    }

    /**
     * A fragment receives keys only if it is visible, has its user-visible hint set and implements
     * KeyEventHandler.
     */
    private static boolean isKeyReceiver(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        return fragment.isVisible() && fragment.getUserVisibleHint() &&
                fragment instanceof KeyEventHandler;
    }

    private static boolean dispatchToFragment(Fragment fragment, int keyCode,
                                              KeyEvent e, boolean forceNativeKeyDispatch) {
        if (isKeyReceiver(fragment)) {
            KeyEventHandler pf = (KeyEventHandler) fragment;
            if (forceNativeKeyDispatch) {
                if (pf.onKeyEvent(e)) {
                    return true;
                }
            } else {
                // Any action other than ACTION_DOWN, such as ACTION_UP or ACTION_MULTIPLE, goes to
                // onKeyUp.
                if (e.getAction() == KeyEvent.ACTION_DOWN) {
                    if (pf.onKeyDown(keyCode, e)) {
                        return true;
                    }
                } else { // KeyUp
                    if (pf.onKeyUp(keyCode, e)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean dispatchToFragmentList(List<Fragment> fragments, int keyCode, KeyEvent e,
                                                  boolean forceNativeKeyDispatch) {
        // For back, start from the top, which is the current fragment.
        if (fragments == null) {
            return false;
        }
        for (int i = fragments.size() - 1; i >= 0; --i) {
            Fragment f = fragments.get(i);
            if (f == null) {
                continue;
            }
            // A hidden fragment is skipped together with its whole child tree, even if a child is
            // itself visible.
            if (f.isVisible() && f.getUserVisibleHint()) {
                if (forceNativeKeyDispatch) {
                    // Forced mode asks the parent before its children, so a parent can consume a
                    // key before nested fragments see it.
                    if (dispatchToFragment(f, keyCode, e, true)) {
                        return true;
                    }
                }
                if (dispatchToFragmentList(f.getChildFragmentManager().getFragments(), keyCode, e,
                        forceNativeKeyDispatch)) {
                    return true;
                }

                // In down/up mode children were asked first, so a nested fragment takes precedence
                // over its parent.
                if (!forceNativeKeyDispatch) {
                    if (dispatchToFragment(f, keyCode, e, false)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
