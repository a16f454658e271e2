/*
 * Extends Response with login result fields: a LoginHwInfo object, order and uid strings, and two
 * binding flags. Each is read and written through plain accessors with no checks.
 */
package com.brivetor.lib_letv.bean;

import com.dr.iptv.msg.res.base.Response;

public class UserLoginHwRes extends Response {
    
    private LoginHwInfo info;
    /**
     * order and uid have package access rather than private, so classes in this package can read
     * or set them without the accessors.
     */
    String order;
    String uid;
    
    /**
     * Both binding flags read false until set.
     */
    boolean bindPhone;
    boolean bindWX;
    
    public LoginHwInfo getInfo() {
        return info;
    }
    
    public String getOrder() {
        return order;
    }
    
    public String getUid() {
        return uid;
    }
    
    public boolean isBindPhone() {
        return bindPhone;
    }
    
    public boolean isBindWX() {
        return bindWX;
    }
    
    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }
    
    public void setBindWX(boolean bindWX) {
        this.bindWX = bindWX;
    }
    
    public void setInfo(LoginHwInfo info) {
        this.info = info;
    }
    
    public void setOrder(String order) {
        this.order = order;
    }
    
    public void setUid(String uid) {
        this.uid = uid;
    }
}
