/*
 * Runs the Huawei game sign-in for a Unity game and reports the player's union ID back to Unity.
 * init stores the activity and starts a chain of asynchronous tasks: game service initialisation,
 * silent account sign-in, a VIP check and fetching the player. Each step starts from the previous
 * step's success listener. If silent sign-in fails, an interactive sign-in activity is launched.
 * Its result must be forwarded to onActivityResult, which rejoins the chain at the VIP check. When
 * initialisation, the VIP check or the player fetch fails with an ApiException, the process ends
 * with System.exit(0).
 */
package com.prisazo.AI.mengbaoqiyuji.Utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.ExitCallback;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.unity3d.player.UnityPlayer;

/**
 * One shared instance holds the activity for every callback, so init must run before signIn or any
 * other method that uses mContext.
 */
public class HuaWeiDrGameHelper {
    // Tag
    public static String TAG = "HuaWeiDrGameHelper";

    // GameObjectName
    public static String gameObjectName = "Launcher";
    /**
     * Names of the Unity GameObject and method that UnitySendMessage targets with the login
     * result. Both are public and mutable, and they must match the scene by the time getGamePlayer
     * succeeds.
     */
    public static String callBackFunctionName = "OnWxLogin";

    // Activity
    private Activity mContext;

    // Singleton
    private static volatile HuaWeiDrGameHelper instance;

    // SIGN IN INTENT
    public int SIGN_IN_INTENT = 888999;

    /**
     * private constructor
     */
    private HuaWeiDrGameHelper() {
        DrLog.i(TAG, "MiguHelper instance created.");
    }

    /**
     * Obtain the instance of the current class (singleton).
     */
    public static synchronized HuaWeiDrGameHelper getInstance() {
        if (null == instance) {
            synchronized (HuaWeiDrGameHelper.class) {
                if (null == instance) {
                    instance = new HuaWeiDrGameHelper();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        DrLog.e(TAG, "init");
        mContext = activity;
        // Registers the application with the HMS utilities before any client below is created from
        // the activity.
        HuaweiMobileServicesUtil.setApplication(mContext.getApplication());
        AntiAddiction();
    }

    private void AntiAddiction() {
        DrLog.e(TAG, "AntiAddiction");
        AppParams appParams;
        // The same game-default authorisation parameters are used here and for sign-in through
        // getHuaweiIdParams.
        AccountAuthParams mAuthParam = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient client = JosApps.getJosAppsClient(mContext);
        ResourceLoaderUtil.setmContext(mContext);
        // The anti-addiction and exit callbacks have empty bodies, so those events cause no action
        // in this class.
        appParams = new AppParams(mAuthParam, new AntiAddictionCallback() {
            @Override
            public void onExit() {
            }
        });
        //Adding the listener for the callback
        appParams.setExitCallback(new ExitCallback() {
            public void onExit(final int rtnCode) {
            }
        });
        //Initializing JosAppsClient
        Task<Void> initTask = client.init(appParams);
        // Sign-in starts only after the game client has finished initialising; chaining it here
        // enforces that order.
        initTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                DrLog.e(TAG, "init success");
                signIn();
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception e) {
                // Only an ApiException ends the process. Any other exception type stops the chain
                // without logging anything.
                if (e instanceof ApiException) {
                    int rtnCode = ((ApiException) e).getStatusCode();
                    DrLog.e(TAG, "init failed and rtnCode is " + rtnCode);
                    System.exit(0);
                }
            }
        });
    }

    public void signIn() {
        DrLog.e(TAG, "signIn()");
        // Silent sign-in reuses an existing authorisation without showing UI. The interactive
        // intent is used only when this fails.
        Task<AuthAccount> task = AccountAuthManager.getService(mContext, getHuaweiIdParams()).silentSignIn();
        // Check whether the silent sign-in is successful.
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                // If the silent sign-in is successful, process the sign-in result.
                DrLog.e(TAG, "Authentication succeeded--》" + authAccount);
                DrLog.e(TAG, "display:" + authAccount.getDisplayName());
                checkVip();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    // if the silent sign-in is failed, use getSignInIntent() to sign in.
                    ApiException apiException = (ApiException) e;
                    DrLog.e(TAG, "signIn failed:" + apiException.getStatusCode() + "   "
                            + apiException.getStatusMessage() + "   " + e.getLocalizedMessage());
                    DrLog.e(TAG, "start getSignInIntent");
                    Intent intent = AccountAuthManager.getService(mContext, getHuaweiIdParams()).getSignInIntent();
                    // The result comes back through the activity's onActivityResult with request
                    // code SIGN_IN_INTENT (888999). The activity must pass it to this class to
                    // continue the chain.
                    mContext.startActivityForResult(intent, SIGN_IN_INTENT);
                }
            }
        });
    }

    private void checkVip() {
        DrLog.e(TAG, "checkVip()");
        // Reached after a successful sign-in by either path. On success the flow moves on to
        // fetching the player.
        Task<Void> task = Games.getPlayersClient(mContext).vipCheck();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                DrLog.e(TAG, "canPlay");
                getGamePlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int rtnCode = apiException.getStatusCode();
                    DrLog.e(TAG, "checkVip-onFailure---" + apiException);
                    System.exit(0);
                }
            }
        });
    }

    private void getGamePlayer() {
        DrLog.e(TAG, "getGamePlayer()");
        Task<Player> task = Games.getPlayersClient(mContext).getGamePlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                //Manage player information.
                String accessToken = player.getAccessToken();
                String displayName = player.getDisplayName();
                String unionId = player.getUnionId();
                //游戏的openid
                String openId = player.getOpenId();
                DrLog.e(TAG, "getGamePlayer-onSuccess----player:" + player.toString());
                // Only the union ID is passed on, after the "hwhjh_login_" prefix. The access
                // token, display name and open ID read above are not sent to Unity.
                UnityPlayer.UnitySendMessage(gameObjectName, callBackFunctionName, "hwhjh_login_" + unionId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String tip = "rtnCode:" + apiException.getStatusCode();
                    DrLog.e(TAG, "getGamePlayer-onFailure---" + tip);
                    System.exit(0);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DrLog.e(TAG, "onActivityResult-----resultCode：" + resultCode + "---resultCode：" + resultCode + "---data：" + data);
        // Any request code other than SIGN_IN_INTENT goes to the final branch, which ends the
        // process.
        if (SIGN_IN_INTENT == requestCode) {
            // A missing intent or an empty result returns early. The chain stops without ending
            // the process.
            if (data == null) {
                DrLog.e(TAG, "signIn intent is null");
                return;
            }
            String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
            if (TextUtils.isEmpty(jsonSignInResult)) {
                DrLog.e(TAG, "SignIn result is empty");
                return;
            }
            try {
                //The sign-in result object can be parsed from a successful sign-in result json.
                AccountAuthResult signInResult = new AccountAuthResult().fromJson(jsonSignInResult);
                // Determine whether the sign-in result is successful.
                if (0 == signInResult.getStatus().getStatusCode()) {
                    // Status code 0 means success. Only then does the flow continue to checkVip,
                    // the same step that silent sign-in leads to.
                    DrLog.e(TAG, "Sign in success.");
                    DrLog.e(TAG, "Sign in result: " + signInResult.toJson());
                    checkVip();
                } else {
                    // Determine the status code of a failed sign-in.
                    DrLog.e(TAG, "Sign in failed: " + signInResult.getStatus().getStatusCode());
                    System.exit(0);
                }
            } catch (Exception e) {
                // A result string that cannot be parsed into an AccountAuthResult ends the
                // process, the same as a failed status.
                e.printStackTrace();
                DrLog.e(TAG, "Failed to convert json from signInResult.");
                System.exit(0);
            }
        } else {
            DrLog.e(TAG, "unknown requestCode in onActivityResult");
            System.exit(0);
        }
    }

    private AccountAuthParams getHuaweiIdParams() {
        // Builds new game-default parameters on every call, matching the parameters given to
        // JosApps in AntiAddiction.
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }
}
