package com.brivetor.lib_common.bean;

/**
 * A click record: the page record plus the button, the element it opens and its position.
 */
public class PageOnclickRecordBean extends PageAccessRecordBean {
    private String buttonName;
    private String buttonByName;
    private String type;
    private String value;
    private int position;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getButtonByName() {
        return buttonByName;
    }

    public void setButtonByName(String buttonByName) {
        this.buttonByName = buttonByName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
