// Stand-in for Unity IAP's com.unity.purchasing.common.PurchaseFailureReason (not served by a registry).
package com.unity.purchasing.common;

public enum PurchaseFailureReason {
    PurchasingUnavailable, ExistingPurchasePending, ProductUnavailable, SignatureInvalid, UserCancelled,
    PaymentDeclined, DuplicateTransaction, Unknown
}
