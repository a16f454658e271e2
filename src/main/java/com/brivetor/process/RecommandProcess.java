package com.brivetor.process;

import com.dr.iptv.msg.req.recommend.localhot.LocalHotAlbumRequest;
import com.brivetor.network.request.ApiClient;
import com.brivetor.network.request.JsonCallback;
import com.brivetor.process.constant.ConstantArg;

@Deprecated
public class RecommandProcess {
	private String TAG = "RecommandProcess";

	public RecommandProcess() {
		super();
	}
    /**
     * project and ip come from the caller rather than ConstantValue. The request is sent with
     * ApiClient.post, without a Context.
     */
    public  void localhot(String userId, String project, String ip,JsonCallback callback){
		LocalHotAlbumRequest request = new LocalHotAlbumRequest();
		request.setUserId(userId);
		request.setProject(project);
		request.setIp(ip);
		ApiClient.post(ConstantArg.getInstant().recommand_local_album(""), request, callback);
	}
}
