/*
 * Resolves error mapping entries from a JSON file in the custom config directory, preferring
 * ErrorCodeMapping.json and falling back to DefErrorCodeMapping.json when the former is absent.
 * getErrMappingInfo reads the file through readErrorMappingContent on every call, so content
 * stored by writeToErrMappingFile applies to the next lookup without a reload step. Errors are
 * printed and swallowed, leaving an empty string, a null result or no write instead of an
 * exception.
 */
package errorcode;

import app.config.PathConfig;
import app.util.FileUtils;
import app.util.JsonUtils;
import app.util.StringUtils;

import com.brivetor.utils.LogUtils2;

import org.json.JSONObject;

public class ErrorCodeProxy {

    public static final String TAG = "ErrCodeProxy";

    public static ErrorCodeProxy instance;

    public static final String ERROR_CODE_FILE = "ErrorCodeMapping.json";
    public static final String DEF_ERROR_CODE_FILE = "DefErrorCodeMapping.json";


    public static ErrorCodeProxy getInstance(){

        if (instance == null) {
            instance = new ErrorCodeProxy();
        }

        return instance;
    }

    /**
     * Picks ErrorCodeMapping.json when it exists and otherwise DefErrorCodeMapping.json, and
     * returns the file's text. If resolving the path or reading throws before the result is
     * assigned, the trace is printed and the empty string is returned.
     */
    public String readErrorMappingContent() {

        String result = "";
        try {

            String mappingPath = PathConfig.getInstance().getCusConfigPath() + "/" + ERROR_CODE_FILE;
            if (!FileUtils.exists(mappingPath, true)) {
                mappingPath = PathConfig.getInstance().getCusConfigPath() + "/" + DEF_ERROR_CODE_FILE;
            }

            LogUtils2.debug(TAG, "getErrMappingContent from " + mappingPath);
            result = FileUtils.readFile(mappingPath);
            LogUtils2.debug(TAG, "getErrMappingContent return length " + result.length());

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Rereads and reparses the mapping file on each call, then takes the value under assistCode in
     * Response.Body as a string and deserializes it into ErrorMappingInfo. Returns null when the
     * content is blank or a step throws, for example when the root has no Response object.
     */
    public ErrorMappingInfo getErrMappingInfo(String assistCode) {

        ErrorMappingInfo result = null;
        String content = readErrorMappingContent();
        if (StringUtils.isNotBlank(content)) {

            try {
                JSONObject root = new JSONObject(content);
                JSONObject response = root.getJSONObject("Response");
                JSONObject body = JsonUtils.getJsonObjectSafe(response, "Body");
                String jsonErrInfo = JsonUtils.getJsonString(body, assistCode, null);

                result = JsonUtils.fromJson(jsonErrInfo, ErrorMappingInfo.class);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (result != null) {
            LogUtils2.debug(TAG, "getErrMappingInfo(" + assistCode + ") return " + result.errorCode);
        } else {
            LogUtils2.debug(TAG, "getErrMappingInfo(" + assistCode + ") return null.");
        }

        return result;
    }

    public void writeToErrMappingFile(String jsonData) {

        try {

            // Writes always target the primary file, never the default one, so a successful write
            // takes precedence on the next lookup.
            String fileName = PathConfig.getInstance().getCusConfigPath() + "/" + ERROR_CODE_FILE;
            LogUtils2.debug(TAG, "writeToErrMappingFile : " + fileName + ", size = " + jsonData.length());
            if (StringUtils.isNotBlank(jsonData)) {

                // A failed write may leave a partial file, which lookups would prefer to the
                // default one; it is removed so they fall back.
                if (!FileUtils.writeFile(jsonData, fileName, false)) {
                    FileUtils.delete(fileName, null);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
