/*
 * Page request whose constructor fills the user, item, project, terminal type, age and game flag
 * from app-wide sources. The stream number, province, area and page code are left null for callers
 * to set, since every field is public.
 */
package com.brivetor.lib_common.bean.req;

import android.text.TextUtils;

import app.channel.Storage;
import com.brivetor.lib_common.utils.ManifestUtils;
import com.brivetor.process.constant.ConstantValue;

import com.brivetor.lib_common.constant.ConfigManager;

public class NewPageRequest {
    /**
     * 项目编码
     */
    public String item;
    /**
     * 用户id
     */
    public String userId;

    public String streamNo;

    public String province;

    public String area;

    public String pageCode;

    public String age;

    public int gameFlag;

    /**
     * 终端类型: tv 或 pad
     */
    public String applyTo;

    public String project;

    public NewPageRequest() {
        userId = ConfigManager.getUserBean().getUserId();
        item = ConfigManager.getProjectBean().getProjectItem();
        project = ConfigManager.getProjectBean().getProject();
        // TextUtils.equals treats null safely, so only an exact "tv" gives "tv". Null, "TV" or any
        // other value falls through to "pad".
        applyTo = TextUtils.equals(ManifestUtils.getProjectType(), "tv") ? "tv" : "pad";
        // age is read from Storage at construction, with the literal shown passed as both
        // arguments.
        age = Storage.getString("6", "6");
        // Copies the static flag's current value; a later change to ConstantValue.gameFlag does
        // not reach this object.
        gameFlag = ConstantValue.gameFlag;

    }
}
