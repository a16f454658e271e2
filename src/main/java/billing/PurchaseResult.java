package billing;

/**
 * The outcome of a purchase, as StoreInitListener.onPurchaseResult receives it.
 */
public class PurchaseResult {
}
