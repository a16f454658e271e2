/*
 * Keeps one process-wide holder for two broadcast receivers and a set of screens. register
 * attaches the Home-key receiver (on ACTION_CLOSE_SYSTEM_DIALOGS) and the network receiver (on the
 * connectivity-change action) to a given Context. unregister detaches both from that Context, and
 * the exception raised for a receiver that was not registered there is swallowed. registerActivity
 * and unregisterActivity only add to or remove from the set.
 */
package com.brivetor.lib_common._base.broadcast_receiver.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivetor.lib_common._base.broadcast_receiver.HomeWatcherReceiver;
import com.brivetor.lib_common.interfaces.ReceiverActivity;
import com.brivetor.lib_common.receiver.NetWorkStateReceiver;

import java.util.HashSet;
import java.util.Set;

public class ReceiverUtils {
    /**
     * The same instance is registered and later unregistered, which unregisterReceiver needs
     * because it matches receivers by instance.
     */
    public final NetWorkStateReceiver netWorkStateReceiver = new NetWorkStateReceiver();
    private final HomeWatcherReceiver mHomeKeyReceiver = new HomeWatcherReceiver();

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static ReceiverUtils receiverUtils;
    /**
     * Being a HashSet, adding the same activity twice keeps one entry, and removing an absent one
     * does nothing.
     */
    private final Set<ReceiverActivity> activities = new HashSet<>();

    public static ReceiverUtils getInstance() {
        if (receiverUtils == null) {
            receiverUtils = new ReceiverUtils();
        }
        return receiverUtils;
    }


    public void registerHomeKeyReceiver(Context context) {
        // ACTION_CLOSE_SYSTEM_DIALOGS is the system broadcast sent when system dialogs should
        // close, which includes a press of the Home key.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    public void registerNetReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(netWorkStateReceiver, intentFilter);
    }

    public void unregisterHomeKeyReceiver(Context context) {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered
        // with this Context, so unregistering twice, or before registering, passes silently.
        try {
            context.unregisterReceiver(mHomeKeyReceiver);
        } catch (IllegalArgumentException e) {

        }
    }

    public void unregisterNetReceiver(Context context) {
        // This catch takes any Exception, not only the IllegalArgumentException caught for the
        // Home-key receiver.
        try {
            context.unregisterReceiver(netWorkStateReceiver);
        } catch (Exception e) {

        }
    }

    public void init(Context context) {
        // Nothing to prepare: both receivers are made with this holder.
    }

    /** Registers both receivers: the Home key and the network state. */
    public void register(Context context) {
        registerHomeKeyReceiver(context);
        registerNetReceiver(context);
    }

    public void unregister(Context context) {
        // Each step swallows its own failure, so the network receiver is still detached when the
        // Home-key receiver was never registered.
        unregisterHomeKeyReceiver(context);
        unregisterNetReceiver(context);
    }

    /** The visible screens that take broadcasts. */
    public void registerActivity(ReceiverActivity activity) {
        activities.add(activity);
    }

    public void unregisterActivity(ReceiverActivity activity) {
        activities.remove(activity);
    }
}
