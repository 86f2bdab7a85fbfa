/*
 * Inflates the fixed layout cv and nothing more; it loads no data and reads no extras, so the
 * network plays no part here.
 */
package dorlara.emploici.net.android.apps.rubriques;

import android.app.Activity;
import android.os.Bundle;

import dorlara.emploici.net.android.apps.R;

/**
 * Advice on writing a CV, opened by the home screen's cv button.
 */
public class CV extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv);
    }
}
