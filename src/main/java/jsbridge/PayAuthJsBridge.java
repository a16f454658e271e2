/*
 * Declares page-script entry points for authentication, payment and element clicks, each taking
 * its request as a JSON string.
 */
package jsbridge;

import android.webkit.JavascriptInterface;

public interface PayAuthJsBridge {
    @JavascriptInterface
    void reqAuth(String json);

    void openPay(String json);

    @JavascriptInterface
    void onClickElement(String json);
}
