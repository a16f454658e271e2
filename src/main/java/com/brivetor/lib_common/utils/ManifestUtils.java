/*
 * Reads string meta-data from the app's manifest, including the PROJECT_TYPE entry that decides
 * whether this is a "tv" build.
 */
package com.brivetor.lib_common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.AppContextHolder;

public class ManifestUtils {

    public static String getMetaData(Context ctx, String metaKey) {
        PackageManager packageManager = ctx.getPackageManager();

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // When no meta-data is declared, the bundle is null and the exception falls to the
            // catch, giving "". A missing key in an existing bundle returns null instead.
            return bundle.getString(metaKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getProjectType(){
      return   getMetaData(AppContextHolder.getContext(),"PROJECT_TYPE");
    }

    public static boolean isTvProject(){
        // TextUtils.equals treats a null type as not "tv".
        return TextUtils.equals(getProjectType(),"tv");
    }
}
