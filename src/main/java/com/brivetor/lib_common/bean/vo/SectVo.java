package com.brivetor.lib_common.bean.vo;

/**
 * A section of the page settings; isset 1 means the user has it on the page.
 */
public class SectVo {
    private String code;
    private String name;
    private int isset;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIsset() {
        return isset;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
