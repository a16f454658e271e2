/*
 * Declares a Serializable pair of callbacks, one receiving a base Context and one an Application,
 * named after Application's lifecycle methods.
 */
package com.brivetor.lib_common._base;

import android.app.Application;
import android.content.Context;

import java.io.Serializable;

/**
 * Channel Application
 */
public interface IChannelApplication extends Serializable {

    void attachBaseContext(Context base);

    void onCreate(Application app);

}
