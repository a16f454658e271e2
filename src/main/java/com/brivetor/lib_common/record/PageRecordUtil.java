/*
 * Shared code builder for the record enums. It caps id at max, then zero-pads it to three digits
 * after the prefix s, so getID(40, 30, "lyh03") gives "lyh03030".
 */
package com.brivetor.lib_common.record;

class PageRecordUtil {
    public static String getID(int id,int max, String s) {
        if (id >= max) {
            id = max;
        }
        if (id < 10) {
            return s + "00" + id;
        }else if (id < 100){
            return s + "0" + id;
        }
        else {
            return s + id;
        }

    }
}
