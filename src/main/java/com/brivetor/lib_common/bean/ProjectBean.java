/*
 * Holds per-install project settings for the app: channel, pay type, city data, a device UUID, a
 * MAC-derived device id, fixed page and tag ids, and protocol URLs. The constructor runs init(),
 * which fills channel, pay type and projectItem from ChannelUtils and PayTypeHelper. City values
 * are cached in fields and backed by Storage, so setters write through and getters reload lazily
 * while a field is empty. The MAC address lives in one static field shared by all instances; it
 * stays empty until delayGetLocalMacAddress() is called.
 */
package com.brivetor.lib_common.bean;

import com.brivetor.process.constant.CommonHost;

import android.text.TextUtils;
import android.util.Log;

import app.channel.ChannelUtils;
import app.channel.Storage;

import com.prisazo.core.utils.KeyValueStore;
import com.prisazo.libweb.util.SystemInfoUtil;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.liyuanhang_ott.helper.PayTypeHelper;
import com.brivetor.utils.LogUtils2;

import java.io.FileInputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.constant.ConstantCommon;

public class ProjectBean {

    private static String TAG = "ProjectBean";

    public static String PAGE_CODE = "MBHB_home_tmjl";


    private String accessId = "";

    private String cityCode;
    private String cityId;
    private String cityIp;
    private String area;
    private String uuid;
    private String projectItem;
    /**
     * 用户收藏 的资源，可能是电台，可能是节目集
     */
    private int userResType = 4;
    /**
     * 支付方式
     */
    private int payType = 1;
    /**
     * Field initializers run before the constructor body, so appVersionCode and appVersionName are
     * already set when init() runs, even though they are declared further down.
     */
    public ProjectBean() {
        init();
    }

    /**
     * Turns each byte into two lowercase hex digits with no separator; for example {0x0A, (byte)
     * 0xFF} gives "0aff". The 0xFF mask stops negative bytes from sign-extending. A null array
     * yields "".
     */
    private static String byte2hex(byte[] bArray) {
        if (bArray == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
                sb.append(sTemp);
            } else {
                sb.append(sTemp);
            }
        }
        return sb.toString();
    }


    /**
     * Returns the host address of the first non-loopback address on any interface, which may be
     * IPv4 or IPv6. Returns null when no such address exists or when listing the interfaces
     * throws.
     */
    private static String getLocalIpAddress() {
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e(TAG, "WifiPreference IpAddress" + ex.toString());
        }
        return null;
    }

    /**
     * Prefers the value read from the eth0 address file. Otherwise it looks up the interface that
     * owns the first non-loopback address and hex-encodes its hardware address. Any exception on
     * that path, such as a null interface or a null IP, leaves the result as "".
     */
    private static String getMacAddress() {
        final String macAddressFromLocalFile = getMacAddressFromLocalFile();
        if (macAddressFromLocalFile != null && !macAddressFromLocalFile.isEmpty()) {
            return macAddressFromLocalFile;
        }
        String mac = "";
        try {
            String wifiStr = getLocalIpAddress();
            InetAddress address = InetAddress.getByName(wifiStr);
            NetworkInterface ni = NetworkInterface.getByInetAddress(address);
            byte[] b = ni.getHardwareAddress();
            mac = byte2hex(b);
        } catch (Exception e) {
            Log.e(TAG, "Error:", e);
        }
        if (mac.contains(":")) {
            mac = mac.replaceAll(":", "");
        }
        return mac.toLowerCase();
    }


    /**
     * Shared by every instance and read by getDeviceId() and getMac(). It stays "" until
     * delayGetLocalMacAddress() runs, and afterwards may be "", null or a colon-separated address.
     */
    private static String mac = "";

    /**
     * Call this only once the user may be identified. Before login or protocol consent,
     * getLocalMacAddress() returns "", and the shared mac keeps that value until this is called
     * again.
     */
    public static void delayGetLocalMacAddress() {
        mac = getLocalMacAddress();
    }

    /**
     * Gate: unless a member is logged in or the "is_agree_user_protocol" flag is stored as true,
     * no hardware address is read and "" is returned.
     */
    private static String getLocalMacAddress() {
        if (!MemberDelegate2.getInstance().isLoggedIn()
                && !KeyValueStore.getBoolean("is_agree_user_protocol", false)) {
            Log.e(TAG, "getLocalMacAddress null");
            return "";
        }

        // The one channel checked here takes the file-first path, which returns colon-free
        // lowercase hex instead of the colon-separated form built below.
        if (ConfigManager.getProjectBean().getChannel().equals("shijiuchild")) {
            return getMacAddress();
        }

        StringBuilder mac = new StringBuilder();
        byte[] hardwareAddress = null;
        try {
            for (Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces(); list.hasMoreElements(); ) {
                NetworkInterface iF = list.nextElement();

                Enumeration<InetAddress> addresses = iF.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address.isAnyLocalAddress()) {
                        continue;
                    }

                    // Only non-loopback IPv4 addresses count. A site-local (private) address
                    // records its interface but keeps scanning, while a routable, non-link-local
                    // address records its interface and stops scanning that interface's addresses.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        if (address.isSiteLocalAddress()) {
                            hardwareAddress = iF.getHardwareAddress();
                        } else if (!address.isLinkLocalAddress()) {
                            hardwareAddress = iF.getHardwareAddress();
                            // The break leaves only the inner while loop, so later interfaces can
                            // still overwrite hardwareAddress with their own match.
                            break;
                        }
                    }
                }
            }
        } catch (SocketException ignored) {
            ignored.printStackTrace();

        }

        // Each byte becomes two hex digits plus a colon, and the final substring drops the
        // trailing colon; six bytes give "aa:bb:cc:dd:ee:ff:" (18 characters) cut to 17. When no
        // interface matched, the result is null.
        if (hardwareAddress != null) {
            for (byte eachByte : hardwareAddress) {
                mac.append(parseByte(eachByte));
            }
            Log.e(TAG, "getLocalMacAddress " + mac.substring(0, mac.length() - 1));
            return mac.substring(0, mac.length() - 1);
        }
        return null;
    }


    /**
     * Reads the eth0 address file with a single read of up to 8192 bytes, removes colons, then
     * trims the trailing newline and lowercases. A missing or unreadable file is logged and yields
     * "".
     */
    private static String getMacAddressFromLocalFile() {
        String mac = "";
        try (FileInputStream input = new FileInputStream("sys/class/net/eth0/address")) {
            byte[] buffer = new byte[8192];
            int byteCount = input.read(buffer);
            if (byteCount > 0) {
                mac = new String(buffer, 0, byteCount, "utf-8");
                if (mac.contains(":")) {
                    mac = mac.replaceAll(":", "");
                }
            } else {
                mac = "";
            }
            if (mac == null || mac.isEmpty()) {
                return "";
            }
        } catch (Exception e) {
            Log.e(TAG, "Error:", e);
        }
        return mac.trim().toLowerCase();
    }

    // 取字节末两位十六进制并追加冒号
    private static String parseByte(byte b) {
        // Integer.toHexString sign-extends negative bytes, so only the last three characters are
        // kept. For 0x0A, "000a:" becomes "0a:"; for (byte) 0xAB, "00ffffffab:" becomes "ab:".
        String strHex = "00" + Integer.toHexString(b) + ":";
        return strHex.substring(strHex.length() - 3);
    }

    public String getAccessId() {
        return accessId;
    }

    /**
     * Read once per instance from the package info at construction; setAppVersionCode only changes
     * this instance.
     */
    public int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * appcode
     */
    private int appVersionCode = (int) SystemInfoUtil.getVersionCode(AppCommon.getInstance());
    /**
     * appversionname
     */
    private String appVersionName = SystemInfoUtil.getVersionName(AppCommon.getInstance());

    public String getAppVersionName() {
        return appVersionName;
    }


    public String getArea() {
        return this.area;
    }

    public String getBackUrl() {
        return "activity://android";
    }

    private String channel;

    /**
     * Caches ChannelUtils.getPrefix() on the first call. Because init() calls this, the field is
     * normally filled before any other use.
     */
    public String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtils.getPrefix();
        }
        return channel;
    }

    public String getChildTreatyUrl() {
        return CommonHost.SERVER + "h5/protocolH5/?code=mbhbottetyszc";
    }

    /**
     * This getter and the next two re-read Storage on every call while the cached field is empty,
     * because the default "" counts as empty.
     */
    public String getCityCode() {
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = Storage.getString("cityCode","");
        }
        return cityCode;
    }

    public String getCityId() {
        if (TextUtils.isEmpty(cityId)) {
            cityId = Storage.getString("cityId","");
        }
        return cityId;
    }

    public String getCityIp() {
        if (TextUtils.isEmpty(cityIp)) {
            cityIp =  Storage.getString("cityIp","");
        }
        return cityIp;
    }

    /**
     * Not cached; every call reads Storage, and setCityProvince writes only to Storage.
     */
    public String getCityProvince() {
        return Storage.getString("cityProvince","");
    }


    /**
     * When the user's collection type is program, the first (album) flag is returned; otherwise
     * the second.
     */
    public boolean getCollectFlag(boolean mediaTypeNullAlbum, boolean mediaTypeNullProgram) {
        return isUserCollectResTypeProgram() ? mediaTypeNullAlbum : mediaTypeNullProgram;
    }

    /**
     * Returns the same static value as getMac().
     */
    public String getDeviceId() {
        return mac;
    }

    public String getEntryId() {
        return "1";
    }

    /**
     * 是否免费，任一条件为真即为免费
     */
    public boolean getFreeFlag(boolean feeAuth, boolean refunFeeAuth) {
        return feeAuth || refunFeeAuth;
    }

    /**
     * Computed as 60 * 1000 = 60000.
     */
    public int getFreeTime() {
        return 60 * 1000;
    }

    public String getMac() {
        return mac;
    }

    public int getMediaType() {
        return 3;
    }

    public String getMidwareVersion() {
        return android.os.Build.MODEL;
    }

    public String getNodeCode() {
        return "001000";
    }


    public String getPageIdAd() {
        return "ylott_home_ad";
    }

    public String getPageIdEverySearch() {
        return "mbhbw_top";
    }

    public String getPageIdHome() {
        return "ylott_home";
    }

    public String getPageIdHomeExit() {

        return "ylott_home_tc";
    }

    public String getPageIdHotSearchRecommend() {
        return "epg_mbhbw_search";
    }

    public String getPageIdTag() {
        return "lyhott_Tag";
    }


    public int getPayType() {
        return payType;
    }


    public int getPlatform() {
        return 2;
    }

    public String getProject() {
        return ChannelUtils.getLast();
    }

    public String getProjectItem() {
        return projectItem;
    }

    public String getProtocolUrl() {
        return CommonHost.SERVER + "API_UBP/orders/mbhb_tv_ffxy.html";
    }

    public String getProvideHost() {
        return "content://com.hisense.hitv.payment/query";
    }


    public String getProvince() {
        return ConfigManager.getUserBean().getProvinceId();
    }

    public int getResType() {
        return 3;
    }

    public int getResolution() {
        return 2;
    }

    public int getSearchResType() {
        return 3;
    }

    public int getSearchType() {
        return 5;
    }

    public String getStbType() {
        return "ad";
    }


    public String getTagHomeTypeId() {
        return "5525";
    }

    public String getTagIPRecommend() {
        return "31148";
    }

    public String getTagIPTypeId() {
        return "4083";
    }

    public String getTreatyUrl() {
        String treatyUrl = CommonHost.SERVER + "h5/protocolH5?code=mbhbgsysxx_ott";//协议地址
        return treatyUrl;
    }

    public String getUerProtocolUrl() {
        return CommonHost.SERVER + "h5/protocolH5?code=mbhbgsyhxx_ott";
    }

    /**
     * 用户 配置的收藏项目，
     * 可能是电台，可能是节目集
     */
    public int getUserResType() {
        return userResType;
    }

    /**
     * Generated and cached once per instance. In the main process a random UUID with its four
     * hyphens removed (32 hex characters) is created and stored, so each new instance there
     * overwrites the stored value. Other processes only read the stored value and get "" if
     * nothing is stored yet, retrying on the next call.
     */
    public String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            if (!AppCommon.getInstance().isMainProcess()) {
                uuid = Storage.getString("uuid","");
            } else {
                uuid = UUID.randomUUID().toString().replace("-", "");
                Storage.put("uuid",uuid);
            }
        }
        return uuid;
    }

    /**
     * Overwrites the default payType of 1 with PayTypeHelper's result and sets projectItem from
     * the channel's second part.
     */
    public void init() {
        channel = getChannel();
        payType = PayTypeHelper.getPayType(AppCommon.getInstance());
        projectItem = ChannelUtils.getSecond();
        LogUtils2.infoWithTag(TAG, "init: channel= " + channel + " ;payType= " + payType);
    }

    /**
     * Reads the field directly, while isUserCollectResTypeProgram() goes through the getter; both
     * give the same answer.
     */
    public boolean isProgramUserResType() {
        return userResType == ConstantCommon.RESTYPE_TYPE_PROGRAM;
    }

    private boolean isRegisterHomeKey = true;

    public boolean isRegisterHomeKey() {
        return isRegisterHomeKey;
    }

    public void setRegisterHomeKey(boolean registerHomeKey) {
        isRegisterHomeKey = registerHomeKey;
    }

    public boolean isResTypeRadio(int resType) {
        return resType == ConstantCommon.RESTYPE_TYPE_RADIO;
    }

    /**
     * 用户配置的收藏是否属于节目集
     */
    public boolean isUserCollectResTypeProgram() {
        return getUserResType() == ConstantCommon.RESTYPE_TYPE_PROGRAM;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * This setter and the following city setters persist to Storage first and then update the
     * cache, so the value survives new instances.
     */
    public void setCityCode(String cityCode) {
        Storage.put("cityCode",cityCode);
        this.cityCode = cityCode;
    }

    public void setCityID(String cityID) {
        Storage.put("cityId",cityID);
        this.cityId = cityID;
    }

    public void setCityIp(String cityIp) {
        LogUtils2.infoWithTag(TAG, "setCityIp: " + cityIp);
        Storage.put("cityIp",cityIp);
        this.cityIp = cityIp;
    }

    public void setCityProvince(String cityProvince) {
        Storage.put("cityProvince",cityProvince);
    }


}
