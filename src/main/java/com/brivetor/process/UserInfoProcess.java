/*
 * Sends user requests: syncing device details, reading user info, and authorizing, ordering or
 * cancelling a product. Each method builds one request from its arguments and sends it through
 * HttpClient.request with the context given at construction and the last flag set to false; the
 * reply reaches the caller only via the callback. The sync call takes its address from
 * ConstantArg, while the other four use fixed addresses from OkhttpsArg.
 */
package com.brivetor.process;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.content.Context;

import com.dr.iptv.msg.req.auth.ProductAuthRequest;
import com.dr.iptv.msg.req.order.ProductCancleRequest;
import com.dr.iptv.msg.req.order.ProductOrderRequest;
import com.dr.iptv.msg.req.user.info.UserInfoGetRequest;
import com.dr.iptv.msg.req.user.info.UserInfoSynRequest;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantValue;
import com.brivetor.process.constant.OkhttpsArg;

/** 
 * 用户相关信息
 * @ClassName: UserInfoProcess 
 * @Description: 用户相关信息
 */
@Deprecated
public class UserInfoProcess  {

	private String TAG = "UserInfoProcess";
	
	/**
	 * Starts null and is assigned once in the constructor; every request passes it to
	 * HttpClient.request.
	 */
	private Context mContext = null;
	public UserInfoProcess(Context context) {
		super();
		this.mContext = context;
	}
	
	public void synUserInfo(String userId, String macAddr, String stbType, String region, BeanCallback jsonCallack){
		// Platform, resolution and middleware version are not parameters; they are read from
		// ConstantValue at call time, so they reflect whatever was set there before this call.
		int platform =ConstantValue.platform;
		int resolution = ConstantValue.resolution;
		String midwareVersion = ConstantValue.midwareVersion;
		UserInfoSynRequest request = new UserInfoSynRequest();
		request.setUserId(userId);
		request.setMacAddr(macAddr);
		request.setMidwareVersion(midwareVersion);
		request.setRegion(region);
		request.setStbType(stbType);
		request.setResolution(resolution);
		request.setPlatform(platform);
		HttpClient.request(mContext, ConstantArg.getInstant().synUserInfo(""), "", request, jsonCallack, false);
	}
	
	public void getUserInfo(String userId,BeanCallback jsonCallack){
		UserInfoGetRequest request = new UserInfoGetRequest();
		request.setUserId(userId);
		HttpClient.request(mContext, OkhttpsArg.getUserInfo, "", request, jsonCallack, false);
	}
	/**
	 * 校验用户当前产品编码鉴权接口
	 * @param userId
	 * @param productCode
	 * @param jsonCallack
	 */
	public void productAuth(String userId,String productCode,BeanCallback jsonCallack){
		ProductAuthRequest request = new ProductAuthRequest();
		request.setUserId(userId);
		request.setProductCode(productCode);
		HttpClient.request(mContext, OkhttpsArg.productAuth, "", request, jsonCallack, false);
	}
	/**
	 * 用户产品订购接口
	 * @param userId
	 * @param productCode
	 * @param resCode
	 * @param sourceType
	 * @param jsonCallack
	 */
	public void orderProduct(String userId,String productCode,String resCode,int sourceType,BeanCallback jsonCallack){
		// Order and cancel requests differ only in that ordering also carries resCode; both copy
		// sourceType through as given.
		ProductOrderRequest request = new ProductOrderRequest();
		request.setUserId(userId);
		request.setSourceType(sourceType);
		request.setResCode(resCode);
		request.setProductCode(productCode);
		HttpClient.request(mContext, OkhttpsArg.orderProduct, "", request, jsonCallack, false);
	}
	/**
	 * 用户产品取消订购接口
	 * @param userId
	 * @param productCode
	 * @param sourceType
	 * @param jsonCallack
	 */
	public void cancleProduct(String userId,String productCode,int sourceType,BeanCallback jsonCallack){
		ProductCancleRequest request = new ProductCancleRequest();
		request.setUserId(userId);
		request.setProductCode(productCode);
		request.setSourceType(sourceType);
		HttpClient.request(mContext, OkhttpsArg.cancleProduct, "", request, jsonCallack, false);
	}
}
