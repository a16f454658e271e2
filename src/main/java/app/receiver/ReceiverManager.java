/*
 * Lazily created singleton that owns one home-key receiver and one network-state receiver. It
 * registers each receiver against a caller-supplied context and unregisters it from that same
 * context. The same receiver objects are reused for every register and unregister call.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.brivetor.lib_common._base.broadcast_receiver.HomeWatcherReceiver;
import com.brivetor.lib_common._base.broadcast_receiver.NetWorkStateReceiver;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class ReceiverManager {
    private static ReceiverManager instance ;

    private final HomeWatcherReceiver homeReceiver = new HomeWatcherReceiver();

    public final NetWorkStateReceiver netReceiver = new NetWorkStateReceiver();

    public static ReceiverManager getInstance(){
        if (instance == null){
            instance =  new ReceiverManager();
        }
        return instance;
    }

    /**
     * 注册home键监听
     */
    public void registerHomeReceiver(Context context) {
        // Home-key presses are observed through the ACTION_CLOSE_SYSTEM_DIALOGS broadcast.
        IntentFilter mHomeKeyFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeReceiver, mHomeKeyFilter);
    }
    public void registerNetReceiver(Context context) {
        IntentFilter mNetFilter = new IntentFilter();
        mNetFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(netReceiver, mNetFilter);
    }

    /**
     * Android throws when unregistering a receiver that is not registered with this context. The
     * exception is swallowed, so this can be called unconditionally.
     */
    public void unregisterHomeReceiver(Context context) {
        try {
            context.unregisterReceiver(homeReceiver);
        } catch (Exception ignored) {
        }
    }
    public void unregisterNetReceiver(Context context) {
        try {
            context.unregisterReceiver(netReceiver);
        } catch (Exception ignored) {
        }
    }

}
