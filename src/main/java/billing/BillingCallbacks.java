package billing;

import java.util.List;

/**
 * Receives store product event notifications.
 */
public interface BillingCallbacks {

    /**
     * Product fetched from store
     */
    void onProductFetched(StoreProduct product);

    /**
     * Product list fetched successfully
     */
    void onProductsFetched(List<StoreProduct> receivedProducts);

    /**
     * Product was purchased
     */
    void onPurchaseSucceeded(StoreProduct product, String receipt);

    /**
     * Product purchase was restored
     */
    void onPurchaseRestored(StoreProduct product, String receipt);
}
