/*
 * Fetches the given user's play history as a HistoryListResponse. It posts JSON with project and
 * node code taken from ConfigManager's current project bean.
 */
package com.brivetor.process;

import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.response.HistoryListResponse;
import com.brivetor.process.constant.ConstantArg;

import com.brivetor.lib_common.constant.ConfigManager;

@Deprecated
public class UserPlayProcess {

    private String TAG = UserPlayProcess.class.getSimpleName();

    public void getUserPlayData(String userId, BeanCallback<HistoryListResponse> bc){
        PlayHisResListRequest bean=new PlayHisResListRequest();
        bean.setProject(ConfigManager.getProjectBean().getProject());
        bean.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        // Paging and type are fixed: page 1 with up to 100 entries and resource type 4. Entries
        // beyond the first 100 are never requested by this method.
        bean.setPageSize(100);
        bean.setCur(1);
        bean.setResType(4);
        bean.setUserId(userId);
        HttpClient.postJson(ConstantArg.getInstant().reslist(""),bean,bc);
    }
}
