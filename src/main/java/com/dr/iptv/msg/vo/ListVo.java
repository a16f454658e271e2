/*
 * Serializable value object for a list or album entry, holding descriptive text, image fields,
 * free and type flags, and a selection flag for the UI. The one computed member is getImgjs. It
 * parses the imgs JSON string into an ImgJson with Gson on first use and caches the result in
 * imgjs. Every other accessor only stores or returns its field unchanged.
 */
package com.dr.iptv.msg.vo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivetor.lib_common.bean.vo.ImgJson;

import java.io.Serializable;

public class ListVo implements Serializable{
	public ListVo(){}
	/**
	 * Sets only name; every other field keeps its default (null, 0 or false), as with the no-arg
	 * constructor.
	 */
	public ListVo(String name){
		this.name=name;
	}


	private String code;
	private String name;
	private String drawer;//制片人
	private String author;//词曲
	private String des;//描述
	private String img;
	private int firstFlag;
	private String imgPaths;
	private int freeFlag;//资源 免费标识
	/**
	 * Cache that getImgjs fills from imgs. It is not cleared when setImgs changes imgs, so an
	 * already parsed value stays until setImgjs replaces it.
	 */
	private ImgJson imgjs;
	/**
	 * The getter is isSelect and the setter is setSelect.
	 */
	private boolean isSelect;

	/**
	 * JSON text that getImgjs parses into imgjs when no cached value exists.
	 */
	private String imgs;

	private String codes;

	private String playTime;//播放次数
	private String secdes;

	private String reward;
	private String recordCompany;
	private String imgdes;
	private String imgsec;//二级分类图片 插画
	private String imgsecs;//二级分类图片 写实
	/**
	 * The accessors drop the leading s: getSinglepay and setSinglepay.
	 */
	private String sSinglepay;
	private int flag;
	private int resType;//资源类型：0 视频，1 音频
	private int freeTime;
	private int totalNum;
	private String leftMark;
	private String rightMark;
	private String localTitle;

	public String getAuthor() {
		return author;
	}

	public String getCode() {
		return code;
	}

	public String getCodes() {
		return codes;
	}

	public String getDes() {
		return des;
	}

	public String getDrawer() {
		return drawer;
	}

	public int getFirstFlag() {
		return firstFlag;
	}

	public int getFlag() {
		return flag;
	}

	public int getFreeFlag() {
		return freeFlag;
	}

	public int getFreeTime() {
		return freeTime;
	}

	public String getImg() {
		return img;
	}

	public String getImgPaths() {
		return imgPaths;
	}

	public String getImgdes() {
		return imgdes;
	}

	public ImgJson getImgjs() {
		// Parses only when nothing is cached and imgs holds text. A null or empty imgs returns the
		// current imgjs, which may be null.
		if(imgjs==null&&!TextUtils.isEmpty(imgs)){
			try {
				// Gson binds JSON keys to ImgJson fields by name. The JSON literal null yields
				// null, which leaves the cache empty, so the next call parses again.
				imgjs= new Gson().fromJson(imgs,ImgJson.class);
			}catch (Exception e){
				// A malformed string is only printed. imgjs stays null, so every later call
				// retries the parse and fails the same way.
				e.printStackTrace();
			}
		}
		return imgjs;
	}

	public String getImgs() {
		return imgs;
	}

	public String getImgsec() {
		return imgsec;
	}

	public String getImgsecs() {
		return imgsecs;
	}

	public String getLeftMark() {
		return leftMark;
	}

	public String getLocalTitle() {
		return localTitle;
	}

	public String getName() {
		return name;
	}

	public String getPlayTime() {
		return playTime;
	}

	public String getRecordCompany() {
		return recordCompany;
	}

	public int getResType() {
		return resType;
	}

	public String getReward() {
		return reward;
	}

	public String getRightMark() {
		return rightMark;
	}

	public String getSecdes() {
		return secdes;
	}

	public String getSinglepay() {
		return sSinglepay;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCodes(String codes) {
		this.codes = codes;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setDrawer(String drawer) {
		this.drawer = drawer;
	}

	public void setFirstFlag(int firstFlag) {
		this.firstFlag = firstFlag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setFreeFlag(int freeFlag) {
		this.freeFlag = freeFlag;
	}

	public void setFreeTime(int freeTime) {
		this.freeTime = freeTime;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setImgPaths(String imgPaths) {
		this.imgPaths = imgPaths;
	}

	public void setImgdes(String imgdes) {
		this.imgdes = imgdes;
	}

	/**
	 * Setting a non-null value here makes getImgjs return it without ever reading imgs.
	 */
	public void setImgjs(ImgJson imgjs) {
		this.imgjs = imgjs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setImgsec(String imgsec) {
		this.imgsec = imgsec;
	}

	public void setImgsecs(String imgsecs) {
		this.imgsecs = imgsecs;
	}

	public void setLeftMark(String leftMark) {
		this.leftMark = leftMark;
	}

	public void setLocalTitle(String localTitle) {
		this.localTitle = localTitle;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public void setRecordCompany(String recordCompany) {
		this.recordCompany = recordCompany;
	}

	public void setResType(int resType) {
		this.resType = resType;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

	public void setRightMark(String rightMark) {
		this.rightMark = rightMark;
	}

	public void setSecdes(String secdes) {
		this.secdes = secdes;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public void setSinglepay(String sSinglepay) {
		this.sSinglepay = sSinglepay;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
}
