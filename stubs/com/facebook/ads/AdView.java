// Stand-in for the Audience Network ad SDK, which is not rebuilt here: an empty banner that
// loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /**
     * placementId and adSize are dropped here, while the SDK uses them to request ads.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
