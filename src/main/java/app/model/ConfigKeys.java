/*
 * Defines the string keys under which user, operator and server settings are stored, and
 * UserProfile.loadFromCursor passes most of them to CursorHelper to fill its matching fields. Each
 * constant is a compile-time String, so the literal value, not the constant name, is what reaches
 * the cursor lookup. Numbered keys such as MODULE_ADDRESS2 are separate entries, each loaded into
 * its own field.
 */
package app.model;

public class ConfigKeys
{
  public final static String OPER_AAA_SRV_ADDRESS = "OperAAASrvAddress";
  public final static String OPER_AAA_SRV_ADDRESS2 = "OperAAASrvAddress2";
  public final static String OPER_AAA_SRV_ADDRESS3 = "OperAAASrvAddress3";
  public final static String MODULE_ADDRESS = "ModuleAddress";
  public final static String MODULE_ADDRESS2 = "ModuleAddress2";
  public final static String MSG_SRV_ADDRESS = "MsgSrvAddress";
  public final static String MSG_SRV_ADDRESS2 = "MsgSrvAddress2";
  /**
   * USER_STATUS, IS_OPER_OPENED, IS_OPER_LOGINED, IS_OPENED, IS_LOGINED and IS_FIRST_RUN are not
   * read by UserProfile.loadFromCursor.
   */
  public final static String USER_STATUS = "UserStatus";
  public final static String IS_OPER_OPENED = "IsOperOpened";
  public final static String IS_OPER_LOGINED = "IsOperLogined";  
  public final static String IS_OPENED = "IsOpened";
  public final static String IS_LOGINED = "IsLogined";  
  public final static String OPER_TOKEN = "OperToken";
  public final static String OPER_AUTH_INFO = "OperAuthInfo";
  public final static String BIND_STATUS = "BindStatus";
  public final static String BIND_TIMEOUT = "BindTimeout";
  public final static String PAY_AGENT_ADDRESS = "PayAgentAddress";
  public final static String PAY_AGENT_ADDRESS2 = "PayAgentAddress2";
  public final static String MARKET_ADDRESS = "MarketAddress";
  public final static String MARKET_ADDRESS2 = "MarketAddress2";
  public final static String DEFAULT_LAUNCHER_ACTION = "DefaultLauncherAction";
  public final static String DEFAULT_LAUNCHER_PARAM = "DefaultLauncherParam";
  public final static String IS_FIRST_RUN = "IsFirstRun";
  /**
   * CURRENT_TIME and ELAPSED_TIME hold numbers as text, and UserProfile.getServerTime parses both
   * with Long.parseLong; a stored value that is not a plain integer makes it return the local
   * clock.
   */
  public final static String CURRENT_TIME = "CurrentTime";
  public final static String ELAPSED_TIME = "ElapsedTime";
  public final static String MEMBER_CONTENT = "MemberContent";

  public final static String USER_ID = "UserID";
  public final static String CELLPHONE = "Cellphone";
  public final static String USER_GROUP = "UserGroup";
  public final static String USER_GROUP2 = "UserGroup2";
  public final static String USER_TOKEN = "UserToken";
  public final static String SERVER_AUTH = "ServerAuth";
  public final static String AAA_SRV_ADDRESS = "AAASrvAddress";
  public final static String AAA_SRV_ADDRESS2 = "AAASrvAddress2";
  public final static String AAA_SRV_ADDRESS3 = "AAASrvAddress3";
  public final static String EPG_SRV_ADDRESS = "EpgSrvAddress";
  public final static String EPG_SRV_ADDRESS2 = "EpgSrvAddress2";
  public final static String PLAY_SRV_ADDRESS = "PlaySrvAddress";
  public final static String PLAY_SRV_ADDRESS2 = "PlaySrvAddress2";
  public final static String UPGRADE_SRV_ADDRESS = "UpgradeSrvAddress";
  public final static String UPGRADE_SRV_ADDRESS2 = "UpgradeSrvAddress2";
  public final static String IMG_SRV_ADDRESS = "IMGSrvAddress";
  public final static String IMG_SRV_ADDRESS2 = "IMGSrvAddress2";
  public final static String SERVICE_ADDRESS = "ServiceAddress";
  public final static String DRM_SRV_ADDRESS = "DRMSrvAddress";
  public final static String DRM_SRV_ADDRESS2 = "DRMSrvAddress2";
  /**
   * The stored key is spelled DTAlogAdress, which differs from the constant name, and the value
   * must keep matching the stored column name exactly or the lookup names a different column.
   */
  public final static String DTA_LOG_ADDRESS = "DTAlogAdress";
  public final static String DTA_LOG_ADDRESS2 = "DTAlogAdress2";
  /**
   * FORCED_UPGRADE, BIND_STATUS and BIND_TIMEOUT are the only keys UserProfile reads through
   * CursorHelper.getInteger, and every other key it loads is read as a string.
   */
  public final static String FORCED_UPGRADE = "ForcedUpgrade";
  public final static String LOG_ADDRESS =  "LogAddress";
  public final static String LOG_ADDRESS2 =  "LogAddress2"; 
  public final static String SMALL_THIRD_ADDRESS ="SmallThirdAddress";
  public final static String SMALL_THIRD_ADDRESS2 ="SmallThirdAddress2";
  
}
