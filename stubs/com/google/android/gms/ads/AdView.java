// Stand-in for the Google Mobile Ads SDK's AdView (SDK not served here): a banner slot that can sit
// in a layout. The stand-in ad server has no banners, so a load leaves it empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Requests nothing, where the SDK's AdView fetches a banner in the background.
     */
    public void loadAd(AdRequest adRequest) {
        removeAllViews();
    }
}
