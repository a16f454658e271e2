// Stand-in for Huawei HMS game service (jos): there is no HMS Core here, so the game client does not start and
// nothing follows from it (the failure is no ApiException, which the caller would answer by quitting).
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    public Task<Void> init(AppParams appParams) {
        return Task.failed(new IllegalStateException("HMS Core unavailable"));
    }
}
