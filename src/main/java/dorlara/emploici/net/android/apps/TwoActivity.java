/*
 * Shows the fixed layout activity_two and nothing else; it reads no extras, loads no data and
 * keeps no state.
 */
package dorlara.emploici.net.android.apps;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened by the home screen's about button.
 */
public class TwoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
    }
}
