package billing;

import com.unity.purchasing.common.InitializationFailureReason;

import java.util.List;

/**
 * Interface resolved transactions.
 */
public interface StoreInitListener {

    /**
     * Handle initialization failure.
     *
     * @param error  error
     */
    void onInitFailed(InitializationFailureReason error);

    /**
     * Receives received transaction
     *
     * @param productId product id
     * @param orderId id of the order
     * @param receipt receipt details
     */
    void onTransactionReceived(String productId, String orderId, String receipt);

    /**
     * Products loaded from store
     * @param products loaded products
     */
    void onProductsLoaded(List<LoadedProduct> products);

    /**
     * Receives a purchase result
     * @param result purchase result
     */
    void onPurchaseResult(PurchaseResult result);
}
