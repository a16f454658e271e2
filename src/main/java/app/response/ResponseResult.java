package app.response;

import org.json.JSONObject;

/**
 * A parsed {"Response": {"Header": {"RC", "RM"}, "Body": {...}}} answer of the OTT services.
 */
public class ResponseResult {
    private boolean jsonParsed;
    private boolean responseParsed;
    private boolean success;
    private int code;
    private String message;
    private JSONObject body;

    public boolean isJsonParsed() { return jsonParsed; }
    public void setJsonParsed(boolean jsonParsed) { this.jsonParsed = jsonParsed; }
    public boolean isResponseParsed() { return responseParsed; }
    public void setResponseParsed(boolean responseParsed) { this.responseParsed = responseParsed; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public JSONObject getBody() { return body; }
    public void setBody(JSONObject body) { this.body = body; }
}
