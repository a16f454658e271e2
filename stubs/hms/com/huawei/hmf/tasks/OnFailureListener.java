// Stand-in for Huawei HMS (hmf tasks): the failure listener of a Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
