/*
 * Implements the authentication calls as prepare, send and post-process chains of public
 * overridable methods, with the network work handed to an AuthenRequest responder. Logon and
 * operator logon try up to three and five request variants, skip any URL already in the shared
 * fail list, and record success in logonFlag and operLogonFlag so later calls return success
 * without a request. A successful logon copies server addresses and tokens into the cached
 * Terminal and updates the OSS URL list and the stored user id. Token results are merged into the
 * cached ProgramInfo. Error-code mapping, bind, unbind and password requests go to the terminal's
 * AAA address, which afterLogon fills in.
 */
package app.tordanix;

import app.model2.ApiResult;
import app.model2.VideoInfo;
import auth.service.AuthService;
import auth.service.OperAuthService;
import com.lanvezo.ott.manager.authen.impl.FailListV2;
import com.brivetor.utils.LogUtils2;
import app.config.AuthConfig;
import app.config.DefaultConfig;
import app.config.SysConfig;
import app.config.UserInfo2;
import app.datacache.DataCacheManager;
import app.datacache.ProgramInfo;
import app.datacache.Terminal;
import app.device.OttContext;
import errorcode.ErrorCodeProxy;
import app.model.Credentials;
import app.model.DeviceInfo;
import qos.QosProxy;
import app.util.JsonUtils;
import app.util.StringUtils;

public class AuthenServiceImpl implements AuthService {

	/**
	 * Type codes for logResultCode that choose between two QoS event sets; afterLogon reports with
	 * TYPE_SUB.
	 */
	public final static int TYPE_MAIN = 0;
	public final static int TYPE_SUB = 1;

	public final String LOG_TAG = "AuthenServiceImpl";

	public final String LOGON_PATH = "/OttService/Logon";
	public final String CHANGE_PWD_PATH = "/OttService/ModUserPwd";
	public final String ERROR_CODE_MAPPING_PATH = "/OttService/GetErrorCodeMapping";
	public final String BIND_ACCOUNT_PATH = "/OttService/BindAccount";
	public final String UNBIND_ACCOUNT_PATH = "/OttService/UnbindAccount";

	/**
	 * Sends every network request; it is created by initLogonHandler, the last step of the
	 * constructor, so an override of that method installs a different responder.
	 */
	public OperAuthService responder = null;
	public AuthConfig serverConfig = null;
	public OttContext deviceInfo = null;
	public DataCacheManager session = null;
	/**
	 * Holds the URLs that failed during one retry loop; each loop clears it before and after, so
	 * failures never carry over between calls. doLogon, doOperLogon and changeUserPassword share
	 * it, so loops running at the same time on one instance would see each other's entries.
	 */
	public FailListV2 failList = null;
	public UserInfo2 userConfig = null;
	/**
	 * Set only after a successful logon and never reset in this class; while it is true, logon
	 * skips the network unless it is forced with Boolean true.
	 */
	public boolean logonFlag = false;
	/**
	 * Same role for operLogon, which has no force option.
	 */
	public boolean operLogonFlag = false;

	/**
	 * Fetches the singleton config, device context and cache once; later requests read device and
	 * user data through these fields, apart from the places that call UserInfo2.getInstance()
	 * directly.
	 */
	public AuthenServiceImpl() {
		serverConfig = AuthConfig.getInstance();
		userConfig = UserInfo2.getInstance();
		deviceInfo = OttContext.getInstance();
		session = DataCacheManager.getInstance();
		failList = new FailListV2();
		initLogonHandler();
	}

	public void initLogonHandler() {
		responder = new AuthenRequest();
	}

	/**
	 * Returning false makes getAuthState succeed without any request unless this method is
	 * overridden.
	 */
	public boolean needOperToken() {
		return false;
	}

	/**
	 * Runs preOperToken, sendOperTokenRequest and afterOperToken in that order only when
	 * needOperToken is true; otherwise it returns a fresh success result.
	 */
	@Override
	public ApiResult getAuthState(Object state, int connRetry) {
		Object req;
		ApiResult ret;

		LogUtils2.debug(LOG_TAG, "enter updateOperToken");

		if (needOperToken()) {
			req = preOperToken(state);

			ret = sendOperTokenRequest(req, connRetry);

			afterOperToken(ret, req);

		} else {
			ret = new ApiResult();
			ret.markSuccess();
		}

		LogUtils2.debug(LOG_TAG, "leave updateOperToken");

		return ret;
	}

	/**
	 * Returning true would make updateTerminalInfo rewrite the cached token fields even when none
	 * of them changed.
	 */
	public boolean isForceUpdate() {
		return false;
	}

	/**
	 * Fetches the error-code mapping and writes it to the mapping file; fetchErrorCodeMapping
	 * catches its own errors, so if writing the file throws, the fetched result is still returned.
	 */
	@Override
	public ApiResult getPolicy(Object param, int connRetry) {
		Object req;

		ApiResult ret = null;

		try {
			req = preQuery(param);

			ret = fetchErrorCodeMapping(req, connRetry);

			saveErrorCodeMapping(ret, req);

		} catch (Throwable e) {

			e.printStackTrace();

		}

		return ret;

	}

	/**
	 * Logs on and, on success, marks the app as started and calls notifyProfileChanged; a cached
	 * logon also counts as success, so both side effects repeat on every call after the first
	 * success.
	 */
	@Override
	public ApiResult authDevice(Object account2, int connRetry) {
		Object req;

		ApiResult ret;

		LogUtils2.debug(LOG_TAG, "enter login start 1");

		ret = logon(account2, connRetry);

		if (ret.isSuccess()) {

			// set app start flag
			session.setOttStarted(true);

			notifyProfileChanged();
		}

		return ret;
	}

	/**
	 * Delegates to unbindAccount, which returns a server-error result rather than throwing.
	 */
	@Override
	public ApiResult getOrderInfo(Object param, int connRetry) {
		ApiResult ret = null;

		try {
			ret = unbindAccount(param, connRetry);

		} catch (Throwable e) {

			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Same logon path as authDevice, but on success it only sets the session's opened flag.
	 */
	@Override
	public ApiResult getAccountInfo(Object account, int retry) {
		ApiResult resp;

		resp = logon(account, retry);
		if (resp.isSuccess()) {
			session.setOpened(true);
		}

		return resp;
	}

	/**
	 * Example: a first call with a DeviceInfo logs on; a second call with that DeviceInfo returns
	 * a new success result without contacting a server, while Boolean.TRUE repeats the full
	 * request. Boolean.FALSE or null does not force. A Boolean argument carries no credentials, so
	 * the forced request uses the stored account and password.
	 */
	public ApiResult logon(Object param, int connRetry) {
		Object req;

		Boolean forceLogon;

		ApiResult ret;

		LogUtils2.debug(LOG_TAG, "enter logon, logon flag is " + logonFlag);

		// a Boolean parameter forces a new logon
		forceLogon = false;

		if ((param != null) && (param instanceof Boolean)) {

			forceLogon = (Boolean) param;
		}

		if (!logonFlag || forceLogon) {

			req = preLogon(param);

			ret = doLogon(req, connRetry);

			// afterLogon also runs on failure, so a QoS event is reported for failed attempts as
			// well.
			afterLogon(ret, req);

			if (ret.isSuccess()) {

				logonFlag = true;
			}

		} else {
			ret = new ApiResult();
			ret.markSuccess();
		}

		LogUtils2.debug(LOG_TAG, "leave logon : return " + ret);

		return ret;
	}

	/**
	 * Hook that returns its argument unchanged; whatever it returns is what buildLogonRequest and
	 * afterLogon receive.
	 */
	public Object preLogon(Object param) {

		return param;
	}

	/**
	 * Builds requests for idx 1, 2 and 3 and stops at the first return code 0; a URL that fails
	 * goes into failList, so a URL repeated by the fallback in buildLogonRequest is tried only
	 * once. Example: with base URLs 0 and 2 set and 1 blank, idx 1 tries URL 0 and fails, idx 2
	 * falls back to URL 0 and is skipped, and idx 3 tries URL 2. The result of the last request
	 * sent is returned.
	 */
	public ApiResult doLogon(Object req, int connRetry) {
		ApiResult ret;
		LogonRequest logonReq;
		String url;
		int idx;

		LogUtils2.debug(LOG_TAG, "call doLogon");

		// Preset to a server error so that a loop that sends nothing still reports failure.
		ret = new ApiResult();
		ret.markServerError();

		// failed server list clear
		failList.clear();

		for (idx = 1; idx < 4; idx++) {
			logonReq = (LogonRequest) this.buildLogonRequest(idx, req);

			url = logonReq.url;

			// if server is not empty
			if (url.length() > 0) {
				// if this server not failed
				if (!failList.in(url)) {
					ret = responder.logon2(logonReq, connRetry);

					// if logon success then break
					if (ret.getRetCode() == 0) {

						break;
					}

					LogUtils2.debug(LOG_TAG, "logon failed, try again");

					failList.add(url);
				}

			} else if (-1 == ret.getRetCode()) {

				ret.markServerError();
			}
		}

		// failed server list clear
		failList.clear();

		LogUtils2.debug(LOG_TAG, "leave doLogon");

		return ret;
	}

	/**
	 * Builds the request for slot idx-1 of the OSS base URL list and falls back to slot 0 when
	 * that slot is blank. A DeviceInfo argument supplies the credentials, with the UUID as account
	 * and the IMEI as password; when that leaves the account blank, the stored account and
	 * password replace both.
	 */
	public Object buildLogonRequest(int idx, Object param) {
		LogonRequest req;
		DeviceInfo devInf;
		String url;

		req = new LogonRequest();

		// prepare url
		url = StringUtils.nullToEmpty(serverConfig.getOssBaseUrl(idx - 1));
		if (StringUtils.isBlank(url)) {
			url = StringUtils.nullToEmpty(serverConfig.getOssBaseUrl(0));
		}
		// LOGON_PATH is always appended, so the URL is never empty, even when both base URLs are
		// null.
		req.url = url + LOGON_PATH;

		// init request
		req.brandCode = deviceInfo.getBrandCode();
		req.model = deviceInfo.getModel();
		req.ottUserId = deviceInfo.getUserId();
		req.encodedMac = deviceInfo.getEncodedMac();
		req.accountName = deviceInfo.getAccountName();

		req.userId = StringUtils.nullToEmpty(userConfig.getUserId());
		req.productId = StringUtils.nullToEmpty(deviceInfo.getProductId());

		// With custom login off, the request carries fixed login-mode and identity-type values;
		// otherwise both keep the values LogonRequest starts with.
		if (!DefaultConfig.getInstance().isCustomLogin()) {
			req.loginMode = "0";
			req.identityType = "1";
		}

		if ((param != null) && (param instanceof DeviceInfo)) {

			devInf = (DeviceInfo) param;

			req.account = StringUtils.nullToEmpty(devInf.getUuid());
			req.password = StringUtils.nullToEmpty(devInf.getImei());
		}

		// if account empty
		if (StringUtils.isBlank(req.account)) {
			req.account = StringUtils.nullToEmpty(this.getUserAccount());
			req.password = StringUtils.nullToEmpty(this.getUserPassword());
		}

		// The terminal id is the cached ProgramInfo content id, which updateTerminalInfo sets from
		// a token's secret.
		req.terminalId = StringUtils.nullToEmpty(getTerminalId(false));
		req.logonUrl = session.getPermanentKey();

		req.extendParam = StringUtils.nullToEmpty(getExtendParam());

		return req;
	}

	/**
	 * Reports the result code as a TYPE_SUB QoS event, then on code 0 copies every address, token
	 * and flag from the LogonResult into the cached Terminal; on failure nothing in the cache
	 * changes.
	 */
	public void afterLogon(ApiResult resp, Object param) {
		Terminal term;
		LogonResult result;
		String oldUserId;
		String newUserId;

		LogUtils2.debug(LOG_TAG, "call afterLogon");

		int retCode = resp.getRetCode();

		logResultCode(TYPE_SUB, retCode);

		term = session.getTerminal();

		if (retCode == 0) {
			// Assumes that a code-0 response carries a LogonResult; any other object throws
			// ClassCastException out of afterLogon and logon.
			result = (LogonResult) resp.getResultObj();

			// update terminal info
			term.setUserId(result.getUserId());
			term.setUserGroup(result.getUserGroup());
			term.setUserToken(result.getUserToken());

			term.setAaaSrvAddress(result.getAaaSrvAddress());
			term.setAaaSrvAddress2(result.getAaaSrvAddress2());
			term.setAaaSrvAddress3(result.getAaaSrvAddress3());

			term.setEpgSrvAddress(result.getEpgSrvAddress());
			term.setEpgSrvAddress2(result.getEpgSrvAddress2());

			term.setPlaySrvAddress(result.getPlaySrvAddress());
			term.setPlaySrvAddress2(result.getPlaySrvAddress2());

			term.setUpgradeSrvAddress(result.getUpgradeSrvAddress());
			term.setUpgradeSrvAddress2(result.getUpgradeSrvAddress2());

			term.setImgSrvAddress(result.getImgSrvAddress());
			term.setImgSrvAddress2(result.getImgSrvAddress2());

			term.setServiceAddress(result.getServiceAddress());

			term.setDrmSrvAddress(result.getDrmSrvAddress());
			term.setDrmSrvAddress2(result.getDrmSrvAddress2());

			term.setDtaLogAddress(result.getDtaLogAddress());
			term.setDtaLogAddress2(result.getDtaLogAddress2());

			term.setForcedUpgrade(result.getForcedUpgrade());
			term.setUserGroup2(result.getUserGroup2());

			term.setLogAddress(result.getLogAddress());
			term.setLogAddress2(result.getLogAddress2());

			term.setSmallThirdAddress(result.getSmallThirdAddress());
			term.setSmallThirdAddress2(result.getSmallThirdAddress2());

			term.setOperAaaSrvAddress(result.getOperAaaSrvAddress());
			term.setOperAaaSrvAddress2(result.getOperAaaSrvAddress2());
			term.setOperAaaSrvAddress3(result.getOperAaaSrvAddress3());

			term.setModuleAddress(result.getModuleAddress());
			term.setModuleAddress2(result.getModuleAddress2());

			term.setMsgSrvAddress(result.getMsgSrvAddress());
			term.setMsgSrvAddress2(result.getMsgSrvAddress2());

			term.setPayAgentAddress(result.getPayAgentAddress());
			term.setPayAgentAddress2(result.getPayAgentAddress2());

			term.setMarketAddress(result.getMarketAddress());
			term.setMarketAddress2(result.getMarketAddress2());

			term.setDefaultLauncherAction(result.getDefaultLauncherAction());
			term.setDefaultLauncherParam(result.getDefaultLauncherParam());
			term.setAuthCode(result.getAuthCode());
			term.setDeviceId(result.getDeviceId());
			term.setMemberContent(JsonUtils.toJson(result.getMemberContent()));

			// update server list
			serverConfig.setOssBaseUrl(0, term.getAaaSrvAddress());
			serverConfig.setOssBaseUrl(2, term.getAaaSrvAddress2());

			// update user-id in user-config
			try {
				// Errors here are printed and ignored, so the credential and server-time updates
				// below still run.
				oldUserId = StringUtils.nullToEmpty(UserInfo2.getInstance()
						.getUserId());
				newUserId = StringUtils.nullToEmpty(result.getUserId());

				if (!newUserId.equals(oldUserId)) {

					// set user id
					UserInfo2.getInstance().setUserId(newUserId);

					LogUtils2.debug(LOG_TAG, "update user id after logon : old is "
							+ oldUserId + ", new is " + newUserId);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}

			// Stores the same UUID/IMEI pair that buildLogonRequest sent, so a later logon without
			// a DeviceInfo reuses it through getUserAccount and getUserPassword.
			if (param instanceof DeviceInfo) {
				DeviceInfo devInfo = (DeviceInfo) param;

				if (StringUtils.isNotBlank(devInfo.getUuid())) {
					saveUserCredentials(
							StringUtils.nullToEmpty(devInfo.getUuid()),
							StringUtils.nullToEmpty(devInfo.getImei()));
				}
			}

			// update server-time
			term.setCurrentTime(result.getCurrentTime());
			term.setElapsedTime(result.getElapsedTime());
		}
	}

	/**
	 * Maps the listed negative result codes to QoS event ids and picks the main or the sub event
	 * by type; -1, -95 and -93 share one event, and -94 has its own. Any other code, including 0,
	 * sends nothing, and so does a type other than TYPE_MAIN or TYPE_SUB.
	 */
	public void logResultCode(int type, int retCode) {
		switch (retCode) {
		case -1:
		case -95:
		case -93:
			if (type == TYPE_MAIN) {
				QosProxy.getInstance().sendEvent("000100", null);

			} else if (TYPE_SUB == type) {
				QosProxy.getInstance().sendEvent("010100", null);
			}

			break;

		case -94:
			if (type == TYPE_MAIN) {
				QosProxy.getInstance().sendEvent("000101", null);

			} else if (TYPE_SUB == type) {
				QosProxy.getInstance().sendEvent("010101", null);
			}

			break;

		default:

			break;
		}
	}

	/**
	 * Identity hook that sendOperTokenRequest calls before the responder.
	 */
	public Object prepareQueryRequest(Object param) {
		return param;
	}

	/**
	 * Starts from a server-error result, so a failure while building the request, such as a null
	 * Terminal in the session, still returns a non-null result.
	 */
	public ApiResult fetchErrorCodeMapping(Object param, int connRetry) {
		ApiResult resp;

		Object req;

		resp = new ApiResult();
		resp.markServerError();

		try {
			req = buildErrorCodeMappingRequest(param);

			resp = this.responder.updateErrCodeMapping2(req, connRetry);

		} catch (Throwable e) {
			e.printStackTrace();
		}

		return resp;
	}

	/**
	 * On success the response data is cast to String and written as the mapping file; a payload
	 * that is not a String throws here.
	 */
	public void saveErrorCodeMapping(ApiResult resp, Object param) {

		if (resp.isSuccess()) {

			ErrorCodeProxy.getInstance().writeToErrMappingFile(
					(String) resp.getResponse().getData());
		}
	}

	/**
	 * Ignores its argument; the request carries only the common parameters, with the terminal's
	 * AAA address plus ERROR_CODE_MAPPING_PATH as its URL.
	 */
	public Object buildErrorCodeMappingRequest(Object param) {
		BaseRequest2 req;

		req = this.fillCommonParams(null);

		// prepare url
		req.url = StringUtils.nullToEmpty(session.getTerminal()
				.getAaaSrvAddress())
				+ ERROR_CODE_MAPPING_PATH;

		return req;
	}

	public ApiResult sendOperTokenRequest(Object param, int connRetry) {
		ApiResult resp;

		Object req;

		resp = new ApiResult();
		resp.markServerError();

		try {
			req = prepareQueryRequest(param);

			resp = this.responder.updateOperToken2(req, connRetry);

		} catch (Throwable e) {
			e.printStackTrace();
		}

		return resp;
	}

	/**
	 * On success it passes the result through asTerminalInfo into updateTerminalInfo; if the
	 * result is not a TokenInfo, the null that follows is absorbed by updateTerminalInfo's own
	 * catch and nothing changes.
	 */
	public void afterOperToken(ApiResult resp, Object param) {
		if (resp.isSuccess()) {
			try {
				TokenInfo tokenInfo = asTerminalInfo(resp.getResultObj());
				updateTerminalInfo(tokenInfo);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns its argument unchanged for every idx, so doOperLogon casts the caller's object to
	 * BaseRequest2 and reuses its URL on each pass; after one failure that URL is in failList and
	 * the remaining passes send nothing.
	 */
	public Object buildOperLogonRequest(int idx, Object param) {
		return param;
	}

	/**
	 * Runs preOperLogon, doOperLogon and afterOperLogon only until the first success; after that,
	 * each call returns a new success result without a request.
	 */
	public ApiResult operLogon(Object param, int connRetry) {
		Object req;

		ApiResult ret;

		LogUtils2.debug(LOG_TAG, "enter operLogon, operLogon flag is " + operLogonFlag);

		if (!operLogonFlag) {
			req = preOperLogon(param);

			ret = doOperLogon(req, connRetry);

			afterOperLogon(ret, req);

			if (ret.isSuccess()) {

				operLogonFlag = true;
			}

		} else {
			ret = new ApiResult();
			ret.markSuccess();
		}

		LogUtils2.debug(LOG_TAG, "leave operLogon : return " + ret);

		return ret;
	}

	public Object preOperLogon(Object param) {

		return param;
	}

	/**
	 * Same fail-list loop as doLogon, but over idx 1 to 5; nothing here catches errors, so a null
	 * request or URL throws to the caller.
	 */
	public ApiResult doOperLogon(Object req, int connRetry) {

		ApiResult ret;
		BaseRequest2 logonReq;
		String url;
		int idx;

		LogUtils2.debug(LOG_TAG, "call doOperLogon");

		ret = new ApiResult();
		ret.markServerError();

		// failed server list clear
		failList.clear();

		for (idx = 1; idx < 6; idx++) {
			logonReq = (BaseRequest2) this.buildOperLogonRequest(idx, req);

			url = logonReq.url;

			// if server is not empty
			if (url.length() > 0) {
				// if this server not failed
				if (!failList.in(url)) {
					ret = responder.logon2(logonReq, connRetry);

					// if logon success then break
					if (ret.getRetCode() == 0) {

						break;
					}

					LogUtils2.debug(LOG_TAG, "oper logon failed, try again");

					failList.add(url);
				}

			} else if (-1 == ret.getRetCode()) {

				ret.markServerError();
			}
		}

		// failed server list clear
		failList.clear();

		LogUtils2.debug(LOG_TAG, "call doOperLogon");

		return ret;
	}

	/**
	 * On code 0 it marks the session as restart-loaded and ready; failures are only logged and
	 * send no QoS event.
	 */
	public void afterOperLogon(ApiResult resp, Object param) {

		int retCode = resp.getRetCode();

		if (retCode == 0) {

			session.setRestartLoaded(true);

			session.setOttReady(true);

		} else {

			LogUtils2.debug(LOG_TAG, "operator login fail, result code is " + retCode);
		}
	}

	public Object preResetPassword(Object param) {
		return param;
	}

	/**
	 * Returns a success result without using its arguments.
	 */
	public ApiResult noopCancel(Object req, int connRetry) {
		ApiResult ret = new ApiResult();

		ret.markSuccess();

		return ret;
	}

	public void onChangePwdDone(ApiResult resp, Object param) {

		return;
	}

	/**
	 * Runs the preResetPassword, noopCancel and onChangePwdDone chain; with the hooks in this
	 * class it sends no request and returns success.
	 */
	@Override
	public ApiResult getRecommendInfo(Object param, int connRetry) {
		Object req;

		ApiResult ret;

		req = preResetPassword(param);

		ret = noopCancel(req, connRetry);

		onChangePwdDone(ret, req);

		return ret;
	}

	/**
	 * Fills blank credential fields from UserInfo2, sends the password change and stores the new
	 * password only on code 0. The argument must be a Credentials: any other type throws
	 * ClassCastException, and null throws NullPointerException in fillDefaultCredentials.
	 */
	@Override
	public ApiResult getSession(Object data, int connRetry) {
		ApiResult result;

		data = fillDefaultCredentials(data);
		result = changeUserPassword(data, connRetry);

		saveOperAccount(result, (Credentials) data);

		return result;
	}

	/**
	 * Changes and returns the same Credentials object; blank account and server fields are filled
	 * from stored user info.
	 */
	public Object fillDefaultCredentials(Object data) {
		Credentials cred = (Credentials) data;

		if (StringUtils.isBlank(cred.getAccount())) {

			cred.setAccount(UserInfo2.getInstance().getUserAccount());
		}

		if (StringUtils.isBlank(cred.getServer())) {

			cred.setServer(UserInfo2.getInstance().getUserPwd());
		}

		return cred;
	}

	/**
	 * Uses the fail-list loop of doLogon, but buildChangePwdRequest ignores idx, so all three
	 * passes build the same URL; the first failure adds that URL to failList and the other passes
	 * send nothing. Example: a first response with code 5 is returned as it is.
	 */
	public ApiResult changeUserPassword(Object cred, int connRetry) {
		Object req;
		ApiResult jl = new ApiResult();
		SimpleRequest pwdReq;
		String url;
		int idx;

		jl.markServerError();

		// failed server list clear
		failList.clear();

		for (idx = 1; idx < 4; idx++) {
			req = buildChangePwdRequest(idx, cred);

			pwdReq = (SimpleRequest) req;
			url = pwdReq.url;

			// if server is not empty
			if (url.length() > 0) {
				// if this server not failed
				if (!failList.in(url)) {
					jl = responder.changeAccountPwd2(pwdReq, connRetry);

					// if network success then break
					if (jl.getRetCode() == 0) {

						break;
					}

					LogUtils2.debug(LOG_TAG, "change user password failed, try again");

					failList.add(url);
				}
			} else {

				// network error
				if (-1 == jl.getRetCode()) {

					jl.markServerError();
				}
			}
		}

		// failed server list clear
		failList.clear();

		return jl;
	}

	public String getExtendParam() {
		return "";
	}

	/**
	 * Addresses the request to the terminal's AAA address plus CHANGE_PWD_PATH and copies account,
	 * password and server from the credentials, with the server value going into authUrl.
	 */
	public Object buildChangePwdRequest(int idx, Object cred) {
		SimpleRequest req;
		Credentials account = (Credentials) cred;

		req = new SimpleRequest();

		// BaseRequest attributes
		req.userId = session.getTerminal().getUserId();
		req.brandCode = deviceInfo.getBrandCode();
		req.model = deviceInfo.getModel();
		req.url = StringUtils.nullToEmpty(session.getTerminal()
				.getAaaSrvAddress())
				+ CHANGE_PWD_PATH;

		// account attributes
		req.account = account.getAccount();
		req.password = account.getPassword();
		req.authUrl = account.getServer();

		LogUtils2.debug(LOG_TAG, "change user pwd url is " + req.url);

		return req;
	}

	/**
	 * Stores the password that was sent, with null saved as empty, only when the change returned
	 * code 0.
	 */
	public void saveOperAccount(ApiResult resp, Credentials data) {
		if (resp.getRetCode() == 0) {

			UserInfo2.getInstance().setUserPwd(StringUtils.nullToEmpty(data.getPassword()));
		}
	}

	@Override
	public ApiResult submitUserInfo(VideoInfo userInfo, int connRetry) {

		return null;
	}

	@Override
	public ApiResult getPlayUrl(String params, int connRetry,
			String contentType, int offine, int TrialDuration) {

		return null;
	}

	/**
	 * Sends a bind-account request and merges a TokenInfo result into the cached terminal and
	 * program info; buildBindAccountRequest does not read what preBindAccount returns.
	 */
	@Override
	public ApiResult getCaptcha(Object account, int connRetry) {
		Object req;
		ApiResult resp = null;

		try {
			req = preBindAccount(account);

			resp = bindAccount(req, connRetry);

			// update terminal info
			this.updateTerminalInfoFromResult(resp, req);

		} catch (Throwable e) {

			e.printStackTrace();
		}

		return resp;
	}

	public Object preBindAccount(Object data) {
		return data;
	}

	public ApiResult bindAccount(Object req, int connRetry) {

		ApiResult ret = new ApiResult();
		ret.markServerError();

		try {
			req = buildBindAccountRequest(req);

			ret = responder.bindAccount2(req, connRetry);

		} catch (Throwable e) {

			e.printStackTrace();
		}

		return ret;
	}

	public Object buildBindAccountRequest(Object data) {
		BaseRequest2 req;

		req = this.fillCommonParams(null);

		// prepare url
		req.url = StringUtils.nullToEmpty(session.getTerminal()
				.getAaaSrvAddress())
				+ BIND_ACCOUNT_PATH;

		return req;
	}

	// update terminal info from result
	public void updateTerminalInfoFromResult(ApiResult resp, Object data) {
		Object obj;
		TokenInfo data2;

		// A result that is not a TokenInfo is skipped by the null check below.
		if (resp.isSuccess()) {

			try {
				obj = resp.getResultObj();

				data2 = this.asTerminalInfo(obj);

				if (data2 != null) {
					this.updateTerminalInfo(data2);
				}

			} catch (Throwable e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the argument cast to TokenInfo, or null for null or any other type.
	 */
	public TokenInfo asTerminalInfo(Object data) {
		TokenInfo ret = null;

		if (data != null) {

			if ((data instanceof TokenInfo)) {

				ret = (TokenInfo) data;
			}
		}

		return ret;
	}

	/**
	 * Takes the token's secret as the program content id, its timestamp as the update time and its
	 * ticket as the play URL, and stores its account field as the terminal's user token. A blank
	 * secret changes nothing; otherwise the cache is rewritten, notifyProfileChanged is called and
	 * the session is saved only if one of the three values differs or isForceUpdate is true.
	 * Example: the same secret and ticket with timestamp 1000 against a stored 900 triggers the
	 * update.
	 */
	public void updateTerminalInfo(TokenInfo data) {
		try {
			LogUtils2.debug(LOG_TAG, "call updateTerminalInfo");

			String token = data.getSecret();
			long updateTime = data.getTimestamp();
			String playUrl = data.getTicket();

			// if token not empty then update terminal info
			if (StringUtils.isNotBlank(token)) {
				Terminal term = session.getTerminal();
				ProgramInfo pi = session.getProgramInfo();

				LogUtils2.debug(LOG_TAG,
						("old token is " + term.getUserToken() + ", new token is " + token));

				if (!isSameString(token, pi.getContentId())
						|| (updateTime != pi.getUpdateTime())
						|| !isSameString(playUrl, pi.getPlayUrl())
						|| isForceUpdate()) {

					term.setUserId(data.getUserId());
					term.setUserToken(data.getAccount());
					pi.setContentId(token);
					pi.setUpdateTime(updateTime);
					pi.setPlayUrl(playUrl);

					notifyProfileChanged();

					session.saveToLocal();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null and empty compare as equal, so a null ticket matches a stored empty play URL.
	 */
	public boolean isSameString(String s1, String s2) {
		boolean ret = false;

		try {
			s1 = StringUtils.nullToEmpty(s1);
			s2 = StringUtils.nullToEmpty(s2);

			ret = s1.equals(s2);

		} catch (Throwable e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Only logs here; authDevice and updateTerminalInfo call it after they change cached user
	 * data.
	 */
	public void notifyProfileChanged() {

		LogUtils2.debug(LOG_TAG, "notify user-profile changed");

		return;
	}

	public Object preOperToken(Object state) {

		return state;
	}

	/**
	 * Both this method and getVideoList run operLogon, so once either one succeeds the other
	 * returns a cached success.
	 */
	@Override
	public ApiResult getUserStatus(Object param, int connRetry) {

		return operLogon(param, connRetry);
	}

	@Override
	public ApiResult getVideoList(Object param, int connRetry) {

		return operLogon(param, connRetry);
	}

	public Object preQuery(Object param) {

		return param;
	}

	/**
	 * Starts from a server-error result and keeps it if building or sending the request throws.
	 */
	public ApiResult unbindAccount(Object param, int connRetry) {

		ApiResult ret = new ApiResult();
		ret.markServerError();

		try {
			param = buildUnbindAccountRequest(param);

			ret = responder.unbindAccount2(param, connRetry);

		} catch (Throwable e) {

			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Ignores its argument and reuses the common parameters, with the AAA address plus
	 * UNBIND_ACCOUNT_PATH as the URL.
	 */
	public Object buildUnbindAccountRequest(Object data) {
		BaseRequest2 req;

		req = this.fillCommonParams(null);

		// prepare url
		req.url = StringUtils.nullToEmpty(session.getTerminal()
				.getAaaSrvAddress())
				+ UNBIND_ACCOUNT_PATH;

		return req;
	}

	/**
	 * Fills device, user and credential fields on the given request and creates a BaseRequest2
	 * when it is null; the caller sets the URL. Account and password always come from stored user
	 * info here, unlike in buildLogonRequest.
	 */
	public BaseRequest2 fillCommonParams(BaseRequest2 req) {
		if (req == null) {
			req = new BaseRequest2();
		}

		// BaseRequest attributes
		req.brandCode = deviceInfo.getBrandCode();
		req.model = deviceInfo.getModel();

		req.ottUserId = deviceInfo.getUserId();
		req.productId = StringUtils.nullToEmpty(deviceInfo.getProductId());

		req.userId = StringUtils.nullToEmpty(userConfig.getUserId());
		req.encodedMac = deviceInfo.getEncodedMac();
		req.accountName = deviceInfo.getAccountName();

		req.channelCode = StringUtils.nullToEmpty(this.getChannelCode());
		req.terminalId = StringUtils.nullToEmpty(this.getTerminalId(false));
		req.account = StringUtils.nullToEmpty(this.getUserAccount());
		req.password = StringUtils.nullToEmpty(this.getUserPassword());

		return req;
	}

	/**
	 * Returns the cached ProgramInfo content id, which updateTerminalInfo stores from a token's
	 * secret.
	 */
	public String getTerminalId(boolean flag) {

		return session.getProgramInfo().getContentId();
	}

	/**
	 * The channel code sent with the common parameters is the system serial number.
	 */
	public String getChannelCode() {

		return SysConfig.getInstance().getSerialNumber();
	}

	public String getUserAccount() {

		return UserInfo2.getInstance().getUserAccount();
	}

	public String getUserPassword() {

		return UserInfo2.getInstance().getUserPwd();
	}

	/**
	 * A blank account leaves the stored pair unchanged; otherwise account and password are stored
	 * together, with a null password saved as empty.
	 */
	public void saveUserCredentials(String userAccount, String pwd) {

		if (StringUtils.isNotBlank(userAccount)) {

			UserInfo2.getInstance().setUserAccount(
					StringUtils.nullToEmpty(userAccount),
					StringUtils.nullToEmpty(pwd));
		}
	}
}
