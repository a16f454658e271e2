package billing;

/**
 * A product as the store loaded it, as StoreInitListener.onProductsLoaded receives it.
 */
public class LoadedProduct {
}
