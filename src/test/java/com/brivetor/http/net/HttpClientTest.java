package com.brivetor.http.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import app.AppContextHolder;

import com.brivetor.lib_common.constant.ConfigManager;
import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.base.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prisazo.core.utils.CoreManager;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** HttpClient.postJson against a small server on this machine that records the body it gets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {
    private HttpServer server;
    private volatile String requestBody;
    private volatile String answer;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        MMKV.initialize(app);
        CoreManager.loadLib();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Response post(Object request) throws InterruptedException {
        final Response[] result = new Response[1];
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list/detail";
        HttpClient.postJson(url, request, new BeanCallback<Response>(Response.class) {
            @Override
            public void onSuccess(Response response) {
                result[0] = response;
            }
        });
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void sendsProjectItemUserIdAndMd5AndPassesTheSuccessOn() throws Exception {
        ConfigManager.getUserBean().setMemberId("m1");
        answer = "{\"streamNo\":\"1\",\"code\":10000000,\"text\":\"成功\"}";

        Response response = post(new ListRequest("album1"));

        assertNotNull(response);
        assertTrue(response.isSuccess());
        JsonObject body = JsonParser.parseString(requestBody).getAsJsonObject();
        assertEquals("album1", body.get("code").getAsString());
        assertEquals(ConfigManager.getProjectBean().getProject(), body.get("project").getAsString());
        assertEquals(ConfigManager.getProjectBean().getProjectItem(), body.get("item").getAsString());
        assertEquals("m1", body.get("userId").getAsString());
        assertEquals(32, body.get("md5").getAsString().length());
    }

    @Test
    public void aFailingCodeReachesTheCallbackWithItsText() throws Exception {
        answer = "{\"streamNo\":\"2\",\"code\":20000002,\"text\":\"兑换码无效\"}";

        Response response = post(new ListRequest("album1"));

        assertNotNull(response);
        assertFalse(response.isSuccess());
        assertEquals("兑换码无效", response.getText());
    }

    @Test
    public void anEmptyBodyClosesTheLoadingDialog() throws Exception {
        answer = "";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list/detail";
        HttpClient.request(activity, url, "加载中", new ListRequest("album1"), new BeanCallback<Response>(Response.class) {
            @Override
            public void onSuccess(Response response) {
            }
        }, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }
}
