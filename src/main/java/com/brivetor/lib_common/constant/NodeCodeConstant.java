/*
 * Holds the node code that ConfigManager.isOtt compares against the project's node code.
 */
package com.brivetor.lib_common.constant;

public class NodeCodeConstant {
    /**
     * OTT 国家行政 海外区域节点编码
     */
    public static final String NodeCode_OTT_Country = "001000";
}
