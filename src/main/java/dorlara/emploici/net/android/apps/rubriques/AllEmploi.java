package dorlara.emploici.net.android.apps.rubriques;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import dorlara.emploici.net.android.apps.R;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import test.DERNIER.NGSER.login.AlertDialogManager;
import test.DERNIER.NGSER.login.ConnectionDetector;
import test.DERNIER.NGSER.login.JSONParser;

/**
 * Lists every job offer fetched as JSON. When offline, only an alert is shown: no font, ad, list
 * or click handler is set up, and productsList stays null.
 */
public class AllEmploi extends ListActivity{

	AlertDialogManager alert = new AlertDialogManager();
	
	// Source of your product URL
    private static final String URL_ALBUMS = "http://jobboard.example/mobile/android/gatAllEmploi.php";
    
    // JSON node keys
    private static final String TAG_TYPE = "TypeOffre";
    /**
     * These keys must match the field names in the server's JSON. The same constants are also the
     * HashMap keys that SimpleAdapter reads.
     */
    private static final String TAG_PRODUCTS = "product";
    private static final String TAG_NAME = "TitreOffre";
    private static final String TAG_Date = "DatePublication";
    private static final String TAG_ID = "id";
    private static final String TAG_SUCCESS = "success";
    TextView titre_offre,titr;
    // Progress Dialog
    private ProgressDialog pDialog;
    ArrayList<HashMap<String, String>> productsList; 
    ConnectionDetector cd;
    JSONParser jParser = new JSONParser();
    ImageButton menut;
    JSONArray products = null;
    private AdView adView;
    /* Your ad unit id. Replace with your actual ad unit id. */
    private static final String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        cd = new ConnectionDetector(getApplicationContext());
        
        // Check if Internet present
        if (!cd.isConnectingToInternet()) {
            // Internet Connection is not present
            alert.showAlertDialog(AllEmploi.this, "Internet Connection Error",
                    "Please connect to working Internet connection", false);
           
        }else{
        	titr = (TextView) findViewById(R.id.titr);
			// The font file must exist under assets at this path, or no typeface can be built.
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Thin.ttf");
			titr.setTypeface(tf);
			          
        // Create a new banner ad view
           adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);

    // Locate the view and add the ad view to it
           LinearLayout layout = (LinearLayout)findViewById(R.id.adView);
           // The view with id adView in activity_albums must be a LinearLayout, or the cast fails.
           layout.addView(adView);
           
           adView.getBackground();

    // Initiate a generic request
           AdRequest adRequest = new AdRequest();
    // Load ads into the banner ad view and pass the AdRequest
           adView.loadAd(adRequest);

        // Hashmap for ListView
        productsList = new ArrayList<HashMap<String, String>>();
       
        // Started only after productsList exists, because doInBackground appends to it.
        new LoadAllProducts().execute();
       
        
        // Get listview
        ListView lv = getListView();
        
        // on selecting a single offer
        // launching its details screen
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, 
        			int position, long id) {
        	
        		// Reads the offer id that the adapter put into this row's id_offre view from
        		// TAG_ID. It is passed on as the extra "nom".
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

        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on each run. onPostExecute dismisses the dialog through this same field.
            pDialog = new ProgressDialog(AllEmploi.this);
			
	        pDialog.setIndeterminate(false);
	        // The dialog cannot be dismissed until the load has finished.
	        pDialog.setCancelable(false);
	        pDialog.show();
        }

        /**
         * getting All products from url
         * */
        protected String doInBackground(String... args) {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            
            // getting JSON string from URL
            JSONObject json = jParser.makeHttpRequest(URL_ALBUMS, "POST", params);

            // Check your log cat for JSON reponse
            Log.d("All Products: ", json.toString());

            // A missing or non-integer success field throws JSONException and is caught below.
            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);

                // Any success value other than 1 closes the screen instead of filling the list.
                if (success == 1) {
                	
                    // products found
                    // Getting Array of Products
                      products = json.getJSONArray(TAG_PRODUCTS);

                    // looping through All Products
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);

                        // Storing each json item in variable
                        String TitreOffre  = c.getString(TAG_NAME);
                        // Strips paragraph tags, e.g. "<p>Comptable</p>" becomes "Comptable". The
                        // patterns contain no regex metacharacters, so they match literally.
                        TitreOffre=TitreOffre.replaceAll("</p>", "");
                        TitreOffre=  TitreOffre.replaceAll("<p>", "");
                        
						String DatePublication= c.getString(TAG_Date);
                        DatePublication=DatePublication.replaceAll("</p>", "");
                        DatePublication=DatePublication.replaceAll("<p>", "");
                        String TypeOffre  = c.getString(TAG_TYPE);
                        TypeOffre=  TypeOffre.replaceAll("</p>", "");
                        TypeOffre = TypeOffre.replaceAll("<p>", "");
                        
                        // The id is kept unstripped because it is sent to the details screen.
                        String id  = c.getString(TAG_ID);

                         // creating new HashMap
                        HashMap<String, String> map = new HashMap<String, String>();

                        // adding each child node to HashMap key => value
                        map.put(TAG_ID, id);
                        // Each row is one map with four keys. Rows appear in the list in server
                        // order.
                        map.put(TAG_NAME, TitreOffre);
                        map.put(TAG_Date, DatePublication);
                        map.put(TAG_TYPE, TypeOffre);

                        // adding HashList to ArrayList
                        productsList.add(map);
                    }
                } else {
                	// The screen is closed without any message to the user.
                	Log.d("Albums: ","null");
                    
                    // closing this screen
                    finish();
                }
            } catch (JSONException e) {
                // Parse errors are printed and shown in an alert. The list then shows the rows
                // added before the error, possibly none.
                e.printStackTrace();
                alert.showAlertDialog(AllEmploi.this, "Server Error",
                        "The offers could not be read", false);
            }

            // The result is not used; onPostExecute only needs productsList.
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
                // Binds keys to row views by position: TAG_ID to id_offre, TAG_NAME to
                // titre_offre, and so on. Both arrays must stay in the same order.
                public void run() {
                    /**
                     * Updating parsed JSON data into ListView
                     * */
                    ListAdapter adapter = new SimpleAdapter(
                            AllEmploi.this, productsList,
                            R.layout.testidlist, new String[] { TAG_ID, TAG_NAME, TAG_Date,TAG_TYPE},
                            new int[] { R.id.id_offre, R.id.titre_offre, R.id.date_publication,R.id.type_offre });
                    // updating listview
                    setListAdapter(adapter);
                    
                }
            });

        }

    }
    @Override
	  public void onDestroy() {
	    // Destroy the AdView (not created when offline).
		  if (adView != null) {
			  // adView is created only on the online path, so it can be null here.
			  adView.destroy();
		  }
	    super.onDestroy();
	  }
    
}
