/*
 * Holds one process-wide third-party payment implementation and reports which distribution channel
 * the build targets. A caller registers an IThirdPay with registerPayWay, then loadThirdPayInit
 * initializes it with the Application before toPay or login are used. Without a registered
 * implementation these calls only log or return false. Each channel check compares the channel
 * string from ConfigManager's project bean against fixed names.
 */
package com.brivetor.lib_member.delegate;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.brivetor.lib_common.constant.ConfigManager;

public class OttPayDelegate {
    private static final String TAG = "OttPayDelegate";
    /**
     * Set only through registerPayWay; null means no channel-specific payment is available.
     */
    private IThirdPay pay;
    private static OttPayDelegate delegate;

    private OttPayDelegate() {

    }

    private String getChannelName() {
        return ConfigManager.getProjectBean().getChannel();
    }

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls still create
     * only one object.
     */
    public static synchronized OttPayDelegate getInstance() {
        if (delegate == null) {
            delegate = new OttPayDelegate();
        }
        return delegate;
    }

    public IThirdPay getPay() {
        return pay;
    }

    /**
     * A later registration replaces the earlier one, and passing null disables payment and login.
     */
    public void registerPayWay(IThirdPay payWay) {
        this.pay = payWay;
    }

    public void loadThirdPayInit(Application application) {
        if (pay != null) {
            pay.initPay(application);
        } else {
            Log.w(TAG, "未知渠道，默认走平台支付");
        }
    }

    /**
     * 支付接口
     */
    public void toPay(Activity context, String data) {
        if (pay != null) {
            // A null order is rejected before reaching the implementation, but an empty string is
            // passed through.
            if (data == null) {
                Log.e(TAG, "没有订单信息");
                return;
            }
            pay.toPay(context, data);
        } else {
            Log.e(TAG, "initPay失败或未知渠道信息");
        }
    }

    /**
     * Only the huawei and haixin channels forward to the implementation. Leshi, every other
     * channel and a missing implementation all return false.
     */
    public boolean login(Activity context, boolean is2Buy) {

        if (isHuaWei()) {
            return pay != null && pay.login(context, is2Buy);
        } else if (isHaiXin()) {
            if (pay != null) {
                return pay.login(context, is2Buy);
            }
        } else if (isLeShi()) {
            //乐视暂无登录处理
        }

        return false;
    }

    public boolean isALiTv() {
        return "alitv".equalsIgnoreCase(getChannelName());
    }

    public boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(getChannelName());
    }

    public boolean isJiMi() {
        return "jimi".equalsIgnoreCase(getChannelName());
    }

    public boolean isDangBei() {
        return "dangbei".equalsIgnoreCase(getChannelName());
    }

    public boolean isLeiNiao() {
        // Either of two channel names counts as this channel.
        String channelName = getChannelName();
        return "leiniao".equalsIgnoreCase(channelName) || "leiniao_lm".equalsIgnoreCase(channelName);
    }

    public boolean isHaiXin() {
        return "haixin".equalsIgnoreCase(getChannelName());
    }

    public boolean isHuaWei() {
        // Unlike the other checks this comparison is case-sensitive, so "HuaWei" would not match.
        return "huawei".equals(getChannelName());
    }

    //乐视tv
    public boolean isLeShi() {
        return "leshi".equalsIgnoreCase(getChannelName());
    }

    public boolean isFengXing() {
        return "fengxing".equalsIgnoreCase(getChannelName());
    }

    public boolean isLenovo() {
        return "lenovo".equalsIgnoreCase(getChannelName());
    }

    public boolean isChangHong() {
        return "changhong".equalsIgnoreCase(getChannelName());
    }

    public boolean isBestv() {
        return "bestv".equalsIgnoreCase(getChannelName());
    }

    //沙发管家
    public boolean isShaFa() {
        return "shafa".equalsIgnoreCase(getChannelName());
    }

    //酷开电视
    public boolean isKuKai() {
        return "kukai".equalsIgnoreCase(getChannelName());
    }

    /**
     * True for the shafa, lenovo, huawei and bestv channels, with huawei matched case-sensitively.
     */
    public boolean isOpenProcessFalse() {
        return isShaFa() ||
                isLenovo() ||
                isHuaWei() ||
                isBestv();
    }
}
