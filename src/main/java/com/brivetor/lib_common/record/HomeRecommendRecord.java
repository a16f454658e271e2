/*
 * Holds no constants and only builds position codes under the "lyh01" prefix for the home
 * recommendation zones.
 */
package com.brivetor.lib_common.record;

public enum HomeRecommendRecord {
    ;

    public static final String head = "lyh01";

    //推荐位 能唱大戏-U位-小图
    public static String zoneHomeBanner(int id) {
        //从第九位开始
        return PageRecordUtil.getID( 8 + id, 10, head);
    }

    //首页京东广告
    public static String zoneHomeJD(int id) {
        // There is no offset: id 3 gives "lyh01003", and any id of 15 or more gives "lyh01015".
        return PageRecordUtil.getID(id, 15, head);
    }

    //艺人评书，戏曲归档
    public static String zoneArtistCafe(int id) {
        return PageRecordUtil.getID( 0 + id, 21, head);
    }
}
