/*
 * Exposes two native methods from the openshare library, which loadLib must load before either is
 * called.
 */
package com.prisazo.core.utils;

import java.io.Serializable;

public class CoreManager implements Serializable {

    public static void loadLib() {
        System.loadLibrary("openshare");
    }

    public static native void checkInit();

    public static native String generateEncryptedString();

}
