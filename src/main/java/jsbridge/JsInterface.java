package jsbridge;

/** What a page may ask of the app's bridge besides the bridge's own calls. */
public interface JsInterface {
    void killProgress();

    void onClickElement(String json);

    void openPay(String json);

    boolean openThirdAppAction(String action, String extras);

    void reqAuth(String json);
}
