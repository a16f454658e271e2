/*
 * Holds one default region code, stored as a string.
 */
package com.brivetor.lib_common.constant;

public class ProvinceConstant {
    /**
     * 默认地域码 100
     */
    public static final String province_default = "100";
}
