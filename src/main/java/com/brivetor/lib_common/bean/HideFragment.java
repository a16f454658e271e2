package com.brivetor.lib_common.bean;

/**
 * 用来通知播放器主界面隐藏的对象
 */
public class HideFragment {
}
