/*
 * Receives the sect list for the opera home, or a bare failure.
 */
package com.brivetor.lib_common.iview;

import com.brivetor.lib_common.bean.GetSectListResponse;

public interface OperaHomeView {
    void onOperaHomeResponse(GetSectListResponse response);

    void onFail();
}
