/*
 * Device model name constants grouped under the SkipDevices name.
 */
package com.brivetor.lib_common.helper;

public interface SkipDevices {
    String EC6108V9U = "EC6108V9U";
    String HiTVM1 = "HiTV";
    String MagicBox = "MagicBox";
}
