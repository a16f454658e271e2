/*
 * Converts between JSON text, org.json objects and Java objects with Gson, and reads fields from
 * org.json objects with fallbacks instead of exceptions. Every Gson-based method builds a fresh
 * default Gson through createGson. The JSONObject variants turn the object back into text and then
 * delegate to the string variants. autoSetFields copies values into an object by reflection
 * through capitalized setter names. parseResponse unpacks a Response/Header/Body envelope into a
 * ResponseResult and turns any failure into code -1.
 */
package app.util;

import com.brivetor.utils.LogUtils2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.response.ResponseResult;

public class JsonUtils {
    public static final String TAG = "JsonUtils";

    /**
     * Malformed text makes Gson throw a JsonSyntaxException, which nothing here catches.
     */
    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        Gson gson = createGson();
        return gson.fromJson(jsonString, clazz);
    }

    /**
     * Pass a Type obtained from a TypeToken to keep generic element types, such as a List of a
     * model class, which a Class argument cannot express.
     */
    public static Object fromJsonType(String jsonString, Type type) {
        Gson gson = createGson();
        return gson.<Object>fromJson(jsonString, type);
    }

    public static <T> T fromJsonObject(JSONObject json, Class<T> clazz) {
        // The JSONObject is rendered to text and reparsed by Gson, so its keys must match the
        // target class's field names.
        String jsonString = json.toString();
        return fromJson(jsonString, clazz);
    }

    public static Object fromJsonObjectType(JSONObject json, Type type) {
        String jsonString = json.toString();
        return fromJsonType(jsonString, type);
    }

    public static String toJson(Object obj) {
        Gson gson = createGson();
        return gson.toJson(obj);
    }

    /**
     * A list serializes to a JSON array; a null list becomes JsonNull, which fails the isJsonArray
     * check and throws TypeNotPresentException.
     */
    public static <T> String toJsonArray(List<T> list) {
        Gson gson = createGson();
        Type type = new TypeToken<List<T>>(){}.getType();
        JsonElement el = gson.toJsonTree(list, type);
        if (!el.isJsonArray()) {
            // 如果不为数组类型，直接抛异常
            throw new TypeNotPresentException("JsonArray", null);
        }
        return el.getAsJsonArray().toString();
    }

    /**
     * 按字段名（首字母大写）从json中取值，并通过对应的set方法赋给对象
     *
     * @param jo
     *            数据来源
     * @param object
     *            被赋值的对象
     */
    public static void autoSetFields(JSONObject jo, Object object) {
        Class<?> c = object.getClass();
        // Only fields declared on the object's own class are considered; inherited fields are
        // skipped.
        Field[] fields = c.getDeclaredFields();
        if (fields == null) {
            return;
        }
        for (Field field : fields) {
            // The JSON key is the field name with its first letter upper-cased, e.g. field
            // userName is read from key UserName and written through setUserName.
            String fieldName = capitalize(field.getName());
            // opt returns null for a missing key, so an absent key leaves the field untouched; a
            // JSON null arrives as JSONObject.NULL and is passed to the setter.
            Object zVal = jo.opt(fieldName);
            if (zVal != null) {
                String setterName = SETTER_PREFIX + fieldName;
                try {
                    // The setter must be declared on the same class and take exactly the field's
                    // type. Values keep their org.json types, so a String value for an int field
                    // makes invoke throw, and that failure is only logged.
                    Method setter = c.getDeclaredMethod(setterName, field.getType());
                    setter.invoke(object, zVal);
                } catch (Exception e) {
                    LogUtils2.debug(TAG, "auto set value fail." + "name=" + fieldName + "  type=" + field.getType() + "  value=" + zVal + "  object=" + zVal.getClass());
                }
            }
        }
    }

    /**
     * Expects text shaped like {"Response":{"Header":{"RC":int,"RM":string},"Body":{...}}}.
     * jsonParsed is set once the text parses, and responseParsed once Response and Header are
     * found. A missing Body is allowed and leaves the body null.
     */
    public static ResponseResult parseResponse(String resultString) {
        ResponseResult result = new ResponseResult();
        try {
            JSONObject jsonObject = new JSONObject(resultString);
            final String RESPONSE = "Response";
            result.setJsonParsed(true);
            JSONObject response = jsonObject.getJSONObject(RESPONSE);
            JSONObject header = response.getJSONObject("Header");
            JSONObject body = getJsonObjectSafe(response, "Body");
            result.setResponseParsed(true);
            if(header != null){
                result.setCode(header.getInt("RC"));
                result.setMessage(header.getString("RM"));
                // Any RC of zero or more counts as success; e.g. RC 0 sets success true, while RC
                // -3 keeps code -3 with success false.
                if(result.getCode() >= 0){
                    result.setSuccess(true);
                }
                result.setBody(body);
            }
        } catch (Throwable e) {
            LogUtils2.logError(TAG, e);
            result.setCode(-1);
            result.setMessage(e.toString());
        }

        return result;
    }

    /**
     * Each call builds a new default Gson, so callers share no Gson configuration or state.
     */
    public static Gson createGson() {
        return new GsonBuilder().create();
    }

    // set方法的前缀
    public final static String SETTER_PREFIX = "set";

    // 首字母大写
    public static String capitalize(String input) {
        // The input must be non-empty; an empty string throws StringIndexOutOfBoundsException.
        return Character.toUpperCase(input.charAt(0)) + input.substring(1);
    }

    /**
     * 安全的从{@link JSONObject}对象中获取{@link JSONArray}对象
     *
     * @param json
     *            {@link JSONObject}对象
     * @param name
     *            字段名
     * @return 返回{@link JSONArray}对象. 如果获取过程中出现异常，则返回null.
     */
    public static JSONArray getJsonArraySafe(JSONObject json, String name) {
        JSONArray array;
        try {
            // A missing key, a non-array value and a null json all end as a logged null result.
            array = json.getJSONArray(name);
        } catch (Throwable t) {
            LogUtils2.debug(TAG, "Fail to getJSONArraySafty, because of " + t.toString());
            array = null;
        }
        return array;

    }

    /**
     * 安全的从{@link JSONObject}对象中获取{@link JSONObject}对象
     *
     * @param json
     *            {@link JSONObject}对象
     * @param name
     *            字段名
     * @return 返回{@link JSONObject}对象. 如果获取过程中出现异常，则返回null.
     */
    public static JSONObject getJsonObjectSafe(JSONObject json, String name) {
        JSONObject object;
        try {
            // As with getJsonArraySafe, a missing key or wrong value type is logged and gives
            // null.
            object = json.getJSONObject(name);
        } catch (Throwable t) {
            LogUtils2.debug(TAG, "Fail to getJSONObjectSafty, because of " + t.toString());
            object = null;
        }
        return object;
    }

    // json getInt
    public static int getJsonInt(JSONObject json, String name, int defaultVal) {
        int retVal = defaultVal;
        try {
            // getInt also coerces numbers and numeric strings, e.g. 12.7 or "12" both give 12; any
            // failure keeps defaultVal.
            retVal = json.getInt(name);
        } catch (Throwable t) {
            LogUtils2.debug(TAG, "Fail to getJsonInt , because of " + t.toString());
        }
        return retVal;
    }

    // json getString
    public static String getJsonString(JSONObject json, String name, String defaultVal) {
        String retVal = defaultVal;
        try {
            // Non-string values such as numbers come back as their text; a missing key keeps
            // defaultVal.
            retVal = json.getString(name);
        } catch (Throwable t) {
            LogUtils2.debug(TAG, "Fail to getJsonString , because of " + t.toString());
        }
        return retVal;
    }
}
