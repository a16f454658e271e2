package billing;

/**
 * Interface resolved purchases.
 */
public interface PurchaseErrorListener {

    /**
     * Handle purchase failure.
     * @param storeId product id
     */
    void onPurchaseError(String storeId);

    /**
     * Handle purchase purchased.
     * @param storeId product id
     * @param productId product product id
     * @param receipt product receipt
     */
    void onPurchaseUpdated(String storeId, String productId, String receipt);

    /**
     * Handle subscription changes
     * @param productId product id
     */
    void onSubscriptionChanged(String productId);

    /**
     * Respond to failing restore
     * @param productId product id
     */
    void onRestoreError(String productId);
}
