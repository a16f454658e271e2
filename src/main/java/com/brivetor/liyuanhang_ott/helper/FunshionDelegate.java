/*
 * Drives an external payment SDK: it initialises the SDK, logs the user in, places an order and
 * then confirms the result by polling a remote status service. createOrder is the entry point.
 * When the SDK has no default account, createOrder goes through initPayHelper and the login
 * dialog, and the AutoLogin callback then resumes into toPay. toPay registers the SDK callbacks
 * and starts a static Timer that calls toCheckPayStatus every three seconds; each call fetches a
 * session key, sends an encrypted status query and, on success, broadcasts payAction and finishes
 * the Activity. The static inited, hadLogin and key fields are shared by all these calls, across
 * orders.
 */
package com.brivetor.liyuanhang_ott.helper;

import com.brivetor.http.net.HttpClient;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;
import com.funshion.sdk.api.FunSdkHelper;
import com.funshion.sdk.api.GameAccount;
import com.funshion.sdk.api.PayOrderData;
import com.funshion.sdk.api.UserAccount;
import com.funshion.sdk.api.callback.IFunInitCallback;
import com.funshion.sdk.api.callback.IFunLoginCallback;
import com.funshion.sdk.api.callback.IFunPayOrderCallback;
import com.funshion.sdk.api.callback.IFunPayResultCallback;
import com.google.gson.Gson;
import app.channel.Storage;
import com.brivetor.lib_common.bean.req.FunShionPayStatusReq;
import com.brivetor.lib_common.bean.response.FunshionPayResult;
import com.brivetor.lib_common.bean.response.FunshionResp;
import com.brivetor.lib_common.utils.CryptoUtils;
import com.brivetor.lib_member.PayConfig;
import com.brivetor.utils.LogUtils2;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class FunshionDelegate {
    private static final String TAG = "FunshionDelegate";
    /**
     * Set by the SDK init callbacks; autoLogin does nothing while it is false.
     */
    private static boolean inited;
    /**
     * Set by the login callbacks; together with inited it lets initPayHelper skip a second SDK
     * init.
     */
    private static boolean hadLogin;
    /**
     * Session key decrypted from the key endpoint's reply; toCheckPayStatus writes it before
     * encrypting the query and reads it again when decrypting the status reply.
     */
    private static String key;

    public static void initPay(Application application) {
        // Called without a login callback, so a successful init only tries the stored auto-login
        // and no result is reported back.
        initPayHelper(application, false, null);
    }

    private static void initPayHelper(Context app, boolean fromOrder, final AutoLogin loginFun) {
        // When the SDK is ready and a login already succeeded, the callback gets 1 at once without
        // any check for a default account; on the createOrder path this leads to toPay, which
        // shows the not-logged-in toast if the account is still missing.
        if (inited && hadLogin) {
            if (loginFun != null) {
                loginFun.login(1);
            }

        } else {
            FunSdkHelper mFunSdkHelper = FunSdkHelper.getInstance();
            mFunSdkHelper.testDebug(false);
            // Every other case re-runs funInit, even when inited is already true but no login has
            // succeeded.
            mFunSdkHelper.funInit(app, new IFunInitCallback() {
                @Override
                public void onInitSuccess(String s) {
                    inited = true;
                    // An order needs an interactive login; a plain start logs in silently only
                    // when an earlier order stored the auto-login flag.
                    if (fromOrder) {
                        loginWithFunshion(app, loginFun);
                    } else {
                        boolean hasAutoLogin = Storage.getBoolean("fengxingAutoLogin", false);
                        if (hasAutoLogin) {
                            autoLogin(loginFun);
                        }
                    }
                }

                @Override
                public void onInitFailed(int i, String s) {
                    inited = false;
                    if (fromOrder) {
                        ((Activity)app).runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(app, "支付初始化失败，重新支付试试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        }
    }

    public static void createOrder(final Activity context, final String appOrderCode, final String orderType, final String payMoney, final String commodityName, final String commodityId, final Integer commodityCount, final String serverId, final String serverName) {
        try {
            FunSdkHelper mFunSdkHelper = FunSdkHelper.getInstance();
            UserAccount userAccount = mFunSdkHelper.funGetDefAccount();
            // No default account means nobody has logged in through the SDK yet, so the order
            // waits for init and login and continues in the callback.
            if (userAccount == null) {
                initPayHelper(context, true, new AutoLogin() {
                    @Override
                    public void login(int result) {
                        // Only 1 counts as success; -1 for a failed login and 0 for a cancelled
                        // dialog both end in the error toast.
                        if (result == 1) {
                            // Remembering a successful login lets initPay log in silently on the
                            // next start.
                            Storage.put("fengxingAutoLogin", true);
                            toPay(context, appOrderCode, orderType, payMoney, commodityName, commodityId, commodityCount, serverId, serverName);
                        } else {
                            Toast.makeText(context, "信息错误，退出应用试一试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return;
            }
            // A null commodityCount throws when it is unboxed into toPay's int parameter; on this
            // direct path the catch below logs it.
            toPay(context, appOrderCode, orderType, payMoney, commodityName, commodityId, commodityCount, serverId, serverName);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logError("fengxing error-->", e);
        }

    }


    private static void toPay(final Activity context, final String appOrderCode, final String orderType, final String payMoney, final String commodityName, final String commodityId, int commodityCount, final String serverId, final String serverName) {
        UserAccount userAccount = FunSdkHelper.getInstance().funGetDefAccount();
        if (userAccount == null) {
            Toast.makeText(context, "当前未登陆任何账号", Toast.LENGTH_SHORT).show();
            return;
        }
        Storage.put("PrisazoOrderId", appOrderCode);
        PayOrderData orderData = new PayOrderData(userAccount.getAccountName(), appOrderCode, orderType, payMoney, commodityName, commodityId, commodityCount, serverId, serverName);
        FunSdkHelper.getInstance().funPayOrder(orderData, new IFunPayOrderCallback() {
            // Order creation success needs no handling here; the outcome comes from the result
            // callbacks and the status poll.
            public void onPayOrderSuccess(String orderId) {
            }

            public void onPayOrderFailed(int errCode, final String orderId) {
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            FunSdkHelper.getInstance().funOnPayOrderCompleted(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(context, "pay failed:" + orderId + errCode, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            public void onPayOrderCancel(int errCode) {
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(context, "取消支付", Toast.LENGTH_SHORT).show();
                        try {
                            FunSdkHelper.getInstance().funOnPayOrderCompleted(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, new IFunPayResultCallback() {
            @Override
            public void onPaySuccess(final String orderId) {
                Log.d("==>", "funshion onPaySuccess--" + orderId);
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent("payAction");
                        intent.putExtra("data", true);
                        // The broadcast carries true under data and reaches only receivers that
                        // hold PayConfig.payBroadcastPermission.
                        context.sendBroadcast(intent, PayConfig.payBroadcastPermission);
                        context.finish();
                    }
                });
                try {
                    // Runs on the callback's own thread without waiting for the UI runnable above,
                    // so the SDK may be told of completion before the toast appears.
                    FunSdkHelper.getInstance().funOnPayOrderCompleted(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPayFailed(int errorCode, final String orderId) {
                Log.d("==>", "funshion onPayFailed--" + orderId + errorCode);
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        // Only a toast is shown here; this path does not call
                        // funOnPayOrderCompleted, unlike the order-failure and cancel paths.
                        Toast.makeText(context, "pay failed:" + orderId + "，error code " + errorCode, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // 创建一个定时器
        timer = new Timer();
        // 开始执行任务，每3秒查询一次支付状态
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toCheckPayStatus(appOrderCode, context);
            }
        }, 3000, 3000);
    }

    /**
     * Held statically so that the status callback can cancel it; each toPay call assigns a new
     * Timer to it.
     */
    private static Timer timer;

    private static void toCheckPayStatus(String appOrderCode, Activity context) {
        String url = "https://ja-tv.funshion.com/app/v1/game/key?appPkgName=com.brivetor.liyuanhang_ott";
        // Each poll starts by fetching the session key; a failed request is only logged, and the
        // next tick tries again.
        HttpClient.get(context, url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("jc", "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("jc", "onResponse: " + response);
                FunshionResp funshionResp = new Gson().fromJson(response, FunshionResp.class);
                if (funshionResp != null) {
                    try {
                        // The reply's data field is decrypted with the literal key argument to get
                        // the session key for this poll.
                        key = CryptoUtils.decryptToString(funshionResp.getData(), "FUNSHION_AES_KEY");
                        //开始做支付结果查询
                        FunShionPayStatusReq statusReq = new FunShionPayStatusReq();
                        statusReq.setAppPkgName("com.brivetor.liyuanhang_ott");
                        statusReq.setAppOrderCode(appOrderCode);
                        Log.e("jc", "加密前: " + new Gson().toJson(statusReq));
                        // orderBytes feeds only the log line below; the sign sent later comes from
                        // encrypting the same JSON again.
                        byte[] orderBytes = CryptoUtils.encrypt(new Gson().toJson(statusReq), key);
                        Log.e("jc", "加密后: " + CryptoUtils.encode(orderBytes));
                        // The outgoing body carries just the package name and a sign, which is the
                        // encoded, encrypted JSON of the first request that holds the order code.
                        FunShionPayStatusReq statusReq2 = new FunShionPayStatusReq();
                        statusReq2.setAppPkgName("com.brivetor.liyuanhang_ott");
                        statusReq2.setSign(CryptoUtils.encode(CryptoUtils.encrypt(new Gson().toJson(statusReq), key)));
                        // The sign is decrypted back only so it can be logged; if this throws, the
                        // outer catch drops the whole poll.
                        byte[] invert = CryptoUtils.decrypt(CryptoUtils.decode(statusReq2.getSign()), key);
                        Log.e("jc", "解密: " + new String(invert));
                        //开始请求支付结果
                        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient();
                        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(
                                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                                new Gson().toJson(statusReq2));
                        Log.e("jc", "最终请求参数: " + new Gson().toJson(statusReq2));

                        Request request = new Request.Builder()
                                .url("https://ja-tv.funshion.com/app/v1/pay/status")
                                .post(requestBody)
                                .build();
                        // The status query is asynchronous, so its reply arrives on an OkHttp
                        // thread, not the UI thread.
                        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("jc", "onFailure: " + e.getMessage());
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String s = new String(response.body().bytes());
                                Log.e("jc", "支付结果 " + s);
                                FunshionResp funshionResp = new Gson().fromJson(s, FunshionResp.class);
                                try {
                                    // The reply's data is decoded, decrypted with the static
                                    // session key and then parsed as the payment result.
                                    String status = new String(CryptoUtils.decrypt(CryptoUtils.decode(funshionResp.getData()), key));
                                    Log.e("jc", "最终支付状态 " + status);
                                    FunshionPayResult funshionPayResult = new Gson().fromJson(status, FunshionPayResult.class);
                                    // Only success and failed trigger any action; any other status
                                    // leaves the Timer running so the next tick asks again, and a
                                    // null status throws and is swallowed by the catch.
                                    if (funshionPayResult.getStatus().equals("success")) {
                                        FunSdkHelper.getInstance().funOnPayOrderCompleted(true);
                                        Intent intent = new Intent("payAction");
                                        intent.putExtra("data", true);
                                        context.sendBroadcast(intent, PayConfig.payBroadcastPermission);
                                        context.runOnUiThread(new Runnable() {
                                            public void run() {
                                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        // finish and timer.cancel run on the OkHttp thread, while
                                        // the toast is posted to the UI thread.
                                        context.finish();
                                        timer.cancel();
                                    } else if (funshionPayResult.getStatus().equals("failed")) {
                                        context.runOnUiThread(new Runnable() {
                                            public void run() {
                                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        FunSdkHelper.getInstance().funOnPayOrderCompleted(false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private static void autoLogin(final AutoLogin autoLogin) {
        // Before init completes this does nothing and the callback never fires.
        if (inited) {
            IFunLoginCallback loginCallback = new IFunLoginCallback() {
                public void onLoginSuccess(GameAccount gameAccount) {
                    Log.d("==>", "funUserName=" + gameAccount.getFunUserName() + ", funUserType=" + gameAccount.getFunUserType() + ", gameLoginId=" + gameAccount.getGameLoginId());
                    hadLogin = true;
                    // autoLogin may be null, as on the initPay path, so a result is reported only
                    // when a callback exists.
                    if (autoLogin != null) {
                        autoLogin.login(1);
                    }

                }

                public void onLoginFailed(int errCode, String errString) {
                    Log.i("FunshionDelegate", "funLogin(), onFailure, errdCode = " + errString);
                    hadLogin = false;
                    if (autoLogin != null) {
                        autoLogin.login(-1);
                    }

                }

                public void onLoginCancel(int errCode) {
                    hadLogin = false;
                    if (autoLogin != null) {
                        autoLogin.login(-1);
                    }

                }
            };
            UserAccount userAccount = FunSdkHelper.getInstance().funGetDefAccount();
            // With no default account no login starts, and the callback is never called.
            if (userAccount != null) {
                // A type 1 account logs in as that user; any other type logs in as a visitor.
                if (userAccount.getType() == 1) {
                    FunSdkHelper.getInstance().funUserLogin(userAccount, loginCallback, true);
                } else {
                    FunSdkHelper.getInstance().funVistorLogin(loginCallback);
                }
            }
        }
    }

    public static String getFunPhone() {
        UserAccount userAccount = FunSdkHelper.getInstance().funGetDefAccount();
        // Non-null only for a type 1 default account, for which the account name is returned; a
        // visitor account or a missing account gives null.
        if (userAccount != null && userAccount.getType() == 1) {
            return userAccount.getAccountName();
        }
        return null;
    }

    private static void loginWithFunshion(final Context context, final AutoLogin loginFun) {
        // Only an Activity can run the login dialog on its UI thread; any other context returns
        // without calling loginFun.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FunSdkHelper.getInstance().funShowLoginOptions(context, new IFunLoginCallback() {
                        public void onLoginSuccess(GameAccount gameAccount) {
                            hadLogin = true;
                            // Stores getFunPhone's value, which is null unless the default account
                            // is type 1.
                            Storage.put("fengxingPhone", getFunPhone());
                            // loginFun is used without a null check, so callers must pass one;
                            // createOrder always does.
                            loginFun.login(1);
                        }

                        public void onLoginFailed(int errCode, String errString) {
                            hadLogin = false;
                            loginFun.login(-1);
                        }

                        public void onLoginCancel(int errCode) {
                            hadLogin = false;
                            // A cancel reports 0, which is distinct from the -1 of a failed login.
                            loginFun.login(0);
                        }
                    });

                }
            });
        }

    }

    public static void destroy() {
    }

    /**
     * Result codes used here: 1 is success, -1 is failure and 0 is a cancelled login dialog.
     */
    private interface AutoLogin {
        public void login(int result);
    }
}
