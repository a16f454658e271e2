/*
 * Holds the properties of one element as a plain mutable bean: each private field is read through
 * a matching getter and replaced through a matching setter, with no validation, conversion or
 * behaviour of its own. Instances carry no shared state and impose no call order. Any field not
 * yet set keeps the Java default, which is null for the Object and String fields and 0 for the int
 * fields.
 */
package com.brivetor.lib_common.bean.vo;

/**
 * No constructor is declared, so the implicit no-argument constructor creates an instance with
 * every field at its default. Values are filled in afterwards through the setters.
 */
public class ElementVo {
    /**
     * Fields declared as Object accept a value of any type, and their getters return it typed as
     * Object, so a caller must check or cast it before using it as anything more specific.
     */
    private Object imageVC;
    /**
     * The int fields cannot hold null, so an absent value and an explicit 0 look the same to a
     * reader; for example, a fresh instance reports a height of 0.
     */
    private int height;
    private Object imageVA;
    private String eleValue;
    private Object upId;
    private int layoutSeq;
    private Object beginDate;
    private Object rightId;
    private Object leftMark;
    private int leftMargin;
    private int partSeq;
    private String eleName;
    private int freeFlag;
    private String imgDesA;
    private int resType;
    private int width;
    private String partType;
    private Object leftMarkJson;
    private Object leftId;
    private Object rightMark;
    private String eleType;
    private String markWords;
    private int topMargin;
    private Object imageVAjson;
    private Object imageVB;
    private Object imageVCjson;
    private Object imageVBjson;
    private Object rightMarkJson;
    private Object downId;
    private String eleId;

    /**
     * Getters hand back the stored reference itself, so for an Object field the caller receives
     * the same instance that was set, and changes to a mutable instance are visible to every
     * holder of this bean.
     */
    public Object getImageVC() {
        return imageVC;
    }

    public int getHeight() {
        return height;
    }

    public Object getImageVA() {
        return imageVA;
    }

    public String getEleValue() {
        return eleValue;
    }

    public Object getUpId() {
        return upId;
    }

    public int getLayoutSeq() {
        return layoutSeq;
    }

    public Object getBeginDate() {
        return beginDate;
    }

    public Object getRightId() {
        return rightId;
    }

    public Object getLeftMark() {
        return leftMark;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getPartSeq() {
        return partSeq;
    }

    public String getEleName() {
        return eleName;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public String getImgDesA() {
        return imgDesA;
    }

    public int getResType() {
        return resType;
    }

    public int getWidth() {
        return width;
    }

    public String getPartType() {
        return partType;
    }

    public Object getLeftMarkJson() {
        return leftMarkJson;
    }

    public Object getLeftId() {
        return leftId;
    }

    public Object getRightMark() {
        return rightMark;
    }

    public String getEleType() {
        return eleType;
    }

    public String getMarkWords() {
        return markWords;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public Object getImageVAjson() {
        return imageVAjson;
    }

    public Object getImageVB() {
        return imageVB;
    }

    public Object getImageVCjson() {
        return imageVCjson;
    }

    public Object getImageVBjson() {
        return imageVBjson;
    }

    public Object getRightMarkJson() {
        return rightMarkJson;
    }

    public Object getDownId() {
        return downId;
    }

    public String getEleId() {
        return eleId;
    }

    /**
     * Setters overwrite the field unconditionally: null, empty strings and negative numbers are
     * stored as given, and a later call replaces an earlier one.
     */
    public void setImageVC(Object imageVC) {
        this.imageVC = imageVC;
    }

    /**
     * No range is enforced, so a height or width of -5 is kept and returned exactly as -5.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageVA(Object imageVA) {
        this.imageVA = imageVA;
    }

    public void setEleValue(String eleValue) {
        this.eleValue = eleValue;
    }

    public void setUpId(Object upId) {
        this.upId = upId;
    }

    public void setLayoutSeq(int layoutSeq) {
        this.layoutSeq = layoutSeq;
    }

    public void setBeginDate(Object beginDate) {
        this.beginDate = beginDate;
    }

    public void setRightId(Object rightId) {
        this.rightId = rightId;
    }

    public void setLeftMark(Object leftMark) {
        this.leftMark = leftMark;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setPartSeq(int partSeq) {
        this.partSeq = partSeq;
    }

    public void setEleName(String eleName) {
        this.eleName = eleName;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setImgDesA(String imgDesA) {
        this.imgDesA = imgDesA;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public void setLeftMarkJson(Object leftMarkJson) {
        this.leftMarkJson = leftMarkJson;
    }

    public void setLeftId(Object leftId) {
        this.leftId = leftId;
    }

    public void setRightMark(Object rightMark) {
        this.rightMark = rightMark;
    }

    public void setEleType(String eleType) {
        this.eleType = eleType;
    }

    public void setMarkWords(String markWords) {
        this.markWords = markWords;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setImageVAjson(Object imageVAjson) {
        this.imageVAjson = imageVAjson;
    }

    public void setImageVB(Object imageVB) {
        this.imageVB = imageVB;
    }

    public void setImageVCjson(Object imageVCjson) {
        this.imageVCjson = imageVCjson;
    }

    public void setImageVBjson(Object imageVBjson) {
        this.imageVBjson = imageVBjson;
    }

    public void setRightMarkJson(Object rightMarkJson) {
        this.rightMarkJson = rightMarkJson;
    }

    public void setDownId(Object downId) {
        this.downId = downId;
    }

    /**
     * No uniqueness is enforced on eleId, so two instances may carry the same value.
     */
    public void setEleId(String eleId) {
        this.eleId = eleId;
    }
}
