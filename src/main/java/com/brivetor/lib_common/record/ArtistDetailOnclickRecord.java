/*
 * Click-record codes for the artist detail page: two fixed button codes, plus list-position codes
 * under the "lyh05" prefix.
 */
package com.brivetor.lib_common.record;

public enum ArtistDetailOnclickRecord {
    //艺人详情
    buttonSmsbtnArtistDetail("lyh05002", "艺人详情"),
    //马上播放
    buttonSmsbtnPlay("lyh05001", "马上播放");

    public final String name;
    public final String byName;

    private ArtistDetailOnclickRecord(String s, String b) {
        name = s;
        byName = b;
    }

    //大本型剧目列表
    public static String zoneDBZPList(int id) {
        // Maps id to 3+id, capped at 6.
        return PageRecordUtil.getID( 3+ id, 6, "lyh05");
    }
}
