// Stand-in for Huawei HMS IAP: the answer of consumeOwnedPurchase.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
