/*
 * Shows a one-time dialog that promotes another app on the store, and remembers the user's choice
 * in a private preferences file. dontShow returns true when the flag is already stored; otherwise
 * it opens the dialog and returns false. The app tile, the get-app button and the never button
 * each store the flag, so the dialog is skipped next time. The exit button closes the dialog and
 * finishes the activity without storing it.
 */
package com.solladex.liedetector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

public class Intro {

    private static final String DONT_SHOW = "dont_show_intro";

    /**
     * Created by getIntro on the first call and reused after that.
     */
    private static Intro intro = null;

    public static Intro getIntro() {
        if (intro == null) {
            intro = new Intro();
        }
        return intro;
    }

    /**
     * The return value only tells whether the dialog was skipped. The dialog's outcome arrives
     * later through its buttons, after this method has returned.
     */
    public boolean dontShow(Context mContext) {

        boolean dontShowIntro = false;

        SharedPreferences prefs = mContext.getSharedPreferences(
                "intro", // name of the file
                Context.MODE_PRIVATE);

        if (prefs.getBoolean(DONT_SHOW, false)) {
            dontShowIntro = true;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            showIntroDialog(mContext, editor);
        }

        return dontShowIntro;
    }

    private void showIntroDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_intro);
        dialog.setTitle(mContext.getString(R.string.action_soft_shopper));
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo_softshopper);

        // Tapping anywhere on the app tile does the same as the get-app button.
        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.layout_app);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Utilities.openPlayStoreApp(mContext, "https://play.google.com/store/apps/details?id=com.solladex.softshopper");
                if (editor != null) {
                    editor.putBoolean(DONT_SHOW, true);
                    editor.commit();
                }

                dialog.dismiss();

            }
        });

        Button buttonGetApp = (Button) dialog.findViewById(R.id.button_get_app);
        buttonGetApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Utilities.openPlayStoreApp(mContext, "https://play.google.com/store/apps/details?id=com.solladex.softshopper");
                if (editor != null) {
                    editor.putBoolean(DONT_SHOW, true);
                    editor.commit();
                }

                dialog.dismiss();

            }
        });

        Button buttonNever = (Button) dialog.findViewById(R.id.button_never);
        buttonNever.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean(DONT_SHOW, true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        Button buttonExit = (Button) dialog.findViewById(R.id.button_exit);
        buttonExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Only an Activity context can be finished; with any other context, the dialog
                // just closes.
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    activity.finish();
                }
            }
        });

        dialog.show();

    }
}
