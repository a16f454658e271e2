/* Stand-in for libAlgorithmUpdate.so, the native library of com.prisazo.AI.mengbaoqiyuji.Utils.JniUpdateServices
 * (algorithm update and GPU check). There is no algorithm server and no Vulkan check here: the GPU reads as
 * without Vulkan, no update is found or downloaded, and there is no download progress. */
#include <jni.h>

JNIEXPORT jobject JNICALL Java_com_prisazo_AI_mengbaoqiyuji_Utils_JniUpdateServices_CheckDLUpdateJni(JNIEnv *env, jobject obj) {
    return NULL;
}

JNIEXPORT jboolean JNICALL Java_com_prisazo_AI_mengbaoqiyuji_Utils_JniUpdateServices_CheckGPUJni(JNIEnv *env, jobject obj) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_prisazo_AI_mengbaoqiyuji_Utils_JniUpdateServices_CheckUpdateAlgorithmJni(JNIEnv *env,
        jobject obj, jstring params_json, jstring current_bin_path, jstring new_zip_path, jstring download_bin_path) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_prisazo_AI_mengbaoqiyuji_Utils_JniUpdateServices_SetUpdateStateJni(JNIEnv *env, jobject obj,
        jint update_state) {
    return update_state;
}
