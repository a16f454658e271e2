/*
 * Holds string values that name where playback was started from, such as an album, artist, tag,
 * history, collection, search or a media item. They are plain strings, so compare them with equals
 * rather than by reference.
 */
package com.brivetor.library_player.constant;

/**
 * 播放从哪里进入到播放界面的常量
 */

public class ConstantPlayerValue {
    public static String type_album = "type_album";
    public static String type_art = "type_art";
    public static String type_res_menu = "type_res_menu";
    public static String type_res = "type_res";
    public static String type_tag = "type_tag";

    public static String type_recommend = "type_recommend";//播放推荐
    public static String type_history = "type_history";//播放历史
    public static String type_collect = "type_collect";//播放收藏
    public static String type_search = "type_search";//播放搜索
    public static String type_media = "type_media";//播放视频
}
