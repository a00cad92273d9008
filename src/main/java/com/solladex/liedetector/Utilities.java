package com.solladex.liedetector;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utilities {

    /** Opens the store page at url in whatever app views it. */
    public static void openPlayStoreApp(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app can view url.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
