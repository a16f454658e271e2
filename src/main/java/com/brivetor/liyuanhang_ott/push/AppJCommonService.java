/*
 * Subclasses JPush's JCommonService without adding or overriding anything.
 */
package com.brivetor.liyuanhang_ott.push;

import cn.jpush.android.service.JCommonService;

public class AppJCommonService extends JCommonService {
}
