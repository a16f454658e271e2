/*
 * Client for authentication, authorization and play-address lookups that go through content
 * providers. A request serializes its argument to JSON and passes it with a timeout to
 * ContentResolver.query, then reads a JSON ApiResult from the Result column of the first row;
 * authen also turns the result object into an OrderInfo. Login state lives in a singleton.
 * registerWithListener (through init or register) must run first, because it stores the context
 * every query uses. After that, refreshStatus reads the user profile until it reports logged in,
 * and a broadcast receiver and a content observer pick up later changes.
 */
package com.lanvezo.ott.proxy.authen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.brivetor.utils.LogUtils2;

import app.constants.AppConstants;

import app.model.AuthenStatusListener;
import app.model.ContentInfo;
import app.model.OrderInfo;
import app.model.UserProfile;

import app.model2.ApiResult;
import app.model2.HttpResponse;

import app.util.CursorHelper;
import app.util.JsonUtils;

import services.PlaybackService;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过ContentProvider完成用户认证、鉴权及播放串查询
 */
public class AuthenProxy implements PlaybackService {

    public static final String TAG = "AuthenProxy";

    /**
     * Column read from the first cursor row of every provider reply.
     */
    public final static String RESULT = "Result";
    public final static int RESULT_CODE_1 = 1;
    public final static int RESULT_CODE_2 = 2;
    public final static int RESULT_CODE_3 = 3;

    /**
     * Open, login and account endpoints; their replies go through doAuthen only, without OrderInfo
     * conversion.
     */
    public final static String BASE_URL = AppConstants.AUTHEN_PROVIDER_URI;
    public final static String OSS_OPEN_URL              	    = BASE_URL + "/ossOpen";
    public final static String OSS_LOGIN_URL             	    = BASE_URL + "/ossLogin";
    public final static String OPER_OPEN_URL             	    = BASE_URL + "/operOpen";
    public final static String OPER_LOGIN_URL            	    = BASE_URL + "/operLogin";
    public final static String CHANGE_DEVICE_URL         	    = BASE_URL + "/changeDevice";
    public final static String CHANGE_USER_PWD_URL       	    = BASE_URL + "/changeUserPwd";
    public final static String BIND_ACCOUNT_URL          	    = BASE_URL + "/bindAccount";
    public final static String UNBIND_ACCOUNT_URL        	    = BASE_URL + "/unBindAccount";

    /**
     * Endpoints on a second provider; each one is called through authen, so callers get an
     * OrderInfo in the result object.
     */
    public final static String SERVICE_URL 			        = AppConstants.AUTH_PROVIDER_URI;
    public final static String PLAY_URL             		    = SERVICE_URL + "/play";
    public final static String PLAY_LIST_URL                    = SERVICE_URL + "/getPlayList";
    public final static String M3U_PLAY_LIST_URL               	= SERVICE_URL + "/getM3UPlayList";
    public final static String LOCAL_AUTH_URL               	= SERVICE_URL + "/localAuth";
    public final static String AUTH_URL             		    = SERVICE_URL + "/auth";
    public final static String ORDER_URL             		    = SERVICE_URL + "/order";
    public final static String PRODUCTS_URL             		= SERVICE_URL + "/getProducts";
    public final static String ORDER_RECORD_URL                 = SERVICE_URL + "/getOrderRecord";
    public final static String ORDER_INT_URL					= SERVICE_URL + "/orderInt";
    public final static String ORDERS_OF_PRODUCTS_URL			= SERVICE_URL + "/getOrdersOfProducts";
    public final static String OPER_AUTH_URL					= SERVICE_URL + "/operAuth";
    public final static String OPER_BATCH_AUTH_URL				= SERVICE_URL + "/operBatchAuth";
    public final static String SUBSCRIBE_URL                    = SERVICE_URL + "/subscribe";
    public final static String UNSUBSCRIBE_URL                  = SERVICE_URL + "/unsubcribe";
    public final static String TIMESHIFT_URL                    = SERVICE_URL + "/getTimeshiftUrl";

    /**
     * Queried for the login flags and profile data, and watched by UserProfileObserver.
     */
    public final static String USER_BASE_URL                    = AppConstants.USER_PROVIDER_URI;
    public final static String USER_PROFILE_URL             	= USER_BASE_URL + "/userprofile";

    /**
     * Answers encryptUrl and decryptUrl.
     */
    public final static String MODULE_BASE_URL      			= AppConstants.MODULE_PROVIDER_URI;
    public final static String MODULE_SERVICE_URL               = MODULE_BASE_URL + "/moduleservice";
	
    /**
     * Lazily created by getInstance; the constructor is public, so other instances with their own
     * state can also exist.
     */
    public static AuthenProxy instance = null;
    /**
     * Application context set by registerWithListener and null until then. A query made before
     * that fails inside its try block, and the method falls back to its error or null result.
     */
    public Context context2 = null;
    /**
     * Filled by registerWithListener, which skips a listener that is already in the list.
     */
    public List<AuthenStatusListener> listeners = new ArrayList<AuthenStatusListener>();

    /**
     * Loaded from the profile cursor on the refresh that first sees a login, and reloaded by
     * UserProfileObserver on each change; getConfig hands out this same object.
     */
    public UserProfile authenInfo = new UserProfile();
    /**
     * Re-read by refreshStatus on every call until logined becomes true, and no longer re-read
     * after that.
     */
    public boolean operOpened = false;
    public boolean operLogined = false;
    public boolean ossOpened = false;
    public boolean logined = false;

    public AuthenStatusReceiver statusReceiver = null;

    /**
     * Set from IsFirstRun only during the refresh that first sees the user logged in.
     */
    public boolean firstRun = false;

    /**
     * Created at most once, by the first registerWithListener call with notify set.
     */
    public UserProfileObserver observer = null;

    public final Uri userProfileUri = Uri.parse(USER_PROFILE_URL);

    public static AuthenProxy getInstance() {
        if (instance == null)
            instance = new AuthenProxy();
        return instance;
    }

    public AuthenProxy() {
        // The receiver is only registered later, when a status refresh finds the user not logged
        // in.
        statusReceiver = new AuthenStatusReceiver();
    }

	private Cursor queryUserProfile() {
		// The one-element array goes in the selectionArgs slot of query, with projection,
		// selection and sort order null.
		String[] projection = new String[] {
				"1"
		};
		Cursor cursor = context2.getContentResolver().query(userProfileUri, null, null, projection, null);
		return cursor;
	}

    /**
     * Converts the result object to OrderInfo. A String is parsed directly, and anything else is
     * first serialized back to JSON. If either step throws, the result keeps its previous object
     * and getInfoByKey later returns null for it.
     */
    private ApiResult parseAuthenResult(ApiResult result) {
        try {
            Object obj = result.getResultObj();
            String json = (obj instanceof String) ? (String) obj : JsonUtils.toJson(obj);
            OrderInfo resp = JsonUtils.fromJson(json, OrderInfo.class);
            result.setResultObj(resp);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * The same conversion for the obj field into HttpResponse, skipped when obj is null.
     */
    private ApiResult parseAuthenInfo(ApiResult result) {
        try {
            if (result.getObj() != null) {
                Object obj = result.getObj();
                String json = (obj instanceof String) ? (String) obj : JsonUtils.toJson(obj);
                HttpResponse resp = JsonUtils.fromJson(json, HttpResponse.class);
                result.setObj(resp);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

	/**
	 * Sends the argument as JSON in the selection slot (null when obj is null) and the timeout as
	 * a decimal string in selectionArgs, so a timeout of 5000 travels as {"5000"}.
	 */
	private ApiResult doAuthen(Uri uri, Object obj, long timeout) {
        LogUtils2.debug(TAG, "enter doAuthen");

        ApiResult result = new ApiResult();
        // Preset to unknown error, so a null cursor or any exception (a null context, for example)
        // returns this result instead of throwing.
        result.markUnknownError();
        Cursor cursor = null;
		try {
            String param = obj != null ? JsonUtils.toJson(obj) : null;
            String[] projection = new String[] {
					timeout+""
			};
			cursor = context2.getContentResolver().query(uri, null, param, projection, null);
			if (cursor != null) {
				// The moveToFirst result is not checked; an empty cursor is handled only through
				// the catch below.
				cursor.moveToFirst();
				String re = cursor.getString(cursor.getColumnIndex(RESULT));
				result = JsonUtils.fromJson(re, ApiResult.class);
                result = parseAuthenInfo(result);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

        LogUtils2.debug(TAG, "leave doAuthen");
		return result;
	}

    /**
     * doAuthen followed by the OrderInfo conversion; every endpoint whose callers read an
     * OrderInfo goes through here.
     */
    private ApiResult authen(Uri uri, Object obj, long timeout) {
        ApiResult result = doAuthen(uri, obj, timeout);
        result = parseAuthenResult(result);
        return result;
    }

    /**
     * Each request method returns the raw ApiResult, and its fetch counterpart reduces it through
     * getInfoByKey to an OrderInfo or null.
     */
    public ApiResult requestOrderRecord(ContentInfo info, long timeout) {
        return authen(Uri.parse(ORDER_RECORD_URL), info, timeout);
    }
    public OrderInfo fetchOrderRecordInfo(ContentInfo info, long timeout) {
        ApiResult result = requestOrderRecord(info, timeout);
        return getInfoByKey(result);
    }
    public ApiResult requestOrderInt(ContentInfo info, long timeout) {
        return authen(Uri.parse(ORDER_INT_URL), info, timeout);
    }
    public OrderInfo fetchOrderInt(ContentInfo info, long timeout) {
        ApiResult result = requestOrderInt(info, timeout);
        return getInfoByKey(result);
    }
    public ApiResult requestOperAuth(ContentInfo info, long timeout) {
        return authen(Uri.parse(OPER_AUTH_URL), info, timeout);
    }
    public OrderInfo fetchOperAuth(ContentInfo info, long timeout) {
        ApiResult result = requestOperAuth(info, timeout);
        return getInfoByKey(result);
    }
    public ApiResult requestOperBatchAuth(ContentInfo info, long timeout) {
        return authen(Uri.parse(OPER_BATCH_AUTH_URL), info, timeout);
    }
    public OrderInfo fetchOperBatchAuth(ContentInfo info, long timeout) {
        ApiResult result = requestOperBatchAuth(info, timeout);
        return getInfoByKey(result);
    }
    public ApiResult requestSubscribe(ContentInfo info, long timeout) {
        return authen(Uri.parse(SUBSCRIBE_URL), info, timeout);
    }
    public OrderInfo fetchSubscribe(ContentInfo info, long timeout) {
        ApiResult result = requestSubscribe(info, timeout);
        return getInfoByKey(result);
    }
    public ApiResult requestUnsubscribe(ContentInfo info, long timeout) {
        return authen(Uri.parse(UNSUBSCRIBE_URL), info, timeout);
    }
    public OrderInfo fetchUnsubscribe(ContentInfo info, long timeout) {
        ApiResult result = requestUnsubscribe(info, timeout);
        return getInfoByKey(result);
    }
    public ApiResult requestTimeshiftUrl(ContentInfo info, long timeout) {
        return authen(Uri.parse(TIMESHIFT_URL), info, timeout);
    }
    public OrderInfo fetchTimeshiftUrl(ContentInfo info, long timeout) {
        ApiResult result = requestTimeshiftUrl(info, timeout);
        return getInfoByKey(result);
    }

    /**
     * Account operations skip the OrderInfo step, so the result object stays as parsed from JSON,
     * with obj already converted to HttpResponse.
     */
    public ApiResult changeDevice(Object obj, long timeout) {
        return doAuthen(Uri.parse(CHANGE_DEVICE_URL), obj, timeout);
    }

    public ApiResult changeUserPwd(Object obj, long timeout) {
        return doAuthen(Uri.parse(CHANGE_USER_PWD_URL), obj, timeout);
    }
    public ApiResult bindAccount(Object obj, long timeout) {
        return doAuthen(Uri.parse(BIND_ACCOUNT_URL), obj, timeout);
    }
    public ApiResult unbindAccount(Object obj, long timeout) {
        return doAuthen(Uri.parse(UNBIND_ACCOUNT_URL), obj, timeout);
    }

    @Override
    public OrderInfo getPlayInfo(ContentInfo info, long timeout) {
        // Reaches the M3U play-list endpoint through fetchDrm.
        ApiResult result = fetchDrm(info, timeout);
        return getInfoByKey(result);
    }

    @Override
    public OrderInfo getStatusInfo(ContentInfo info, long timeout) {
        // Uses the play endpoint.
        ApiResult result = authen(Uri.parse(PLAY_URL), info, timeout);
        return getInfoByKey(result);
    }

    public String getPlayUrl(ContentInfo info, long timeout) {
        OrderInfo orderInfo = getStatusInfo(info, timeout);
        // Returns an empty string when no OrderInfo came back; otherwise it returns whatever
        // getCode holds.
        return orderInfo != null ? orderInfo.getCode() : "";
    }

    public long getServerTime() {
        // Until a logged-in refresh or the observer loads it, authenInfo is the freshly
        // constructed profile, so its default time comes back.
        refreshStatus();
        return authenInfo.getServerTime();
    }

    @Override
    public OrderInfo getSourceInfo(ContentInfo info, long timeout) {
        ApiResult result = authen(Uri.parse(LOCAL_AUTH_URL), info, timeout);
        return getInfoByKey(result);
    }

    @Override
    public OrderInfo getDrmInfo(ContentInfo info, long timeout) {
        // Reaches the play-list endpoint through fetchProgram.
        ApiResult result = fetchProgram(info, timeout);
        return getInfoByKey(result);
    }

    @Override
    public OrderInfo getTimeShiftInfo(ContentInfo info, long timeout) {
        // Reaches the order endpoint through fetchStream.
        ApiResult result = fetchStream(info, timeout);
        return getInfoByKey(result);
    }

    @Override
    public OrderInfo getProgramInfo(ContentInfo info, long timeout) {
        // Reaches the auth endpoint through fetchStreamUrl.
        ApiResult result = fetchStreamUrl(info, timeout);
        return getInfoByKey(result);
    }

    public OrderInfo getProductsInfo(ContentInfo info, long timeout) {
        ApiResult result = authen(Uri.parse(PRODUCTS_URL), info, timeout);
        return getInfoByKey(result);
    }

    @Override
    public OrderInfo getInfoByKey(ApiResult result) {

        // Returns null for a null result and for any result object that is not an OrderInfo, which
        // covers a failed conversion in parseAuthenResult.
        if (result != null) {
            if (result.getResultObj() != null && result.getResultObj() instanceof OrderInfo) {
                return (OrderInfo) result.getResultObj();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null when no OrderInfo came back. Otherwise it returns the codes list, or, when that
     * list is null or empty, a one-element list holding getCode; for example, no codes and code X
     * give [X].
     */
    public List<String> getM3uUrls(ContentInfo contentInfo, long timeout) {
        List<String> addrs = null;
        OrderInfo orderinfo = getPlayInfo(contentInfo, timeout);
        if (orderinfo != null) {
            addrs = orderinfo.getCodes();
            if (addrs == null) {
                addrs = new ArrayList<String>();
            }
            if (addrs.size() == 0) {
                addrs.add(orderinfo.getCode());
            }
        }
        return addrs;
    }

    /**
     * Unlike getM3uUrls this has no fallback to getCode, so the result can be null or empty even
     * when an OrderInfo exists.
     */
    public List<String> getPlayList(ContentInfo contentInfo, long timeout) {
        List<String> addrs = null;
        OrderInfo orderInfo = getDrmInfo(contentInfo, timeout);
        if (orderInfo != null) {
            addrs = orderInfo.getCodes();
        }
        return addrs;
    }

    public OrderInfo fetchOrdersOfProducts(ContentInfo info, long timeout) {
        ApiResult result = authen(Uri.parse(ORDERS_OF_PRODUCTS_URL), info, timeout);
        return getInfoByKey(result);
    }

    @Override
    public ApiResult fetchProgram(ContentInfo info, long timeout) {
        return authen(Uri.parse(PLAY_LIST_URL), info, timeout);
    }
    @Override
    public ApiResult fetchDrm(ContentInfo info, long timeout) {
        return authen(Uri.parse(M3U_PLAY_LIST_URL), info, timeout);
    }

    @Override
    public ApiResult fetchStreamUrl(ContentInfo info, long timeout) {
        return authen(Uri.parse(AUTH_URL), info, timeout);
    }

    @Override
    public ApiResult fetchStream(ContentInfo info, long timeout) {
        return authen(Uri.parse(ORDER_URL), info, timeout);
    }

    /**
     * Login and open calls, like the account calls, return the unconverted doAuthen result.
     */
    public ApiResult ossLogin(Object obj, long timeout) {
        return doAuthen(Uri.parse(OSS_LOGIN_URL), obj, timeout);
    }

    public ApiResult ossOpen(Object obj, long timeout) {
        return doAuthen(Uri.parse(OSS_OPEN_URL), obj, timeout);
    }

    public ApiResult operLogin(Object obj, long timeout) {
        return doAuthen(Uri.parse(OPER_LOGIN_URL), obj, timeout);
    }

    public ApiResult operOpen(Object obj, long timeout) {
        return doAuthen(Uri.parse(OPER_OPEN_URL), obj, timeout);
    }

    @Override
    public void init(Context context) {
    	// Passes no listener, so a logged-in state notifies nobody here, but the observer is still
    	// installed.
    	registerWithListener(context, null, true);
    }

    public void register(Context context, AuthenStatusListener listener) {
    	registerWithListener(context, listener, true);
    }
    
    /**
     * Stores the application context and adds the listener once. When the user is already logged
     * in it notifies that listener at once; otherwise it registers the broadcast receiver to wait
     * for login.
     */
    public void registerWithListener(Context context, AuthenStatusListener listener, boolean notify) {
        try {
            context2 = context.getApplicationContext();
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }

            refreshStatus();
            if (logined) {
                // whole is false, so only this listener is called; with a null listener nobody is
                // called.
                notifyListeners(listener, false);
            } else {
                // Repeat calls are ignored while the receiver is still registered.
                statusReceiver.register(context2);
            }

            // notify controls only whether the profile observer is installed, and the observer is
            // installed once.
            if (notify && observer == null) {
                try {
                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one; otherwise the constructor throws and no observer is
                    // installed.
                    observer = new UserProfileObserver(new Handler());
                    context2.getContentResolver().registerContentObserver(userProfileUri, true, observer);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        } catch (Throwable t) {
            // Any failure, including a null context argument, is only printed.
            t.printStackTrace();
        }
    }

    @Override
    public UserProfile getConfig() {
        // Refreshes first, then returns the shared profile object itself.
        refreshStatus();
        return authenInfo;
    }

    @Override
    public boolean isFirst() {
        return firstRun;
    }

    @Override
    public String encryptUrl(String orginUrl) {
    	LogUtils2.info(TAG, "getModuleService ,serviceCode="+orginUrl);
		// Both URL methods use queryModuleService and differ only in the second string passed, "0"
		// here and "1" in decryptUrl.
		return queryModuleService(orginUrl, "0");
    }

    @Override
    public String decryptUrl(String encryptUrl) {
    	LogUtils2.info(TAG, "getLocalModuleService ,serviceCode="+encryptUrl);
		return queryModuleService(encryptUrl, "1");
    }

	/**
	 * The two strings go in the projection slot of query, with selection and selectionArgs null.
	 * Returns the Result column of the first row, or null on a null cursor or any exception.
	 */
	private String queryModuleService(String service, String valuetype) {
		Cursor cursor = null;
		String result = null;
		try {
			Uri uri = Uri.parse(MODULE_SERVICE_URL);
			String[] selectionArgs = new String[] {
					service, valuetype
			};
			cursor = context2.getContentResolver().query(uri, selectionArgs, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				result = cursor.getString(cursor.getColumnIndex(RESULT));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return result;
	}
	
    // 登录成功后不再重新查询状态
    private synchronized void refreshStatus() {
        // Synchronized, so the receiver's refresh and getter calls from other threads never read
        // the profile at the same time. After login the flags and firstRun keep the values last
        // read.
        if (logined) return;

        LogUtils2.debug("AuthenProxy", "enter refreshStatus");
        Cursor cursor = null;
        try {
            cursor = queryUserProfile();
            if (cursor != null) {
                cursor.moveToFirst();
                // The four flags are read on every call made before login; profile data and
                // firstRun are read only when IsLogined is true.
                operOpened = CursorHelper.getBoolean(cursor, "IsOperOpened", false);
                operLogined = CursorHelper.getBoolean(cursor, "IsOperLogined", false);
                ossOpened = CursorHelper.getBoolean(cursor, "IsOpened", false);
                logined = CursorHelper.getBoolean(cursor, "IsLogined", false);
                if (logined) {
                    authenInfo.loadFromCursor(cursor);
                    firstRun = CursorHelper.getBoolean(cursor, "IsFirstRun", false);
                    cursor.close();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        LogUtils2.debug("AuthenProxy", "leave refreshStatus : " + logined);
    }

    public boolean isOssOpened() {
        // The getters that call refreshStatus cost a provider query each time until login.
        LogUtils2.debug("AuthenProxy", "call isOssOpened");
        refreshStatus();
        LogUtils2.debug("AuthenProxy", "isOssOpened : " + ossOpened);
        return ossOpened;
    }

    public boolean isOssLogined() {
        return false;
    }

    public boolean isLogined() {
        refreshStatus();
        return logined;
    }

    public boolean isOperLogined() {
        refreshStatus();
        return operLogined;
    }

    public boolean isOperOpened() {
        refreshStatus();
        return operOpened;
    }

    /**
     * Does nothing unless logined. A null listener with whole set calls every registered listener,
     * a non-null listener is the only one called, and a null listener without whole calls nobody.
     */
    public void notifyListeners(AuthenStatusListener listener, boolean whole) {
        if (logined) {
            if (listener == null && whole) {
                for (AuthenStatusListener l : listeners) {
                    if (l != null) l.onLogined();
                }
            } else if (listener != null) {
                listener.onLogined();
            }
        }
    }
	
	//以下是内部类和数据监听
	class AuthenStatusReceiver extends BroadcastReceiver {
		/**
		 * Guards register so the receiver is added only once; unregister clears it again.
		 */
		public boolean registered = false;
        public Context context = null;

		public AuthenStatusReceiver() {
		}

        public void register(Context context) {
            if (!registered) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("bestv.ott.action.logined");
                // Exported from API 33, so this receiver also accepts the action from other apps,
                // unlike the not-exported receiver in ConfigUpdater.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(this, filter);
                }
                // Kept because unregister takes no context argument.
                this.context = context;
                registered = true;
            }
        }

        public void unregister() {
            // Uses the context saved by register, so it must follow a register call.
            context.unregisterReceiver(this);
            registered = false;

        }

		@Override
		public void onReceive(Context context, Intent intent) {
            LogUtils2.log("enter AuthenStatusReceiver.onReceive action=" + intent.getAction());
			try {
                String action = intent.getAction();
				// Case-insensitive match. The receiver removes itself after one handling, so it
				// only hears later broadcasts if registerWithListener registers it again while
				// logged out.
				if ("bestv.ott.action.logined".equalsIgnoreCase(action)) {
					// Refreshes before notifying, because notifyListeners checks logined.
					refreshStatus();
					notifyListeners(null, true);
					unregister();
				}
			} catch (Exception e) {
                e.printStackTrace();
			} 
            LogUtils2.log("leave AuthenStatusReceiver.onReceive");
		}

	}
	
	/**
	 * Reloads authenInfo on each profile change notification, including after login when
	 * refreshStatus has stopped reading; the login flags are not updated here.
	 */
	class UserProfileObserver extends ContentObserver {
		public UserProfileObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			LogUtils2.debug(TAG, "AuthenInfo Changed, update info.");
			// The query runs outside the try, so only failures in moveToFirst or loadFromCursor
			// are caught.
			Cursor cursor = queryUserProfile();
			try {
				if (cursor != null && cursor.moveToFirst()) {
					authenInfo.loadFromCursor(cursor);
				}
			} catch (Throwable t) {
				t.printStackTrace();
			} finally {
                if (cursor != null)
				    cursor.close();
			}
		}
	}



}
