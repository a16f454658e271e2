// Stand-in for Huawei HMS account: the result of a sign-in screen, read from its JSON; without HMS Core no
// sign-in succeeds.
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private JSONObject json = new JSONObject();

    public AccountAuthResult fromJson(String jsonString) throws JSONException {
        json = new JSONObject(jsonString);
        return this;
    }

    public String toJson() {
        return json.toString();
    }

    public Status getStatus() {
        return new Status(-1, "HMS Core unavailable");
    }
}
