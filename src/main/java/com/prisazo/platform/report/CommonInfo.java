/*
 * Carries per-user context as five plain strings: user, device, user type, province and city. The
 * no-argument constructor starts them all at "", but the all-argument constructor and the setters
 * store values as given, null included. clone copies the fields through that same constructor.
 */
package com.prisazo.platform.report;

// CommonInfo（手动实现 Getter/Setter/toString）
public class CommonInfo {
    // 用户ID
    private String userId;

    // 设备ID
    private String deviceId;

    // 用户类型
    private String userType;

    // 省份
    private String province;

    // 城市
    private String city;

    // 无参数构造方法
    public CommonInfo() {
        // Empty strings here, whereas the all-argument constructor and setters keep null.
        this("", "", "", "", "");
    }

    // 克隆方法
    @Override
    public CommonInfo clone() {
        // Strings are immutable, so later setter calls on either object leave the other unchanged.
        return new CommonInfo(
                this.userId,
                this.deviceId,
                this.userType,
                this.province,
                this.city
        );
    }

    // Getter 和 Setter
    public String getCity() {
        return city;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProvince() {
        return province;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    // toString 方法
    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, e.g. userId='null'.
        return "CommonInfo{" +
                "userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", userType='" + userType + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    // 全参数构造方法
    public CommonInfo(String userId, String deviceId, String userType, String province, String city) {
        this.userId = userId; // 不强制空字符串，允许 null
        this.deviceId = deviceId;
        this.userType = userType;
        this.province = province;
        this.city = city;
    }
}
