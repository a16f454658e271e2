package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Dispatcher;
import server.AppServer;

/** A test class that runs against the replacement server: it starts before the class and stops after it. */
public abstract class ServerTest {
    protected static AppServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = MainActivityTest.startServer();
    }

    @AfterClass
    public static void serverDown() {
        server.stop();
    }

    @After
    public void requestsAnswered() throws InterruptedException {
        answerRequests();
    }

    /** No request of the app is running or queued, and the main looper has nothing due. */
    public static boolean requestsSettled() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** The test's requests are answered before it ends (it fails after 20 s), and its App hears no later test's events. */
    public static void answerRequests() throws InterruptedException {
        try {
            for (int i = 0; i < 400 && !requestsSettled(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue("the app's requests still run after 20 s", requestsSettled());
        } finally {
            EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        }
    }
}
