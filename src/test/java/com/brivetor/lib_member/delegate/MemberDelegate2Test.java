package com.brivetor.lib_member.delegate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import channel.ChannelManager;

/** The channel decides the member flow: the vendor's page, the vendor's login, or the app's web pages. */
@RunWith(RobolectricTestRunner.class)
public class MemberDelegate2Test {
    private final MemberDelegate2 member = MemberDelegate2.getInstance();

    @After
    public void tearDown() {
        ChannelManager.getInstance().setChannelName("demochannel");
        member.setThirdPay(null);
    }

    @Test
    public void flagsFollowTheChannel() {
        ChannelManager.getInstance().setChannelName("leshi");
        assertTrue(member.isLetv() && member.isPayMode() && member.useDelegateLogin());
        assertFalse(member.isLoginMode() || member.isSyncLoginRequired());

        ChannelManager.getInstance().setChannelName("huawei");
        assertTrue(member.isHuaWei() && member.isLoginMode() && member.isHttpsEnabled());
        assertFalse(member.isPayMode() || member.isLetv());

        ChannelManager.getInstance().setChannelName("bestv");
        assertTrue(member.isSyncLoginRequired() && member.isBesTvAuthEnabled());

        ChannelManager.getInstance().setChannelName("demochannel");
        assertFalse(member.isPayMode() || member.isLoginMode() || member.useDelegateLogin() || member.isTextMode());
        assertFalse(member.isLoggedIn());
        assertTrue(member.getThirdPay() instanceof DefaultPay);
    }

    @Test
    public void aVendorPayTurnsOffOwnPages() {
        member.setThirdPay(new DefaultPay() {
        });
        assertTrue(member.isTextMode() && member.isWechatHidden() && member.isUpdateDisabled());
    }
}
