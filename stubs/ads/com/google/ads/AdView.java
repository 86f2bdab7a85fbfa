/*
 * Stand-in for the ads SDK's banner view, which can't be had here: a plain view of the banner's
 * size that loads and shows no ad. Only the members that the app calls.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

    private final AdSize adSize;

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
                resolveSize((int) (adSize.height * density), heightMeasureSpec));
    }

    /**
     * Does nothing in this stub, whereas the SDK's loadAd requests an ad and shows it in the view.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
