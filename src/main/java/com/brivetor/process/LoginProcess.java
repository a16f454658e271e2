/*
 * Starts login by filling one request from the values held in ConstantValue plus the project list,
 * and posting it as JSON to the login-init address, with the reply going to the given callback.
 */
package com.brivetor.process;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.dr.iptv.msg.req.user.init.LoginInitRequest;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantValue;

/**
 * 用户登陆主要是处理用户登录逻辑
 *
 */
@Deprecated
public class LoginProcess {
	private String TAG = "LoginProcess";

	public LoginProcess() {
		super();
	}

	public void loginInit(BeanCallback jsonCallack, String... strings) {
		// A null array and an empty array (loginInit(callback) with no strings) both fall back
		// to the default project.
		if (strings == null || strings.length == 0) {
			strings = new String[1];
			strings[0] = ConstantValue.project;
		}
		LoginInitRequest request = new LoginInitRequest();
		request.setUserId(ConstantValue.userId);
		// Platform and resolution are numbers in ConstantValue but the request takes text, so
		// String.valueOf converts them, e.g. 1 becomes "1".
		request.setPlatform(String.valueOf(ConstantValue.platform));
		request.setResolution(String.valueOf(ConstantValue.resolution));
		request.setStbType(ConstantValue.stbType);
		request.setProvince(ConstantValue.provinceId);
		request.setProductCode(ConstantValue.productCode);
		request.setRegion(ConstantValue.region);
		request.setProject(strings);
		HttpClient.postJson(ConstantArg.getInstant().userLoginInit(""), request,
				jsonCallack);
	}

}
