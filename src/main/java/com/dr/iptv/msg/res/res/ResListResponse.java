/*
 * Paged list response that adds to Response three separate PageBean slots, one each for ResVo,
 * ListVo and AlbumVo items, plus a free-form tag. Nothing links the slots, so a caller reads
 * whichever one its request filled and finds the others null.
 */
package com.dr.iptv.msg.res.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;

/**
 * 描述：通用返回
 * 包名：com.dr.iptv.msg.res.res
 */

public class ResListResponse extends Response {

	private PageBean<ResVo> pb;
	private PageBean<ListVo> listpb;
	private PageBean<AlbumVo> albpb;
	/**
	 * This class has a setter for tag but no getter.
	 */
	private Object tag;

	public PageBean<AlbumVo> getAlbpb() {
		return albpb;
	}

	public PageBean<ListVo> getListpb() {
		return listpb;
	}

	public PageBean<ResVo> getPb() {
		return pb;
	}

	public void setAlbpb(PageBean<AlbumVo> albpb) {
		this.albpb = albpb;
	}

	public void setListpb(PageBean<ListVo> listpb) {
		this.listpb = listpb;
	}

	public void setPb(PageBean<ResVo> pb) {
		this.pb = pb;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
