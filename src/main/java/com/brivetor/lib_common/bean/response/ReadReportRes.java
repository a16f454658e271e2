/*
 * Carries a reading report: counts and durations, the current resource's codes, name and read
 * time, a tag and server time, and a list of TagsBean entries with names, image strings and ids.
 * The readBooks and readDay getters never return null or an empty string; they substitute "0"
 * instead. Every other getter returns its field unchanged.
 */
package com.brivetor.lib_common.bean.response;

import android.text.TextUtils;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

//阅读报告response
public class ReadReportRes extends Response {

    /**
     * pic : string
     * readBooks : string     阅读书籍数量
     * readDay : string        阅读时长
     * resCode : string
     * resListCode : string
     * resName : string
     * resReadTime : 0
     * tag : string
     * tags : [{"des": "string",
     *          "imgs": "string",
     *          "imgstr": "string",
     *          "name": "string",
     *          "tagId": "string",
     *          "typeId": "string"
     *         }]
     * time : 0
     * timeNow : string
     */

    private String pic;
    private String readBooks;//阅读书籍
    private String readDay;//本月阅读时长
    private String resCode;
    private String resListCode;
    private String resName;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int resReadTime;
    private String tag;
    /**
     * Also a primitive int defaulting to 0, while timeNow below is kept as a String.
     */
    private int time;
    private String timeNow;
    private List<TagsBean> tags;


    public String getPic() {
        return pic;
    }

    public String getReadBooks() {
        // TextUtils.isEmpty is true for null or a zero-length string, so both come back as "0";
        // "12" comes back as "12" unchanged.
        return TextUtils.isEmpty(readBooks) ?"0":readBooks;
    }

    public String getReadDay() {
        // Same substitution as getReadBooks: a null or empty readDay yields "0", and any other
        // text is returned as is.
        return TextUtils.isEmpty(readDay) ?"0": readDay;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResListCode() {
        return resListCode;
    }

    public String getResName() {
        return resName;
    }

    public int getResReadTime() {
        return resReadTime;
    }

    /**
     * Returns the String field typed as Object, so callers need a cast to treat it as text.
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Not defaulted like the counts above; this can return null.
     */
    public List<TagsBean> getTags() {
        return tags;
    }

    public int getTime() {
        return time;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Stores the value as given, null included; the "0" substitution happens only on read.
     */
    public void setReadBooks(String readBooks) {
        this.readBooks = readBooks;
    }

    public void setReadDay(String readDay) {
        this.readDay = readDay;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResListCode(String resListCode) {
        this.resListCode = resListCode;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResReadTime(int resReadTime) {
        this.resReadTime = resReadTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }

    /**
     * Static nested, one per tag, with six string fields and plain accessors; none of them is
     * defaulted.
     */
    public static class TagsBean {
        /**
         * des : string
         * imgs : string
         * imgstr : string
         * name : string
         * tagId : string
         * typeId : string
         */

        private String des;//简称
        private String imgs;//大图
        private String imgstr;//小图
        private String name;
        private String tagId;
        private String typeId;

        public String getDes() {
            return des;
        }

        public String getImgs() {
            return imgs;
        }

        public String getImgstr() {
            return imgstr;
        }

        public String getName() {
            return name;
        }

        public String getTagId() {
            return tagId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setImgstr(String imgstr) {
            this.imgstr = imgstr;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
