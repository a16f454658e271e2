package com.brivetor.process;

import android.content.Context;

import com.dr.iptv.msg.req.act.LotteryRequest;
import com.dr.iptv.msg.req.act.TelAddRequest;
import com.brivetor.network.request.ApiClient;
import com.brivetor.network.request.JsonCallback;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantValue;

/** 
 * 抽奖
 */
@Deprecated
public class LotteryProcess {

    /**
     * Passed to ApiClient.request on every call in this class.
     */
    private Context context;
    public LotteryProcess(Context context){
        super();
        this.context = context;
    }





    /**
     * orderStatus is forwarded unchanged. The project always comes from ConstantValue, never from
     * the caller.
     */
    public void lottery(String userId, String actCode,int orderStatus,JsonCallback callback){
        LotteryRequest request = new LotteryRequest();
        request.setUserId(userId);
        request.setActCode(actCode);
        request.setProject(ConstantValue.project);
        request.setOrderStatus(orderStatus);
        ApiClient.request(context, ConstantArg.getInstant().lottery(""), "", request, callback, false);
    }
    
    /**
     * Unlike lottery, this request sets only recId and tel: no user, activity code or project.
     */
    public void addTel(String recId, String tel,JsonCallback callback){
        TelAddRequest request = new TelAddRequest();
        request.setRecId(recId);
        request.setTel(tel);
        ApiClient.request(context, ConstantArg.getInstant().addTel(""), "", request, callback, false);
    }

}
