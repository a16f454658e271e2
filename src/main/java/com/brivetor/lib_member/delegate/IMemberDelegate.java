/*
 * Contract for a pluggable login step: login receives the caller's purchase and resource context,
 * and reports back through LoginCallback.
 */
package com.brivetor.lib_member.delegate;

import android.app.Activity;

import java.io.Serializable;

public interface IMemberDelegate extends Serializable {

    String TAG = "IMemberDelegate";

    boolean login(Activity activity,
                  boolean toPay,
                  String resCode,
                  int entryType,
                  String productCode,
                  String productName,
                  String productType,
                  LoginCallback callback
    );
}
