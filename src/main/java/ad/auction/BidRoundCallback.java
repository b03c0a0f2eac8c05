/*
 * Completion listener for one banner bid round. Each finished load bumps a shared counter. The
 * call that brings the counter to the round's item count picks the winner by the round's strategy,
 * logs a bidWin event and shows the winner. When there is no winner, it hides the container
 * instead.
 */
package ad.auction;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adapter.AdAdapter;
import adapter.BannerAd;
import app.ads3.AdEventParams;
import app.util2.Analytics;
import bid.AuctionEntry;
import config.AdUnitConfig;

public final class BidRoundCallback implements BannerAd.BannerLoadListener {

    public BidRoundCallback(BannerAuction auction, int[] counter, AdUnitConfig.AdUnit round, HashMap results, String sceneAlias, FrameLayout container) {
        this.auction = auction;
        this.counter = counter;
        this.round = round;
        this.results = results;
        this.sceneAlias = sceneAlias;
        this.container = container;
    }

    public final BannerAuction auction;
    /**
     * A one-element array, so every callback built with the same array counts into one total.
     */
    public final int[] counter;
    public final AdUnitConfig.AdUnit round;
    public final Map results;
    public final String sceneAlias;
    public final FrameLayout container;

    public final void onBidFinished() {
        // Only the call that makes the count exactly equal the item count decides; earlier calls
        // and any later extra calls do nothing.
        int[] count = this.counter;
        count[0] = count[0] + 1;
        // 本轮所有竞价都结束后，按策略选出胜者并展示
        if (count[0] == this.round.getItems().size()) {
            int strategy = this.round.getStrategy();
            ArrayList list = Auction.toList(this.results);
            AuctionEntry result;
            // Strategy 1 picks by revenue, 2 by priority and 3 by weight; any other value leaves
            // no winner.
            if (strategy == 1) {
                result = auction.pickByRevenue(list);
            } else if (strategy == 2) {
                result = auction.pickByPriority(list);
            } else if (strategy == 3) {
                result = Auction.pickWeighted(list);
            } else {
                result = null;
            }
            if (result == null) {
                container.setVisibility(View.GONE);
                return;
            }

            int adFormat = androidx.activity.result.AdTypes.typeIndex(result.format);
            AdEventParams.EventParamsBuilder builder = new AdEventParams.EventParamsBuilder();
            builder.adId = result.unitId;
            builder.adType = androidx.activity.result.AdTypes.adType(adFormat);
            builder.adTypeAlias = androidx.activity.result.AdTypes.adTypeAlias(adFormat);
            // Network 2 gets one source label and every other network value gets the other.
            builder.mediationSource = result.network == 2 ? "MAX" : "ADMOB";
            builder.sceneAlias = sceneAlias;
            builder.fillRevenue = result.revenue;
            Analytics.logEvent("bidWin", new AdEventParams(builder).toBundle());

            // The ad is cast to BannerAd, so a winner here must hold a banner adapter.
            AdAdapter ad = result.ad;
            if (ad != null) {
                ((BannerAd) ad).show();
            }
        }
    }

}
