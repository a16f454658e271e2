/*
 * An Activity subclass that declares no members, so it behaves exactly like Activity.
 */
package com.prisazo.AI.mengbaoqiyuji.phone.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {
}
