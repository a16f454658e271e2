/*
 * Serializes a purchase failure to a JSON string with the keys productId, reason and message.
 */
package billing;

import com.unity.purchasing.common.PurchaseFailureReason;

import org.json.JSONObject;

/**
 * Helper class providing purchase failure info as JSON.
 */
public class PurchaseFailureJson {
    public static String buildFailureJson(String productId, PurchaseFailureReason purchaseFailureReason, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("reason", purchaseFailureReason);
            json.put("message", message);
            return json.toString();
        }
        catch (Exception exception) {
            // Any exception from building the JSON is rethrown unchecked, so callers need no try
            // block.
            throw new RuntimeException(exception);
        }
    }
}
