/*
 * Response payload for a play request: it adds to the shared Response three independent slots,
 * playpaint, playres and playUrls. Each slot is read and written through its own accessor with no
 * checks, so any slot the server left out stays null. The constructors only pass streamNo, code
 * and text up to Response.
 */
package com.dr.iptv.msg.res.play;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.PlayPaintResVo;
import com.dr.iptv.msg.vo.PlayResVo;
import com.brivetor.lib_common.bean.vo.PlayUrls;

public class PlayResResponse extends Response {
	public PlayResResponse() {}
	public PlayResResponse(int code, String text) {
		super(code, text);
	}
	public PlayResResponse(String streamNo, int code, String text) {
		super(streamNo, code, text);
	}


	public PlayPaintResVo playpaint;
	/**
	 * Unlike the other two slots, this field is private, so callers reach it only through
	 * getPlayres and setPlayres.
	 */
	private PlayResVo playres;
	public PlayUrls playUrls;

	public PlayUrls getPlayUrls() {
		return playUrls;
	}

	public void setPlayUrls(PlayUrls playUrls) {
		this.playUrls = playUrls;
	}

	public PlayPaintResVo getPlaypaint() {
		return playpaint;
	}
	public PlayResVo getPlayres() {
		return playres;
	}
	public void setPlaypaint(PlayPaintResVo playpaint) {
		this.playpaint = playpaint;
	}
	public void setPlayres(PlayResVo playres) {
		this.playres = playres;
	}



}
