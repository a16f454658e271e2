/*
 * Carries the star-task detail reply. It holds a coin total plus a map with up to four tasks,
 * keyed as type1, type2, type3 and type8, each read through its own getter.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.bean.ActStarTaskBean;

//获取推荐任务列表
public class ActStarTaskGetdetailResponse extends Response {

    private Integer coins;//金币总数
    private ActCoinTaskMapBean taskMap;

    public Integer getCoins() {
        return coins;
    }

    public ActCoinTaskMapBean getTaskMap() {
        return taskMap;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setTaskMap(ActCoinTaskMapBean taskMap) {
        this.taskMap = taskMap;
    }

    /**
     * This is an inner, non-static class, so code that creates it directly needs an enclosing
     * ActStarTaskGetdetailResponse instance. It uses fixed slots rather than a Map, so only these
     * four keys are held.
     */
    public class ActCoinTaskMapBean {
        /**
         * Each slot stays null when no task is set for it.
         */
        private ActStarTaskBean type1;
        private ActStarTaskBean type2;
        private ActStarTaskBean type3;
        private ActStarTaskBean type8;

        public ActStarTaskBean getType1() {
            return type1;
        }

        public ActStarTaskBean getType2() {
            return type2;
        }

        public ActStarTaskBean getType3() {
            return type3;
        }

        public ActStarTaskBean getType8() {
            return type8;
        }

        public void setType1(ActStarTaskBean type1) {
            this.type1 = type1;
        }

        public void setType2(ActStarTaskBean type2) {
            this.type2 = type2;
        }

        public void setType3(ActStarTaskBean type3) {
            this.type3 = type3;
        }

        public void setType8(ActStarTaskBean type8) {
            this.type8 = type8;
        }
    }


}
