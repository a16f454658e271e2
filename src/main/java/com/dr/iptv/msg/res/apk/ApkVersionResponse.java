package com.dr.iptv.msg.res.apk;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ApkVersionVo;
import java.util.List;

/**
 * The published app versions.
 */
public class ApkVersionResponse extends Response {
    private List<ApkVersionVo> listApkversion;

    public List<ApkVersionVo> getListApkversion() {
        return listApkversion;
    }

    public void setListApkversion(List<ApkVersionVo> listApkversion) {
        this.listApkversion = listApkversion;
    }
}
