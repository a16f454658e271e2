/*
 * Plain value object for a single content item: ids and names, two image URL fields, several int
 * flags and counters, and a reward string. Each field has only a getter and a setter, with no
 * logic, so ints the data leaves out read as 0 and strings as null.
 */
package com.dr.iptv.msg.vo;

public class ResVo {
	private String code;//	内容Id	string
	private String name;//	内容名称	string
	private String image;//	图片URL地址	string  起点图片
	private String img;//	图片URL地址	string  ext只有 个新排行榜有图片 使用它充当图片url 其他的都用得image
	private int freeFlag;//	用户等级
	/**
	 * This class applies no ordering by sort; it only stores the value.
	 */
	private int sort;
	private String albumCode;// 	专辑id
	private String artistCode;//	歌手id
	private String artistName;// 	歌手名称
	private int flag;//	连包标记
	private int choose;//	表示用户猜歌曲的结果，用来跟点击的answer比对
	private String reward;
	private int klok;
	private int allTime;
	private int process;

	public String getAlbumCode() {
		return albumCode;
	}

	public int getAllTime() {
		return allTime;
	}

	public String getArtistCode() {
		return artistCode;
	}

	public String getArtistName() {
		return artistName;
	}

	public int getChoose() {
		return choose;
	}

	public String getCode() {
		return code;
	}

	public int getFlag() {
		return flag;
	}

	public int getFreeFlag() {
		return freeFlag;
	}

	/**
	 * Returns only image. Choosing between image and img, as the field comments describe, is up to
	 * the caller.
	 */
	public String getImage() {
		return image;
	}

	/**
	 * May be null for most items; the field comment says only the personalized ranking fills it.
	 */
	public String getImg() {
		return img;
	}

	public int getKlok() {
		return klok;
	}

	public String getName() {
		return name;
	}

	public int getProcess() {
		return process;
	}

	public String getReward() {
		return reward;
	}

	public int getSort() {
		return sort;
	}

    /**
     * The setters store values unchecked, so an empty string and null stay distinct.
     */
    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKlok(int klok) {
        this.klok = klok;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
