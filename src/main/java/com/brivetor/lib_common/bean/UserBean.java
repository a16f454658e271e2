/*
 * Represents the signed-in user by caching each attribute in a field and persisting it under its
 * own Storage key. Getters fill an empty field from Storage, and several then fall back to a
 * Gson-parsed snapshot stored under "MemberConfig". While a member is logged in or in custom mode,
 * memberId, devUid and wxUnionId are returned straight from Storage. Setters write Storage first
 * and then the field, and clean() clears the session values and releases the member delegate.
 */
package com.brivetor.lib_common.bean;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.channel.Storage;

import com.google.gson.Gson;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.utils.LogUtils2;

public class UserBean {


    private String TAG = "UserInfo";

    /**
     * Starts as "", so the first getMemberId() call always consults Storage.
     */
    private String memberId = "";


    private String wxUnionId;//微信Id


    private String phone;//手机号码


    /**
     * Non-empty by default, so getProvinceId() returns "100" and skips Storage until a setter on
     * this instance changes the field; cityId behaves the same with "0000".
     */
    private String provinceId = "100";


    private String cityId = "0000";//cityId


    private String userName;//用户名 昵称


    private String userImage;//头像


    private long vipDays; //vip 剩余时间

    private int continueType;

    private String vipValidDate;// vip 到期日期

    private String devUid;

    private String mUserId;

    private String mUserToken;


    private String mUid;


    /**
     * Kept only in memory: it is not written to Storage, so it resets to 0 in every new instance.
     */
    private int mOrder = 0;//订单状态

    /**
     * Parses the "MemberConfig" snapshot. When it is missing, Gson returns null for the empty
     * string and a fresh UserBean with default fields is returned instead.
     */
    private UserBean getMemberInfo() {
        String value =  Storage.getString("MemberConfig","");
        UserBean userBean = new Gson().fromJson(value, UserBean.class);
        return userBean == null ? new UserBean() : userBean;
    }


    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public void clean() {
        LogUtils2.infoWithTag(TAG,"clean: ");
        Storage.remove("MemberConfig");
        setMemberId("");
        setUserToken("");
        setAuth(0);
        setUserName("");
        setUserImage("");
        setVipDays(0);
        setContinueType(0);
        setVipValidDate("");
        setOrderStatus(0);
        setUid("");
        MemberDelegate.getInstance().release();
    }

    /**
     * No field backs this; the value is always read from the "from" key, and isVIP() treats 1 or
     * more as VIP.
     */
    public int getAuth() {
        return  Storage.getInt("from",0);
    }

    public String getCityId() {
        if (TextUtils.isEmpty(cityId)) {
            cityId =  Storage.getString("userCityId",cityId);
        }
        return cityId;
    }

    /**
     * Zero or negative counts as unset, so every such call reloads from Storage.
     */
    public int getContinueType() {
        if (continueType <= 0) {
            continueType =  Storage.getInt("continueType",continueType);
        }
        return continueType;
    }

    /**
     *
     * 当前的唯一Id，优先取 memberId，否则取 userId
     */
    public String getCurrentId() {
        String memberId = getMemberId();
        if (!TextUtils.isEmpty(memberId)) {
            return memberId;
        }
        return getUserId();
    }

    /**
     * Lookup order is field, then the "devUid" key, then the snapshot. When logged in or in custom
     * mode, the stored key wins and the cached value is used only if the key is missing.
     */
    public String getDevUid() {
        if (TextUtils.isEmpty(devUid)) {
            devUid =  Storage.getString("devUid",devUid);
        }
        if (TextUtils.isEmpty(devUid)) {
            devUid = getMemberInfo().devUid;
        }
        if (MemberDelegate2.getInstance().isLoggedIn() || MemberDelegate2.getInstance().isCustomMode() ) {
            return  Storage.getString("devUid",devUid);
        }

        return devUid;
    }

    public String getMemberId() {
        LogUtils2.infoWithTag(TAG,"getMemberId: " + memberId);
        if (TextUtils.isEmpty(memberId)) {
            memberId =  Storage.getString("memberId",memberId);
        }
        if (TextUtils.isEmpty(memberId)) {
            memberId = getMemberInfo().memberId;
        }
        if (MemberDelegate2.getInstance().isLoggedIn() || MemberDelegate2.getInstance().isCustomMode() ) {
            return  Storage.getString("memberId",memberId);
        }
        return memberId;
    }

    public int getOrderStatus() {
        return mOrder;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone =  Storage.getString("phone",phone);
        }
        if (TextUtils.isEmpty(phone)) {
            phone = getMemberInfo().phone;
        }
        return phone;
    }

    public String getProvinceId() {
        if (TextUtils.isEmpty(provinceId)) {
            provinceId =  Storage.getString("userProvinceId",provinceId);
        }
        return provinceId;
    }

    public String getUid() {
        if (TextUtils.isEmpty(mUid)) {
            mUid = Storage.getString("uid","");
            LogUtils2.infoWithTag(TAG,"mUid: " + mUid);
        }
        return mUid;
    }

    /**
     * Caches the raw stored value but always returns it stripped by replaceOnlyLetterAndNumber; a
     * stored "ab-12_c" is returned as "ab12c".
     */
    public String getUserId() {
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = Storage.getString("userId","");
            LogUtils2.infoWithTag(TAG,"xgy---mUserId: " + mUserId);
        }
        return replaceOnlyLetterAndNumber(mUserId);
    }

    public String getUserImage() {
        if (TextUtils.isEmpty(userImage)) {
            userImage =  Storage.getString("userImage",userImage);
        }
        return userImage;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName =  Storage.getString("userName",userName);
        }
        return userName;
    }

    /**
     * Falls back to the snapshot's token and turns a null there into "". The log line masks any
     * non-empty token as "***".
     */
    public String getUserToken() {
        if (TextUtils.isEmpty(mUserToken)) {
            mUserToken =  Storage.getString("userToken",mUserToken);
        }
        if ( TextUtils.isEmpty(mUserToken) ) {
            String stored = getMemberInfo().mUserToken;
            mUserToken = stored == null ? "" : stored;
        }
        LogUtils2.infoWithTag(TAG,"getUserToken: " + (TextUtils.isEmpty(mUserToken) ? "" : "***"));
        return mUserToken;
    }

    /**
     * 用户会员类型
     */
    public int getUserType() {
        // Yields 0 for no member id, 2 for a member whose auth is 1 or more, and 1 for any other
        // member.
        if (!isMember()) {
            return 0; // 游客
        } else {
            if (isVIP()) {
                return 2; //VIP
            } else {
                return 1; //普通会员
            }
        }
    }

    public long getVipDays() {
        if (vipDays <= 0) {
            vipDays =  Storage.getLong("vipDays",vipDays);
        }
        return vipDays;
    }


    /**
     * Always re-reads Storage, and uses the cached value only as the default when the key is
     * missing.
     */
    public String getVipValidDate() {
        vipValidDate =  Storage.getString("vipValidDate",vipValidDate);
        LogUtils2.infoWithTag(TAG,"getVipValidDate: " + vipValidDate);
        return vipValidDate;
    }

    public String getWxUnionId() {
        if (TextUtils.isEmpty(wxUnionId)) {
            wxUnionId =  Storage.getString("wxUnionId",wxUnionId);
        }
        if (TextUtils.isEmpty(wxUnionId)) {
            wxUnionId = getMemberInfo().wxUnionId;
        }

        if (MemberDelegate2.getInstance().isLoggedIn() || MemberDelegate2.getInstance().isCustomMode() ) {
            return  Storage.getString("wxUnionId",wxUnionId);
        }
        return wxUnionId;
    }

    /**
     * Asks the snapshot instance, whose getMemberId() still falls back to the shared "memberId"
     * key when its own field is empty.
     */
    public boolean isLogin() {
        return getMemberInfo().isMember();
    }

    public boolean isMember() {
        return !TextUtils.isEmpty(getMemberId());
    }

    public boolean isVIP() {
       return getAuth() >= 1;
    }

    public boolean isVipAndMember() {
        return isVIP() && isMember();
    }


    /**
     * Removes every character outside ASCII letters and digits, so "a b.9" becomes "ab9".
     */
    public String replaceOnlyLetterAndNumber(String content) {
        return content.replaceAll("[^A-Za-z0-9]", "");
    }


    public void setAuth(int auth) {
        LogUtils2.infoWithTag(TAG,"setAuth: " + auth);
        Storage.put("from",auth);
    }

    public void setCityId(String cityID) {
        Storage.put("userCityId",cityID);
        this.cityId = cityID;
    }

    public void setContinueType(int continueType) {
        Storage.put("continueType",continueType);
        this.continueType = continueType;
    }

    public void setDevUid(String devUid) {
        Storage.put("devUid",devUid);
        this.devUid = devUid;
    }

    public void setMemberId(String memberId) {
        LogUtils2.infoWithTag(TAG,"setMemberId: " + memberId);
        Storage.put("memberId",memberId);
        this.memberId = memberId;
    }

    public void setOrderStatus(int orderStatus) {
        this.mOrder = orderStatus;
    }

    public void setPhone(String phone) {
        Storage.put("phone",phone);
        this.phone = phone;
    }

    public void setProvinceId(String userProvinceId) {
        Storage.put("userProvinceId",userProvinceId);
        this.provinceId = userProvinceId;
    }

    public void setUid(String uid) {
        LogUtils2.infoWithTag(TAG,"setUid: " + uid);
        Storage.put("uid",uid);
        mUid = uid;
    }

    /**
     * Storage keeps the raw id while the field keeps the stripped form; getUserId() strips again
     * either way.
     */
    public void setUserId(String UserId) {
        LogUtils2.infoWithTag(TAG,"setUserId: " + UserId);
        Storage.put("userId",UserId);
        mUserId = replaceOnlyLetterAndNumber(UserId);
    }

    public void setUserImage(String userImage) {
        Storage.put("userImage",userImage);
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        Storage.put("userName",userName);
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        LogUtils2.infoWithTag(TAG,"setUserToken: " + (TextUtils.isEmpty(userToken) ? "" : "***"));
        Storage.put("userToken",userToken);
        this.mUserToken = userToken;
    }

    public void setVipDays(long vipDays) {
        LogUtils2.infoWithTag(TAG,"setVipDays: " + vipDays);
        Storage.put("vipDays",vipDays);
        this.vipDays = vipDays;
    }

    public void setVipValidDate(String vipValidDate) {
        LogUtils2.infoWithTag(TAG,"setVipValidDate: " + vipValidDate);
        Storage.put("vipValidDate",vipValidDate);
        this.vipValidDate = vipValidDate;
    }

    public void setWxUnionId(String wxUnionId) {
        Storage.put("wxUnionId",wxUnionId);
        this.wxUnionId = wxUnionId;
    }

    @Override
    public String toString() {
        // Reads fields directly, except auth, so lazily loaded values show null or 0 until their
        // getter has run on this instance.
        return "{" +
                "\"userProvinceId\":'" + provinceId + '\'' +
                ", \"userName\":'" + userName + '\'' +
                ", \"userImage\":'" + userImage + '\'' +
                ", \"vipDays\":" + vipDays +
                ", \"vipValidDate\":'" + vipValidDate + '\'' +
                ", \"auth\":" + getAuth() +
                ", \"continueType\":" + continueType +
                ", \"mUserId\":'" + mUserId + '\'' +
                ", \"mUid\":'" + mUid + '\'' +
                ", \"mUserToken\":'" + mUserToken + '\'' +
                ", \"memberId\":'" + memberId + '\'' +
                '}';
    }
}
