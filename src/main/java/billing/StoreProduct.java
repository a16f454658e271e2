/*
 * Mutable product identifier holding id, storeId and type. The two-argument constructor uses the
 * same id for both the generic and the store-specific identifier.
 */
package billing;

import com.unity.purchasing.common.ProductType;

/**
 * Store product container
 */
public class StoreProduct {

    public String storeId;
    public String id;
    public ProductType type;

    public StoreProduct(String id, ProductType type) {
        this(id, id, type);
    }

    public StoreProduct(String id, String storeSpecificId, ProductType type) {
        this.id = id;
        this.storeId = storeSpecificId;
        this.type = type;
    }
}
