package com.brivetor.liyuanhang_ott.helper;

import static org.junit.Assert.assertEquals;

import com.brivetor.lib_member.delegate.DefaultPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.channel.ChannelUtils;

/** The channel prefix picks the pay: a vendor's own, the lazily built Huawei pay, or DefaultPay for any other. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPayDelegateTest {

    private static void prefix(String prefix) throws Exception {
        Field f = ChannelUtils.class.getDeclaredField("prefix");
        f.setAccessible(true);
        f.set(null, prefix);
    }

    @After
    public void tearDown() throws Exception {
        prefix("");
    }

    @Test
    public void thePrefixPicksThePay() throws Exception {
        prefix("dangbeisx");
        assertEquals(PayWithDangbei.class, ThirdPayDelegate.getThirdPay(null).getClass());
        prefix("huawei");
        assertEquals(PayWithHuaWei.class, ThirdPayDelegate.getThirdPay(null).getClass());
        prefix("someother");
        assertEquals(DefaultPay.class, ThirdPayDelegate.getThirdPay(null).getClass());
    }
}
