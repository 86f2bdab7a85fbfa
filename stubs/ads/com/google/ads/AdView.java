/*
 * Stand-in for the ads SDK's banner view, which can't be had here: a plain view that loads and
 * shows no ad. Only the members that the app calls.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
