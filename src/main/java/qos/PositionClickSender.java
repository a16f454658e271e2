/*
 * Sends one PositionClickedLog as an app-local broadcast from its constructor. The log's
 * parameters are built first so toParamString has an array to join, and the |-joined text goes
 * under the "position click" extra with version 001. Each construction sends one broadcast, and
 * prepare does nothing.
 */
package qos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PositionClickSender extends QosBroadcastLog {

    public static final String SEND_POSITION_CLICK_TAG = "SendPositionClick";
    public static final String POSITION_CLICK_ACTION = "com.lanvezo.msg.positionclick";
    public static final String VERSION_KEY = "version";
    public static final String VERSION_VALUE = "001";
    public static final String POSITION_CLICK_EXTRA_KEY = "position click";

    public PositionClickSender(Context context, PositionClickedLog log) {
        log.buildParameters();

        Intent broadcast = new Intent(POSITION_CLICK_ACTION);
        broadcast.putExtra(VERSION_KEY, VERSION_VALUE);
        broadcast.putExtra(POSITION_CLICK_EXTRA_KEY, log.toParamString());
        Log.v(SEND_POSITION_CLICK_TAG, "send: " + log.toParamString());
        sendBroadcastToSelf(context, broadcast);
    }

    @Override
    public void prepare() {
    }
}
