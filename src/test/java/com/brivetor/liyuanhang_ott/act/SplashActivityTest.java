package com.brivetor.liyuanhang_ott.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.brivetor.lib_common.ui.activity.BaseSplashActivity;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.liyuanhang_ott.R;
import com.prisazo.core.utils.KeyValueStore;

import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.channel.Storage;
import server.AppServer;

/** The launcher on a first start: the protocol panel, its exit and agree buttons, and the way to home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = MainActivityTest.startServer();
    }

    @AfterClass
    public static void serverDown() {
        server.stop();
    }

    /** A first start in a fresh process: nothing agreed yet, home not launched. */
    @Before
    public void firstStart() throws Exception {
        for (String name : new String[]{"mHomeLaunched", "mShowProtocol"}) {
            Field f = BaseSplashActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("mShowProtocol"));
        }
        Storage.remove("is_agree_user_protocol");
    }

    private SplashActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        View protocol = splash.findViewById(R.id.ll_protocol);
        MainActivityTest.waitFor(() -> protocol.getVisibility() == View.VISIBLE);
        return splash;
    }

    @Test
    public void agreeOpensHome() throws Exception {
        SplashActivity splash = launch();
        splash.findViewById(R.id.tv_agree).performClick();
        Application app = RuntimeEnvironment.getApplication();
        MainActivityTest.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(KeyValueStore.getBoolean("is_agree_user_protocol", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitLeavesTheApp() throws Exception {
        SplashActivity splash = launch();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class,
                    () -> splash.findViewById(R.id.tv_exit).performClick());
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(splash.isFinishing());
        assertFalse(KeyValueStore.getBoolean("is_agree_user_protocol", false));
    }
}
