package test.DERNIER.NGSER.login;

import android.app.AlertDialog;
import android.content.Context;

import dorlara.emploici.net.android.apps.R;

/**
 * Shows a message in a dialog that its OK button closes. status picks the success or fail icon.
 */
public class AlertDialogManager {

    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(status ? R.drawable.success : R.drawable.fail)
                .setPositiveButton("OK", null)
                .show();
    }
}
