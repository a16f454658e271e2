// Stand-in for the JPush SDK's cn.jpush.android.api.NotificationMessage (a pushed notification).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
