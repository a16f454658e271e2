/*
 * Two-step listener for page loading: onStart marks the beginning and showPage receives the
 * PageResponse.
 */
package com.brivetor.lib_common.datasource;

import com.dr.iptv.msg.res.page.PageResponse;

public interface PageCallback {
    void onStart();
    void showPage(PageResponse page);
}
