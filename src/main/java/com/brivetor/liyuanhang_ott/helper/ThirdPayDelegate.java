/*
 * Chooses the payment implementation for the current distribution channel by looking up the
 * channel prefix from ChannelUtils. Most channels map to an instance built when the class loads,
 * while listed lazy channels have their class instantiated by reflection on first request and then
 * cached back into the same instance map. When neither map knows the prefix, a reflective fallback
 * is tried, and a fresh DefaultPay is the last resort. The two static maps are the only shared
 * state, and getThirdPay is the only public entry.
 */
package com.brivetor.liyuanhang_ott.helper;

import app.channel.ChannelUtils;
import com.brivetor.utils.LogUtils2;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.lib_member.delegate.IThirdPay;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class ThirdPayDelegate {

    /**
     * Maps a channel prefix to a ready-made implementation. Each put creates its own object, so
     * the six dangbei keys hold six separate PayWithDangbei instances. loadLazyPay also writes
     * here, so the map grows after class initialisation.
     */
    private static final Map<String, IThirdPay> payInstances = new HashMap<>();
    private static final String TAG = "ThirdPayDelegate";

    /**
     * Holds classes that are instantiated only when first requested; only the huawei key is
     * registered.
     */
    private static final Map<String, Class<? extends IThirdPay>> lazyPayClasses = new HashMap<>();
    /**
     * Its value is passed unchanged to Class.forName by loadFallbackPay as the fallback class
     * name.
     */
    private static final String blankPadding = "                                              ";

    static {
        payInstances.put("shafa", new PayWithSafa());
        payInstances.put("alitv", new PayWithAliTV());
        payInstances.put("dangbei", new PayWithDangbei());
        payInstances.put("dangbeisx", new PayWithDangbei());
        payInstances.put("dangbeity", new PayWithDangbei());
        payInstances.put("dangbeios", new PayWithDangbei());
        payInstances.put("dangbeidz", new PayWithDangbei());
        payInstances.put("dangbeiry", new PayWithDangbei());
        payInstances.put("kukai", new PayWithKukai());

        payInstances.put("bestv", new PayWithBesTv());
        payInstances.put("prisazo", new PayWithPrisaZo());
        payInstances.put("jianguo", new PayWithJianGuo());
        payInstances.put("mangguo", new PayWithMangGuo());

        payInstances.put("jimi", new PayWithJiMi());

        payInstances.put("fengxing", new PayWithFengXing());
        lazyPayClasses.put("huawei", PayWithHuaWei.class);

        payInstances.put("changhong", new PayWithChangHong());
        payInstances.put("huangpay", new PayWithHuan());
        payInstances.put("lenovo", new PayWithLenovo());

        payInstances.put("leshi", new PayWithLeShi());
        payInstances.put("letv", new PayWithLeShi());
        payInstances.put("leshisdk", new PayWithLeShi());
        payInstances.put("leiniao", new PayWithPrisaZo());


        payInstances.put("xx", new PayWithBesTv());
        payInstances.put("fx", new PayWithBesTv());
   }

    /**
     * Returns null when the key has no lazy class or when construction fails, for example when
     * there is no no-arg constructor. On success the instance is cached in payInstances, so for
     * huawei the first getThirdPay builds PayWithHuaWei and later calls hit the first map lookup.
     */
    private static IThirdPay loadLazyPay(String channelKey) {
        Class<? extends IThirdPay> payClass = lazyPayClasses.get(channelKey);
        if (payClass == null) return null;
        try {
            Constructor<? extends IThirdPay> constructor = payClass.getDeclaredConstructor();
            IThirdPay pay = constructor.newInstance();
            payInstances.put(channelKey, pay);
            return pay;
        } catch (Exception e) {
            LogUtils2.d(TAG, "Failed to create lazy pay for channel: " + channelKey + ", " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Any failure to find, cast or instantiate the class is logged and yields null, letting
     * getThirdPay fall through to DefaultPay. Nothing is cached, so this reflective lookup repeats
     * on every call that reaches it.
     */
    private static IThirdPay loadFallbackPay() {
        try {
            Class<?> cls = Class.forName(blankPadding);
            return (IThirdPay) cls.newInstance();
        } catch (Exception e) {
            LogUtils2.log(e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Tries four sources in order and stops at the first non-null one: eager map, lazy class,
     * fallback class, new DefaultPay, so the result is never null. An unknown prefix such as a new
     * channel passes through all four steps.
     */
    public static IThirdPay getThirdPay(AppCommon appCommon) {
        String channelPrefix = ChannelUtils.getPrefix();
        IThirdPay thirdPay = payInstances.get(channelPrefix);

        if (thirdPay == null) {
            thirdPay = loadLazyPay(channelPrefix);
        }

        if (thirdPay == null) {
            thirdPay = loadFallbackPay();
        }

        if (thirdPay == null) {
            thirdPay = new DefaultPay();
        }

        LogUtils2.d(TAG, "pay " + thirdPay.getClass().getSimpleName());
        return thirdPay;
    }
}
