/*
 * Value object for a tag: a type id, tag id, name, and images held both as a parsed ImgJson and as
 * a raw string.
 */
package com.dr.iptv.msg.vo;

import com.brivetor.lib_common.bean.vo.ImgJson;

public class TagVo {
	/**
	 * The fields have package access, so other classes in com.dr.iptv.msg.vo can read and write
	 * them without the accessors.
	 */
	int typeId;
	String tagId;
	String name;
	/**
	 * imgs and imgstr are set independently. Unlike in ListVo, nothing here parses the string into
	 * the ImgJson.
	 */
	ImgJson imgs;
	String imgstr;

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
