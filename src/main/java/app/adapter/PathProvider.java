package app.adapter;

/**
 * Where the OTT configuration, data, images and upgrades are kept.
 */
public interface PathProvider {
    String getImagePath();

    String getPowerOnPath();

    String getConfigPath();

    String getBootAnimationPath();

    String getDataPath();

    String getUpgradePath();
}
