/*
 * Sends the two lottery calls, a draw and adding a phone number, through HttpClient.request using
 * the context kept from construction; results come back only through the callback.
 */
package com.brivetor.process;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.content.Context;

import com.dr.iptv.msg.req.act.LotteryRequest;
import com.dr.iptv.msg.req.act.TelAddRequest;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantValue;

/** 
 * 抽奖
 */
@Deprecated
public class LotteryProcess {

    private Context context;
    public LotteryProcess(Context context){
        super();
        this.context = context;
    }





    /**
     * The draw request carries the shared project value as well as the caller's order status.
     */
    public void lottery(String userId, String actCode,int orderStatus,BeanCallback callback){
        LotteryRequest request = new LotteryRequest();
        request.setUserId(userId);
        request.setActCode(actCode);
        request.setProject(ConstantValue.project);
        request.setOrderStatus(orderStatus);
        HttpClient.request(context, ConstantArg.getInstant().lottery(""), "", request, callback, false);
    }
    
    /**
     * Unlike lottery, this request has no user or project fields; it is tied to a prior record
     * only by recId.
     */
    public void addTel(String recId, String tel,BeanCallback callback){
        TelAddRequest request = new TelAddRequest();
        request.setRecId(recId);
        request.setTel(tel);
        HttpClient.request(context, ConstantArg.getInstant().addTel(""), "", request, callback, false);
    }

}
