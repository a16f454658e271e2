/*
 * Picks one PathProvider on the first getProvider call and caches it for every later call.
 */
package app.adapter;

import com.brivetor.utils.LogUtils2;

public class ConfigRouter {

    public static PathProvider provider;

    public static PathProvider getProvider() {
        if (null == provider) {
            provider = SysEnvAdapter.getInstance();

            // SysEnvAdapter is built first, so its constructor runs even when USB offline mode
            // replaces it.
            if (UsbPathAdapter.getInstance().isOfflineMode()) {
                provider = UsbPathAdapter.getInstance();

                LogUtils2.log("use usb to read config and data");
            }
        }

        return provider;
    }

}
