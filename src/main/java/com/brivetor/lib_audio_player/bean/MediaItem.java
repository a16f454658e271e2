/*
 * Serializable holder for one audio item: identifiers, display text, image, counters, ordering
 * values and a playing flag. Each is a private field with a plain getter and setter and no other
 * logic. Fields sit between the accessors rather than first, which Java permits. No
 * serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or retyping a field makes copies written with the older shape fail to
 * deserialize.
 */
package com.brivetor.lib_audio_player.bean;

import java.io.Serializable;

public class MediaItem implements Serializable {

    /**
     * If an instance is built by Gson, as BeanCallback does for its bean class, JSON keys match
     * these field names. Renaming a field changes which key fills it, and absent keys leave ints
     * at 0 and strings null.
     */
    private int allTime;

    private String code;

    private String name;

    private String image;

    private String author;

    private String artistCode;

    private String artistName;

    private String drawer;

    /**
     * The field is named isPlaying while its accessors are isPlaying and setPlaying, so
     * serializers keyed on field names, such as Gson, use isPlaying. It starts false until set.
     */
    private boolean isPlaying=false;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    private String albumCode;

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getArtistCode() {
        return artistCode;
    }

    public void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * likes and clicks are plain counters; nothing here keeps them non-negative or in step with
     * each other.
     */
    private int likes;

    private int clicks;

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    private String des;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getHisSort() {
        return hisSort;
    }

    public void setHisSort(int hisSort) {
        this.hisSort = hisSort;
    }

    private String contentId;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    /**
     * sort and hisSort are separate ordering values, and setting one never changes the other.
     */
    private int sort;

    private int hisSort;

    private int flag;

    private int choose;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    private String reward;

    public String getRecordCompany() {
        return recordCompany;
    }

    public void setRecordCompany(String recordCompany) {
        this.recordCompany = recordCompany;
    }

    private String recordCompany;

    public String getNameCN() {
        return nameCN;
    }

    public void setNameCN(String nameCN) {
        this.nameCN = nameCN;
    }

    private String nameCN;

    public int getKlok() {
        return klok;
    }

    public void setKlok(int klok) {
        this.klok = klok;
    }

    private int klok;

    public int getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    /**
     * freeFlag, like flag and choose, is a bare int with no range check here.
     */
    private int freeFlag;



}
