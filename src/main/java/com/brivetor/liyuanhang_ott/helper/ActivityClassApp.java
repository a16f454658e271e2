/*
 * Supplies this app's concrete screens to the common AbsActivityClass lookup: SplashActivity for
 * splash, the shared MainActivity for home and VideoActivity for playback.
 */
package com.brivetor.liyuanhang_ott.helper;

import com.brivetor.lib_common.application.AbsActivityClass;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.liyuanhang_ott.act.SplashActivity;
import com.brivetor.liyuanhang_ott.act.VideoActivity;

public class ActivityClassApp extends AbsActivityClass {

    @Override
    public Class splashActivityClass() {
        return SplashActivity.class;
    }

    @Override
    public Class homeActivityClass() {
        return MainActivity.class;
    }

    @Override
    public Class videoActivityClass() {
        return VideoActivity.class;
    }
}
