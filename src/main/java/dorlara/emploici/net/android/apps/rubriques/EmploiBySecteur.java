/*
 * Loads the sector names once for each creation, and only when ConnectionDetector reports a
 * network; offline it shows an alert and never sets an adapter. LoadAllSecteurs posts an empty
 * form on a worker thread and turns each element of product into a one-key map in secteursList.
 * onPostExecute gives that list to a SimpleAdapter, which writes each value into the row's
 * SecteurActivite view. The click listener reads the sector back from that same view, not from the
 * list, so the row layout and the adapter mapping must agree.
 */
package dorlara.emploici.net.android.apps.rubriques;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import dorlara.emploici.net.android.apps.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import test.DERNIER.NGSER.login.AlertDialogManager;
import test.DERNIER.NGSER.login.ConnectionDetector;
import test.DERNIER.NGSER.login.JSONParser;

/**
 * Lists the sectors of the job offers. A tap opens AllEmploiBySecteur with the sector as the
 * Intent extra "nom".
 */
public class EmploiBySecteur extends ListActivity {

	AlertDialogManager alert = new AlertDialogManager();

	// Source of the sector list
    private static final String URL_SECTEURS = "http://jobboard.example/mobile/android/gatAllSecteur.php";

    // JSON node keys, also the HashMap key that SimpleAdapter reads
    private static final String TAG_PRODUCTS = "product";
    private static final String TAG_SECTEUR = "SecteurActivite";
    private static final String TAG_SUCCESS = "success";

    // Progress Dialog
    private ProgressDialog pDialog;
    /**
     * Created only on the connected path, before the task starts. The worker thread fills it, and
     * the adapter is built from it afterwards in onPostExecute, so the two threads never touch it
     * at the same time.
     */
    ArrayList<HashMap<String, String>> secteursList;
    ConnectionDetector cd;
    JSONParser jParser = new JSONParser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secteur);
        cd = new ConnectionDetector(getApplicationContext());

        // Check if Internet present
        if (!cd.isConnectingToInternet()) {
            alert.showAlertDialog(EmploiBySecteur.this, "Internet Connection Error",
                    "Please connect to working Internet connection", false);
        } else {
            secteursList = new ArrayList<HashMap<String, String>>();
            new LoadAllSecteurs().execute();

            // The listener is set while the list has no adapter yet, so taps can only reach it
            // after onPostExecute has filled the list.
            ListView lv = getListView();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped sector is sent to AllEmploiBySecteur, which posts it as "nom".
                    String nom = ((TextView) view.findViewById(R.id.SecteurActivite)).getText().toString();
                    Intent in = new Intent(getApplicationContext(), AllEmploiBySecteur.class);
                    in.putExtra("nom", nom);
                    startActivity(in);
                }
            });
        }
    }

    /**
     * Background Async Task to load the sectors by making HTTP Request
     */
    class LoadAllSecteurs extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(EmploiBySecteur.this);
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            // The sectors endpoint takes no filter, so the form body is empty.
            JSONObject json = jParser.makeHttpRequest(URL_SECTEURS, "POST", new ArrayList<NameValuePair>());
            Log.d("Secteurs: ", json.toString());

            try {
                // Any success value other than 1 closes the screen, as in the offer lists.
                if (json.getInt(TAG_SUCCESS) == 1) {
                    JSONArray secteurs = json.getJSONArray(TAG_PRODUCTS);
                    // Example: a product of three objects gives three maps, each like
                    // {SecteurActivite=Informatique}. An empty array gives an empty list and an
                    // empty screen.
                    for (int i = 0; i < secteurs.length(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put(TAG_SECTEUR, secteurs.getJSONObject(i).getString(TAG_SECTEUR));
                        secteursList.add(map);
                    }
                } else {
                    // finish() only marks the screen as finishing; onPostExecute still runs
                    // afterwards and sets an adapter over an empty list.
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The manager posts the dialog to the UI thread itself, so it can be called from
                // here. Any maps added before the exception stay in the list and are still shown.
                alert.showAlertDialog(EmploiBySecteur.this, "Server Error",
                        "The sectors could not be read", false);
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            pDialog.dismiss();
            // Keys and view ids pair up by position: the value under TAG_SECTEUR goes into
            // R.id.SecteurActivite.
            setListAdapter(new SimpleAdapter(EmploiBySecteur.this, secteursList, R.layout.itemst,
                    new String[] { TAG_SECTEUR }, new int[] { R.id.SecteurActivite }));
        }
    }
}
