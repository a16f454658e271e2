package com.brivetor.lib_common.bean.vo;

/**
 * The image paths of one item: by definition (hd, sd) and by aspect ratio (1:1, 16:9, 3:4).
 */
public class ImgJson {
    public String hd;
    public String sd;
    public String wh11;
    public String wh169;
    public String wh34;

    public String getHd() {
        return hd;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public String getSd() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public String getWh11() {
        return wh11;
    }

    public void setWh11(String wh11) {
        this.wh11 = wh11;
    }

    public String getWh169() {
        return wh169;
    }

    public void setWh169(String wh169) {
        this.wh169 = wh169;
    }

    public String getWh34() {
        return wh34;
    }

    public void setWh34(String wh34) {
        this.wh34 = wh34;
    }
}
