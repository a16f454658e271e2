package com.brivetor.lib_common.bean;

/**
 * Parameters of the launch intent (extras and deep-link query), parsed by SplashIntentManager.
 */
public class SplashIntentBean {
    private String newTagCode;
    private String listCode;
    private String albumDetailCode;
    private String type;
    private String pageCode;
    private String accessId;
    private boolean backmain;

    public String getNewTagCode() {
        return newTagCode;
    }

    public String getListCode() {
        return listCode;
    }

    public String getAlbumDetailCode() {
        return albumDetailCode;
    }

    public String getType() {
        return type;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getAccessId() {
        return accessId;
    }

    public boolean isBackmain() {
        return backmain;
    }
}
