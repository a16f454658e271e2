/*
 * Runs an in-app purchase through the HMS IAP client and reports the result to the backend. toPay
 * stores the host activity and the order JSON, and then isEventReady checks the IAP environment
 * and finalToPay builds the purchase intent. Both steps can open resolution screens, and their
 * results come back through onActivityResult as request codes 1001 and 1002. A successful result
 * is checked by doCheck and reported by toNoticeServer; on a success response, toConfirmDeal
 * consumes it and ends in paySucceed. The static helpers share the host activity through a static
 * field, which paySucceed and onDestroy clear.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.dr.iptv.msg.res.base.Response;
import com.google.gson.Gson;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.liyuanhang_ott.bean.PayOrderHuaWei;
import com.brivetor.liyuanhang_ott.bean.req.HuaWeiNoticeServerReq;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.ToastUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;

import app.channel.Storage;
import app.common.ApiEndpoints;

public class PayWithHuaWei extends DefaultPay {


    private static final String TAG = "PayWithHuaWei";

    /**
     * When true, log also shows each message as a long toast; as initialized, messages go only to
     * Log.e.
     */
    private static Boolean isShowToast = false;

    /**
     * Toasts go to the current foreground activity from ActivityListManager and fall back to
     * mActivity; when both are null, only the log line is written.
     */
    private static void log(String msg) {
        Log.e(TAG, msg);
        if (isShowToast) {
            Activity activity = ActivityListManager.getInstance().currentActivity();
            if (activity != null) {
                ToastUtils.showToastWithDuration(activity, msg, Toast.LENGTH_LONG);
            } else if (mActivity != null) {
                Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Order JSON stored by toPay and read later by finalToPay, after the asynchronous environment
     * check succeeds.
     */
    private String mPayOrder;

    /**
     * Static so that the static callbacks (toNoticeServer, toConfirmDeal, paySucceed) can reach
     * the host activity; it is null before toPay and after paySucceed or onDestroy, and those
     * callbacks pass it on without a null check.
     */
    private static Activity mActivity;

    /** A refused notice is sent again at most this many times. */
    private static final int MAX_NOTICE_RETRIES = 3;
    /**
     * Shared by every notice call and reset to 0 only by a success response. The post-increment
     * check lets the values 0, 1 and 2 through, so a notice that keeps failing is sent four times
     * in all (the first send plus three retries), and the counter is left at 4.
     */
    private static int noticeRetries = 0;

    /**
     * Maps the product code, price type and backend order id from the parsed order onto the
     * request; the order id travels as the developer payload.
     */
    private void finalToPay() {
        PayOrderHuaWei payOrderHuaWei = new Gson().fromJson(mPayOrder, PayOrderHuaWei.class);
        PurchaseIntentReq req = new PurchaseIntentReq();
        // 商品ID
        req.setProductId(payOrderHuaWei.getProductCode());
        // 商品类型
        req.setPriceType(payOrderHuaWei.getProductType());
        req.setDeveloperPayload(payOrderHuaWei.getDrOrderId());
        // 调用createPurchaseIntent方法获取PurchaseIntentResult实对象
        Iap.getIapClient(mActivity).createPurchaseIntent(req)
                .addOnSuccessListener(purchaseIntentResult -> {
                    Status status = purchaseIntentResult.getStatus();
                    // The payment screen can only be reached through this resolution, and its
                    // outcome arrives in onActivityResult with request code 1002; without a
                    // resolution the flow stops after logging.
                    if (status.hasResolution()) {
                        log("status.hasResolution()");
                        try {
                            status.startResolutionForResult(mActivity, 1002);
                        } catch (IntentSender.SendIntentException exp) {
                            log("exp LocalizedMessage" + exp.getLocalizedMessage());
                        }
                    } else {
                        log("!status.hasResolution()");
                    }
                })
                .addOnFailureListener(e -> { // 发生异常则创建订单失败
                    log("finalToPay Exception" + e.getMessage());
                    e.printStackTrace();
                    // The return code is only logged, and no retry or user message follows.
                    if (e instanceof IapApiException) {
                        IapApiException apiException = (IapApiException) e;
                        Status status = apiException.getStatus();
                        int returnCode = apiException.getStatusCode();
                        log("onFailure returnCode " + returnCode);
                    }
                });
    }

    /**
     * On success, caches the environment result as JSON under "is_support_huawei" and continues to
     * finalToPay. On a 60050 failure that has a resolution, opens that screen with request code
     * 1001. onActivityResult then calls this method again, so the check repeats until it succeeds
     * or fails in some other way.
     */
    private void isEventReady() {
        Iap.getIapClient(mActivity).isEnvReady().addOnSuccessListener(result -> {
            // 判断有支持IAP框架版本
            String carrierId = result.getCarrierId();
            Storage.put("is_support_huawei", new Gson().toJson(result));
            finalToPay();
        }).addOnFailureListener(e -> {
            log("isEventReady Exception" + e.getMessage());
            e.printStackTrace();
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                // 60050 且可解决时，拉起解决页面，结果在requestCode 1001中返回
                if (status.getStatusCode() == 60050) {
                    if (status.hasResolution()) {
                        try {
                            status.startResolutionForResult(mActivity, 1001);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                    }
                } else {
                    status.getStatusCode();
                }
            }
        });
    }

    /**
     * Final step of a purchase: toasts, broadcasts success, closes any open WebviewActivity, then
     * finishes and clears mActivity. Later calls in the same flow therefore see a null host
     * activity.
     */
    private static void paySucceed() {

        ToastUtils.showToastWithDuration(mActivity, "支付成功", Toast.LENGTH_SHORT);
        AppCommon.getInstance().sendPayBroadcast(true);
        Activity activity = ActivityListManager.getInstance().getActivity(WebviewActivity.class);
        if (activity != null) {
            activity.finish();
        }
        if (mActivity != null) {
            mActivity.finish();
            mActivity = null;
        }
    }

    /**
     * Queries owned purchases and sends each entry in purchase state 0 to toNoticeServer, which
     * leads on to consumption. This lets purchases that were paid but not yet confirmed finish
     * after an "already owned" or failed result. An entry whose JSON cannot be parsed is skipped
     * without a message.
     */
    public static void repairOrder(Context context) {
        log("repairOrder");
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // Price type 0 selects consumable products in the IAP price-type scheme, and these are the
        // ones toConfirmDeal later consumes.
        ownedPurchasesReq.setPriceType(0);
        Iap.getIapClient(context).obtainOwnedPurchases(ownedPurchasesReq)
                .addOnSuccessListener(ownedPurchasesResult -> {
                    log("get repairOrder data success");
                    if (ownedPurchasesResult != null && ownedPurchasesResult.getInAppPurchaseDataList() != null) {
                        // 解析所有已购信息
                        for (int i = 0; i < ownedPurchasesResult.getInAppPurchaseDataList().size(); i++) {
                            String inAppPurchaseData = ownedPurchasesResult.getInAppPurchaseDataList().get(i);
                            // Data and signature are paired by index, so entry i of one list must
                            // match entry i of the other.
                            String inAppSignature = ownedPurchasesResult.getInAppSignature().get(i);
                            log("repairOrder doCheck");
                            InAppPurchaseData inAppPurchaseDataBean = null;
                            try {
                                inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                                int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                                log("purchaseState =" + purchaseState);
                                if (purchaseState == 0) {
                                    toNoticeServer(inAppPurchaseData, inAppSignature);
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                })
                .addOnFailureListener(e -> {
                    log("repairOrder Exception " + e.getMessage());
                    e.printStackTrace();
                    if (e instanceof IapApiException) {
                        IapApiException apiException = (IapApiException) e;
                        Status status = apiException.getStatus();
                        int returnCode = apiException.getStatusCode();
                        log("repairOrder onFailure status" + status.getErrorString() + "| returnCode" + returnCode);
                    }
                });
    }

    /**
     * Reads the purchase token from the purchase JSON. If parsing fails, the token stays "" and
     * consumption is still requested with it. Only a successful consumption reaches paySucceed,
     * and a failure is only logged.
     */
    private static void toConfirmDeal(String inAppPurchaseData) {
        String token = "";
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            token = inAppPurchaseDataBean.getPurchaseToken();
        } catch (JSONException ignored) {
        }

        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(token);
        log("purchaseToken" + token);
        Iap.getIapClient(mActivity).consumeOwnedPurchase(req).addOnSuccessListener(result -> {
            //消耗成功
            paySucceed();
            log("toConfirmDeal onSuccess");
        }).addOnFailureListener(e -> { //消耗失败
            log("toConfirmDeal onFailure");
            e.printStackTrace();
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                Status status = apiException.getStatus();
                int returnCode = apiException.getStatusCode();
                log("onFailureonFailurestatus" + status + "returnCode" + returnCode);
            }
        });
    }

    /**
     * Empty data or signature ends the flow with an error toast. Otherwise it posts both to
     * huaweiSyncUrl. A success code resets the retry counter and moves on to consumption; a null
     * response, a non-success code or a transport error resends the same data while the counter
     * allows.
     */
    private static void toNoticeServer(String inAppPurchaseData, String signature) {
        log("toNoticeServer" + inAppPurchaseData);
        // Notify server
        if (TextUtils.isEmpty(inAppPurchaseData) || TextUtils.isEmpty(signature)) {
            ToastUtils.showToastWithDuration(mActivity, "支付信息错误", Toast.LENGTH_SHORT);
            return;
        }
        HuaWeiNoticeServerReq huaWeiNoticeServerReq = new HuaWeiNoticeServerReq(inAppPurchaseData, signature);
        log("HuaWeiNoticeServerReq" + new Gson().toJson(huaWeiNoticeServerReq));
        HttpClient.request(mActivity, ApiEndpoints.huaweiSyncUrl, "", huaWeiNoticeServerReq, new BeanCallback<Response>(Response.class) {
            @Override
            public void onSuccess(Response response) {
                // A missing response is handled the same way as a non-success code.
                if (response == null || response.getCode() != ConstantCode.code_success) {
                    log("toNoticeServer error" + (response == null ? null : response.getText()));
                    if (noticeRetries++ < MAX_NOTICE_RETRIES) toNoticeServer(inAppPurchaseData, signature);
                    return;
                }
                noticeRetries = 0;
                toConfirmDeal(inAppPurchaseData);
                log("toConfirmDeal()");
            }

            @Override
            public void onError(Exception e) {
                log("toNoticeServer error" + e.getMessage());
                if (noticeRetries++ < MAX_NOTICE_RETRIES) toNoticeServer(inAppPurchaseData, signature);
                // The retry request is already fired before the base error handling runs.
                super.onError(e);
            }
        }, false);

    }

    /**
     * 验签
     *
     * @param inAppPurchaseData IAP返回的签名后的数据
     * @param signature         IAP返回的订单数据的签名
     * @param publicKey         应用的公钥
     * @return 签名有效时返回true
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean doCheck(String inAppPurchaseData, String signature, String publicKey) {
        if (signature == null) {
            return false;
        } else if (publicKey == null) {
            return false;
        } else {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
                PublicKey pk = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

                java.security.Signature signatureBuy = java.security.Signature.getInstance("SHA256WithRSA");
                signatureBuy.initVerify(pk);
                signatureBuy.update(inAppPurchaseData.getBytes(StandardCharsets.UTF_8));

                boolean bverify = signatureBuy.verify(Base64.decode(signature, Base64.DEFAULT));
                return bverify;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            isEventReady();
            return;
        }
        if (requestCode == 1002) {
            // 调用parsePurchaseResultInfoFromIntent，传入onActivityResults()接口的返回值进行解析。
            if (data == null) {
                log("onActivityResultdata is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(mActivity).parsePurchaseResultInfoFromIntent(data);
            if (purchaseResultInfo == null) {
                log("purchaseResultInfo is null");
                return;
            }
            log("purchaseResultInfo.getReturnCode()" + purchaseResultInfo.getReturnCode());
            // 60000 means the user cancelled and only shows a toast. The failure code -1, the
            // owned codes 1 and 60051, and any unlisted code all fall back to repairOrder. Only 0
            // goes on to signature verification.
            switch (purchaseResultInfo.getReturnCode()) {
                case 60000:
                    // 用户取消支付
                    ToastUtils.showToastWithDuration(mActivity, "取消支付", Toast.LENGTH_SHORT);
                    break;
                case -1:
                    ToastUtils.showToastWithDuration(mActivity, "获取商品信息失败", Toast.LENGTH_SHORT);
                    repairOrder(mActivity);
                    break;
                case 1:
                case 60051:
                    // 检查已购商品，未发货的进行补单
                    ToastUtils.showToastWithDuration(mActivity, "已经购买", Toast.LENGTH_SHORT);
                    repairOrder(mActivity);
                    break;
                case 0:
                    // 支付成功后，支付结果通过签名传输
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                    log("ORDER_STATE_SUCCESS");
                    // 使用您应用的IAP公钥与签名验证数据完整性。
                    if (doCheck(inAppPurchaseData, inAppDataSignature,
                            "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAp+RSFeDu9HV6s/CwHzT4ykO3TnxmloaM4l6rZBfSJTg8BUGFu2h70i9ZpFw//G3matB6F3VvrLLEh5r5K+pO9aUtWdy17AxM7U5ausB7L/pUJEtePypLq7D85C7ZQqcsC0cgjyq3a8L7e1SCt1g4Tr5zH5v/NOsXz71PvMRsdX4EkQKdmX24M6wKgd1Od9IEq3hdts4l18KjVB+uRNxa7bmwvKxkkyWpxMtCVOju1ny3RwLayue9nFCrYlQ9viPkxuMeMl8lO1OJ5sV2wDmXwbYfS360mT8ugmeRg5Bhg8E6xPGPRHPATFIqnVp6/MKqd7cPyGFBBbgCQ42HH9wnTgCySv3kjZQuN5EqCYn+k941XHRP5KvBkY2FiV/nNH1xM4c7KpOytKWC1V6YPdDoaNmf6guov9mVi03yH7/mVzfqBpJzJWZwg/7Rmcd0yWUeTuq/qk8aUIccOl+eup9BG5qnjVkoyc82zjaClCOzPs5Ta110w2TciArVusiaSOUfAgMBAAE=  ")) {
                        InAppPurchaseData inAppPurchaseDataBean = null;
                        try {
                            inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                            int kind = inAppPurchaseDataBean.getKind();
                            // Kind 0 is reported to the server only in purchase state 0, and other
                            // states are left alone; kind 2 skips both the server notice and
                            // consumption and goes straight to paySucceed.
                            if (kind == 0) {
                                log("kind==0");
                                if (purchaseState == 0) {
                                    log("purchaseState==0");
                                    toNoticeServer(inAppPurchaseData, inAppDataSignature);
                                }
                            } else if (kind == 2) {
                                paySucceed();
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                    break;
                default:
                    // 其他支付结果，查询已购商品进行补单
                    repairOrder(mActivity);
                    break;
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Releases the static reference so it does not keep the destroyed activity; callbacks that
        // arrive later get null.
        mActivity = null;
    }

    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        log("payOrder " + payOrder);
        // Both fields must be set before isEventReady, because the asynchronous callbacks read
        // them.
        mActivity = activity;
        mPayOrder = payOrder;
        // 是否支持华为支付
        isEventReady();
    }
}
