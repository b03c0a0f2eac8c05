// Stand-in for AppLovin MAX (applovin-sdk): called members only.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Inflates the binder's template; rendering puts a blank ad's title in it. */
public class MaxNativeAdView extends FrameLayout {
    final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    void renderTitle(String title) {
        TextView titleView = binder.titleTextViewId == 0 ? null : findViewById(binder.titleTextViewId);
        if (titleView != null) titleView.setText(title);
    }
}
