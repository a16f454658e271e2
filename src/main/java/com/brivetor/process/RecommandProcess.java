/*
 * Posts a local hot album query built from the caller's user id, project and IP as JSON to the
 * recommendation address from ConstantArg, handing the reply to the callback.
 */
package com.brivetor.process;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.LocalHotAlbumRequest;
import com.brivetor.process.constant.ConstantArg;

@Deprecated
public class RecommandProcess {
	private String TAG = "RecommandProcess";

	public RecommandProcess() {
		super();
	}
    public  void localhot(String userId, String project, String ip,BeanCallback callback){
		LocalHotAlbumRequest request = new LocalHotAlbumRequest();
		request.setUserId(userId);
		request.setProject(project);
		request.setIp(ip);
		HttpClient.postJson(ConstantArg.getInstant().recommand_local_album(""), request, callback);
	}
}
