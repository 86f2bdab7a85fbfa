/*
 * Runs as a JUnit test under Robolectric. It starts the local server, builds the launcher activity
 * through EmploiTest.start, and prints the text of every shown TextView by walking the window's
 * view tree depth first.
 */
package dorlara.emploici.net.android.apps;

import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jobboard.JobBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: the stand-in job board up, then the activity of the
 * manifest's launcher entry, whose visible texts it prints. The README's start command runs it;
 * it asserts nothing and is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        JobBoard.start();
        Activity home = EmploiTest.start(getApplication().getPackageManager()
                .getLaunchIntentForPackage(getApplication().getPackageName()));
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false for a view that is hidden itself or has a hidden ancestor. Groups are
        // still walked either way, so only the text of views that are actually visible is printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
