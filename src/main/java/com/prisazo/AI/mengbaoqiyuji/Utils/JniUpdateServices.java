package com.prisazo.AI.mengbaoqiyuji.Utils;

import com.prisazo.AI.mengbaoqiyuji.OverrideUnityActivity;
import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;

/**
 * Bindings for update checks and the GPU check. Unlike JniServices, this library is loaded by name
 * from the app's packaged native libraries.
 */
public class JniUpdateServices {

    private static final String TAG = "JniUpdateServices";
    static {
        // 加载用户自定义库
        try {
            // The name gets the "lib" prefix and ".so" suffix, so the file loaded is
            // libAlgorithmUpdate.so.
            System.loadLibrary("AlgorithmUpdate");
        } catch (Exception | UnsatisfiedLinkError e) {
            DrLog.e(TAG, "init services, load library libAlgorithmUpdate failed: " + e.toString());
        }
    }

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 检测授权动捕算法
     * 返回值 : 返回算法版本检测信息
     * 参 数: [无参数]  无参数
     **/
    public native OverrideUnityActivity.DLScheduleData CheckDLUpdateJni();

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 检测设备GPU
     * 返回值 : 返回GPU算力是否符合标准
     * 参 数: [无参数]  无参数
     **/
    public native boolean CheckGPUJni();

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 检测算法包
     **/
    public native boolean CheckUpdateAlgorithmJni(String params_json, String current_bin_path, String new_zip_path, String download_bin_path);

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 设置检查包状态
     **/
    public native int SetUpdateStateJni(int update_state);

}
