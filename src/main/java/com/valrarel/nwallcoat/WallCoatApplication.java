package com.valrarel.nwallcoat;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context in mContext for the classes that have no context of their own
 * (WebController, Utils, the network receiver).
 */
public class WallCoatApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }
}
