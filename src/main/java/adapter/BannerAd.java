/*
 * A banner adapter: it loads for a scene, signals through onBidFinished, and then shows.
 */
package adapter;

import android.app.Activity;

public interface BannerAd extends AdAdapter {
    void show();

    void load(Activity activity, String scene, boolean defaultValue, BannerLoadListener listener);

    interface BannerLoadListener {
        void onBidFinished();
    }
}
