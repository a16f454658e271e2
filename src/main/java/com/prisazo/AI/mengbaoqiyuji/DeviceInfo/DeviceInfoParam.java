/*
 * Mutable holder passed through the device-info code: DeviceInfoBuiness reads the requested image
 * size from it and writes back the chosen camera, size and format, SDK level, CPU count and MAC
 * address. The constructor seeds the camera request with 640×480, no format (-1), zero rotations,
 * facing 0 and no mirroring. Getters and setters do no checks, so any value, null strings
 * included, is stored as given.
 */
package com.prisazo.AI.mengbaoqiyuji.DeviceInfo;

public class DeviceInfoParam {
    // 设备硬件信息
    private String platform;
    private String deviceModel;
    private String cpuName;
    private long sysTotalMem;
    private String gpuName;
    private int gpuCoreNum;
    private int gpuMem;
    /**
     * Number of cpuN entries under /sys/devices/system/cpu, or 1 when that listing fails.
     */
    private int cpuCoreNum;
    private int maxFreq;
    private boolean isVulkan;

    // 系统和网络信息
    private String verServerIP;
    /**
     * Colon-separated uppercase hex from the first active interface, or "" when no interface
     * qualifies.
     */
    private String macAdd;
    private String timeStamp;
    /**
     * Length of the Camera2 ID list, stored even when no camera is chosen.
     */
    private int cameraNum;

    // APP设置信息
    private int imgWidth;
    private int imgHeight;
    /**
     * An ImageFormat constant set only by selectCamera; -1 means no format was chosen, and the
     * fallback camera path leaves it that way.
     */
    private int imgFormat;
    private int rotation;
    /**
     * SENSOR_ORIENTATION of the chosen camera, in degrees.
     */
    private int sensorRotation;
    /**
     * A CameraCharacteristics.LENS_FACING value; the default 0 equals LENS_FACING_FRONT, so an
     * unset param reads as front-facing.
     */
    private int cameraFacing;
    /**
     * The camera fallback sets this to true for a non-front camera; the device-info code never
     * clears it, so a reused instance keeps true.
     */
    private boolean mirrorFlag;
    /**
     * Camera2 ID string, null until a camera is chosen.
     */
    private String cameraID;
    /**
     * Build.VERSION.SDK_INT, e.g. 21 on Lollipop.
     */
    private int sysVersion;
    private String appVersion;
    private String channelProvider;
    private String version;

    public DeviceInfoParam() {
        // 初始化默认值
        this.imgWidth = 640;
        this.imgHeight = 480;
        this.imgFormat = -1;
        this.rotation = 0;
        this.sensorRotation = 0;
        this.cameraFacing = 0;
        this.mirrorFlag = false;
    }

    // Getters and Setters
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getCpuName() {
        return cpuName;
    }

    public void setCpuName(String cpuName) {
        this.cpuName = cpuName;
    }

    public long getSysTotalMem() {
        return sysTotalMem;
    }

    public void setSysTotalMem(long sysTotalMem) {
        this.sysTotalMem = sysTotalMem;
    }

    public String getGpuName() {
        return gpuName;
    }

    public void setGpuName(String gpuName) {
        this.gpuName = gpuName;
    }

    public int getGpuCoreNum() {
        return gpuCoreNum;
    }

    public void setGpuCoreNum(int gpuCoreNum) {
        this.gpuCoreNum = gpuCoreNum;
    }

    public int getGpuMem() {
        return gpuMem;
    }

    public void setGpuMem(int gpuMem) {
        this.gpuMem = gpuMem;
    }

    public int getCpuCoreNum() {
        return cpuCoreNum;
    }

    public void setCpuCoreNum(int cpuCoreNum) {
        this.cpuCoreNum = cpuCoreNum;
    }

    public int getMaxFreq() {
        return maxFreq;
    }

    public void setMaxFreq(int maxFreq) {
        this.maxFreq = maxFreq;
    }

    public boolean isVulkan() {
        return isVulkan;
    }

    public void setVulkan(boolean vulkan) {
        isVulkan = vulkan;
    }

    public String getVerServerIP() {
        return verServerIP;
    }

    public void setVerServerIP(String verServerIP) {
        this.verServerIP = verServerIP;
    }

    public String getMacAdd() {
        return macAdd;
    }

    public void setMacAdd(String macAdd) {
        this.macAdd = macAdd;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getCameraNum() {
        return cameraNum;
    }

    public void setCameraNum(int cameraNum) {
        this.cameraNum = cameraNum;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getImgFormat() {
        return imgFormat;
    }

    public void setImgFormat(int imgFormat) {
        this.imgFormat = imgFormat;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getSensorRotation() {
        return sensorRotation;
    }

    public void setSensorRotation(int sensorRotation) {
        this.sensorRotation = sensorRotation;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public boolean isMirrorFlag() {
        return mirrorFlag;
    }

    public void setMirrorFlag(boolean mirrorFlag) {
        this.mirrorFlag = mirrorFlag;
    }

    public String getCameraID() {
        return cameraID;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public int getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(int sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannelProvider() {
        return channelProvider;
    }

    public void setChannelProvider(String channelProvider) {
        this.channelProvider = channelProvider;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
