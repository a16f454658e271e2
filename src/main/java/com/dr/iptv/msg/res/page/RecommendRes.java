/*
 * Response for a recommendation list: a total count, a tag and a list of list items, each with a
 * getter and setter. No constructors are declared, so the base fields keep their defaults.
 */
package com.dr.iptv.msg.res.page;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ListVo;

import java.util.List;

public class RecommendRes extends Response {


    /**
     * list : [{"GID":36189,"CODE":"1010001503257630596","NAME":"鎏光绽彩之排练","GRADE":1,"ASSETTYPE":2,"ASSTESCALE":3,"SAVELIMIT":0,"RATING":"","SERNUM":0,"DESCRIPTION":"","ALIAS":"鎏光绽彩之排练🏼","DURATION":131,"IMAGEH":"","INFRIMAGEB":"","NOTES":"鎏光绽彩之排练🏼","RIGHTMARK":"","WATERMARK":"","INFRIMAGESA":"","INFRIMAGESB":"","IMGARRANGE":0,"INFRRESOLUTION1":0,"INFRRESOLUTION2":0,"LEFTMARK":"","MD5":"","MARGIN_TOP":0,"MARGIN_LEFT":0,"INFRVAR3":"","MARGIN_RIGHT":0,"INFRDURATION":131,"INFRVAR4":"","INFRURL":"","VAR1":"","VAR2":"","VAR3":"","VAR4":"","turnsType":0,"WIDTH":50,"HEIGTH":50,"resType":0,"releaseTime":"","RIGHTLIST":[],"LEFTLIST":[],"MARKLIST":[]}]
     * tag : 0
     */

    private int total;
    /**
     * Typed Object, so whatever value is decoded is kept as is; the sample shows it as 0.
     */
    private Object tag;
    private List<ListVo> list;

    /**
     * This class stores the total as given and never compares it with the list size.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Returns the stored list itself; it is null until set.
     */
    public List<ListVo> getList() {
        return list;
    }

    public void setList(List<ListVo> list) {
        this.list = list;
    }
}
