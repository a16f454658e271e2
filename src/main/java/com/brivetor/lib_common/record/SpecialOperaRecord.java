/*
 * Holds no constants and only builds position codes under "lyh22" for three zones. Their ranges
 * are 0–7, 8–15 and 16–21, so a non-negative id never leaves its own zone.
 */
package com.brivetor.lib_common.record;

public enum SpecialOperaRecord {
    ;
    public static final String head = "lyh22";

    //大图
    public static String zoneHomeYY(int id) {
        return PageRecordUtil.getID(0 + id, 7, head);
    }

    public static String zoneHomeJD(int id) {
        return PageRecordUtil.getID(8 + id, 15, head);
    }

    //艺人评书，戏曲归档
    public static String zoneArtistCafe(int id) {
        return PageRecordUtil.getID(16 + id, 21, head);
    }
}
