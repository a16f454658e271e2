/*
 * Keeps user product packages in step with the server: syncing packages, syncing authorization for
 * a list of product codes, reporting an order result, and checking a value-added product. The
 * first two go through HttpClient.request with the context kept from construction, while order
 * sync and value-added auth are posted as JSON without the context. Replies reach callers only via
 * the callback.
 */
package com.brivetor.process;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.content.Context;

import com.dr.iptv.msg.req.auth.VasAuthRequest;
import com.dr.iptv.msg.req.userpro.UserProductAuthSynRequest;
import com.dr.iptv.msg.req.userpro.UserProductOrderSynRequest;
import com.dr.iptv.msg.req.userpro.UserProductSynRequest;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantValue;
import com.brivetor.process.constant.OkhttpsArg;

/** 
 * 用户产品包同步
 */
@Deprecated
public class UserProductSynProcess  {

	private String TAG = "UserProductSynProcess";
	private Context context;
	public UserProductSynProcess(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 *          用户产品包同步
	 * @param userId
	 * @param jsonCallack
	 */
	public void userProductSyn(String userId,BeanCallback jsonCallack){
		UserProductSynRequest request = new UserProductSynRequest();
		request.setUserId(userId);
		HttpClient.request(context, ConstantArg.getInstant().userProductSyn(""), "", request, jsonCallack, false);
	}
	
	
	/**
	 *          用户产品鉴权同步
	 * @param userId
	 * @param jsonCallack
	 */
	public void userProductAuthSyn(String userId,String[]tpProCodes ,int orderStatus, BeanCallback jsonCallack){
		UserProductAuthSynRequest request = new UserProductAuthSynRequest();
		request.setUserId(userId);
		// The code array is handed over as given; a null or empty array is not replaced here.
		request.setTpProCode(tpProCodes);
		request.setOrderStatus(orderStatus);
		HttpClient.request(context, ConstantArg.getInstant().userProductAuthSyn(""), "", request, jsonCallack, false);
	}
	
	public void userProductOderSyn(String userId, String ttpProCode,String orderProCode, String retDesc, int result, int optType,int payType, BeanCallback jsonCallack){
		// 支付结果 1 记为 0，其余记为 -1
		int resultCode = (result==1) ? 0 : -1;
		UserProductOrderSynRequest request = new UserProductOrderSynRequest();
		request.setUserId(userId);
		request.setOrderProCode(orderProCode);
		request.setTtpProCode(ttpProCode);
		// Project and entry id come from ConstantValue, so the order report carries the shared
		// values rather than caller input.
		request.setProject(ConstantValue.project);
		request.setEntryId(ConstantValue.entryId);
		// The mapped code is sent, not the raw result; e.g. result 2 is sent as -1.
		request.setResult(resultCode);
		request.setRetDesc(retDesc);
		request.setPayType(payType);
		request.setOptType(optType);
		HttpClient.postJson(ConstantArg.getInstant().userProductOderSyn(""), request, jsonCallack);
	}
	/**
	 * 校验用户当前产品编码鉴权接口
	 */
	public void productAuthVas(String userId,String productCode,String resCode,BeanCallback jsonCallack){
		VasAuthRequest request = new VasAuthRequest();
		request.setUserId(userId);
		request.setProductCode(productCode);
		request.setResCode(resCode);
		// Uses a fixed OkhttpsArg address and adds resCode to the product check, unlike
		// productAuth in UserInfoProcess.
		HttpClient.postJson(OkhttpsArg.productAuthVas, request, jsonCallack);
	}
}
