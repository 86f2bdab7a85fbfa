package dorlara.emploici.net.android.apps.rubriques;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import dorlara.emploici.net.android.apps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import test.DERNIER.NGSER.login.AlertDialogManager;
import test.DERNIER.NGSER.login.ConnectionDetector;
import test.DERNIER.NGSER.login.JSONParser;

/**
 * Lists the offers of one sector. The sector arrives as the Intent extra "nom" and is posted to
 * the server.
 */
public class AllEmploiBySecteur extends ListActivity{
	 /**
	  * Sector name, set in onCreate. The click handler declares its own local nom holding the
	  * offer id, so taps leave this field unchanged.
	  */
	 String nom;
	AlertDialogManager alert = new AlertDialogManager();
	
	// Source of your product URL
    private static final String URL_ALBUMS = "http://jobboard.example/mobile/android/emploiforSecteur.php";
    
    // JSON node keys
    private static final String TAG_TYPE = "TypeOffre";
    private static final String TAG_PRODUCTS = "product";
    private static final String TAG_NAME = "TitreOffre";
    private static final String TAG_Date = "DatePublication";
    private static final String TAG_ID = "id";
    private static final String TAG_SUCCESS = "success";

    // Progress Dialog
    private ProgressDialog pDialog;
    ArrayList<HashMap<String, String>> productsList; 
    ConnectionDetector cd;
    JSONParser jParser = new JSONParser();
    ImageButton menut;
    JSONArray products = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        cd = new ConnectionDetector(getApplicationContext());
        
        // Check if Internet present
        if (!cd.isConnectingToInternet()) {
            // Internet Connection is not present
            alert.showAlertDialog(AllEmploiBySecteur.this, "Internet Connection Error",
                    "Please connect to working Internet connection", false);
           
        }else{
        	// Read before the task starts because doInBackground posts it. It is null when the
        	// caller passed no extra.
        	nom = getIntent().getStringExtra("nom");

        // Hashmap for ListView
        productsList = new ArrayList<HashMap<String, String>>();
       
          // Started only after productsList exists, because the task appends to it.
          new LoadAllProducts().execute();
       
        
        // Get listview
        ListView lv = getListView();
        
        // on selecting a single offer
        // launching its details screen
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, 
        			int position, long id) {
        	
        		// The offer id comes from the row's id_offre view and is sent to AllInfoEmploi as
        		// "nom", the same key that carries the sector into this screen.
        		String nom = ((TextView) view.findViewById(R.id.id_offre)).getText().toString();
        				
        			// Launching new screen on Selecting Single ListItem
        		Intent in = new Intent(getApplicationContext(), AllInfoEmploi.class);
        				
        			// sending data to new activity
        					
        				in.putExtra("nom", nom);
        				startActivity(in);
        			}
        		});
     }
   
    }
    
    /**
     * Background Async Task to Load all product by making HTTP Request
     * */
    class LoadAllProducts extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(AllEmploiBySecteur.this);
            // The dialog shows only the spinner, with no text.
            pDialog.setMessage("");
	        pDialog.setIndeterminate(false);
	        // The dialog cannot be dismissed until the load has finished.
	        pDialog.setCancelable(false);
	        pDialog.show();
        }

     protected String doInBackground(String... args) {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The server filters offers by this "nom" parameter.
            params.add(new BasicNameValuePair("nom", nom));
            
            // getting JSON string from URL
            JSONObject json = jParser.makeHttpRequest(URL_ALBUMS, "POST", params);

            // Check your log cat for JSON reponse
            Log.d("All Products: ", json.toString());

            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);

                // Any success value other than 1, for example when a sector has no offers, closes
                // the screen.
                if (success == 1) {
                	
                    // products found
                    // Getting Array of Products
                      products = json.getJSONArray(TAG_PRODUCTS);

                    // looping through All Products
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);

                        // Storing each json item in variable
                        String TitreOffre  = c.getString(TAG_NAME);
                        // Strips paragraph tags, e.g. "<p>Stage</p>" becomes "Stage".
                        TitreOffre=TitreOffre.replaceAll("</p>", "");
                        TitreOffre=  TitreOffre.replaceAll("<p>", "");
                        
						String DatePublication= c.getString(TAG_Date);
                        DatePublication=DatePublication.replaceAll("</p>", "");
                        DatePublication=DatePublication.replaceAll("<p>", "");
                        String TypeOffre  = c.getString(TAG_TYPE);
                        TypeOffre=  TypeOffre.replaceAll("</p>", "");
                        TypeOffre = TypeOffre.replaceAll("<p>", "");
                        
                        // The id is kept as sent because it identifies the offer on the details
                        // screen.
                        String id  = c.getString(TAG_ID);
                       
                         // creating new HashMap
                        HashMap<String, String> map = new HashMap<String, String>();

                        // adding each child node to HashMap key => value
                        map.put(TAG_ID, id);
                        map.put(TAG_NAME, TitreOffre);
                        map.put(TAG_Date, DatePublication);
                        map.put(TAG_TYPE, TypeOffre);

                        // adding HashList to ArrayList
                        productsList.add(map);
                    }
                } else {
                	Log.d("Albums: ","null");
                    finish();
                }
            } catch (JSONException e) {
                // Parse errors are printed and shown in an alert. Rows parsed before the error
                // still reach the list.
                e.printStackTrace();
                alert.showAlertDialog(AllEmploiBySecteur.this, "Server Error",
                        "The offers could not be read", false);
            }

            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after getting all products
            pDialog.dismiss();
            
            
            // updating UI from Background Thread
            runOnUiThread(new Runnable() {
                // The from keys and to view ids pair up by position, so both arrays must keep the
                // same order.
                public void run() {
                    /**
                     * Updating parsed JSON data into ListView
                     * */
                    ListAdapter adapter = new SimpleAdapter(
                            AllEmploiBySecteur.this, productsList,
                            R.layout.testidlist, new String[] { TAG_ID, TAG_NAME, TAG_Date,TAG_TYPE},
                            new int[] { R.id.id_offre, R.id.titre_offre, R.id.date_publication,R.id.type_offre });
                    // updating listview
                    setListAdapter(adapter);
                    
                }
            });

        }

    }
}
