/*
 * Forwards QoS actions to a content provider through ContentResolver.call: start, stop and report
 * invoke its init, uninit and send methods at QOS_PROVIDER_URI, with report passing the log as a
 * serializable Bundle entry. putParam instead updates a second provider with a page class and
 * enter time. One instance is built when the class loads, and it captures the context from
 * AppContextHolder at that moment.
 */
package qos;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.constants.AppConstants;
import app.AppContextHolder;

import com.lanvezo.ott.proxy.qos.BaseQosLog;
import com.brivetor.utils.LogUtils2;

import java.lang.ref.WeakReference;

import services.QosReporter;

public class QosManagerProxy implements QosReporter {

    public static final String LOG_TAG = "Qos:QosManagerProxy";

    public static final String INIT_METHOD = "init";
    public static final String UNINIT_METHOD = "uninit";
    public static final String SEND_METHOD = "send";

    public Context context;
    public Uri proxyUri;
    /**
     * Weak, so getLog returns null while this is unset or after its log has been collected.
     */
    public WeakReference<? extends BaseQosLog> qosLog;

    public static QosManagerProxy instance;

    static {
        // Created at class load, so AppContextHolder must already hold a context when this class
        // is first used.
        instance = new QosManagerProxy();
    }

    public QosManagerProxy() {
        context = AppContextHolder.getContext();
        proxyUri = Uri.parse(AppConstants.QOS_PROVIDER_URI);
    }

    public static QosManagerProxy getInstance() {
        return instance;
    }

    private void callProxy(String method, String arg, Bundle extras) {

        // call qosProxy
        ContentResolver resolver = context.getContentResolver();
        // These null checks only log; a null resolver then throws inside the try below, where the
        // error is logged, so provider call failures are logged rather than thrown.
        if (resolver == null) {
            LogUtils2.error(LOG_TAG, " call method, resolver is null");
        }
        if (proxyUri == null) {
            LogUtils2.error(LOG_TAG, "call method, mQosProxyUri is null");
        } else {
            LogUtils2.debug(LOG_TAG, "mQosProxyUri: " + proxyUri.toString());
        }

        try {
            resolver.call(proxyUri, method, arg, extras);
        }
        catch (Exception ex) {
            LogUtils2.error(LOG_TAG, " call method=" + method + ", arg=" + arg + ", " + ex);
            ex.printStackTrace();
        }
    }



    @Override
    public void report(BaseQosLog qosLog) {
        LogUtils2.debug(LOG_TAG, "send, qos log type: " + qosLog.getLogType());

        Bundle b = new Bundle();
        b.putSerializable("qos", qosLog);

        callProxy(SEND_METHOD, null, b);
    }

    @Override
    public void putParam(String time, String cls) {
        ContentValues values = new ContentValues();
        values.put("KEY_PAGE_CLASS_STR", cls);
        values.put("KEY_PAGE_ENTER_TIME_STR", time);
        Uri uri = Uri.parse(AppConstants.PAGEPATHSTR_PROVIDER_URI);
        // Unlike callProxy, this update has no try, so a provider error reaches the caller.
        context.getContentResolver().update(uri, values, null, null);
    }

    @Override
    public void start() {
        callProxy(INIT_METHOD, null, null);

    }

    @Override
    public void stop() {
        callProxy(UNINIT_METHOD, null, null);
    }

    @Override
    public BaseQosLog getLog() {
        return qosLog == null ? null : qosLog.get();
    }
}
