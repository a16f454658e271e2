/*
 * Holds the parameters for requesting a recommended album list: the device's own IP, a favourites
 * count and the number of recommendations to generate.
 */
package com.brivetor.lib_common.bean.req;

/**
 * <p>获取推荐专辑列表 请求类</p>
 */

public class GetUserSectListRequest extends BaseRequest {

    /**
     * 本机ip
     */
    private String ip;

    /**
     * 收藏数
     */
    private int favNum;

    /**
     * 生成推荐数量
     */
    private int totalNum;

    /**
     * 本机ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * 本机ip
     *
     * @param ip 本机ip
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getFavNum() {
        return favNum;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Only ip is quoted, so favNum 3 and totalNum 20 print as favNum=3, totalNum=20. A null ip
     * prints as ip='null'.
     */
    @Override
    public String toString() {
        return "GetUserSectListRequest{" +
                "ip='" + ip + '\'' +
                ", favNum=" + favNum +
                ", totalNum=" + totalNum +
                '}';
    }
}
