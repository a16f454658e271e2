// Stand-in for the Huan pay SDK's cashier screen (the app names it act.PayActivity). No vendor
// cashier here: it closes at once with RESULT_CANCELED, never paid.
package com.brivetor.liyuanhang_ott.act;

import android.app.Activity;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
