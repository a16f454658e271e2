package com.dr.iptv.msg.vo;

/**
 * One element of a server page: what it opens (eleType, eleValue), its images and its place in the layout.
 */
public class ElementVo {
    private String eleId;
    private String partType;
    private String eleType;
    private int resType;
    private String eleValue;
    private String eleName;
    private int layoutSeq;
    private int partSeq;
    private int freeFlag;
    private String imageVA;
    private String imageVB;
    private String imageVC;
    private String imageVAjson;
    private String imageVBjson;
    private String imageVCjson;
    private String imgDesA;
    private int width;
    private int height;
    private int topMargin;
    private int leftMargin;
    private String leftId;
    private String rightId;
    private String upId;
    private String downId;
    private String leftMark;
    private String leftMarkJson;
    private String rightMark;
    private String rightMarkJson;
    private String markWords;
    private String beginDate;
    private boolean isSelect;
    private int imageVADefalut;
    public String code;
    public String singlepay;
    public String reward;

    public String getEleId() {
        return eleId;
    }

    public void setEleId(String eleId) {
        this.eleId = eleId;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getEleType() {
        return eleType;
    }

    public void setEleType(String eleType) {
        this.eleType = eleType;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getEleValue() {
        return eleValue;
    }

    public void setEleValue(String eleValue) {
        this.eleValue = eleValue;
    }

    public String getEleName() {
        return eleName;
    }

    public void setEleName(String eleName) {
        this.eleName = eleName;
    }

    public int getLayoutSeq() {
        return layoutSeq;
    }

    public void setLayoutSeq(int layoutSeq) {
        this.layoutSeq = layoutSeq;
    }

    public int getPartSeq() {
        return partSeq;
    }

    public void setPartSeq(int partSeq) {
        this.partSeq = partSeq;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getImageVA() {
        return imageVA;
    }

    public void setImageVA(String imageVA) {
        this.imageVA = imageVA;
    }

    public String getImageVB() {
        return imageVB;
    }

    public void setImageVB(String imageVB) {
        this.imageVB = imageVB;
    }

    public String getImageVC() {
        return imageVC;
    }

    public void setImageVC(String imageVC) {
        this.imageVC = imageVC;
    }

    public String getImageVAjson() {
        return imageVAjson;
    }

    public void setImageVAjson(String imageVAjson) {
        this.imageVAjson = imageVAjson;
    }

    public String getImageVBjson() {
        return imageVBjson;
    }

    public void setImageVBjson(String imageVBjson) {
        this.imageVBjson = imageVBjson;
    }

    public String getImageVCjson() {
        return imageVCjson;
    }

    public void setImageVCjson(String imageVCjson) {
        this.imageVCjson = imageVCjson;
    }

    public String getImgDesA() {
        return imgDesA;
    }

    public void setImgDesA(String imgDesA) {
        this.imgDesA = imgDesA;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public String getLeftId() {
        return leftId;
    }

    public void setLeftId(String leftId) {
        this.leftId = leftId;
    }

    public String getRightId() {
        return rightId;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    public String getUpId() {
        return upId;
    }

    public void setUpId(String upId) {
        this.upId = upId;
    }

    public String getDownId() {
        return downId;
    }

    public void setDownId(String downId) {
        this.downId = downId;
    }

    public String getLeftMark() {
        return leftMark;
    }

    public void setLeftMark(String leftMark) {
        this.leftMark = leftMark;
    }

    public String getLeftMarkJson() {
        return leftMarkJson;
    }

    public void setLeftMarkJson(String leftMarkJson) {
        this.leftMarkJson = leftMarkJson;
    }

    public String getRightMark() {
        return rightMark;
    }

    public void setRightMark(String rightMark) {
        this.rightMark = rightMark;
    }

    public String getRightMarkJson() {
        return rightMarkJson;
    }

    public void setRightMarkJson(String rightMarkJson) {
        this.rightMarkJson = rightMarkJson;
    }

    public String getMarkWords() {
        return markWords;
    }

    public void setMarkWords(String markWords) {
        this.markWords = markWords;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getImageVADefalut() {
        return imageVADefalut;
    }

    public void setImageVADefalut(int imageVADefalut) {
        this.imageVADefalut = imageVADefalut;
    }
}
