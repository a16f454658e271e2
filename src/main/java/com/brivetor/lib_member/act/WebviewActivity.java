package com.brivetor.lib_member.act;

/**
 * Full-screen member web page (login, buy): MBaseActivity with the page type its intent carries.
 */
public class WebviewActivity extends MBaseActivity {
}
