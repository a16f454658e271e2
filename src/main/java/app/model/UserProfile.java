/*
 * Holds a user's identity, tokens, server addresses and switches loaded from a settings cursor.
 * loadFromCursor fills nearly every field by passing a ConfigKeys name to CursorHelper, so it must
 * run before the getters return anything but null. getServerTime combines two of the loaded
 * strings with the device's boot-relative clock to estimate server time, and isBound reads the
 * loaded bind status. channelGroups and expireDates are separate containers that loadFromCursor
 * does not touch.
 */
package app.model;

import android.database.Cursor;
import android.os.SystemClock;

import com.brivetor.utils.LogUtils2;

import app.util.CursorHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class UserProfile
{
    public static final String LOG_TAG = "UserProfile";
    /**
     * The largest gap, 60000 ms (one minute), allowed between the local clock and the derived
     * server time for getServerTime to return the local clock instead.
     */
    public static final long SERVER_TIME_TOLERANCE_MS = 60000;


    /**
     * Every string and Integer field starts as null and is set only by loadFromCursor or by direct
     * assignment, since the class has no setters.
     */
    public String userId;
    public String cellphone;
    public String userGroup;
    public String userGroup2;
    public String userToken;
    public String serverAuth;
    /**
     * Numbered fields such as aaaSrvAddress2 and aaaSrvAddress3 are loaded from their own keys,
     * independent of the unnumbered field, and nothing here falls back from one to another.
     */
    public String aaaSrvAddress;
    public String aaaSrvAddress2;
    public String aaaSrvAddress3;
    public String epgSrvAddress;
    public String epgSrvAddress2;
    public String playSrvAddress;
    public String playSrvAddress2;
    public String upgradeSrvAddress;
    public String upgradeSrvAddress2;
    public String imgSrvAddress;
    public String imgSrvAddress2;
    public String serviceAddress;
    public String drmSrvAddress;
    public String drmSrvAddress2;
    public String dtaLogAddress;
    public String dtaLogAddress2;
    public Integer forcedUpgrade;
    public String logAddress;
    public String logAddress2;
    public String smallThirdAddress;
    public String smallThirdAddress2;
    public String operAaaSrvAddress;
    public String operAaaSrvAddress2;
    public String operAaaSrvAddress3;
    public String moduleAddress;
    public String moduleAddress2;
    public String msgSrvAddress;
    public String msgSrvAddress2;
    public String operToken;
    public Integer bindStatus;
    public Integer bindTimeout;
    public String payAgentAddress;
    public String payAgentAddress2;
    public String marketAddress;
    public String marketAddress2;
    public String defaultLauncherAction;
    public String defaultLauncherParam;
    public String operAuthInfo;
    /**
     * currentTime and elapsedTime stay as text here and are parsed to long only inside
     * getServerTime.
     */
    public String currentTime;
    public String elapsedTime;

    public String memberContent;


    public String getOperAaaSrvAddress3()
    {
        return operAaaSrvAddress3;
    }

    public String getOperAuthInfo()
    {
        return operAuthInfo;
    }

    public String getOperToken()
    {
        return operToken;
    }

    public String getPayAgentAddress()
    {
        return payAgentAddress;
    }

    public String getPayAgentAddress2()
    {
        return payAgentAddress2;
    }

    public String getPlaySrvAddress()
    {
        return playSrvAddress;
    }

    public String getPlaySrvAddress2()
    {
        return playSrvAddress2;
    }

    public String getServerAuth()
    {
        return serverAuth;
    }

    public String getServiceAddress()
    {
        return serviceAddress;
    }

    public String getSmallThirdAddress()
    {
        return smallThirdAddress;
    }

    public String getSmallThirdAddress2()
    {
        return smallThirdAddress2;
    }

    /**
     * Estimates the server's current time by adding the time elapsed on the boot clock to the
     * saved server time: serverTime = currentTime + elapsedRealtime() - elapsedTime. Example:
     * currentTime 1,000,000, elapsedTime 5,000 and elapsedRealtime 65,000 give 1,060,000. If the
     * system clock reads 1,080,000, the 20,000 ms gap is within tolerance and 1,080,000 is
     * returned; a reading of 1,200,000 is too far off, so 1,060,000 is returned.
     */
    public long getServerTime()
    {
        long serverTime;
        long currentSystemTime = System.currentTimeMillis();
        // Starting from the system clock means a null or non-numeric currentTime or elapsedTime,
        // which makes Long.parseLong throw, still yields a usable time.
        serverTime = currentSystemTime;
        try
        {
            LogUtils2.debug(LOG_TAG, "CurrentTime:" + currentTime + " ElapsedTime:" + elapsedTime);
            long servrElapsedTime = Long.parseLong(currentTime);
            long servrTtokenApplyElapsTime = Long.parseLong(elapsedTime);
            // elapsedRealtime counts milliseconds since boot, so the subtraction measures elapsed
            // time only if elapsedTime came from this same clock since the last boot.
            long localTtokenAccessElapsTime = SystemClock.elapsedRealtime();
            serverTime = servrElapsedTime + localTtokenAccessElapsTime - servrTtokenApplyElapsTime;
            long systemTime = System.currentTimeMillis();
            // the local clock is used while it stays within the tolerance of the derived server time
            if (Math.abs(systemTime - serverTime) <= SERVER_TIME_TOLERANCE_MS)
            {
                serverTime = systemTime;
            }
        }
        catch(Exception e)
        {
            // Any exception arises before serverTime is reassigned from the formula, so the method
            // returns the system time read at entry.
            LogUtils2.debug(LOG_TAG, "error occurs in getServerTime,because " + e.getMessage());
        }
        return serverTime;
    }

    public String getUpgradeSrvAddress()
    {
        return upgradeSrvAddress;
    }

    public String getUpgradeSrvAddress2()
    {
        return upgradeSrvAddress2;
    }

    public String getUserGroup()
    {
        return userGroup;
    }

    public String getUserGroup2()
    {
        return userGroup2;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserToken()
    {
        return userToken;
    }


    /**
     * Reads each field from the cursor in turn by its ConfigKeys name. Any Throwable stops the
     * remaining reads and is only printed, so fields assigned before the failure keep their new
     * values while later ones keep whatever they held before.
     */
    public void loadFromCursor(Cursor cursor)
    {
        try
        {
            userId = CursorHelper.getString(cursor, ConfigKeys.USER_ID);
            userGroup = CursorHelper.getString(cursor, ConfigKeys.USER_GROUP);
            userGroup2 = CursorHelper.getString(cursor, ConfigKeys.USER_GROUP2);
            userToken = CursorHelper.getString(cursor, ConfigKeys.USER_TOKEN);

            serverAuth = CursorHelper.getString(cursor, ConfigKeys.SERVER_AUTH);

            aaaSrvAddress = CursorHelper.getString(cursor, ConfigKeys.AAA_SRV_ADDRESS);
            aaaSrvAddress2 = CursorHelper.getString(cursor, ConfigKeys.AAA_SRV_ADDRESS2);
            aaaSrvAddress3 = CursorHelper.getString(cursor, ConfigKeys.AAA_SRV_ADDRESS3);
            epgSrvAddress = CursorHelper.getString(cursor, ConfigKeys.EPG_SRV_ADDRESS);
            epgSrvAddress2 = CursorHelper.getString(cursor, ConfigKeys.EPG_SRV_ADDRESS2);
            playSrvAddress = CursorHelper.getString(cursor, ConfigKeys.PLAY_SRV_ADDRESS);
            playSrvAddress2 = CursorHelper.getString(cursor, ConfigKeys.PLAY_SRV_ADDRESS2);
            upgradeSrvAddress = CursorHelper.getString(cursor, ConfigKeys.UPGRADE_SRV_ADDRESS);
            upgradeSrvAddress2 = CursorHelper.getString(cursor, ConfigKeys.UPGRADE_SRV_ADDRESS2);
            imgSrvAddress = CursorHelper.getString(cursor, ConfigKeys.IMG_SRV_ADDRESS);
            imgSrvAddress2 = CursorHelper.getString(cursor, ConfigKeys.IMG_SRV_ADDRESS2);
            serviceAddress = CursorHelper.getString(cursor, ConfigKeys.SERVICE_ADDRESS);
            drmSrvAddress = CursorHelper.getString(cursor, ConfigKeys.DRM_SRV_ADDRESS);
            drmSrvAddress2 = CursorHelper.getString(cursor, ConfigKeys.DRM_SRV_ADDRESS2);
            dtaLogAddress = CursorHelper.getString(cursor, ConfigKeys.DTA_LOG_ADDRESS);
            dtaLogAddress2 = CursorHelper.getString(cursor, ConfigKeys.DTA_LOG_ADDRESS2);
            // forcedUpgrade, bindStatus and bindTimeout are the only fields read through
            // getInteger, and every other field uses getString.
            forcedUpgrade = CursorHelper.getInteger(cursor, ConfigKeys.FORCED_UPGRADE);
            logAddress = CursorHelper.getString(cursor, ConfigKeys.LOG_ADDRESS);
            logAddress2 = CursorHelper.getString(cursor, ConfigKeys.LOG_ADDRESS2);
            smallThirdAddress = CursorHelper.getString(cursor, ConfigKeys.SMALL_THIRD_ADDRESS);
            smallThirdAddress2 = CursorHelper.getString(cursor, ConfigKeys.SMALL_THIRD_ADDRESS2);
            operAaaSrvAddress = CursorHelper.getString(cursor, ConfigKeys.OPER_AAA_SRV_ADDRESS);
            operAaaSrvAddress2 = CursorHelper.getString(cursor, ConfigKeys.OPER_AAA_SRV_ADDRESS2);
            operAaaSrvAddress3 = CursorHelper.getString(cursor, ConfigKeys.OPER_AAA_SRV_ADDRESS3);
            moduleAddress = CursorHelper.getString(cursor, ConfigKeys.MODULE_ADDRESS);
            moduleAddress2 = CursorHelper.getString(cursor, ConfigKeys.MODULE_ADDRESS2);
            msgSrvAddress = CursorHelper.getString(cursor, ConfigKeys.MSG_SRV_ADDRESS);
            msgSrvAddress2 = CursorHelper.getString(cursor, ConfigKeys.MSG_SRV_ADDRESS2);
            operToken = CursorHelper.getString(cursor, ConfigKeys.OPER_TOKEN);
            bindStatus = CursorHelper.getInteger(cursor, ConfigKeys.BIND_STATUS);
            bindTimeout = CursorHelper.getInteger(cursor, ConfigKeys.BIND_TIMEOUT);
            payAgentAddress = CursorHelper.getString(cursor, ConfigKeys.PAY_AGENT_ADDRESS);
            payAgentAddress2 = CursorHelper.getString(cursor, ConfigKeys.PAY_AGENT_ADDRESS2);
            marketAddress = CursorHelper.getString(cursor, ConfigKeys.MARKET_ADDRESS);
            marketAddress2 = CursorHelper.getString(cursor, ConfigKeys.MARKET_ADDRESS2);
            defaultLauncherAction = CursorHelper.getString(cursor, ConfigKeys.DEFAULT_LAUNCHER_ACTION);
            defaultLauncherParam = CursorHelper.getString(cursor, ConfigKeys.DEFAULT_LAUNCHER_PARAM);
            operAuthInfo = CursorHelper.getString(cursor, ConfigKeys.OPER_AUTH_INFO);
            currentTime = CursorHelper.getString(cursor, ConfigKeys.CURRENT_TIME);
            elapsedTime = CursorHelper.getString(cursor, ConfigKeys.ELAPSED_TIME);

            // cellphone and memberContent are read last, so a failure in any earlier read leaves
            // them unchanged.
            cellphone = CursorHelper.getString(cursor, ConfigKeys.CELLPHONE);
            memberContent = CursorHelper.getString(cursor, ConfigKeys.MEMBER_CONTENT);
        }
        catch(Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * True only when bindStatus equals 1. Because bindStatus is an Integer, calling this while it
     * is null, as on a fresh object, throws NullPointerException during unboxing.
     */
    public boolean isBound()
    {
        return (1 == bindStatus);
    }
    
    /**
     * Starts empty and is not filled by loadFromCursor, so callers add ChannelGroup entries
     * themselves.
     */
    public ArrayList<ChannelGroup> channelGroups = new ArrayList<ChannelGroup>();

    /**
     * Maps a string key to a Date; it starts empty, is not filled by loadFromCursor, and get
     * returns null for any absent key.
     */
    public HashMap<String, Date> expireDates = new HashMap<String, Date>();


    public String getAaaSrvAddress()
    {
        return aaaSrvAddress;
    }

    public String getAaaSrvAddress2()
    {
        return aaaSrvAddress2;
    }

    public String getAaaSrvAddress3()
    {
        return aaaSrvAddress3;
    }

    public Integer getBindTimeout()
    {
        return bindTimeout;
    }

    public String getCellphone()
    {
        return cellphone;
    }

    public String getDrmSrvAddress()
    {
        return drmSrvAddress;
    }

    public String getDrmSrvAddress2()
    {
        return drmSrvAddress2;
    }

    public String getDtaLogAddress()
    {
        return dtaLogAddress;
    }

    public String getDtaLogAddress2()
    {
        return dtaLogAddress2;
    }

    public String getDefaultLauncherAction()
    {
        return defaultLauncherAction;
    }

    public String getDefaultLauncherParam()
    {
        return defaultLauncherParam;
    }

    public String getEpgSrvAddress()
    {
        return epgSrvAddress;
    }

    public String getEpgSrvAddress2()
    {
        return epgSrvAddress2;
    }

    public Integer getForcedUpgrade()
    {
        return forcedUpgrade;
    }

    public String getImgSrvAddress()
    {
        return imgSrvAddress;
    }

    public String getImgSrvAddress2()
    {
        return imgSrvAddress2;
    }

    public String getLogAddress()
    {
        return logAddress;
    }

    public String getLogAddress2()
    {
        return logAddress2;
    }

    public String getMarketAddress()
    {
        return marketAddress;
    }

    public String getMarketAddress2()
    {
        return marketAddress2;
    }

    public String getModuleAddress()
    {
        return moduleAddress;
    }

    public String getModuleAddress2()
    {
        return moduleAddress2;
    }

    public String getMsgSrvAddress()
    {
        return msgSrvAddress;
    }

    public String getMsgSrvAddress2()
    {
        return msgSrvAddress2;
    }

    public String getOperAaaSrvAddress()
    {
        return operAaaSrvAddress;
    }

    public String getOperAaaSrvAddress2()
    {
        return operAaaSrvAddress2;
    }

}
