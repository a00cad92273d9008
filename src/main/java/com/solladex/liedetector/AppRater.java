/*
 * Decides on each launch whether to ask the user to rate the app, and shows the rating dialog.
 * app_launched keeps three values in a private preferences file: a launch count, the first-launch
 * time and a never-ask-again flag. On the third or a later launch, if it still falls within a day
 * of the first, it calls showRateDialog and passes along its own editor. The dialog's buttons set
 * the flag through that editor, so later calls return at once. The shared instance comes from
 * getAppRater.
 */
package com.solladex.liedetector;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

public class AppRater {
    /**
     * With 1 day the window is 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms after the first launch.
     */
    private final static int DAYS_UNTIL_PROMPT = 1;
    /**
     * The count includes the current launch, so the dialog can first appear on launch 3.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 3;

    /**
     * Holds the instance created by getAppRater; it stays null until that first call.
     */
    public static AppRater theAppRater = null;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static AppRater getAppRater() {
        if (theAppRater == null) {
            theAppRater = new AppRater();
        }
        return theAppRater;
    }

    /**
     * Opens a mail composer whose subject is the app name plus package, e.g. "Lie Detector
     * (com.solladex.liedetector)"; the name is not URL-encoded before parsing.
     */
    public static void sendEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String appName = context.getResources().getString(
                R.string.app_name) + " (" + context.getPackageName() + ")";
        Uri data = Uri.parse("mailto:info@example.com?subject=" + appName + "&body=");
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Returns true only when the dialog was shown on this call. Every call that gets past the flag
     * check adds one to the stored count, so each call counts as one launch.
     */
    public boolean app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(
                "apprater", // name of the file
                Context.MODE_PRIVATE);
        boolean shouldShow = false;

        // Once a dialog button has set this flag, nothing is counted or stored any more.
        if (prefs.getBoolean("dontshowagain", false)) {
            return shouldShow;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means there has been no first launch yet, so the current time becomes the
        // start of the prompt window and is written only this once.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Only prompt within the first n days after the first launch
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Example: first launch at time T and third launch at T + 5 h passes both checks. A
            // third launch at T + 30 h gets no dialog, and neither does any later launch, since
            // the window never moves.
            if (System.currentTimeMillis() <= date_firstLaunch
                    + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {

                shouldShow = true;
                // The dialog is shown without waiting for an answer; its button handlers use this
                // same editor later, after the commit below has already run.
                showRateDialog(mContext, editor);
            }
        }

        // Writes the new count and first-launch time whether or not a dialog appears.
        editor.commit();

        return shouldShow;
    }

    /**
     * Builds the dialog from the rate layout, titled with the app label and shown with the app
     * icon. The sad, neutral, happy and never controls each set the flag, which stops app_launched
     * from prompting. Later only closes the dialog, so it can come back on a later launch inside
     * the window. A null editor just skips saving.
     */
    public void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final String packageName = mContext.getPackageName();
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.rate_layout);
        dialog.setTitle(mContext.getString(mContext.getApplicationInfo().labelRes));
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, mContext.getApplicationInfo().icon);

        final ImageButton buttonSad = (ImageButton) dialog.findViewById(R.id.button_sad);
        buttonSad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sad and neutral share this path: open the mail composer, save the flag, close
                // the dialog, then thank the user.
                sendEmail(mContext);
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }

                dialog.dismiss();
                // show toast to thank feedback
                Toast.makeText(mContext,
                        mContext.getResources().getString(R.string.feedback_string),
                        Toast.LENGTH_LONG).show();

            }
        });

        final ImageButton buttonNeutral = (ImageButton) dialog
                .findViewById(R.id.button_neutral);
        buttonNeutral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                sendEmail(mContext);
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
                // show toast to thank feedback
                Toast.makeText(mContext,
                        mContext.getResources().getString(R.string.feedback_string),
                        Toast.LENGTH_LONG).show();
            }
        });

        final ImageButton buttonHappy = (ImageButton) dialog
                .findViewById(R.id.button_happy);
        buttonHappy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The market scheme needs a store app; without one the store page opens in the
                // browser instead.
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    Utilities.openPlayStoreApp(mContext,
                            "https://play.google.com/store/apps/details?id=" + packageName);
                }

                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();

                Toast.makeText(mContext,
                        mContext.getResources().getString(R.string.rate_question),
                        Toast.LENGTH_LONG).show();

            }
        });

        final Button buttonLater = (Button) dialog.findViewById(R.id.button_later);
        buttonLater.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final Button buttonNever = (Button) dialog.findViewById(R.id.button_never);
        buttonNever.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
