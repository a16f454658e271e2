/*
 * Holds the outcome of one API call: a retCode and resultCode pair, a message, a payload in obj, a
 * second result object, and session strings such as client id, play url, token, page id and
 * session id. Success is judged by retCode alone, which must equal ResultCode.CODE_OK (0). Each
 * mark method writes the same ResultCode constant to both codes, and every error variant also
 * replaces resultMsg with a MessageStrings text. getResponse turns obj into an HttpResponse, and
 * getResponseString builds on it to pull out string data.
 */
package app.model2;

import app.auth3.AuthApi;
import app.util.JsonUtils;
import app.util.MessageStrings;

/**
 * 一个接口的返回结果
 * 
 */
public class ApiResult {
	/**
	 * Starts at -1, so a new result reads as failed until markSuccess or setRetCode(0) runs.
	 */
	public int retCode = -1;	 //是否请求成功
	public int resultCode = -1; //error code
	public String resultMsg = ""; //返回message
	/**
	 * Payload read by getResponse, either an HttpResponse or a JSON string of one; any other type,
	 * or null, gives null there.
	 */
	public Object obj = null; 
	public Object resultObj = null;
	public String clientId;
	public String playUrl;
	public String token;
	public String pageId;
	public String sessionId;

	public ApiResult() {

	}
	
	public boolean isSuccess() {
		return retCode == 0;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public Object getObj() {
		return obj;
	}

	public Object getResultObj() {
		return resultObj;
	}

	public int getRetCode() {
		return retCode;
	}

	public int getResultCode() {
		return resultCode;
	}
	
	/**
	 * obj为HttpResponse或其JSON字符串时，取出HttpResponse
	 */
	public HttpResponse getResponse(){
	    Object o = getObj();
	    if(o instanceof HttpResponse){
	        // A stored HttpResponse is returned as the same object, so changes made to it show up
	        // through obj.
	        return (HttpResponse)o;
	    }else if(o instanceof String){
	        return JsonUtils.fromJson((String)o,HttpResponse.class);
	    }else{
	        return null;
	    }
	}
	
	/**
	 * 如果是带obj时，调用如下方法
	 */
	public String getResponseString(){
	    HttpResponse res = getResponse();
	    // Data that is not a String, such as a parsed object, gives null here, just as a missing
	    // response does.
	    if(res != null && res.getData() != null && res.getData() instanceof String){
	        return (String)res.getData();
	    }else{
	        return null;
	    }
	}

	@Override
	public String toString() {
		// Leaves out playUrl, token, pageId and sessionId.
		return "BesTVResult{" + "retCode=" + retCode 
				+ ", resultCode=" + resultCode + 
				", resultMsg='" + resultMsg + '\'' + 
				", obj=" + obj + ", resultObj=" + resultObj 
				+ ", clientID=" + clientId +
				'}';
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setResultObj(Object resultObj) {
		this.resultObj = resultObj;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getClientId() {
		return clientId;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public String getToken() {
		return token;
	}
	
	public String getDeviceId(){
		// Not stored on this object; every call asks AuthApi.
		return AuthApi.getDeviceId();
	}
	
	public String getPageId() {
		return pageId;
	}
	public String getSessionId() {
		return sessionId;
	}

	public void markDataError() {
		// Example: after markDataError both codes are -90 and isSuccess is false.
		retCode = ResultCode.CODE_90;
		resultCode = ResultCode.CODE_90;
		resultMsg = MessageStrings.serviceDataInvalid;
	}

	public void markNetworkError() {
		retCode = ResultCode.CODE_89;
		resultCode = ResultCode.CODE_89;
		resultMsg = MessageStrings.serverUnreachable;
	}
	public void markNotLoggedIn() {
		retCode = ResultCode.CODE_91;
		resultCode = ResultCode.CODE_91;
		resultMsg = MessageStrings.serviceRequestFailed;
	}
	public void markServerError() {
		retCode = ResultCode.CODE_92;
		resultCode = ResultCode.CODE_92;
		resultMsg = MessageStrings.serviceRequestFailed;
	}

	public void markSuccess() {
		// resultMsg is left as it was, so calling markTimeout and then markSuccess gives isSuccess
		// true with the timeout text still set.
		retCode = ResultCode.CODE_OK;
		resultCode = ResultCode.CODE_OK;
	}
	/**
	 * 超时错误
	 */
	public void markTimeout() {
		retCode = ResultCode.CODE_95;
		resultCode = ResultCode.CODE_95;
		resultMsg = MessageStrings.timeout;
	}
	/**
	 * 用户手动取消错误
	 */
	public void markCancelled() {
		// Uses the same code as markUnknown and as the initial -1; only the message tells them
		// apart.
		retCode = ResultCode.CODE_ERROR;
		resultCode = ResultCode.CODE_ERROR;
		resultMsg = MessageStrings.processError;
	}
	
	/**
	 * 无效参数错误
	 */
	public void markInvalidParam() {
		retCode = ResultCode.CODE_94;
		resultCode = ResultCode.CODE_94;
		resultMsg = MessageStrings.requestParamError;
	}

	public void markUnknown() {
		retCode = ResultCode.CODE_ERROR;
		resultCode = ResultCode.CODE_ERROR;
		resultMsg = MessageStrings.processException;
	}
	public void markUnknownError() {
		retCode = ResultCode.CODE_99;
		resultCode = ResultCode.CODE_99;
		resultMsg = MessageStrings.serviceRequestException;
	}
}
