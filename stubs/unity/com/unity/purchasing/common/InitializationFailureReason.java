// Stand-in for Unity IAP's com.unity.purchasing.common.InitializationFailureReason (not served by a registry).
package com.unity.purchasing.common;

public enum InitializationFailureReason {
    PurchasingUnavailable, NoProductsAvailable, AppNotKnown
}
