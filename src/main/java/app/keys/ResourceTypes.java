/*
 * String constants naming resource categories such as menu, article, media, recommendation,
 * search, collection, history, album and tag. The fields are static but not final, so an
 * assignment anywhere changes them for every reader.
 */
package app.keys;

public class ResourceTypes {
    public static String TYPE_RES_MENU = "type_res_menu";
    public static String TYPE_RES = "type_res";
    public static String TYPE_ART = "type_art";
    public static String TYPE_MEDIA = "type_media";
    public static String TYPE_RECOMMEND = "type_recommend";
    public static String TYPE_SEARCH = "type_search";
    public static String TYPE_COLLECT = "type_collect";
    public static String TYPE_HISTORY = "type_history";
    public static String TYPE_ALBUM = "type_album";
    public static String TYPE_TAG= "type_tag";
}
