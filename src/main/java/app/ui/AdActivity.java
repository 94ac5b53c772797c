/*
 * Base activity that places or shows ads through the shared ads manager held in the global app
 * state. Each show method reads that manager and returns quietly when it is null, so calls made
 * before it is set do nothing. The banner methods fill or empty the view with the admob_layout id,
 * but only when the current layout has one.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import app.ads.AdsManager;
import app.config.AppState;

import com.syrorex.webapp.R;

public class AdActivity extends Activity {

    /**
     * Replaces whatever the banner container holds with the manager's banner view for the given
     * zone.
     */
    public void showBanner(String adZone) {
        AdsManager AM;

        if (AppState.instance.adsManager != null) {
            AM = AppState.instance.adsManager;
        } else {
            return;
        }

        /* Banner */
        ViewGroup bannerLayout = findViewById(R.id.admob_layout);

        if (bannerLayout != null) {
            // Clearing first keeps repeated calls from stacking several banners in the container.
            bannerLayout.removeAllViews();
            bannerLayout.addView(AM.getBannerView(adZone));
        }
    }

    public void showInitAd(String adZone) {
        AdsManager AM = null;

        if (AppState.instance.adsManager != null) {
            AM = AppState.instance.adsManager;
        } else {
            return;
        }

        /* Initial Interstitial */
        AM.showInterstitial(adZone);

    }

    public void showRewardAds(String adZone) {
        AdsManager AM = null;

        if (AppState.instance.adsManager != null) {
            AM = AppState.instance.adsManager;
        } else {
            return;
        }

        AM.showRewardAd(adZone);
    }

    public void showRewardInterstitial(String adZone) {
        AdsManager AM = null;

        if (AppState.instance.adsManager != null) {
            AM = AppState.instance.adsManager;
        } else {
            return;
        }

        AM.showRewardInterstitial(adZone);

    }


    /**
     * Empties the banner container without touching the ads manager, so it works even when no
     * manager is set.
     */
    public void closeBanner() {
        ViewGroup bannerLayout;

        bannerLayout = findViewById(R.id.admob_layout);
        if (bannerLayout != null) {
            bannerLayout.removeAllViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
