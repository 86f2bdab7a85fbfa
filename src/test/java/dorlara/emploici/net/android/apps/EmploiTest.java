/*
 * Drives the app under Robolectric against the local server that JobBoard starts once, before any
 * test in the class. Screens open the way the app opens them: start builds an activity from an
 * intent's component name, and next takes the intent the app last queued with startActivity. click
 * and tap are what trigger those intents. load polls the latest dialog while sleeping and idling
 * the main looper, so the AsyncTask's onPostExecute can run and dismiss the progress dialog. The
 * assertions then read the adapters' maps, the views and the next queued intent.
 */
package dorlara.emploici.net.android.apps;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import dorlara.emploici.net.android.apps.rubriques.AllEmploi;
import dorlara.emploici.net.android.apps.rubriques.AllEmploiBySecteur;
import dorlara.emploici.net.android.apps.rubriques.AllInfoEmploi;
import dorlara.emploici.net.android.apps.rubriques.CV;
import dorlara.emploici.net.android.apps.rubriques.EmploiBySecteur;
import dorlara.emploici.net.android.apps.rubriques.Lettre;

import java.util.ArrayList;
import java.util.Map;

import jobboard.JobBoard;

import org.apache.http.NameValuePair;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import test.DERNIER.NGSER.login.JSONParser;

/** Each job of the app, reached as the app reaches it, against the stand-in job board. */
@RunWith(RobolectricTestRunner.class)
public class EmploiTest {

    @BeforeClass
    public static void startJobBoard() throws Exception {
        // Must run before any activity loads, because it sets the proxy properties that send the
        // app's URLs to the local server.
        JobBoard.start();
    }

    /** Builds and shows the activity that the intent names, as the system would. */
    static Activity start(Intent intent) throws Exception {
        // The class is resolved by name so that one helper serves every screen. setup runs create,
        // start and resume, so onCreate's load has already begun when this returns.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Starts the next activity that the app asked for. */
    private static Activity next() throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // consumed once; with nothing queued it gives null, and start then fails.
        return start(shadowOf(getApplication()).getNextStartedActivity());
    }

    private static Activity click(Activity activity, int button) throws Exception {
        activity.findViewById(button).performClick();
        return next();
    }

    private static void tap(ListActivity list, int position) {
        ListView lv = list.getListView();
        // The row view is built straight from the adapter, so the tap works even if that row has
        // not been laid out; the position also serves as the id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /** Waits while the screen's load from the job board runs, then lets it show its result. */
    private static void load() throws InterruptedException {
        // Waits at most 400 rounds of 25 ms, about 10 s. A dialog must already have been shown,
        // because getLatestDialog is null before the first one.
        for (int i = 0; i < 400 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static Object field(ListActivity list, int position, String key) {
        // SimpleAdapter.getItem returns the HashMap that was put in the list, so key is a JSON key
        // such as TitreOffre.
        return ((Map<?, ?>) list.getListAdapter().getItem(position)).get(key);
    }

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheirScreens() throws Exception {
        Activity home = start(getApplication().getPackageManager()
                .getLaunchIntentForPackage(getApplication().getPackageName()));
        assertTrue(home instanceof OneActivity);
        // Each click queues one intent and next consumes it, so the same home screen serves all
        // four buttons.
        assertTrue(click(home, R.id.services) instanceof Service);
        assertTrue(click(home, R.id.about) instanceof TwoActivity);
        assertTrue(click(home, R.id.cv) instanceof CV);
        assertTrue(click(home, R.id.lettre) instanceof Lettre);
    }

    @Test
    public void serviceOpensAllOffersAndSectors() throws Exception {
        Activity service = Robolectric.setupActivity(Service.class);
        assertTrue(click(service, R.id.all) instanceof AllEmploi);
        // The opened list has started a load; this waits for its dialog to close before the next
        // click.
        load();
        assertTrue(click(service, R.id.filtre) instanceof EmploiBySecteur);
        load();
    }

    @Test
    public void allEmploiListsEveryOfferWithoutTags() throws Exception {
        AllEmploi all = Robolectric.setupActivity(AllEmploi.class);
        load();
        // The all-offers endpoint applies no filter, so the count equals the number of offers the
        // server holds.
        assertEquals(5, all.getListAdapter().getCount());
        assertTrue(all.getListView().getChildCount() > 0);
        // Map.of compares equal to the HashMap because Map.equals looks at entries, not at
        // classes. Exactly these four keys must be present, so no other field from the reply was
        // copied.
        assertEquals(Map.of("id", "3", "TitreOffre", "Développeur Java", "DatePublication", "2026-12-05",
                "TypeOffre", "CDI"), all.getListAdapter().getItem(2));
        Typeface font = ((TextView) all.findViewById(R.id.titr)).getTypeface();
        // The title's typeface must come from the asset path; Robolectric's shadow exposes the
        // family name it was loaded from.
        assertEquals("fonts/Roboto-Thin.ttf", shadowOf(font).getFontDescription().getFamilyName());
        assertTrue(((ViewGroup) all.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void offlineAllEmploiShowsOnlyTheConnectionAlert() {
        // A null active network makes ConnectionDetector return false, so onCreate takes the alert
        // branch.
        shadowOf((ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AllEmploi all = Robolectric.setupActivity(AllEmploi.class);
        assertEquals("Internet Connection Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // No adapter and no child in the ad container show that nothing past the alert ran.
        assertNull(all.getListAdapter());
        assertEquals(0, ((ViewGroup) all.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void sectorTapListsThatSectorsOffersOnly() throws Exception {
        EmploiBySecteur secteurs = Robolectric.setupActivity(EmploiBySecteur.class);
        load();
        // The server collects sectors in a set, so offers that share a sector give one row each;
        // three distinct sectors give three rows.
        assertEquals(3, secteurs.getListAdapter().getCount());
        assertEquals("Informatique", field(secteurs, 1, "SecteurActivite"));
        tap(secteurs, 1);
        AllEmploiBySecteur offres = (AllEmploiBySecteur) next();
        load();
        assertEquals(2, offres.getListAdapter().getCount());
        assertEquals("Développeur Java", field(offres, 0, "TitreOffre"));
        assertEquals("Technicien réseau", field(offres, 1, "TitreOffre"));
        tap(offres, 1);
        // The tapped offer's id travels as nom, not its title: row 1, Technicien réseau, carries
        // id 4.
        assertEquals("4", shadowOf(getApplication()).getNextStartedActivity().getStringExtra("nom"));
    }

    @Test
    public void sectorWithoutOffersClosesItsList() throws Exception {
        // A sector that matches no offer makes the server answer success 0, which leads the list
        // to call finish().
        Intent intent = new Intent(getApplication(), AllEmploiBySecteur.class).putExtra("nom", "Agriculture");
        Activity offres = start(intent);
        load();
        assertTrue(offres.isFinishing());
    }

    @Test
    public void offerTapShowsThatOffer() throws Exception {
        AllEmploi all = Robolectric.setupActivity(AllEmploi.class);
        load();
        // Row 2 holds id 3. The detail screen shows its IntituleOffre, a different field from the
        // TitreOffre shown in the list.
        tap(all, 2);
        Activity info = next();
        assertTrue(info instanceof AllInfoEmploi);
        load();
        assertEquals("Développeur Java / Android", ((TextView) info.findViewById(R.id.IntituleOffre)).getText().toString());
        assertEquals("2027-01-31", ((TextView) info.findViewById(R.id.DateLimite)).getText().toString());
    }

    @Test
    public void failedRequestAnswersAnEmptyObject() {
        // The server answers 404 for an unknown endpoint, getInputStream throws, and JSONParser
        // falls back to an empty object of length 0.
        assertEquals(0, new JSONParser().makeHttpRequest("http://jobboard.example/mobile/android/absent.php",
                "POST", new ArrayList<NameValuePair>()).length());
    }
}
