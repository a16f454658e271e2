// Stand-in for Huawei HMS (common): a failed HMS call with its status.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getErrorString());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

    public String getStatusMessage() {
        return status.getErrorString();
    }
}
