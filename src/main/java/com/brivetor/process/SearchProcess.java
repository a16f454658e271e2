/*
 * Builds a paged resource search request keyed by a letter and a resource type. Project and node
 * code are filled from ConfigManager's current project bean, and the request is sent through
 * HttpClient.request with the stored Context. isLoad is passed to that call unchanged.
 */
package com.brivetor.process;

import android.content.Context;

import com.dr.iptv.msg.req.search.ResListRequest;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.ConstantArg;

import com.brivetor.lib_common.constant.ConfigManager;

@Deprecated
public class SearchProcess {

    private String TAG = SearchProcess.class.getSimpleName();

    private Context context;
    public SearchProcess(Context context){
        this.context=context;
    }


    public void getResList(String letter,int resType, String userId,int cur,int pageSize,BeanCallback bc,boolean isLoad){
        ResListRequest bean=new ResListRequest();
        bean.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        bean.setProject(ConfigManager.getProjectBean().getProject());
        // The letter is forwarded as given, with no trimming or case change applied here.
        bean.setLetter(letter);
        bean.setResType(resType);
        bean.setCur(cur);
        bean.setPageSize(pageSize);
        bean.setUserId(userId);
        HttpClient.request(context,ConstantArg.getInstant().search_reslist(""),"",bean,bc,isLoad);
    }


}
