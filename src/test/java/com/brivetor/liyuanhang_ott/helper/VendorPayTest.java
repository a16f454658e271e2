package com.brivetor.liyuanhang_ott.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.liyuanhang_ott.act.PayActivity;
import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;

import app.channel.Storage;

import host.ServerTest;

/**
 * A server order paid from the member page's pay(order) goes, by the channel key, to the vendor's pay; the vendor
 * stand-in is handed the order and answers cancelled, and the buy ends as the channel's code says, unpaid.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class VendorPayTest {
    /** What the buy ends in: the page that paid, the server's order id. */
    interface Outcome {
        void check(WebviewActivity page, String orderId) throws Exception;
    }

    /** Channel keys whose pay takes the very same path. */
    private final String prefix;
    private final String order;
    private final Outcome outcome;

    public VendorPayTest(String prefix, String order, Outcome outcome) {
        this.prefix = prefix;
        this.order = order;
        this.outcome = outcome;
    }

    /** Order fields as PayFlow fills them. */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> channels() {
        return Arrays.asList(new Object[][]{
                {"shafa", "{'customData':{'orderId':'%1$s'},'name':'%2$s','quantity':1,'price':'%3$s','notifyUrl':'n'}",
                        (Outcome) (page, id) -> assertTrue(ShadowLog.getLogsForTag("PayWithSafa").stream()
                                .anyMatch(l -> l.msg.contains("status= -1  OrderID= " + id)))},
                {"kukai", "{'tradeId':'%1$s','appCode':'a','productName':'%2$s','amount':'%3$s','count':'1'}", toast("取消支付", true)},
                {"lenovo", "{'tradeNo':'%1$s','subject':'%2$s','totalFee':'%3$s','body':'b','notifyUrl':'n','thirdAppId':'t'}", toast("支付失败", true)},
                {"fengxing", "{'tradeId':'%1$s','productType':'1','productName':'%2$s','price':'%3$s','appCode':'a'}", toast("支付初始化失败，重新支付试试", false)},
                {"dangbeisx dangbei dangbeity dangbeios dangbeidz dangbeiry", "{'tradeId':'%1$s','productName':'%2$s','price':'%3$s','orderDesc':'d','appId':'a'}",
                        cashier(DangBeiPayActivity.class, 1024, "order")},
                {"huangpay", "{'appSerialNo':'%1$s','productName':'%2$s','productCount':'1','productPrice':'%3$s'}",
                        cashier(PayActivity.class, 250, "appSerialNo")},
                {"mangguo", "{'cpOrderNo':'%1$s','productName':'%2$s','price':'%3$s'}", (Outcome) (page, id) -> {
                    Intent link = shadowOf(page).getNextStartedActivity();
                    assertEquals("userpayapp", link.getData().getScheme());
                    assertTrue(link.getData().getQueryParameter("payData").contains("\"cp_order_no\":\"" + id + "\""));
                    page.sendBroadcast(new Intent("com.brivetor.liyuanhang_ott.mgtv.pay.COMMON_PAY_RESULT").putExtra("payStatus", 2));
                }},
                {"alitv changhong leshi letv leshisdk", "{'orderId':'%1$s'}", (Outcome) (page, id) -> { // DefaultPay's toPay
                    assertNull(shadowOf(page).getNextStartedActivity());
                    assertNull(ShadowToast.getTextOfLatestToast());
                    assertEquals("test", Storage.getString("PrisazoOrderId", ""));
                }},
        });
    }

    /** The vendor's answer is a toast; ordered, the channel's code kept the order id. */
    private static Outcome toast(String text, boolean ordered) {
        return (page, id) -> {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
            if (ordered) assertEquals(id, Storage.getString("PrisazoOrderId", ""));
        };
    }

    /** The vendor's cashier screen is started for its result with the order; its answer goes back to the page. */
    private static Outcome cashier(Class<? extends Activity> screen, int requestCode, String orderKey) {
        return (page, id) -> {
            ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(screen.getName(), started.intent.getComponent().getClassName());
            assertEquals(requestCode, started.requestCode);
            assertEquals(id, started.intent.getStringExtra(orderKey));
            Activity cashier = Robolectric.buildActivity(screen, started.intent).setup().get();
            shadowOf(page).receiveResult(started.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        };
    }

    @BeforeClass
    public static void up() throws Exception {
        PayFlow.up(VendorPayTest.class);
    }

    @AfterClass
    public static void down() throws Exception {
        PayFlow.down();
    }

    @After
    public void requestsAnswered() throws InterruptedException {
        ServerTest.answerRequests();
    }

    @Test
    public void theVendorsAnswerLeavesTheOrderUnpaid() throws Exception {
        for (String key : prefix.split(" ")) {
            JsonObject made = PayFlow.serverOrder();
            String id = made.get("orderId").getAsString();
            WebviewActivity page = PayFlow.payFromMemberPage(key, order, made);
            outcome.check(page, id);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(PayFlow.payBroadcastSent());
            assertFalse(page.isFinishing());
        }
    }
}
