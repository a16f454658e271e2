/*
 * Groups resource type codes, a search type code, and focus zoom scale and duration. The search
 * code 5 belongs to a separate code space from the resource type codes.
 */
package com.brivetor.lib_common.constant;

import com.brivetor.process.constant.ConstantValue;

/**
 * Extends ConstantValue, so callers reach its members through this class as well.
 */
public class ConstantCommon extends ConstantValue {
    //tag下是资源类型
    /**
     * 视频
     */
    public static final int RESTYPE_TYPE_VIDEO = 1;
    /**
     * 音频
     */
    public static final int RESTYPE_TYPE_RADIO = 2;
    /**
     * 绘本
     */
    public static final int RESTYPE_TYPE_PAINT = 3;
    /**
     * 栏目
     */
    public static final int RESTYPE_TYPE_PROGRAM = 4;
    /**
     * 专辑
     */
    public static final int RESTYPE_TYPE_ALBUM = 5;

    /**
     * 搜索的类型对应后台的搜索项
     */
    //题库类
    public static final int SEARCH_RES_TYPE_BANK = 5;

    //焦点放大比例
    public static final float tranDurAnimScale_105 = 1.05f;
    //焦点动画总时长
    public static final int tranDurAnimTime = 100;
}
