/*
 * Defines int codes for the user's play or pause state, the loop mode, and the previous or next
 * direction. The groups overlap: play_previous_media and play_circulation_model_sequence are both
 * 1, so a value means something only together with the group it came from.
 */
package com.brivetor.library_player.constant;

public class PlayAboutConstant {

    /***
     *用户与播放者相关的交互状态
     */
    public static final int user_player_state_pause = 11;
    public static final int user_player_state_play = 10;

    /**
     * 循环方式
     */
    public  static final int play_circulation_model_sequence = 1;//顺序播放
    public  static final int play_circulation_model_random = 2;//随机播放
    public  static final int play_circulation_model_single = 3;//单曲播放

    /***
     * 上一首
     */
    public static final int play_previous_media = 1;
    /***
     * 下一首
     */
    public static final int play_next_media = 2;
}
