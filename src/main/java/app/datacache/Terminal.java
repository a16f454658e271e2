/*
 * Plain data holder for the terminal's login result and server addresses. DataCacheManager keeps
 * it as its current terminal, saves it to terminal.json and loads it back. Most fields are
 * strings, many in numbered sets such as aaaSrvAddress, aaaSrvAddress2 and aaaSrvAddress3. Each
 * member of a set is a separately stored field, and nothing here chooses between them. The
 * constructor sets the two bind values, and toString renders most fields for logging.
 */
package app.datacache;

import com.brivetor.utils.LogUtils2;

/**
 * Fields are public and the accessors do no checks, so any code may change a value directly
 * without a setter; setMemberContent is the only accessor that adds behaviour.
 */
public class Terminal {
    public String getModuleAddress2() {
        return this.moduleAddress2;
    }

    public void setOperAaaSrvAddress3(String operAaaSrvAddress3) {
        this.operAaaSrvAddress3 = operAaaSrvAddress3;
    }

    public String getMsgSrvAddress() {
        return this.msgSrvAddress;
    }

    public void setPayAgentAddress(String payAgentAddress) {
        this.payAgentAddress = payAgentAddress;
    }

    public String getMsgSrvAddress2() {
        return this.msgSrvAddress2;
    }

    public void setPayAgentAddress2(String payAgentAddress2) {
        this.payAgentAddress2 = payAgentAddress2;
    }

    public String getOperAaaSrvAddress() {
        return this.operAaaSrvAddress;
    }

    public void setPlaySrvAddress(String playSrvAddress) {
        this.playSrvAddress = playSrvAddress;
    }

    public String getOperAaaSrvAddress2() {
        return this.operAaaSrvAddress2;
    }

    public void setPlaySrvAddress2(String playSrvAddress2) {
        this.playSrvAddress2 = playSrvAddress2;
    }

    /**
     * The operAaaSrvAddress set is stored independently of the aaaSrvAddress set; setting a member
     * of one never touches the other.
     */
    public String getOperAaaSrvAddress3() {
        return this.operAaaSrvAddress3;
    }

    public void setServerAuth(String serverAuth) {
        this.serverAuth = serverAuth;
    }

    public String getPayAgentAddress() {
        return this.payAgentAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getPayAgentAddress2() {
        return this.payAgentAddress2;
    }

    public void setSmallThirdAddress(String smallThirdAddress) {
        this.smallThirdAddress = smallThirdAddress;
    }

    public String getPlaySrvAddress() {
        return this.playSrvAddress;
    }

    public void setSmallThirdAddress2(String smallThirdAddress2) {
        this.smallThirdAddress2 = smallThirdAddress2;
    }

    public String getPlaySrvAddress2() {
        return this.playSrvAddress2;
    }

    public void setUpgradeSrvAddress(String upgradeSrvAddress) {
        this.upgradeSrvAddress = upgradeSrvAddress;
    }

    public String getServerAuth() {
        return this.serverAuth;
    }

    public void setUpgradeSrvAddress2(String upgradeSrvAddress2) {
        this.upgradeSrvAddress2 = upgradeSrvAddress2;
    }

    public String getServiceAddress() {
        return this.serviceAddress;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public String getSmallThirdAddress() {
        return this.smallThirdAddress;
    }

    public void setUserGroup2(String userGroup2) {
        this.userGroup2 = userGroup2;
    }

    public String getSmallThirdAddress2() {
        return this.smallThirdAddress2;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUpgradeSrvAddress() {
        return this.upgradeSrvAddress;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUpgradeSrvAddress2() {
        return this.upgradeSrvAddress2;
    }

    public String getUserGroup() {
        return this.userGroup;
    }

    public String getUserGroup2() {
        return this.userGroup2;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserToken() {
        return this.userToken;
    }

    /**
     * Has no body, so a call leaves every field as it was; DataCacheManager.initCache calls it on
     * its current terminal, including one just loaded from file.
     */
    public void reset() {
    }

    public void setAaaSrvAddress(String aaaSrvAddress) {
        this.aaaSrvAddress = aaaSrvAddress;
    }

    public void setAaaSrvAddress2(String aaaSrvAddress2) {
        this.aaaSrvAddress2 = aaaSrvAddress2;
    }

    public void setAaaSrvAddress3(String aaaSrvAddress3) {
        this.aaaSrvAddress3 = aaaSrvAddress3;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setBindTimeout(int bindTimeout) {
        this.bindTimeout = bindTimeout;
    }

    public String getAaaSrvAddress() {
        return this.aaaSrvAddress;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAaaSrvAddress2() {
        return this.aaaSrvAddress2;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getAaaSrvAddress3() {
        return this.aaaSrvAddress3;
    }

    public void setDrmSrvAddress(String drmSrvAddress) {
        this.drmSrvAddress = drmSrvAddress;
    }

    public int getBindStatus() {
        return this.bindStatus;
    }

    public void setDrmSrvAddress2(String drmSrvAddress2) {
        this.drmSrvAddress2 = drmSrvAddress2;
    }

    public int getBindTimeout() {
        return this.bindTimeout;
    }

    public void setDtaLogAddress(String dtaLogAddress) {
        this.dtaLogAddress = dtaLogAddress;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDtaLogAddress2(String dtaLogAddress2) {
        this.dtaLogAddress2 = dtaLogAddress2;
    }

    public String getCurrentTime() {
        return this.currentTime;
    }

    public void setDefaultLauncherAction(String defaultLauncherAction) {
        this.defaultLauncherAction = defaultLauncherAction;
    }

    public String getDrmSrvAddress() {
        return this.drmSrvAddress;
    }

    public void setDefaultLauncherParam(String defaultLauncherParam) {
        this.defaultLauncherParam = defaultLauncherParam;
    }

    public String getDrmSrvAddress2() {
        return this.drmSrvAddress2;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getDtaLogAddress() {
        return this.dtaLogAddress;
    }

    public void setEpgSrvAddress(String epgSrvAddress) {
        this.epgSrvAddress = epgSrvAddress;
    }

    public String getDtaLogAddress2() {
        return this.dtaLogAddress2;
    }

    public void setEpgSrvAddress2(String epgSrvAddress2) {
        this.epgSrvAddress2 = epgSrvAddress2;
    }

    public String getDefaultLauncherAction() {
        return this.defaultLauncherAction;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getDefaultLauncherParam() {
        return this.defaultLauncherParam;
    }

    /**
     * forcedUpgrade is an Integer, so unlike bindStatus and bindTimeout it can hold null; a caller
     * that unboxes getForcedUpgrade into an int gets a NullPointerException while it is unset.
     */
    public void setForcedUpgrade(Integer forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
    }

    public String getElapsedTime() {
        return this.elapsedTime;
    }

    public void setImgSrvAddress(String imgSrvAddress) {
        this.imgSrvAddress = imgSrvAddress;
    }

    public String getEpgSrvAddress() {
        return this.epgSrvAddress;
    }

    public void setImgSrvAddress2(String imgSrvAddress2) {
        this.imgSrvAddress2 = imgSrvAddress2;
    }

    public String getEpgSrvAddress2() {
        return this.epgSrvAddress2;
    }

    public void setLogAddress(String logAddress) {
        this.logAddress = logAddress;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public void setLogAddress2(String logAddress2) {
        this.logAddress2 = logAddress2;
    }

    public Integer getForcedUpgrade() {
        return this.forcedUpgrade;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public String getImgSrvAddress() {
        return this.imgSrvAddress;
    }

    public void setMarketAddress2(String marketAddress2) {
        this.marketAddress2 = marketAddress2;
    }

    public String getImgSrvAddress2() {
        return this.imgSrvAddress2;
    }

    public void setMemberContent(String memberContent) {
        // Logs the full value at info level under the "Terminal" tag on every call, including
        // null.
        LogUtils2.info("Terminal", "setMemberContent,memberContent=" + memberContent);
        this.memberContent = memberContent;
    }

    /**
     * Builds one line of label='value' pairs, with numbers and forcedUpgrade left unquoted and
     * null fields printed as null; userToken and serverAuth appear in full. authCode, deviceId and
     * memberContent are left out. Labels are spelled differently from field names, for example
     * DTAlogAdress for dtaLogAddress and IMGSrvAddress for imgSrvAddress, so search logs by the
     * label.
     */
    @Override
    public String toString() {
        // Pairs follow the field declaration order from userToken to elapsedTime; a new field
        // shows in log output only if it is also added here by hand.
        return "Terminal{UserToken='" + this.userToken + "', ServerAuth='" + this.serverAuth + "', UserID='" + this.userId + "', UserGroup='" + this.userGroup + "', AAASrvAddress='" + this.aaaSrvAddress + "', AAASrvAddress2='" + this.aaaSrvAddress2 + "', EpgSrvAddress='" + this.epgSrvAddress + "', EpgSrvAddress2='" + this.epgSrvAddress2 + "', PlaySrvAddress='" + this.playSrvAddress + "', PlaySrvAddress2='" + this.playSrvAddress2 + "', UpgradeSrvAddress='" + this.upgradeSrvAddress + "', UpgradeSrvAddress2='" + this.upgradeSrvAddress2 + "', IMGSrvAddress='" + this.imgSrvAddress + "', ServiceAddress='" + this.serviceAddress + "', DRMSrvAddress='" + this.drmSrvAddress + "', DRMSrvAddress2='" + this.drmSrvAddress2 + "', DTAlogAdress='" + this.dtaLogAddress + "', DTAlogAdress2='" + this.dtaLogAddress2 + "', ForcedUpgrade=" + this.forcedUpgrade + ", UserGroup2='" + this.userGroup2 + "', LogAddress='" + this.logAddress + "', LogAddress2='" + this.logAddress2 + "', SmallThirdAddress='" + this.smallThirdAddress + "', SmallThirdAddress2='" + this.smallThirdAddress2 + "', AAASrvAddress3='" + this.aaaSrvAddress3 + "', IMGSrvAddress2='" + this.imgSrvAddress2 + "', OperAAASrvAddress='" + this.operAaaSrvAddress + "', OperAAASrvAddress2='" + this.operAaaSrvAddress2 + "', OperAAASrvAddress3='" + this.operAaaSrvAddress3 + "', ModuleAddress='" + this.moduleAddress + "', ModuleAddress2='" + this.moduleAddress2 + "', MsgSrvAddress='" + this.msgSrvAddress + "', MsgSrvAddress2='" + this.msgSrvAddress2 + "', BindStatus=" + this.bindStatus + ", BindTimeout=" + this.bindTimeout + ", PayAgentAddress='" + this.payAgentAddress + "', PayAgentAddress2='" + this.payAgentAddress2 + "', MarketAddress='" + this.marketAddress + "', MarketAddress2='" + this.marketAddress2 + "', DefaultLauncherAction='" + this.defaultLauncherAction + "', DefaultLauncherParam='" + this.defaultLauncherParam + "', CurrentTime='" + this.currentTime + "', ElapsedTime='" + this.elapsedTime + "'}";
    }

    public String getLogAddress() {
        return this.logAddress;
    }

    public void setModuleAddress(String moduleAddress) {
        this.moduleAddress = moduleAddress;
    }

    public String getLogAddress2() {
        return this.logAddress2;
    }

    public void setModuleAddress2(String moduleAddress2) {
        this.moduleAddress2 = moduleAddress2;
    }

    public String getMarketAddress() {
        return this.marketAddress;
    }

    public void setMsgSrvAddress(String msgSrvAddress) {
        this.msgSrvAddress = msgSrvAddress;
    }

    public String getMarketAddress2() {
        return this.marketAddress2;
    }

    public void setMsgSrvAddress2(String msgSrvAddress2) {
        this.msgSrvAddress2 = msgSrvAddress2;
    }

    public String getMemberContent() {
        return this.memberContent;
    }

    public void setOperAaaSrvAddress(String operAaaSrvAddress) {
        this.operAaaSrvAddress = operAaaSrvAddress;
    }

    public String getModuleAddress() {
        return this.moduleAddress;
    }

    public void setOperAaaSrvAddress2(String operAaaSrvAddress2) {
        this.operAaaSrvAddress2 = operAaaSrvAddress2;
    }

    public String userToken;
    public String serverAuth;
    public String userId;
    public String userGroup;
    public String aaaSrvAddress;
    public String aaaSrvAddress2;
    public String epgSrvAddress;
    public String epgSrvAddress2;
    public String playSrvAddress;
    public String playSrvAddress2;
    public String upgradeSrvAddress;
    public String upgradeSrvAddress2;
    public String imgSrvAddress;
    public String serviceAddress;
    public String drmSrvAddress;
    public String drmSrvAddress2;
    public String dtaLogAddress;
    public String dtaLogAddress2;
    public Integer forcedUpgrade;
    public String userGroup2;
    public String logAddress;
    public String logAddress2;
    public String smallThirdAddress;
    public String smallThirdAddress2;
    public String aaaSrvAddress3;
    public String imgSrvAddress2;
    public String operAaaSrvAddress;
    public String operAaaSrvAddress2;
    public String operAaaSrvAddress3;
    public String moduleAddress;
    public String moduleAddress2;
    public String msgSrvAddress;
    public String msgSrvAddress2;
    /**
     * bindTimeout is the only field whose starting value, 30, differs from the Java default.
     */
    public int bindStatus;
    public int bindTimeout;
    public String payAgentAddress;
    public String payAgentAddress2;
    public String marketAddress;
    public String marketAddress2;
    public String defaultLauncherAction;
    public String defaultLauncherParam;
    /**
     * currentTime and elapsedTime are kept as strings and nothing here parses them, so they keep
     * whatever format the setter was given.
     */
    public String currentTime;
    public String elapsedTime;
    /**
     * These three fields come after elapsedTime and are exactly the ones toString leaves out.
     */
    public String authCode;
    public String deviceId;
    public String memberContent;

    /**
     * The null assignments and bindStatus = 0 repeat Java's defaults, so a Terminal built here
     * differs from an all-default one only in bindTimeout.
     */
    public Terminal() {
        this.bindStatus = 0;
        this.bindTimeout = 30;
        this.currentTime = null;
        this.elapsedTime = null;
        this.authCode = null;
        this.deviceId = null;
        this.memberContent = null;
    }
}
