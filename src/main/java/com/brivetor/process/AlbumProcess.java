/*
 * Builds an album resource list request from the caller's album code, user, project and paging
 * values. It posts the request as JSON to the album resource-list endpoint from ConstantArg and
 * hands the reply to the given callback.
 */
package com.brivetor.process;

import com.dr.iptv.msg.req.album.AlbumResListRequest;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.ConstantArg;

@Deprecated
public class AlbumProcess {
    private String TAG = AlbumProcess.class.getSimpleName();

    public void getAlbumResList(String albumCode,String userId,String project, int cur, int pageSize,BeanCallback bc){
        AlbumResListRequest request = new AlbumResListRequest();
        request.setAlbumCode(albumCode);
        request.setCur(cur);
        request.setPageSize(pageSize);
        request.setUserId(userId);
        request.setProject(project);
        HttpClient.postJson(ConstantArg.getInstant().album_res_list(""),request,bc);
    }
}
