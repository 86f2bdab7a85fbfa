/*
 * Offer-browsing menu: onCreate inflates layout2 and wires two buttons. The all button opens the
 * AllEmploi list and the filtre button opens the EmploiBySecteur screen, each through an explicit
 * Intent with no extras.
 */
package dorlara.emploici.net.android.apps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import dorlara.emploici.net.android.apps.rubriques.AllEmploi;
import dorlara.emploici.net.android.apps.rubriques.EmploiBySecteur;

public class Service extends Activity {

    Button all,filtre;

	 @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // Must be set before the findViewById calls below, which look up the all and filtre ids
         // inside layout2.
         setContentView(R.layout.layout2);

         all = (Button) findViewById(R.id.all);
         all.setOnClickListener(new View.OnClickListener() {

             @Override
             public void onClick(View view) {
                 // Launch the list of all offers
                 Intent in = new Intent(Service.this, AllEmploi.class);
                 startActivity(in);

             }
         }); 
         
         filtre = (Button) findViewById(R.id.filtre);
         filtre.setOnClickListener(new View.OnClickListener() {

             @Override
             public void onClick(View view) {
                 // Launch the sector filter
                 Intent in = new Intent(Service.this, EmploiBySecteur.class);
                 // Pushed above this menu, so Back returns to it.
                 startActivity(in);

             }
         });
         
 }
}
