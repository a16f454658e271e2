package callback;

/**
 * Result of cancelling an auto-renewing (continuous monthly) order at the vendor.
 */
public interface CancelContinueCallback {
    void cancelSuccess(String response);

    void onCancelFailed(String response);
}
