/*
 * Holds the parameters for fetching a topic area's recommended and latest album lists: the topic
 * name and how many albums of each kind to return.
 */
package com.brivetor.lib_common.bean.req;

/**
 * <p>获取专区最新列表和推荐列表的请求类</p>
 */

public class GetSectAlbumListRequest extends BaseRequest {

    /**
     * 专区主题
     */
    private String sect;

    /**
     * 推荐 专辑个数
     */
    private  int topNum;

    /**
     * 最新专辑个数数量
     */
    private int latestNum;

    public String getSect() {
        return sect;
    }

    public void setSect(String sect) {
        this.sect = sect;
    }

    public int getTopNum() {
        return topNum;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public int getLatestNum() {
        return latestNum;
    }

    public void setLatestNum(int latestNum) {
        this.latestNum = latestNum;
    }

    /**
     * Prints topNum and latestNum in single quotes as if they were strings, so topNum 5 shows as
     * topNum='5'.
     */
    @Override
    public String toString() {
        return "GetSectAlbumListRequest{" +
                "sect='" + sect + '\'' +
                ", topNum='" + topNum + '\'' +
                ", latestNum='" + latestNum + '\'' +
                '}';
    }
}
