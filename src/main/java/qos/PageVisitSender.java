/*
 * Sends one PageVisitedLog as an app-local broadcast from its constructor: it builds the log's
 * parameters, then puts the |-joined text under the "page visit" extra with version 001. Building
 * must come first, since toParamString returns null while parameters is unset.
 */
package qos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PageVisitSender extends QosBroadcastLog {

    public static final String SEND_PAGE_VISIT_TAG = "SendPageVisit";
    public static final String PAGE_VISIT_ACTION = "com.lanvezo.msg.pagevisit";
    public static final String VERSION_KEY = "version";
    public static final String VERSION_VALUE = "001";
    public static final String PAGE_VISIT_EXTRA_KEY = "page visit";

    public PageVisitSender(Context context, PageVisitedLog log) {
        log.buildParameters();

        Intent broadcast = new Intent(PAGE_VISIT_ACTION);
        broadcast.putExtra(VERSION_KEY, VERSION_VALUE);
        broadcast.putExtra(PAGE_VISIT_EXTRA_KEY, log.toParamString());
        Log.v(SEND_PAGE_VISIT_TAG, "send: " + log.toParamString());
        sendBroadcastToSelf(context, broadcast);
    }

    @Override
    public void prepare() {
    }
}
