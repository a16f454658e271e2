/*
 * Sends one UserExperienceLog as an app-local broadcast from its constructor, building the log's
 * parameters before placing the |-joined text under the "user experience" extra with version 001.
 * It shares its action with QosProxy's favourite, bind and plugin broadcasts, which mark
 * themselves with an extra named extra instead.
 */
package qos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UserExperienceSender extends QosBroadcastLog {

    public static final String USER_EXPERIENCE_TAG = "QosLogUserExperience";
    public static final String USER_EXPERIENCE_ACTION = "com.lanvezo.msg.userexperience";
    public static final String VERSION_KEY = "version";
    public static final String VERSION_VALUE = "001";
    public static final String USER_EXPERIENCE_EXTRA_KEY = "user experience";

    public UserExperienceSender(Context context, UserExperienceLog log) {
        log.buildParameters();

        Intent broadcast = new Intent(USER_EXPERIENCE_ACTION);
        broadcast.putExtra(VERSION_KEY, VERSION_VALUE);
        broadcast.putExtra(USER_EXPERIENCE_EXTRA_KEY, log.toParamString());
        Log.v(USER_EXPERIENCE_TAG, "send: " + log.toParamString());
        sendBroadcastToSelf(context, broadcast);
    }

    @Override
    public void prepare() {
    }

}
