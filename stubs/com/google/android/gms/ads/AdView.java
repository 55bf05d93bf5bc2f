// Stand-in for the Google Mobile Ads SDK's banner view, which is not served here: an empty view
// that takes its size and ad requests and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Does nothing, unlike the Google Mobile Ads SDK, which requests an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
