/*
 * Maps the channel name from ChannelUtils.getMiddle() to an integer pay type and returns 1 for
 * unlisted channels. The table is built on the first call and reused after that; the context
 * argument is not read.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.content.Context;

import app.channel.ChannelUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTypeHelper {
    private static Map<String,Integer> payType;

    public static int getPayType(Context context){

        if(payType==null){

            // 渠道名 -> 支付类型
            payType = new HashMap<>();
            payType.put("dangbei",5);
            payType.put("skyworth_ott",1);
            payType.put("alitv",3);
            payType.put("shafa",6);
            payType.put("xiaomi",4);
            payType.put("kangjia",7);
            payType.put("kukai",8);
            payType.put("leiniao",1);
            payType.put("huawei",16);
            payType.put("changhong",1);
            payType.put("fengxing",9);
        }

        String channelName = ChannelUtils.getMiddle();
        // This local shadows the static map, which is why the map is reached through the class
        // name. Example: "xiaomi" gives 4, "huawei" gives 16, and an unlisted name gives 1.
        int payType = 1;
        if (PayTypeHelper.payType.containsKey(channelName))
            payType = PayTypeHelper.payType.get(channelName);

        return payType;
    }
}
