/* Stand-in for libopenshare.so, the native library of com.prisazo.core.utils.CoreManager.
 * checkInit returns; generateEncryptedString gives a plain sign made from the current time,
 * which the replacement server does not check. */
#include <jni.h>
#include <stdio.h>
#include <time.h>

JNIEXPORT void JNICALL Java_com_prisazo_core_utils_CoreManager_checkInit(JNIEnv *env, jclass cls) {
}

JNIEXPORT jstring JNICALL Java_com_prisazo_core_utils_CoreManager_generateEncryptedString(JNIEnv *env, jclass cls) {
    char sign[32];
    snprintf(sign, sizeof sign, "%ld", (long) time(NULL));
    return (*env)->NewStringUTF(env, sign);
}
