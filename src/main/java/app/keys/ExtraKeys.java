/*
 * Public static String key names such as type, value, position and progress; none are final, so
 * any code can reassign them.
 */
package app.keys;

public class ExtraKeys {

    public static String TYPE = "type";
    public static String VALUE = "value";
    public static String RES_TYPE = "res_type";
    public static String POSITION = "position";
    public static String PROGRESS = "progress";
    public static String CIRCULATION = "circulation";
    public static String IS_ACCOMPANY = "is_accompany";
    public static String TAGID = "tagId";
}
