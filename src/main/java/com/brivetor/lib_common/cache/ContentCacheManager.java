package com.brivetor.lib_common.cache;

/**
 * Whether content may be cached now; a screen turns it off while keys move fast across a list.
 */
public class ContentCacheManager {
    private static final ContentCacheManager INSTANCE = new ContentCacheManager();
    private volatile boolean enabled = true;

    public static ContentCacheManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
