/*
 * Checks for a network first; with none it only shows an alert, and the load never starts.
 * Otherwise LoadInfo shows a progress dialog that cannot be cancelled and posts the id through
 * JSONParser on a worker thread. It keeps the first element of the product array in the fields
 * IntituleOffre and DateLimite. onPostExecute then dismisses the dialog and copies those fields
 * into the two text views, so the fields carry the result from the worker thread to the UI thread.
 * A failed or unreadable reply leaves them null, and the views stay blank.
 */
package dorlara.emploici.net.android.apps.rubriques;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import dorlara.emploici.net.android.apps.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import test.DERNIER.NGSER.login.AlertDialogManager;
import test.DERNIER.NGSER.login.ConnectionDetector;
import test.DERNIER.NGSER.login.JSONParser;

/**
 * Shows one job offer. Its id arrives as the Intent extra "nom" and is posted to the server.
 */
public class AllInfoEmploi extends Activity {

	/**
	 * Set only on the connected path, just before the task starts, so doInBackground always reads
	 * the value taken from the Intent.
	 */
	String nom;
	AlertDialogManager alert = new AlertDialogManager();

	// Source of one offer
    private static final String URL_INFO = "http://jobboard.example/mobile/android/gatInfoEmploi.php";

    // JSON node keys
    private static final String TAG_PRODUCTS = "product";
    private static final String TAG_INTITULE = "IntituleOffre";
    private static final String TAG_DATE_LIMITE = "DateLimite";
    private static final String TAG_SUCCESS = "success";

    // Progress Dialog
    private ProgressDialog pDialog;
    ConnectionDetector cd;
    JSONParser jParser = new JSONParser();
    /**
     * doInBackground writes these and onPostExecute reads them; AsyncTask runs onPostExecute only
     * after doInBackground has returned.
     */
    String IntituleOffre, DateLimite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oneinfo);
        cd = new ConnectionDetector(getApplicationContext());

        // Check if Internet present
        if (!cd.isConnectingToInternet()) {
            alert.showAlertDialog(AllInfoEmploi.this, "Internet Connection Error",
                    "Please connect to working Internet connection", false);
        } else {
            nom = getIntent().getStringExtra("nom");
            new LoadInfo().execute();
        }
    }

    /**
     * Background Async Task to load the offer by making HTTP Request
     */
    class LoadInfo extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(AllInfoEmploi.this);
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("nom", nom));
            JSONObject json = jParser.makeHttpRequest(URL_INFO, "POST", params);
            // After a failed request this logs {}, and the getInt below then throws, which leads
            // to the Server Error alert.
            Log.d("Info: ", json.toString());

            try {
                // Any success value other than 1 closes the screen, as in the offer lists.
                if (json.getInt(TAG_SUCCESS) == 1) {
                    // Only entry 0 is read and any further entries are ignored; an empty array
                    // throws JSONException and ends in the alert branch.
                    JSONObject c = json.getJSONArray(TAG_PRODUCTS).getJSONObject(0);
                    IntituleOffre = c.getString(TAG_INTITULE);
                    DateLimite = c.getString(TAG_DATE_LIMITE);
                } else {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                alert.showAlertDialog(AllInfoEmploi.this, "Server Error",
                        "The offer could not be read", false);
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            // On the failure paths both fields are still null, and setText(null) shows empty text
            // rather than throwing.
            pDialog.dismiss();
            ((TextView) findViewById(R.id.IntituleOffre)).setText(IntituleOffre);
            ((TextView) findViewById(R.id.DateLimite)).setText(DateLimite);
        }
    }
}
