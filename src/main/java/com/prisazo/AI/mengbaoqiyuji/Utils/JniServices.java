/*
 * Declares the JNI entry points of a native algorithm library for processing camera frames,
 * reading results and updating skeleton and device parameters. The static block loads the library
 * by absolute path from the app's files directory the first time the class is used. So the .so
 * must already be in place by then, and OverrideUnityActivity.getAppContext() must return a
 * context. Load failures are only logged; any native method called afterwards then fails with
 * UnsatisfiedLinkError.
 */
package com.prisazo.AI.mengbaoqiyuji.Utils;

import com.prisazo.AI.mengbaoqiyuji.OverrideUnityActivity;
import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;

import java.io.File;

public class JniServices {

    private static final String TAG = "JniServices";
    static {
        // 加载用户自定义库
        try {
            // The path resolves to the files directory, then algorithm_resources, then
            // libAlgorithmServices.so.
            File filesDir = OverrideUnityActivity.getAppContext().getFilesDir();
            String downloadAlgorithmDir = "algorithm_resources";
            File algorithmDownloadDir = new File(filesDir, downloadAlgorithmDir);
            // Adding a File to a String uses its path, so this joins the directory and file name
            // with "/".
            String libAlgorithmService = algorithmDownloadDir + "/libAlgorithmServices.so";
            String services = new File(libAlgorithmService).getAbsolutePath();
            DrLog.d(TAG, "init services, library AlgorithmServices path: " + services);
            if (new File(services).exists()) {
                // System.load takes an absolute path, unlike System.loadLibrary, which searches
                // only the app's packaged native directories. This lets a library stored in app
                // storage be loaded.
                System.load(services);
            } else {
                // A missing file is logged and skipped instead of letting System.load throw.
                DrLog.e(TAG, "init services, library AlgorithmServices not exit: " + services);
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            // UnsatisfiedLinkError is an Error, not an Exception, so it is listed explicitly. It
            // covers a file that exists but cannot be linked.
            DrLog.e(TAG, "init services, load library AlgorithmServices failed: " + e.toString());
        }
    }

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 算法初始化
     * 返回值 : 初始化是否成功
     **/
    public native boolean InitAlgorithmJni(String resource_path, String config_path, String json_params);

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 算法视频流处理
     * 返回值 : 视频流处理是否成功
     **/
    public native boolean DLProcessJni(byte[] yuv_bytes, int image_width, int image_height, int image_orientation, long image_timestamp, boolean mirror, int image_format);

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 获取算法结果数据
     **/
    public native OverrideUnityActivity.DaoMetaDatas GetDaoMetaDatasJni(int isWeb);

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 保存拍照图片
     **/
    public native boolean SetUploadImageJni(String runtime_path, String username, String facxfacy_sdk_key);

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 检测授权动捕算法
     * 返回值 : 返回算法版本检测信息
     * 参 数: [无参数]  无参数
     **/
    public native OverrideUnityActivity.DLScheduleData CheckDLLoadJni();

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 更新骨骼参数
     **/
    public native void UpdateSkeletonDataJni(float[] local_joint_position, float[] local_joint_rotation, float[] local_joint_scale,
                                             float[] local_bone_offset, float[] local_bone_length, float[] local_bone_confidence);

    /**
     * 状态 : MEMBER_FUNC
     * 功 能 : 更新设备参数
     **/
    public native void UpdateDeviceDataJni(String local_device_data);
}
