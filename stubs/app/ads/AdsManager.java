// Stand-in for the ad service (none can be reached here): the banner is a plain placeholder view
// that shows its zone, and the other ads are only kept in shown, as "kind:zone", for a run to read.
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {
    public final Context context;
    public final List<String> shown = new ArrayList<>();

    public AdsManager(Context context) {
        this.context = context;
    }

    public View getBannerView(String zone) {
        TextView banner = new TextView(context);
        banner.setText("Ad: " + zone);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.rgb(255, 193, 7));
        banner.setTextColor(Color.BLACK);
        banner.setMinHeight(120);
        return banner;
    }

    public void showInterstitial(String zone) {
        shown.add("interstitial:" + zone);
    }

    public void showRewardAd(String zone) {
        shown.add("reward:" + zone);
    }

    public void showRewardInterstitial(String zone) {
        shown.add("rewardInterstitial:" + zone);
    }
}
