package com.brivetor.lib_common.ui.epg;

import com.brivetor.lib_common._base.universal.BaseActivity;

/** The page bridge of EPGWebviewActivity: AppJsBridgeDelegate, and whether back closes the page. */
public class EpgJsBridge extends AppJsBridgeDelegate {
    public static boolean closeOnBack;

    public EpgJsBridge(BaseActivity activity) {
        super(activity);
    }
}
