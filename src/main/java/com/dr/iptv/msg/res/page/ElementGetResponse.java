package com.dr.iptv.msg.res.page;

import java.util.Date;

/**
 * Plain public fields, not a Response subclass. code and timeNow read 0 and the rest read null
 * until filled.
 */
public class ElementGetResponse {


    /**
     * code : 0
     * element : {}
     * streamNo : string
     * tag : string
     * text : string
     * timeNow : 0
     */

    public int code;
    public Element element;
    public String streamNo;
    public String tag;
    public String text;
    public long timeNow;

    /**
     * Static, so an Element can be created without an ElementGetResponse instance.
     */
    public static class Element {
        /**
         * audioUrl : string
         * beginDate : string
         * crsFlag : 0
         * downId : string
         * eleId : string
         * eleName : string
         * eleType : string
         * eleValue : string
         * freeFlag : 0
         * height : 0
         * imageVA : string
         * imageVAjson : string
         * imageVB : string
         * imageVBjson : string
         * imageVC : string
         * imageVCjson : string
         * imgDesA : string
         * layoutSeq : 0
         * leftId : string
         * leftMargin : 0
         * leftMark : string
         * leftMarkJson : string
         * markWords : string
         * partAlias : string
         * partId : string
         * partSeq : 0
         * partType : string
         * resType : 0
         * reward : string
         * rightId : string
         * rightMark : string
         * rightMarkJson : string
         * topMargin : 0
         * upId : string
         * width : 0
         */

        public String audioUrl;
        /**
         * beginDate is a Date although the sample lists a string, so the text has to be converted
         * to a Date when read.
         */
        public Date beginDate;
        /**
         * crsFlag and freeFlag are int, so an unset flag reads as 0.
         */
        public int crsFlag;
        public String downId;
        public String eleId;
        public String eleName;
        public String eleType;
        public String eleValue;
        public int freeFlag;
        public int height;
        public String imageVA;
        /**
         * Each image field has a json-suffixed companion, and leftMark and rightMark have the same
         * pairing. Both halves are strings.
         */
        public String imageVAjson;
        public String imageVB;
        public String imageVBjson;
        public String imageVC;
        public String imageVCjson;
        public String imgDesA;
        public int layoutSeq;
        public String leftId;
        public int leftMargin;
        public String leftMark; //左角标
        public String leftMarkJson;
        public String markWords;
        public String partAlias;
        public String partId;
        public int partSeq;
        public String partType;
        public int resType;
        public String reward;
        public String rightId;
        public String rightMark;
        public String rightMarkJson;
        public int topMargin;
        public String upId;
        public int width;

    }
}
