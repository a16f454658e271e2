/*
 * Channel-specific payment contract; PayManager forwards its init, pay, event and close calls
 * here.
 */
package app.pay;

import android.content.Context;

public interface PayDelegate {

    void init(Context context, String str);

    void close();

    void pay(Context context, String str, String str2, String str3);

    void onEvent(String str, String str2, String str3);
}
