package com.brivetor.lib_common.update;

public interface UpdateCallback {
    /**
     * 检查更新版本校验结果通知
     * @param hasNew true 存在新版本
     * */
    void onResult(boolean hasNew);

    /**是否强制更新*/
    boolean isMustUpdate();

    /**
     * 通知升级弹框消失
     * @param mustUpdate 是否强制更新
     * */
    void onDismiss(boolean mustUpdate);
}
