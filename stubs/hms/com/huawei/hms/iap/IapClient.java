// Stand-in for Huawei HMS IAP: there is no HMS Core here, so the IAP environment is never ready, no purchase
// can be made or consumed, the user owns no purchases (unless a test adds one), and a purchase result reads as
// cancelled (60000).
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public class IapClient {
    /** No HMS Core on this device. */
    public static final int HMS_UNAVAILABLE = -1;
    public static final int PURCHASE_CANCELLED = 60000;
    /** The user's owned purchases: none; only test code adds one. */
    public static final OwnedPurchasesResult OWNED = new OwnedPurchasesResult();

    private static IapApiException unavailable() {
        return new IapApiException(new Status(HMS_UNAVAILABLE, "HMS Core unavailable"));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.failed(unavailable());
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.failed(unavailable());
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.succeeded(OWNED);
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return Task.failed(unavailable());
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(PURCHASE_CANCELLED);
    }
}
