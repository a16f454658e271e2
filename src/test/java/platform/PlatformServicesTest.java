package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.AppContextHolder;
import app.adapter.SysEnvAdapter2;
import app.auth.SdkManager;
import app.auth3.AuthCredentials;
import app.channel.Storage;
import app.model2.ApiResult;
import app.session.SessionStore;

import cn.jpush.android.api.NotificationMessage;

import com.alibaba.ailabs.genie.assistant.sdk.asr.OnASRCommandListener;
import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.collect.CollectActivity;
import com.brivetor.lib_member.act.MBaseActivity;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.lib_member.delegate.ai.AISpeechHelper;
import com.brivetor.lib_member.delegate.ai.DefaultAISpeechHelper;
import com.brivetor.lib_member.delegate.ai.SpeechDelegate;
import com.brivetor.liyuanhang_ott.app.App;
import com.brivetor.liyuanhang_ott.act.SplashActivity;
import com.brivetor.liyuanhang_ott.helper.ai.AliGenieVoiceController;
import com.brivetor.liyuanhang_ott.push.AppJPushReceiver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brivetor.utils.StatisticsReporter;
import com.prisazo.core.utils.DeviceIdUtils;
import com.prisazo.core.utils.KeyValueStore;
import com.prisazo.platform.report.CommonInfo;
import com.prisazo.platform.report.EventReporter;

import channel.ChannelManager;

import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import host.ExitTrap;
import host.ServerTest;
import server.AppServer;

/** The platform services that App starts: device and channel, push, logs and crash reports, the sign-in SDK, voice, analytics. */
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

    @After
    public void requestsAnswered() throws InterruptedException {
        ServerTest.answerRequests();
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
    @Config(application = App.class)
    public void pushRegistrationIdIsUploadedAfterLoginInitAndANotificationClickOpensItsElement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppJPushReceiver receiver = new AppJPushReceiver();
        receiver.onRegister(app, "push-rid-1");
        EventBus.getDefault().post(new LoginPayStatues(LoginPayStatues.Action.loginInitAuth, true));
        String user = ConfigManager.getUserBean().getUserId();
        waitFor(() -> server.platform.pushIds.containsKey(user));
        assertEquals("push-rid-1", server.platform.pushIds.get(user));

        NotificationMessage click = new NotificationMessage();
        click.notificationExtras = "{\"eleType\":\"album\",\"eleValue\":\"42\",\"resType\":4}";
        receiver.onNotifyMessageOpened(app, click);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra(AppJPushReceiver.EXTRA_ELE_VALUE));
        assertEquals(4, opened.getIntExtra(AppJPushReceiver.EXTRA_RES_TYPE, -1));
    }

    @Test
    @Config(application = App.class)
    public void appStartSetsTheDeviceIdTypeAndChannelAndNoVoiceOffItsChannel() {
        assertTrue(DeviceIdUtils.getOaid().length() > 0);
        assertTrue(DeviceIdUtils.isTv());
        assertEquals("demochannel", ChannelManager.getInstance().getChannelName());
        assertEquals(DefaultAISpeechHelper.class, SpeechDelegate.getInstance().getAISpeechHelper().getClass());
    }

    /** A device that reports no serial and no MAC gets the bare serial prefix as its serial. */
    @Test
    public void aDeviceWithoutSerialOrMacGetsTheSerialPrefix() {
        SysEnvAdapter2 env = SysEnvAdapter2.getInstance();
        assertEquals(env.getInsideSnPrefix(), env.resolveSn("", null));
    }

    @Test
    @Config(application = VoiceChannelApp.class)
    public void appStartOnAVoiceChannelCreatesTheAliGenieController() {
        try {
            assertEquals("alitv", ChannelManager.getInstance().getChannelName());
            AISpeechHelper voice = SpeechDelegate.getInstance().getAISpeechHelper();
            assertEquals(AliGenieVoiceController.class, voice.getClass());
            // init made the voice SDK's client, so the calls now reach it (its stand-in answers false).
            assertEquals(false, voice.setPackageName(RuntimeEnvironment.getApplication().getPackageName()));
            // App attached the controller's command listener: a command from the SDK reaches its handler.
            OnASRCommandListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(voice, "asrClient"), "listener");
            assertTrue(listener.onNLUResult("AliGenie.System.Control", "Buy/Member", "{}", null).mIsHandled);
        } finally {
            VoiceChannelApp.forgetChannel();
            SpeechDelegate.getInstance().setAISpeechHelper(new DefaultAISpeechHelper());
        }
    }

    @Test
    @Config(application = App.class)
    public void aScreenShownAndACrashAreLogged() throws Exception {
        Robolectric.buildActivity(CollectActivity.class).setup();
        waitFor(() -> logWith("FavoritesPage") != null);
        assertEquals("visit", logWith("FavoritesPage").get("logType").getAsString());

        ExitTrap.exitOf(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("test crash")));
        waitFor(() -> logWith("test crash") != null);
        assertEquals("error", logWith("test crash").get("logType").getAsString());
    }

    private static JsonObject logWith(String text) {
        return server.platform.logs.stream().filter(l -> l.toString().contains(text)).findFirst().orElse(null);
    }

    @Test
    @Config(application = App.class)
    public void screenEventsReachTheServerInBatchesOfFiveAndAPauseSendsTheRest() throws Exception {
        EventReporter reporter = EventReporter.getInstance();
        waitFor(reporter::isInitialized);
        reporter.flushPending();
        for (int i = 0; i < 6; i++) {
            StatisticsReporter.getInstance().reportNamedInfo("home_top_1", "test_name" + i, null);
        }
        waitFor(() -> batchWith("test_name0") != null);
        assertEquals(5, batchWith("test_name0").size());
        assertEquals("home_top_1", batchWith("test_name0").get(4).getAsJsonObject().get("element_position").getAsString());

        Robolectric.buildActivity(Activity.class).setup().pause();
        waitFor(() -> batchWith("test_name5") != null);
        assertTrue(batchWith("test_name5").toString().contains("\"element_name\":\"Activity\""));
    }

    /** A named click does not rename the configured element: the next click without a name carries the configured one. */
    @Test
    @Config(application = App.class)
    public void aNamelessClickAfterANamedOneCarriesTheConfiguredElementName() throws Exception {
        EventReporter reporter = EventReporter.getInstance();
        waitFor(reporter::isInitialized);
        reporter.flushPending();
        StatisticsReporter.getInstance().reportNamedInfo("home_top_1", "named_click", null);
        StatisticsReporter.getInstance().reportInfo("home_top_1", null);
        StatisticsReporter.getInstance().flush();
        waitFor(() -> batchWith("named_click") != null);
        JsonArray batch = batchWith("named_click");
        assertEquals("搜索", batch.get(batch.size() - 1).getAsJsonObject().get("element_name").getAsString());
    }

    /** A play reported through trackPlay is sent with the play action type, not the play-duration one. */
    @Test
    @Config(application = App.class)
    public void aTrackedPlayIsSentAsAPlay() throws Exception {
        EventReporter reporter = EventReporter.getInstance();
        waitFor(reporter::isInitialized);
        reporter.flushPending();
        int sent = server.platform.batches.size();
        reporter.trackPlay("home_top_1");
        reporter.flushPending();
        waitFor(() -> server.platform.batches.size() > sent);
        JsonArray batch = server.platform.batches.get(server.platform.batches.size() - 1);
        assertEquals("播放", batch.get(batch.size() - 1).getAsJsonObject().get("action_type").getAsString());
    }

    /** The area list names the province and city of the device's address, which the analytics' user info takes. */
    @Test
    public void theAreaListGivesTheProvinceAndCity() throws Exception {
        JsonObject area = server.list("areas").get(0).getAsJsonObject(); // this machine's address
        StatisticsReporter.getInstance().requestAreaInfo();
        waitFor(() -> area.get("cityCode").getAsString().equals(ConfigManager.getUserBean().getCityId()));
        assertEquals(area.get("provinceCode").getAsString(), ConfigManager.getUserBean().getProvinceId());
    }

    /** The city the area list gives is the one the analytics' user info reports, also on a first start, before login-init names one. */
    @Test
    public void theAnalyticsUserInfoReportsTheAreaListsCity() throws Exception {
        String city = server.list("areas").get(0).getAsJsonObject().get("cityCode").getAsString();
        ConfigManager.getProjectBean().setCityCode(""); // as on a first start: no login-init yet
        StatisticsReporter.getInstance().requestAreaInfo();
        waitFor(ServerTest::requestsSettled);
        CommonInfo reported = ReflectionHelpers.getField(EventReporter.getInstance(), "userInfo");
        assertEquals(city, reported.getCity());
    }

    private static JsonArray batchWith(String text) {
        return server.platform.batches.stream().filter(b -> b.toString().contains(text)).findFirst().orElse(null);
    }

    /** App installed for BesTV, a channel that signs the device in at the vendor's service. */
    public static class BesTvApp extends VoiceChannelApp {
        @Override
        protected String channelKey() {
            return "bestv#91#3#hbgsad";
        }
    }

    /** On BesTV the splash's sync login registers the device at the sign-in service, then home opens. */
    @Test
    @Config(application = BesTvApp.class)
    public void theSplashSignsTheDeviceInOnABesTvChannel() throws Exception {
        SessionStore.clientId = null;
        KeyValueStore.putBoolean("is_agree_user_protocol", true);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            MainActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(SessionStore.clientId.startsWith(AuthCredentials.getAppId() + "-"));
        } finally {
            VoiceChannelApp.forgetChannel();
        }
    }

    @Test
    @Config(application = App.class)
    public void aMemberLoginOnABesTvChannelIsSubmittedToTheSignInService() throws Exception {
        SdkManager.initSdk(RuntimeEnvironment.getApplication(), true, null);
        AtomicReference<ApiResult> registered = new AtomicReference<>();
        SdkManager.syncLogin(registered::set);
        waitFor(() -> registered.get() != null);
        ChannelManager.getInstance().setChannelName("bestv");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                    .putExtra(MBaseActivity.EXTRA_URL, "http://127.0.0.1:1/web/login.html")
                    .putExtra(MBaseActivity.EXTRA_PAGE_TYPE, MBaseActivity.PAGE_TYPE_LOGIN);
            WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
            WebView webView = (WebView) ((FrameLayout) page.findViewById(com.brivetor.lib_common.R.id.frame_layout)).getChildAt(0);
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "activity://android?code=10000000&memberId=m7");
            waitFor(() -> !Storage.getString("login_Bes_TV", "").isEmpty());
            assertTrue(Storage.getString("login_Bes_TV", "").contains(SessionStore.clientId + "-m7"));
        } finally {
            ChannelManager.getInstance().setChannelName("demochannel");
        }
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

    @Test
    public void signInSdkAnswersASyncLoginBeforeInit() {
        SdkManager.appContext = null;
        SdkManager.initResult = null;
        AtomicReference<ApiResult> answer = new AtomicReference<>();
        SdkManager.syncLogin(answer::set);
        assertEquals(-1, answer.get().getResultCode());
    }
}
