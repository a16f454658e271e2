package app.tordanix;

/**
 * Fields common to the OTT service requests that AuthenRequest posts; each goes out under the
 * protocol name noted, null as empty.
 */
public class BaseRequest2 {
    public String url = null;
    public String userId = null;      // UserID
    public String tvId = null;        // TVID
    public String tvProfile = null;   // TVProfile
    public String osProfile = null;   // OSProfile
    public String stbId = null;       // STBID
    public String sn = null;          // SN
    public String mac = null;         // MAC
    public String deviceModel = null; // DeviceModel
    public String userAccount = null; // PartnerUserAccount
    public String userPassword = null; // PartnerUserPassword
    public String userToken = null;   // PartnerUserToken
}
