package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON object whose put methods throw unchecked exceptions.
 */
public class SafeJsonObject extends JSONObject {

    public SafeJsonObject() {
    }

    /**
     * Puts property into JSON object.
     * @param key       property key
     * @param value     value
     * @return this object
     */
    @Override
    public JSONObject put(String key, double value) {
        // Throws for NaN or infinite values.
        try {
            return super.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Puts property into JSON object.
     * @param key       property key
     * @param value     value
     * @return this object
     */
    @Override
    public JSONObject put(String key, Object value) {
        // Throws for a null key or a non-finite number.
        try {
            return super.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Puts property into JSON object.
     * @param key       property key
     * @param value     value
     * @return this object
     */
    @Override
    public JSONObject put(String key, boolean value) {
        // Only the double, Object and boolean overloads are wrapped; the int and long overloads
        // still declare JSONException.
        try {
            return super.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
