// Stand-in for Huawei HMS account: no HMS Core here, so nobody is signed in silently and there is no sign-in
// screen to open.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        return Task.failed(new IllegalStateException("HMS Core unavailable"));
    }

    public Intent getSignInIntent() {
        return new Intent();
    }
}
