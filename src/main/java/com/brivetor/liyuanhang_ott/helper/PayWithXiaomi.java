/*
 * Places an order through a payment delegate that is found by class name at run time, so a missing
 * library leaves toPay without effect instead of failing. toPay parses the order JSON, saves the
 * customer order id, and calls the delegate's createOrder by reflection; clean, onResult and
 * initPay do nothing here.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import app.channel.Storage;
import com.brivetor.lib_member.PayConfig;
import com.brivetor.lib_member.bean.PayOrder;
import com.brivetor.lib_member.delegate.DefaultPay;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PayWithXiaomi extends DefaultPay {

    /**
     * Loaded through this class's own class loader; when the class is absent, the
     * ClassNotFoundException is caught and the order goes no further.
     */
    private static final String delegateClass = "prisazo.iptv.lib_xiaomipay.XiaomiDelegate";

    @Override
    public void toPay(Activity context, String order) {
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            PayOrder orderVo = new Gson().fromJson(order, PayOrder.class);
            // Saved before the delegate is looked up, so it is stored even when the class is
            // missing.
            Storage.put("PrisazoOrderId", orderVo.custOrderId);
            Class<?> aClass = classLoader.loadClass(delegateClass);
            if (aClass != null) {
                // The parameter types must match exactly, boxed Long included; any difference
                // gives NoSuchMethodException.
                Method createOrder = aClass.getDeclaredMethod("createOrder", Context.class, Long.class, String.class, String.class, Long.class, String.class);
                createOrder.setAccessible(true);
                // The Class object is passed as the receiver, which works when createOrder is
                // static, since Method.invoke ignores the receiver then. An empty or literal
                // "null" appId falls back to PayConfig.appId. Otherwise appId and price must parse
                // as long values, and a NumberFormatException is not among the catches.
                createOrder.invoke(aClass, context, TextUtils.isEmpty(orderVo.appId) || "null".equalsIgnoreCase(orderVo.appId) ? PayConfig.appId : Long.parseLong(orderVo.appId)
                        , orderVo.custOrderId, orderVo.productName, Long.parseLong(orderVo.price), orderVo.orderDesc);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException invocationTargetException) {
            invocationTargetException.printStackTrace();
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        } catch (NoClassDefFoundError error) {
            error.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void clean(Context context) {

    }

    @Override
    public void onResult(Activity activity, Integer requestCode, Integer resultCode, Intent data) {

    }

    @Override
    public void initPay(Application application) {

    }
}
