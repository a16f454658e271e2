/*
 * Requests the play address for a resource and the background list for an artist and resource,
 * both via HttpClient.request with the context set at construction. Each caller chooses the encry
 * flag, which is passed on unchanged, and receives the reply through the callback.
 */
package com.brivetor.process;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.content.Context;

import com.dr.iptv.msg.req.play.PlayBgListRequest;
import com.dr.iptv.msg.req.play.PlayResRequest;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantValue;

/** 
 * 播放相关的接口请求
 */
@Deprecated
public class PlayInfoProcess {
	private String TAG = "PlayInfoProcess";

	
	
	private Context mContext = null;
	public PlayInfoProcess(Context context) {
		super();
		this.mContext = context;
	}
	
	/**
	 * 播放----获取播放地址
	 * @param resCode
	 * @param resType
	 */
	public void getPlayRes(String resCode, int resType , String userId, BeanCallback jsonCallback, boolean encry){
		PlayResRequest request = new PlayResRequest();
		// The node code comes from ConstantValue rather than from a parameter, so every play
		// request uses the shared value.
		request.setNodeCode(ConstantValue.nodeCode);
		request.setResType(resType);
		request.setUserId(userId);
		request.setResCode(resCode);
		HttpClient.request(mContext, ConstantArg.getInstant().playres(""), "", request, jsonCallback, encry);
	}

	public void getPlayBgList(String artistCode, String resCode, BeanCallback jsonCallack, boolean encry) {
		PlayBgListRequest request = new PlayBgListRequest();
		request.setArtistCode(artistCode);
		request.setResCode(resCode);
		HttpClient.request(mContext, ConstantArg.getInstant().bglist(""), "", request, jsonCallack, encry);
		
	}
}
