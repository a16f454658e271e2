package com.brivetor.http.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dr.iptv.msg.res.base.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The envelope: only code 10000000 is success, and a failing code's text reaches the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeanCallbackTest {

    private Response parse(String body) {
        final Response[] result = new Response[1];
        new BeanCallback<Response>(Response.class) {
            @Override
            public void onSuccess(Response response) {
                result[0] = response;
            }
        }.onResponse(body, 0);
        return result[0];
    }

    @Test
    public void onlyTheSuccessCodeIsSuccessAndAFailingCodeKeepsItsText() {
        assertTrue(parse("{\"streamNo\":\"1\",\"code\":10000000,\"text\":\"成功\"}").isSuccess());

        Response failed = parse("{\"streamNo\":\"2\",\"code\":20000002,\"text\":\"兑换码无效\"}");
        assertFalse(failed.isSuccess());
        assertEquals("兑换码无效", failed.getText());
    }
}
