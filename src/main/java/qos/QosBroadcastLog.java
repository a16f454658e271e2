/*
 * Base for QoS senders; sendBroadcastToSelf sets the intent's package to the context's own, so
 * only that app's receivers get it.
 */
package qos;

import android.content.Context;
import android.content.Intent;

public abstract class QosBroadcastLog {

    public static final String QOS_LOG_TAG = "QosLog";
    public static final String SEPARATOR = "|";

    public void sendBroadcastToSelf(Context context, Intent broadcast) {

        broadcast.setPackage(context.getPackageName());
        context.sendBroadcast(broadcast);
    }

    public abstract void prepare();
}
