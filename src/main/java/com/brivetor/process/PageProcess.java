/*
 * Fetches page data and paged element lists by code. Each request goes through HttpClient.request
 * with the stored Context and the caller's loading flag. The page fetch delivers a PageResponse to
 * its callback, while the element list callback is untyped.
 */
package com.brivetor.process;

import android.content.Context;

import com.dr.iptv.msg.req.page.ElementRequest;
import com.dr.iptv.msg.res.page.PageResponse;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.process.constant.ConstantArg;

public class PageProcess {

    private String TAG = PageProcess.class.getSimpleName();

    private Context mContext;
    public PageProcess(Context mContext){
        this.mContext=mContext;
    }

    /***
     * 页面信息
     * @param code
     * @param bc
     */
    public void get(String code, BeanCallback<PageResponse> bc,boolean isLoading){
        PageRequest bean=new PageRequest();
        bean.setCode(code);
        HttpClient.request(mContext, ConstantArg.getInstant().page_get(""),"",bean,bc,isLoading);
    }

    /***
     * 获取栏目信息
     * @param code
     * @param partType：栏目类型
     * @param cur：页码
     * @param pageSize：每页记录数
     * @param bc
     */
    public void getElementList(String code, String partType, int cur, int pageSize, BeanCallback bc,boolean isLoading){
        ElementRequest bean=new ElementRequest();
        bean.setCode(code);
        bean.setCur(cur);
        bean.setPageSize(pageSize);
        bean.setPartType(partType);
        // No defaults are applied here, so code, partType, cur and pageSize all reach the request
        // exactly as the caller passed them. Paging therefore follows the caller's own numbering.
        HttpClient.request(mContext, ConstantArg.getInstant().element_get(""),"",bean,bc,isLoading);
    }

}
