/*
 * Supplies user identifiers: the two getters read the user bean from ConfigManager, while
 * initUserId returns the id stored under "PrisazoUserId" or else derives one from the Android ID
 * and MAC address, caps it at 32 characters and stores it.
 */
package com.brivetor.lib_common.utils;

import android.text.TextUtils;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.constant.ConfigManager;

import com.brivetor.utils.LogUtils2;
import app.channel.Storage;
import com.prisazo.core.utils.DeviceInfo;

public class UserIdUtil {
    

    public static String getCurrentId() {
        return ConfigManager.getUserBean().getCurrentId();
    }
    
    public static String getUserId() {
        return ConfigManager.getUserBean().getUserId();
    }


    public static String initUserId() {

        String localUserId = Storage.getString("PrisazoUserId", null);

        String userId = localUserId;

        LogUtils2.infoWithTag("UserIdUtil", "initUserId: localUserId = " + localUserId);


        // A stored user id is reused as is
        if(!TextUtils.isEmpty(localUserId)){
            return localUserId;
        }

        if(TextUtils.isEmpty(localUserId)) {
            String macAddress = DeviceInfo.getMacAddress(AppCommon.getInstance());
            String android_id = DeviceInfo.getAndroidId(AppCommon.getInstance());
            // The MAC is appended without colons, so Android ID "abc" and MAC "AA:BB" give
            // "abcAABB".
            userId = android_id;
            
            if(!TextUtils.isEmpty(macAddress)){
               userId += macAddress.replace(":","");
            }
        }
        
        // A device without an Android ID or a MAC takes the device id, which falls back to a
        // stored UUID.
        if(userId == null) userId = DeviceInfo.getDeviceId(AppCommon.getInstance());

        // The 32-character cap applies to every source, including the device id fallback.
        if(userId.length() > 32) userId = userId.substring(0,32);

        LogUtils2.infoWithTag("UserIdUtil", "initUserId: 最终用户id = " + userId);
        
        // Storing the result makes later calls return it unchanged from the early exit.
        Storage.put("PrisazoUserId", userId);

        return userId;
    }
}
