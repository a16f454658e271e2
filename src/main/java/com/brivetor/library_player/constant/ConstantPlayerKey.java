/*
 * Holds the key names under which playback parameters are stored, such as play type, loop mode,
 * value, position, audio track choice and progress.
 */
package com.brivetor.library_player.constant;

public class ConstantPlayerKey {
    public static String type = "type";//播放的类型
    public static String circulation = "circulation";//循环方式
    public static String value = "value";//播放值
    public static String position = "position";//播放位置
    public static String res_type = "res_type";
    public static String is_accompany = "is_accompany";//播放界面音轨选择
    public static String progress = "progress";//播放进度条播放进度
}
