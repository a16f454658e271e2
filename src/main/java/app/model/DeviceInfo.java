/*
 * Records identifying details of a device as public strings with plain accessors: model, hardware
 * and firmware versions, network address, MAC, serial, UUID and IMEI.
 */
package app.model;

public class DeviceInfo
{
    /**
     * Every field starts as null and setters store values unchanged, so a reader must handle null
     * for any detail not yet filled in.
     */
    public String model;
    public String hwVersion;
    public String firmware;
    public String ip;
    public String mac;
    public String serial;
    public String uuid;
    public String imei;
 
    public String getModel()
    {
        return this.model;
    }

    public String getHwVersion()
    {
        return this.hwVersion;
    }

    public String getFirmware()
    {
        return this.firmware;
    }

    public String getIp()
    {
        return this.ip;
    }

    public String getMac()
    {
        return this.mac;
    }

    public String getSerial()
    {
        return this.serial;
    }

    public String getUuid()
    {
        return this.uuid;
    }

    public String getImei()
    {
        return this.imei;
    }
    
    /**
     * Setters accept any string, including null or empty, with no format check on ip, mac or imei.
     */
    public void setModel(String model)
    {
        this.model = model;
    }

    public void setHwVersion(String hwVersion)
    {
        this.hwVersion = hwVersion;
    }

    public void setFirmware(String firmware)
    {
        this.firmware = firmware;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public void setMac(String mac)
    {
        this.mac = mac;
    }

    public void setSerial(String serial)
    {
        this.serial = serial;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public void setImei(String imei)
    {
        this.imei = imei;
    }
}
