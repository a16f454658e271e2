/*
 * Stores four sign-on values (token, name, customerId and subscriberId), all set together by the
 * only constructor. Setters can replace any of them one at a time afterwards. Nothing checks for
 * null or empty values, so a partly filled object is possible.
 */
package com.brivetor.liyuanhang_ott.bean;

public class HaiXinSignonInfo {

    private String token;
    private String name;
    private String customerId;
    private String subscriberId;

    public HaiXinSignonInfo(String token, String name, String customerId, String subscriberId) {
        this.token = token;
        this.name = name;
        this.customerId = customerId;
        this.subscriberId = subscriberId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getToken() {
        return token;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
