/*
 * Builds and shows a titled dialog with a single OK button; its null listener means the click only
 * closes the dialog. A status of true picks the success drawable and false picks the fail one.
 * Each call goes through runOnUiThread, which runs the code at once when the caller is already on
 * the UI thread.
 */
package test.DERNIER.NGSER.login;

import android.app.Activity;
import android.app.AlertDialog;

import dorlara.emploici.net.android.apps.R;

/**
 * Shows a message in a dialog that its OK button closes. status picks the success or fail icon.
 * It may be called from a background task: the dialog is shown on the activity's UI thread.
 */
public class AlertDialogManager {

    public void showAlertDialog(final Activity activity, final String title, final String message,
            final Boolean status) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setIcon(status ? R.drawable.success : R.drawable.fail)
                        .setPositiveButton("OK", null)
                        .show();
            }
        });
    }
}
