package com.brivetor.lib_common._base.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.brivetor.lib_common.view.dialog.GlobalDialog;

import host.ExitTrap;
import keydispatch.KeyEventHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The keys every screen handles: HOME leaves the app, MENU opens the global dialog, BACK reaches the page. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityKeyTest {
    public static class KeyActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new BackFragment(), "page").commitNow();
        }
    }

    public static class BackFragment extends Fragment implements KeyEventHandler {
        int backs;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

        @Override
        public boolean onKeyEvent(KeyEvent keyEvent) {
            if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) return false;
            backs++;
            return true;
        }

        @Override
        public boolean onKeyDown(int i, KeyEvent keyEvent) {
            return false;
        }

        @Override
        public boolean onKeyUp(int i, KeyEvent keyEvent) {
            return false;
        }
    }

    private KeyActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(KeyActivity.class).setup().get();
    }

    @Test
    public void homeExitsTheApp() {
        SecurityException exit = ExitTrap.exitOf(() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertEquals("exit 0", exit.getMessage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensGlobalDialog() {
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GlobalDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backGoesToThePageFragment() {
        BackFragment page = (BackFragment) activity.getSupportFragmentManager().findFragmentByTag("page");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.backs);
    }
}
