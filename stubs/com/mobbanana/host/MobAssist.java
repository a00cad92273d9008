/*
 * Stand-in for the MobBanana ad host, which cannot be had here. It shows no ad: each call only
 * leaves a log line as its trace.
 */
package com.mobbanana.host;

import android.util.Log;

public class MobAssist {
    public static void showOtherInsert() {
        Log.i("MobAssist", "showOtherInsert");
    }
}
