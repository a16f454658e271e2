/*
 * Describes an OTT page as a tree: a Page holds Floors, and each Floor holds Data elements. Floor
 * settings that may differ by device arrive as comma-separated strings. Their getters pick the
 * first entry on a TV or pad/tablet and the second otherwise, then parse it to an int with 0
 * passed as the fallback.
 */
package com.brivetor.lib_common.bean.response;

import com.prisazo.core.utils.DeviceIdUtils;
import com.brivetor.utils.NumberUtils;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

/**
 *  OTT获取新页面
 */
public class OttNewPageResponse extends Response  {
    /**
     * Static nested, with public fields and no accessors; floors stays null until assigned.
     */
    public  static class Page {
         public String alias;
         public String borderColor;
         public String borderColorActive;
         public String item;
         public int type;
         public String notice;
         public String pageId;
         public int autoPlay;
         public String bgImage;
         public String ptUrl;
         public String listPosition;
         public int templatesType;
         public int orderFlag;//排序方式  0 默认 最终结果有包月播放顺序优先，付费(包含剧集数量)顺序优先，更新(剧集更新)顺序优先，喜爱(喜爱指数)顺序优先，时间(上架时间)顺序优先)，名称顺序优先（名称排序）
         public int chargeEdit;//JJZF：0  编辑计费logo  1 未开释码 2不受家长控制 4付费限制 8短时限制
         public List<Floor> floors;
    }
    public  static class Floor {
        public String partId;
        public int partSeq;
        public String partName;
        public String partType;
        public String lineNum;
        public String dataNum;
        public int showType;
        public String queueType;
        public int showEleNameFlag;
        public String dataSource;
        public String applyApps;
        public int displayFlag;
        public List<Data> data;

        /**
         * Expects dataNum to be non-null. For "6,4" this returns 6 on a TV or pad/tablet and 4
         * elsewhere; for "6" it returns 6 on every device. Entries past the second are ignored.
         */
        public int getDataNum() {
            String[] nums = dataNum.split(",");
            if (nums.length == 1) {
               return NumberUtils.parseInt(nums[0],0);
            } else {
                boolean isTvOrPad = DeviceIdUtils.isTv() || DeviceIdUtils.isPadOrTablet();
                return NumberUtils.parseInt(isTvOrPad ? nums[0] : nums[1],0);
            }

        }


        /**
         * Applies the same rule as getDataNum to lineNum, which must also be non-null; "3,2" gives
         * 3 on a TV or pad/tablet and 2 elsewhere.
         */
        public int getLineNum() {
            String[] lineStr = lineNum.split(",");
            if (lineStr.length == 1) {
               return NumberUtils.parseInt(lineStr[0],0);
            } else {
                boolean isTvOrPad = DeviceIdUtils.isTv() || DeviceIdUtils.isPadOrTablet();
                return NumberUtils.parseInt(isTvOrPad ? lineStr[0] : lineStr[1],0);
            }

        }

        /**
         * Unlike the other two getters, this one handles a null queueType and yields 1. Otherwise
         * "2,1" gives 2 on a TV or pad/tablet and 1 elsewhere.
         */
        public int getQueueType() {
           // 焦点顺序，1-列焦点顺序，2-行焦点顺序
            if(queueType  ==null){
                return  1;
            }

            String[] value = queueType.split(",");
            if (value.length == 1) {
                return  NumberUtils.parseInt(value[0],0);
            } else {
                boolean isTvOrPad = DeviceIdUtils.isTv() || DeviceIdUtils.isPadOrTablet();
                return  NumberUtils.parseInt(isTvOrPad ? value[0] : value[1],0);
            }

        }

    }
    public  static class Data {
        public String  eleId;
        public String  upId;
        public String eleName;
        public String  eleType;
        public String  orderby;
        public String   displayName;
        public String   eleValue;
        public int   layoutSeq;
        public int   width;
        public int   height;
        public int   topMargin;
        public int   leftMargin;
        public int   crsFlag;
        public int   freeFlag;
        public  String  leftId;
        public  String  rightId;
        public String downId;
        public String  leftMark ;
        public String  rightMark;
        public String  imageVA;
        public String  imageVB;
        public String  imageVC;
        public String  audioUrl;
        public String  imgDesA;
        public String  imgDesB;
        public String  markWords;
        public int  resType;
        public double  score;
        public String  reward;
        public  String freeLimitTime;
        public  int freeLimit; //免费时长
        public  int totalNum; //总集数 、更新集数、总期数
        /**
         * This is the only constructor, so every Data is built from these three values; all other
         * fields keep their defaults of null or 0 until assigned.
         */
        public Data(String eleValue,String displayName,String imageVA) {
            this.eleValue = eleValue;
            this.displayName = displayName;
            // The tab title is read from imgDesA.
            this.imgDesA = displayName;
            this.imageVA = imageVA;
        }

    }
    public  Page page;
    public String tag;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    public long timeNow;
}
