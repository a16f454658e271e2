/*
 * Mutable tag holder whose constructor sets only the id and name; imgs and imgstr stay null and
 * typeId stays 0 until their setters run.
 */
package com.brivetor.lib_common.bean.vo;

public class TagVo {

    /**
     * These fields are package-private, so classes in this package can assign them directly
     * without the setters.
     */
    ImgJson imgs;
    String imgstr;
    String name;
    String tagId;
    int typeId;

    public TagVo(String tagId, String name) {
        this.tagId = tagId;
        this.name = name;
    }

    public ImgJson getImgs() {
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

    public int getTypeId() {
        return typeId;
    }

    public void setImgs(ImgJson imgs) {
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

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
