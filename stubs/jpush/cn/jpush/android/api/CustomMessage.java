// Stand-in for the JPush SDK's cn.jpush.android.api.CustomMessage (a pushed message).
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
