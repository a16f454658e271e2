package contract;

import com.brivetor.lib_common.bean.GetSectListResponse;

/**
 * Answer of the opera section list.
 */
public interface SectionListCallback {
    void onSuccess(GetSectListResponse response);

    void onFail();
}
