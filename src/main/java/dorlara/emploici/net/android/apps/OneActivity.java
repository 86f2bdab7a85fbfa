/*
 * Home menu screen: onCreate inflates the za layout, then looks up four buttons. Each button gets
 * a click listener that starts one screen (services, about, CV or letter) through an explicit
 * Intent with no extras. Each started screen is pushed on top of this one, so Back returns here.
 */
package dorlara.emploici.net.android.apps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dorlara.emploici.net.android.apps.rubriques.CV;
import dorlara.emploici.net.android.apps.rubriques.Lettre;

public class OneActivity extends Activity {

    TextView yxt,tyu;
    Button service,about,cv,lettre;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, because without a content view they return null
        // and setOnClickListener would throw.
        setContentView(R.layout.za);

        service = (Button) findViewById(R.id.services);
        // Every button below repeats this pattern: the Intent context is OneActivity.this, since
        // plain this inside the anonymous listener is the listener itself, not the Activity.
        service.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Launch Service activity
                Intent in = new Intent(OneActivity.this, Service.class);
                startActivity(in);

            }
        });
        
      
        about = (Button) findViewById(R.id.about);
        about.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Launch About activity
                Intent in = new Intent(OneActivity.this, TwoActivity.class);
                startActivity(in);

            }
        });
       

        
         cv= (Button) findViewById(R.id.cv);
          cv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Launch CV activity
                Intent in = new Intent(OneActivity.this, CV.class);
                startActivity(in);
            }
        });
        
        
         lettre= (Button) findViewById(R.id.lettre);
         lettre.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Launch Lettre activity
                Intent in = new Intent(OneActivity.this, Lettre.class);
                startActivity(in);
            }
        });
  
    }

    
}
