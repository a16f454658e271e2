/*
 * An ArrayList of URL strings that adds a case-insensitive membership check.
 */
package com.lanvezo.ott.manager.authen.impl;

import com.brivetor.utils.LogUtils2;

import java.util.ArrayList;

/**
 * 失败URL列表
 */
public class FailListV2 extends ArrayList<String>{

	/**
	 * 列表中是否存在相同的url(忽略大小写)
	 */
	public boolean in(String url){
		// Null entries are skipped, and a null url never matches because equalsIgnoreCase returns
		// false for null.
		for (String tmp : this) {
			if (tmp != null && tmp.equalsIgnoreCase(url)) {
				LogUtils2.log("find the same url in failed list, url = " + url);
				return true;
			}
		}
		return false;
	}

}
