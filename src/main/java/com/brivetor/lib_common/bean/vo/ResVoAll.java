/*
 * Parcelable record of one resource entry (codes, names, image, ordering numbers, an opt flag,
 * progress and total time) that can be passed in a Parcel. All setters and most getters are
 * private, so values enter only through the Parcel constructor and leave only through
 * writeToParcel, isOpt and toString. The public no-argument constructor gives null strings, zeros
 * and opt false.
 */
package com.brivetor.lib_common.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class ResVoAll implements Parcelable {
    private int sort;// res 排序号
    private int hisSort;
    private boolean opt;
    private String code;//res Code
    private String name;
    private String artistCode;
    private String artistName;
    private String image;
    private int flag;
    private int process;
    private int allTime;

    /**
     * Reads values in the sequence writeToParcel writes them: name, code, artistName, artistCode,
     * image, then the ints, opt, allTime and process. Reordering either side alone shifts every
     * later field.
     */
    private ResVoAll(Parcel in) {
        setName(in.readString());
        setCode(in.readString());
        setArtistName(in.readString());
        setArtistCode(in.readString());
        setImage(in.readString());
        setFlag(in.readInt());
        setHisSort(in.readInt());
        setSort(in.readInt());
        // Any nonzero value read here becomes true.
        setOpt(in.readInt() != 0);
        setAllTime(in.readInt());
        setProcess(in.readInt());
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<ResVoAll> CREATOR = new Creator<ResVoAll>() {
        @Override
        public ResVoAll createFromParcel(Parcel in) {
            return new ResVoAll(in);
        }

        @Override
        public ResVoAll[] newArray(int size) {
            return new ResVoAll[size];
        }
    };

    private int getAllTime() {
        return allTime;
    }

    private String getArtistCode() {
        return artistCode;
    }

    private String getArtistName() {
        return artistName;
    }

    public static Creator<ResVoAll> getCREATOR() {
        return CREATOR;
    }

    private String getCode() {
        return code;
    }

    private int getFlag() {
        return flag;
    }

    private int getHisSort() {
        return hisSort;
    }

    private String getImage() {
        return image;
    }

    private String getName() {
        return name;
    }

    private int getProcess() {
        return process;
    }

    private int getSort() {
        return sort;
    }

    private void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    private void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }

    private void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    private void setCode(String code) {
        this.code = code;
    }

    private void setFlag(int flag) {
        this.flag = flag;
    }

    private void setHisSort(int hisSort) {
        this.hisSort = hisSort;
    }

    private void setImage(String image) {
        this.image = image;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setOpt(boolean opt) {
        this.opt = opt;
    }

    private void setProcess(int process) {
        this.process = process;
    }

    private void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its default, because the setters are private and no other path assigns
     * them.
     */
    public ResVoAll() {
    }

    public boolean isOpt() {
        return opt;
    }

    @NotNull
    @Override
    public String toString() {
        // Lists all eleven fields and quotes the strings, so a null string prints as 'null' inside
        // the quotes.
        return "ResVoAll{" +
                "sort=" + sort +
                ", hisSort=" + hisSort +
                ", opt=" + opt +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", artistCode='" + artistCode + '\'' +
                ", artistName='" + artistName + '\'' +
                ", image='" + image + '\'' +
                ", flag=" + flag +
                ", process=" + process +
                ", allTime=" + allTime +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order, because a Parcel is read by
        // position, without field names.
        dest.writeString(getName());
        dest.writeString(getCode());
        dest.writeString(getArtistName());
        dest.writeString(getArtistCode());
        dest.writeString(getImage());
        dest.writeInt(getFlag());
        dest.writeInt(getHisSort());
        dest.writeInt(getSort());
        dest.writeByte((byte) (opt ? 1 : 0));
        dest.writeInt(getAllTime());
        dest.writeInt(getProcess());
    }
}
