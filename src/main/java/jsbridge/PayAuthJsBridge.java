package jsbridge;

import android.webkit.JavascriptInterface;

public interface PayAuthJsBridge {
    @JavascriptInterface
    void reqAuth(String json);

    void openPay(String s);

    @JavascriptInterface
    void onClickElement(String u);
}
