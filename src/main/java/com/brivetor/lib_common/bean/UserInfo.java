/*
 * Holds the signed-in user's profile and membership state, and persists each setter's value
 * through Storage under its own key. Getters refill empty or non-positive fields from Storage when
 * read. Token and member ID fall back further to a UserInfo deserialized from the JSON stored
 * under "MemberConfig". Membership depends on a non-empty member ID, and VIP status on a stored
 * auth level of at least 1. clean wipes the stored member data and releases MemberDelegate.
 */
package com.brivetor.lib_common.bean;

import android.text.TextUtils;
import android.util.Log;

import com.brivetor.utils.LogUtils2;

import com.google.gson.Gson;
import app.channel.Storage;
import com.brivetor.lib_member.delegate.MemberDelegate;

public class UserInfo {
    private String TAG = "UserInfo";

    /**
     * Starts as "999", so getProvinceId consults Storage only after the field has been set to
     * empty or null.
     */
    private String provinceId = "999";
    private String userName;
    private String userImage;
    private long vipDays;
    private String vipValidDate;
    private int continueType;
    private String mUserId;

    private String mUserToken;
    private String memberId;

    /**
     * 获取认证服务器用户信息
     */
    private UserInfo getMemberInfo() {
        String userInfoString = Storage.getString("MemberConfig", "");
        // Gson returns null for empty input, so a missing "MemberConfig" entry yields a blank
        // UserInfo instead of null.
        UserInfo info = new Gson().fromJson(userInfoString, UserInfo.class);
        if(info == null){
            info = new UserInfo();
        }
        return info;
    }

    /**
     * Each field is reset through its setter, so the Storage keys hold empty or zero values rather
     * than being removed; provinceId and userId are left untouched.
     */
    public void clean() {
       Log.i(TAG, "clean: ");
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
        MemberDelegate.getInstance().release();
    }

    /**
     * Kept in memory only, unlike the other fields, so it starts at 0 on each new instance.
     */
    private int mOrder;
    /**
     * Gives 0 for a non-member, and for a member gives 2 when auth is at least 1, otherwise 1; for
     * example, member ID "m1" with auth 0 gives 1.
     */
    public int getUserType() {
        if(!isMember()){
            return 0;
        }
        return isVIP()?2:1;
    }

    public void setOrderStatus(int order) {
        mOrder = order;
    }

    public int getOrderStatus() {
        return mOrder;
    }


    public long getVipDays() {
        // A zero or negative value, such as the 0 written by clean, triggers a re-read that falls
        // back to the in-memory value.
        if(vipDays <= 0){
            vipDays = Storage.getLong("vipDays", vipDays);
        }
        return vipDays;
    }

    public void setVipDays(long vipDays) {
        Log.i(TAG, "setVipDays: " + vipDays);
        Storage.put("vipDays", vipDays);
        this.vipDays = vipDays;
    }

    public String getVipValidDate() {
        // Always reads Storage, using the field only as the default when the key is absent.
        vipValidDate = Storage.getString("vipValidDate", vipValidDate);
        Log.i(TAG, "getVipValidDate: " + vipValidDate);
        return vipValidDate;
    }

    public void setVipValidDate(String vipValidDate) {
        Log.i(TAG, "setVipValidDate: " + vipValidDate);
        Storage.put("vipValidDate", vipValidDate);
        this.vipValidDate = vipValidDate;
    }

    public String getProvinceId() {
        if(TextUtils.isEmpty(provinceId)){
            provinceId = Storage.getString("userProvinceId", provinceId);
        }
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        Storage.put("userProvinceId", provinceId);
        this.provinceId = provinceId;
    }

    /**
     * Auth has no field; every call reads Storage, defaulting to 0.
     */
    public int getAuth() {
        return Storage.getInt("auth", 0);
    }

    public void setAuth(int auth) {
        Storage.put("auth", auth);
    }

    public String getUserName() {
        if(TextUtils.isEmpty(userName)){
            userName = Storage.getString("userName", userName);
        }
        return userName;
    }

    public void setUserName(String userName) {
        Storage.put("userName", userName);
        this.userName = userName;
    }

    public String getUserImage() {
        if(TextUtils.isEmpty(userImage)){
            userImage = Storage.getString("userImage", userImage);
        }
        return userImage;
    }

    public void setUserImage(String userImage) {
        Storage.put("userImage", userImage);
        this.userImage = userImage;
    }


    public int getContinueType() {
        if(continueType <= 0){
            continueType = Storage.getInt("continueType", continueType);
        }
        return continueType;
    }

    public void setContinueType(int continueType) {
        Storage.put("continueType", continueType);
        this.continueType = continueType;
    }


    public String getUserId() {
        if(TextUtils.isEmpty(mUserId)){
            // Defaults to an empty string, not to the current field value as the other getters do.
            mUserId = Storage.getString("userId", "");
        }
        return mUserId;
    }

    public void setUserId(String userId) {
        Log.i(TAG, "setUserId: " + userId);
        Storage.put("userId", userId);
        this.mUserId = userId;
    }

    public String getUserToken() {
        if(TextUtils.isEmpty(mUserToken)){
            mUserToken = Storage.getString("userToken", mUserToken);
        }
        // The MemberConfig fallback is cached in the field but not written back to Storage.
        if(TextUtils.isEmpty(mUserToken)){
            mUserToken = getMemberInfo().mUserToken;
        }
        // the token itself is not written to the log
        Log.i(TAG, "getUserToken: " + (TextUtils.isEmpty(mUserToken) ? "" : "***"));
        return mUserToken;
    }

    public void setUserToken(String userToken) {
        Log.i(TAG, "setUserToken: " + (TextUtils.isEmpty(userToken) ? "" : "***"));
        Storage.put("userToken", userToken);
        this.mUserToken = userToken;
    }

    public String getMemberId() {
        Log.i(TAG, "getMemberId: " + memberId);
        if(TextUtils.isEmpty(memberId)){
            memberId = Storage.getString("memberId", memberId);
        }
        Log.i(TAG, "getMemberId: spH:" + memberId);
        // Same two-level fallback as the token: field, then the "memberId" key, then the
        // MemberConfig JSON.
        if(TextUtils.isEmpty(memberId)){
            memberId = getMemberInfo().memberId;
        }
        Log.i(TAG, "getMemberId: MemberInfo:" + memberId);
        return memberId;
    }

    /**
     * Prefers the member ID and uses the user ID only when the member ID is empty.
     */
    public String getCurrentId() {
        String memberId = getMemberId();
        return !TextUtils.isEmpty(memberId) ? memberId : getUserId();
    }

    public void setMemberId(String memberId) {
        LogUtils2.i(TAG, "setMemberId: " + memberId);
        Storage.put("memberId", memberId);
        this.memberId = memberId;
    }

    /**
     * 是否是VIP用户
     */
    public boolean isVIP() {
        boolean isVip = getAuth() >= 1;
        return isVip;
    }
    /**
     * 是否是会员
     */
    public boolean isMember(){
        return !TextUtils.isEmpty(getMemberId());
    }

    /**
     * 是否是VIP且是会员
     */
    public boolean isVipAndMember() {
        boolean isVip = isVIP() && isMember();
        return isVip;
    }
    @Override
    public String toString() {
        // Prints in-memory fields as loaded so far, except auth, which is read from Storage;
        // fields no getter has filled show as null or their initial value.
        return "{" +
                "\"userProvinceId\":\'" + provinceId + '\'' +
                ", \"userName\":\'" + userName + '\'' +
                ", \"userImage\":\'" + userImage + '\'' +
                ", \"vipDays\":" + vipDays +
                ", \"vipValidDate\":\'" + vipValidDate + '\'' +
                ", \"auth\":" + getAuth() +
                ", \"continueType\":" + continueType +
                ", \"mUserId\":\'" + mUserId + '\'' +
                ", \"mUserToken\":\'" + mUserToken + '\'' +
                ", \"memberId\":\'" + memberId + '\'' +
                '}';
    }
}
