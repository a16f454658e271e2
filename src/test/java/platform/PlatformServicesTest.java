package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.AppContextHolder;
import app.auth.SdkManager;
import app.auth3.AuthCredentials;
import app.model2.ApiResult;
import app.session.SessionStore;

import com.google.gson.JsonArray;
import com.prisazo.platform.report.BehaviorInfo;
import com.prisazo.platform.report.DeviceInfo;
import com.prisazo.platform.report.EventReporter;
import com.prisazo.platform.report.ReportConfig;

import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.AppServer;

/** The platform services that App starts: the sign-in SDK and the analytics batches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformServicesTest {
    private static AppServer server;

    @BeforeClass
    public static void up() throws Exception {
        // The hosts are read once per class loader: a server of an earlier test class keeps its port.
        String earlier = System.getProperty("app.server");
        server = AppServer.start(earlier == null ? 0 : URI.create(earlier).getPort());
        System.setProperty("app.server", server.url());
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Before
    public void holdContext() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // As a device without a SIM answers (Robolectric's default is null).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperatorName("");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void analyticsEventsReachTheServerInBatchesOfFive() throws Exception {
        EventReporter.getInstance().applyConfig(new ReportConfig.ConfigBuilder()
                .setAppInfo(new DeviceInfo(RuntimeEnvironment.getApplication(), "channel", "电视", "item", "project"))
                .build());
        for (int i = 0; i < 6; i++) {
            BehaviorInfo exposure = new BehaviorInfo();
            exposure.setElementPosition("test_pos" + i);
            exposure.setActionType("曝光");
            EventReporter.getInstance().recordEvent(exposure, null);
        }
        waitFor(() -> server.platform.batches.stream().anyMatch(b -> b.toString().contains("test_pos0")));
        JsonArray batch = server.platform.batches.stream().filter(b -> b.toString().contains("test_pos0")).findFirst().get();
        assertEquals(5, batch.size());
        assertEquals("test_pos4", batch.get(4).getAsJsonObject().get("element_position").getAsString());
    }

    @Test
    public void syncLoginRegistersTheDeviceAtTheSignInService() throws Exception {
        SdkManager.initSdk(RuntimeEnvironment.getApplication(), true, null);
        AtomicReference<ApiResult> answer = new AtomicReference<>();
        SdkManager.syncLogin(answer::set);
        waitFor(() -> answer.get() != null);
        assertEquals(0, answer.get().getResultCode());
        assertTrue(SdkManager.isInitSuccess());
        assertTrue(SessionStore.clientId.startsWith(AuthCredentials.getAppId() + "-"));
    }

    @Test
    public void signInSdkRefusesAnotherPackage() {
        Context other = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        SdkManager.initSdk(other, true, null);
        AtomicReference<ApiResult> answer = new AtomicReference<>();
        SdkManager.syncLogin(answer::set);
        assertEquals(-1, answer.get().getResultCode());
        assertEquals("包名错误", answer.get().getResultMsg());
    }
}
