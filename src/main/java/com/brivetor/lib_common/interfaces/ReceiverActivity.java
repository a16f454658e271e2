package com.brivetor.lib_common.interfaces;

/**
 * A screen that takes the app's broadcasts while it is visible: AppActivityLifecycleCallbacks
 * registers it with ReceiverUtils on resume and removes it on stop.
 */
public interface ReceiverActivity {
}
