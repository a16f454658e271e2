/*
 * Holds no constants and only builds position codes under "lyhmj2": id 0 gives "lyhmj2002", and
 * codes are capped at 022.
 */
package com.brivetor.lib_common.record;

public enum FamousOnclickRecord {
    ;

    public static final String head = "lyhmj2";

    //大图
    public static String zoneHomeMJ(int id) {
        //名家推荐从第三位开始
        return PageRecordUtil.getID( 2+ id, 22, head);
    }
}
