package com.dr.iptv.msg.vo;

import java.io.Serializable;

/**
 * An artist (res/artist/info, artist lists): code, names, image and the profile rows.
 */
public class ArtistVo implements Serializable {
    private String code;
    private String name;
    private String image;
    private String fnName;
    private String cnName;
    private String alias;
    private String country;
    private String birthday;
    private String nation;
    private String starSgin;
    private String occup;
    private String univers;
    private String ibec;
    private String represent;
    private String des;
    private String area;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFnName() {
        return fnName;
    }

    public String getCnName() {
        return cnName;
    }

    public String getAlias() {
        return alias;
    }

    public String getCountry() {
        return country;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNation() {
        return nation;
    }

    public String getStarSgin() {
        return starSgin;
    }

    public String getOccup() {
        return occup;
    }

    public String getUnivers() {
        return univers;
    }

    public String getIbec() {
        return ibec;
    }

    public String getRepresent() {
        return represent;
    }

    public String getDes() {
        return des;
    }

    public String getArea() {
        return area;
    }
}
