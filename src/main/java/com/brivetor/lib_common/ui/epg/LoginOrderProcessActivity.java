/*
 * Activity that behaves exactly like LoginOrderActivity under its own class name.
 */
package com.brivetor.lib_common.ui.epg;

public class LoginOrderProcessActivity extends LoginOrderActivity {

}
