package billing;

/**
 * Interface operates with products
 */
public interface StoreListener {
    /**
     * Respond to retrieve list of Products
     *
     * @param productJSON products
     */
    void onProductsReceived(String productJSON);

    /**
     * Respond to product purchase was purchased
     *
     * @param productJSON purchased product
     * @param receiptInfo product receipt
     */
    void onPurchased(String productJSON, String receiptInfo);

    /**
     * Respond to product purchase was restored
     * @param productJSON product to restore
     * @param receiptInfo product receipt
     */
    void onRestored(String productJSON, String receiptInfo);
}
