/*
 * Builds activity requests for a user and activity code, stamps each with the shared project value
 * from ConstantValue, and sends it through HttpClient.request with the address ConstantArg
 * supplies and the context kept from construction. Replies reach callers only through their
 * BeanCallback; no method returns data or keeps state besides the context.
 */
package com.brivetor.process;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.content.Context;

import com.dr.iptv.msg.req.act.LotteryInfoGetRequest;
import com.dr.iptv.msg.req.act.TimesUpdateRequest;
import com.dr.iptv.msg.req.act.WinInfoGetRequest;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantValue;

/** 
 * 活动相关
 */
@Deprecated
public class ActivityProcess    {

    /**
     * Passed unchanged to every HttpClient.request call made by this instance.
     */
    private Context context;
    public ActivityProcess(Context context){
        super();
        this.context = context;
    }


    public void getWinInfo(String userId, String actCode, BeanCallback callback){
        WinInfoGetRequest request = new WinInfoGetRequest();
        request.setUserId(userId);
        request.setActCode(actCode);
        request.setProject(ConstantValue.project);
        HttpClient.request(context, ConstantArg.getInstant().getWinInfo(""), "", request, callback, false);
    }

    /**
     * Like getWinInfo but also carries orderStatus, which is copied into the request as given.
     */
    public void getLotteryInfo(String userId, String actCode,int orderStatus, BeanCallback callback){
        LotteryInfoGetRequest request = new LotteryInfoGetRequest();
        request.setUserId(userId);
        request.setActCode(actCode);
        request.setProject(ConstantValue.project);
        request.setOrderStatus(orderStatus);
        HttpClient.request(context, ConstantArg.getInstant().getLotteryInfo(""), "", request, callback, false);
    }


    public void updateTimes(String userId, String actCode, BeanCallback callback){
        TimesUpdateRequest request = new TimesUpdateRequest();
        request.setUserId(userId);
        request.setActCode(actCode);
        request.setProject(ConstantValue.project);
        HttpClient.request(context, ConstantArg.getInstant().updateTimes(""), "", request, callback, false);
    }

}
