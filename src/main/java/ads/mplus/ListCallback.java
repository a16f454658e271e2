/*
 * Callback receiving loaded ItemInfo lists and a separate completion signal.
 */
package ads.mplus;

import java.util.List;

public interface ListCallback {
    void onItemsLoaded(List<ItemInfo> list);
    void onComplete();
}
