/*
 * Plain holder for one HTTP exchange: an application code and message, a payload in data and a
 * parsed JSONObject in json, the HTTP status, an error text, response headers, and start and end
 * times. Defaults are code -1 and httpCode 200, with everything else null, empty or zero, so an
 * untouched object reads as HTTP 200 carrying code -1.
 */
package app.model2;

import java.util.Map;

import org.json.JSONObject;

public class HttpResponse {
	public int code = -1;
	public String message = "";
	public Object data = null;
	public JSONObject json = null;
	public int httpCode = 200;
	public String error = null;
	public Map<String, String> headers = null;

	/**
	 * Both times stay 0 until their setters run, so endTime minus startTime is only meaningful
	 * once both have been set.
	 */
	public long startTime = 0L;
	public long endTime = 0L;
	public JSONObject getJson() {
		return json;
	}
	public Object getData() {
		return data;
	}
	public long getEndTime() {
		return endTime;
	}
	public Map<String, String> getHeaders() {
		return headers;
	}
	public long getStartTime() {
		return startTime;
	}
	public String getError() {
		return error;
	}
	public int getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public int getHttpCode() {
		return httpCode;
	}
	public void setJson(JSONObject json) {
		this.json = json;
	}
	public void setData(Object data) {
		this.data = data;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setHttpCode(int httpCode) {
		this.httpCode = httpCode;
	}
}
