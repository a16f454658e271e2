package com.brivetor.lib_member.act;

/**
 * Member web page shown as a dialog (treaty and info pages, page types 3 and 4); the manifest
 * gives it a dialog theme and MBaseActivity sizes its window.
 */
public class WebDialogActivity extends MBaseActivity {
}
