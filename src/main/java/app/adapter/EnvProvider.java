package app.adapter;

/**
 * The set-top box's facts: serial numbers, addresses, firmware, model and vendor.
 */
public interface EnvProvider {
    String getSn();

    String getGdSn();

    String getBipAddress();

    String getFirmwareVersion();

    String getDataField();

    String getOsVersion();

    String getApiLevel();

    String getMac();

    String getExtra();

    String getModel();

    String getTerminalType();

    String getVendorName();

    String getEmptyValue();
}
