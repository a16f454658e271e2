package pay;

/** The app's login-init / pay helper as AppCommon drives it. */
public interface PayHandler {
    void initPay(PayInitListener listener);

    void requestAuth(AuthResultListener listener);

    void setResponseListener(ResponseListener listener);

    void setPayListener(PayListener listener);
}
