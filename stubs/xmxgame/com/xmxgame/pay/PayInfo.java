// Stand-in for the Shafa (xmxgame) pay SDK's PayInfo: the order the app hands to TVPayment.create.
package com.xmxgame.pay;

import org.json.JSONObject;

public class PayInfo {
    private String callbackId;
    private JSONObject customData;
    private String name;
    private int quantity;
    private double price;
    private String notifyUrl;
    private String callbackURL;

    public void setCallbackId(String callbackId) { this.callbackId = callbackId; }
    public void setCustomData(JSONObject customData) { this.customData = customData; }
    public void setName(String name) { this.name = name; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public void setPrice(double price) { this.price = price; }
    public void setNotifyUrl(String notifyUrl) { this.notifyUrl = notifyUrl; }
    public void setCallbackURL(String callbackURL) { this.callbackURL = callbackURL; }
    public String getCallbackOrderID() { return callbackId; }
}
