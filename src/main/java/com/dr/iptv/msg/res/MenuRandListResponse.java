/*
 * Response holding a tag, a tag descriptor and a list of list items, each reached through a getter
 * and setter pair. Unlike its siblings it declares no constructors, so only the implicit
 * no-argument one exists and the base fields start at their defaults.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.msg.vo.TagVo;

import java.util.List;

public class MenuRandListResponse extends Response {


    /**
     * list : [{"GID":39212,"CODE":"101000120180704100033","NAME":"分析复盘","GRADE":1,"ASSETTYPE":2,"ASSTESCALE":2,"SAVELIMIT":0,"RATING":"","SERNUM":0,"DESCRIPTION":"","ALIAS":"分析复盘","DURATION":3208,"IMAGEH":"","INFRIMAGEB":"","NOTES":"圆桌会议-最新分析复盘","RIGHTMARK":"","WATERMARK":"","INFRIMAGESA":"","INFRIMAGESB":"","IMGARRANGE":0,"INFRRESOLUTION1":0,"INFRRESOLUTION2":0,"LEFTMARK":"","MD5":"","MARGIN_TOP":0,"MARGIN_LEFT":0,"INFRVAR3":"","MARGIN_RIGHT":0,"INFRDURATION":3208,"INFRVAR4":"","INFRURL":"","VAR1":"","VAR2":"","VAR3":"","VAR4":"","turnsType":0,"WIDTH":269,"HEIGTH":152,"resType":0,"releaseTime":"","RIGHTLIST":[],"LEFTLIST":[],"MARKLIST":[]}]
     * tag : 1
     * tagVo : {"PARENTTAGCODE":"","SETCOLL":3,"COLDOWN":"","TAGCODE":"C14100000000","CHECKPOINTFLAG":0,"OFINO":0,"NATIONTAGCODE":"","TAGINO":3,"BGIMAG":"","SETMUMBER":3,"PARENTTAGID":0,"CODE":"C14100000000","NAME":"新圆桌开放","GRADE":1,"ITEM":"gg","LEVEL":2,"DESCRIPTION":"","ALIAS":"新圆桌开放","ISVALID":1,"ID":744,"PURGRESS":1,"POSTER":"","MANAGETYPE":2,"CHANNEL1":"","CHANNEL2":"","CHANNEL3":"","CHANNEL4":""}
     */

    private String tag;
    private TagVo tagVo;
    /**
     * Each element corresponds to one object of the sample list above; the field stays null until
     * setList is called.
     */
    private List<ListVo> list;

    public List<ListVo> getList() {
        return list;
    }

    public void setList(List<ListVo> list) {
        this.list = list;
    }

    /**
     * Kept as a String, although the sample above shows the value as the number 1.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the descriptor object as stored; it is null until set.
     */
    public TagVo getTagVo() {
        return tagVo;
    }

    public void setTagVo(TagVo tagVo) {
        this.tagVo = tagVo;
    }


}
