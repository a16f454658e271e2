// Stand-in for Unity IAP's com.unity.purchasing.common.ProductType (not served by a registry): a product's kind.
package com.unity.purchasing.common;

public enum ProductType {
    Consumable, NonConsumable, Subscription
}
