/*
 * Mutable static switches for test printing and for skipping the intro screen.
 */
package com.brivetor.lib_common.constant;

public class TestCommon {

    //会话真实时长打印
    public static boolean IsShowTestPlayInfo = false;

    //免密领取 跳过开屏页
    public static boolean IsSkipIntro = true;

    //播放页打印资源名
    public static boolean IsOpenPlayTitle = false;
}
