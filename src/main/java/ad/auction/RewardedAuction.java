package ad.auction;

import androidx.activity.ComponentActivity;

import java.util.Iterator;

import adapter.AdAdapter;
import adapi.RewardedAd2;
import app.ads2.RewardedAdManager;
import app.ads3.AdConfig;
import bid.AuctionEntry;
import config.AdUnitConfig;
import app.ad.LoadResultCallback;
import lorvidor.MaxRewardedController;

public final class RewardedAuction extends Auction<AuctionEntry<RewardedAd2>> {

	public final String adType;

    public final int layoutId;

    /**
     * The type is fixed to "reward". The layout resource id matches the interstitial auction's.
     */
    public RewardedAuction() {
        this.adType = "reward";
        this.layoutId = 2131558481;
    }

    public final void load(ComponentActivity activity, LoadResultCallback callback) {

        AdUnitConfig.AdUnit adRound = AdConfig.findUnit(this.adType);
        // Without a configured unit the callback gets false once. Otherwise it is passed to every
        // adapter that starts loading, so it may fire once per item.
        if (adRound == null) {
            if (callback != null) {
                callback.onResult(false);
                return;
            }
            return;
        }
        Iterator it = adRound.getItems().iterator();
        while (it.hasNext()) {
            AdUnitConfig.AdUnit.AdUnitValue adRoundItem = (AdUnitConfig.AdUnit.AdUnitValue) it.next();
            String str = adRoundItem.getId();

            AuctionEntry entry;
            // An existing entry keeps its adapter, and only its config values are refreshed below.
            if ((this.adEntries).containsKey(str)) {
                entry = (AuctionEntry)(this.adEntries).get(str);
            } else {
                entry = new AuctionEntry<RewardedAd2>();
                String str2 = adRoundItem.getId();
                // A non-numeric format or network throws NumberFormatException and stops the
                // remaining items.
                int format = Integer.parseInt(adRoundItem.getFormat());

                int network = Integer.parseInt(adRoundItem.getNetwork());
                int layout = this.layoutId;
                AdAdapter controllable;
                // Every network other than 1 gets the MAX controller, so here entry.ad is never
                // null.
                if (network != 1) {
                    if (network == 2) {
                        controllable = new MaxRewardedController(str2, layout, format);
                    } else {
                        controllable = new MaxRewardedController(str2, layout, format);
                    }
                } else {
                    controllable = new RewardedAdManager(str2, layout, format);
                }
                entry.ad = controllable;
                (this.adEntries).put(str, entry);
            }
            Auction.fillEntry(entry, adRoundItem);
            AdAdapter adAdapter = entry.ad;
            // Ads that are already ready are not reloaded.
            if (adAdapter != null && !((RewardedAd2)adAdapter).isReady()) {
                ((RewardedAd2)(entry.ad)).load(activity, callback);
            }
        }
    }

}
