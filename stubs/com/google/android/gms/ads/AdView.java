// Stand-in for the ad service's banner AdView (no registry serves it and an ad service is not
// rebuilt): a plain view that the layout inflates; no ad is ever loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the library's AdView, which requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
