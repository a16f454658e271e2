/*
 * Builds a page code string: the given page code, then the digit 1 (makeCode1) or 2 (makeCode2),
 * then the position capped at max and zero-padded to four digits; for example makeCode1(7, 50,
 * "P") returns "P10007".
 */
package com.brivetor.lib_common.record;

class PageCodeFactory {
    public static String makeCode1(int position, int max, String pageCode) {
        // Caps position at max, so position 120 with max 99 is written as 0099.
        position = position >= max ? max : position;

        if (position < 10) {
            return pageCode + "1" + "000" + position;
        } else if (position < 100) {
            return pageCode + "1" + "00" + position;
        } else if (position < 1000) {
            return pageCode + "1" + "0" + position;
        } else {
            return pageCode + "1" + position;
        }
    }

    public static String makeCode2(int position, int max, String pageCode) {
        position = position >= max ? max : position;

        if (position < 10) {
            return pageCode + "2" + "000" + position;
        } else if (position < 100) {
            return pageCode + "2" + "00" + position;
        } else if (position < 1000) {
            return pageCode + "2" + "0" + position;
        } else {
            return pageCode + "2" + position;
        }
    }
}
