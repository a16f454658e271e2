/*
 * Packs the project name, node code, store and installed version code into one version query and
 * posts it as JSON to the version address from ConstantArg, with the answer delivered to the
 * callback.
 */
package com.brivetor.process;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.dr.iptv.msg.req.apk.ApkVersionRequest;
import com.brivetor.process.constant.ConstantArg;

/** 
 * APK 版本查询
 */
@Deprecated
public class ApkVersionProcess {
	private String TAG = "ApkVersionProcess";

	public void apkversionGet(String projectName,String nodeCode,String store,int versionCode, BeanCallback c){
		ApkVersionRequest request = new ApkVersionRequest();
		request.setStore(store);
		request.setNodeCode(nodeCode);
		request.setProjectName(projectName);
		request.setVersionCode(versionCode);
		HttpClient.postJson(ConstantArg.getInstant().apkversionGet(""), request, c);
	}
}
