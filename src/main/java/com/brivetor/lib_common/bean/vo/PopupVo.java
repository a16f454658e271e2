/*
 * Mutable holder for one popup element: text content, layout codes, image variants and a link. It
 * is filled by setters or by direct writes to its public fields, and no method derives, checks or
 * combines values, so whatever the caller or deserializer sets is returned as is.
 */
package com.brivetor.lib_common.bean.vo;

public class PopupVo {

    /**
     * Public fields here and below can be written directly, bypassing the setters, and their
     * getters still return the written value; the private fields further down can only be reached
     * through accessors.
     */
    public String eleType;
    public String eleValue;

    //文本富文本
    public String msgText;
    //文本字号
    public int msgType;

    /**
     * Unset int codes read back as 0, and no range is checked anywhere in this class.
     */
    public int rule;//规则分区域
    public int layer;//弹窗类型
    public int resType;//业务类型

    //非文本
    public String image;
    public String imgFocus;//图片焦点图

    private int optType;
    private String eleId;
    private String eleName;
    private int freeFlag;
    private String imageVA;
    /**
     * The A, B and C image strings each have a companion json-suffixed string; the two are stored
     * independently, so setting one never updates the other.
     */
    private String imageVAjson;
    private String imageVB;
    private String imageVBjson;
    private String imageVC;
    private String imageVCjson;
    private String url;

    public String getEleId() {
        return eleId;
    }

    public String getEleName() {
        return eleName;
    }

    public String getEleType() {
        return eleType;
    }

    public String getEleValue() {
        return eleValue;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public String getImage() {
        return image;
    }

    public String getImageVA() {
        return imageVA;
    }

    public String getImageVAjson() {
        return imageVAjson;
    }

    public String getImageVB() {
        return imageVB;
    }

    public String getImageVBjson() {
        return imageVBjson;
    }

    public String getImageVC() {
        return imageVC;
    }

    public String getImageVCjson() {
        return imageVCjson;
    }

    public String getImgFocus() {
        return imgFocus;
    }

    public int getLayer() {
        return layer;
    }

    public int getOptType() {
        return optType;
    }

    public int getResType() {
        return resType;
    }

    public int getRule() {
        return rule;
    }

    public String getUrl() {
        return url;
    }

    public void setEleId(String eleId) {
        this.eleId = eleId;
    }

    public void setEleName(String eleName) {
        this.eleName = eleName;
    }

    /**
     * Calling this is equivalent to assigning the public field directly; both routes change the
     * same value.
     */
    public void setEleType(String eleType) {
        this.eleType = eleType;
    }

    public void setEleValue(String eleValue) {
        this.eleValue = eleValue;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageVA(String imageVA) {
        this.imageVA = imageVA;
    }

    public void setImageVAjson(String imageVAjson) {
        this.imageVAjson = imageVAjson;
    }

    public void setImageVB(String imageVB) {
        this.imageVB = imageVB;
    }

    public void setImageVBjson(String imageVBjson) {
        this.imageVBjson = imageVBjson;
    }

    public void setImageVC(String imageVC) {
        this.imageVC = imageVC;
    }

    public void setImageVCjson(String imageVCjson) {
        this.imageVCjson = imageVCjson;
    }

    public void setImgFocus(String imgFocus) {
        this.imgFocus = imgFocus;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
