/*
 * Context-initialised contract exposing app and device identity strings, a version code, a debug
 * flag, keyed properties and a LocalConfig source.
 */
package services;

import app.config2.LocalConfig;

public interface TrackerService extends Initializable {
    boolean isDebug();

    String getAppId();

    String getPlatform();

    String getChannel();

    int getVersionCode();

    String getModel();

    String getDeviceId();

    String getProperty(String key);

    LocalConfig getConfigSource();
}
