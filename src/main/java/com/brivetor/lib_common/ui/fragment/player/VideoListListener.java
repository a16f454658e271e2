/*
 * Callback through which the video list reports a chosen item by page and index, and each focus
 * change.
 */
package com.brivetor.lib_common.ui.fragment.player;

interface VideoListListener {
    void onItemSelected(int pageIndex, int itemIndex);

    void onFocusChanged(String title);
}
