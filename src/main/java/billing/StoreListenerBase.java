/*
 * Turns the JSON strings that StoreListener delivers into StoreProduct objects and hands them to
 * the BillingCallbacks methods, which a subclass implements. onPurchased and onRestored parse one
 * product object, and onProductsReceived parses an array of them. Each object needs the string
 * keys id, storeSpecificId and type. A JSONException is rethrown as a RuntimeException, so a
 * malformed payload fails the whole callback instead of being skipped.
 */
package billing;

import com.unity.purchasing.common.ProductType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract class with product parsing functionality.
 */
public abstract class StoreListenerBase implements StoreListener, BillingCallbacks {

    /**
     * Parses json with list of products.
     *
     * @param productsJson      products json
     */
    public static List<StoreProduct> parseProductList(String productsJson) {
        try {
            JSONArray productsArray = new JSONArray(productsJson);
            List<StoreProduct> products = new ArrayList<>();
            for (int i = 0; i < productsArray.length(); i++) {
                StoreProduct product = parseProductObject(productsArray.getJSONObject(i));
                products.add(product);
            }
            return products;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Parses single products json.
     *
     * @param productJson - product json
     */
    public static StoreProduct parseProduct(String productJson) {
        // A null payload yields a null product, which onPurchased and onRestored pass straight to
        // the subclass.
        if (productJson == null) return null;
        try {
            return parseProductObject(new JSONObject(productJson));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static StoreProduct parseProductObject(JSONObject product) {
        try {
            String productId = product.getString("id");
            String storeSpecificId = product.getString("storeSpecificId");
            // type must exactly match a ProductType constant name, case included. Otherwise
            // valueOf throws IllegalArgumentException, which is not caught here.
            ProductType type = ProductType.valueOf(product.getString("type"));
            return new StoreProduct(productId, storeSpecificId, type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPurchased(String product, String receipt) {
        onPurchaseSucceeded(parseProduct(product), receipt);
    }

    @Override
    public void onProductsReceived(String products) {
        onProductsFetched(parseProductList(products));
    }

    @Override
    public void onRestored(String product, String receipt) {
        onPurchaseRestored(parseProduct(product), receipt);
    }
}
