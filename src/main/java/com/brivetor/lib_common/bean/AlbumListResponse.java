/*
 * Response with a tag and a list of AlbumVo. The albums accessors and the data accessors are two
 * names for the same field.
 */
package com.brivetor.lib_common.bean;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;

import java.util.List;

public class AlbumListResponse extends Response{
	private String tag;
	private List<AlbumVo> data;


	/**
	 * Reads the same field as getData, so both names always return the same list.
	 */
	public List<AlbumVo> getAlbums() {
		return data;
	}

	/**
	 * @return 得到data
	 */
	public List<AlbumVo> getData() {
		return data;
	}

	public void setAlbums(List<AlbumVo> albums) {
		this.data = albums;
	}

	/**
	 * @param data 设置data
	 */
	public void setData(List<AlbumVo> data) {
		this.data = data;
	}

	/**
	 * @return 得到tag
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * @param tag 设置tag
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}
	
}
