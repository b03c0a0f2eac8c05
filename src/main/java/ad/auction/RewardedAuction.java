/*
 * Loads every unit configured under the fixed reward key. It builds and caches one adapter per
 * unit id the first time the unit appears, and starts a load only for adapters that are not ready.
 */
package ad.auction;

import androidx.activity.ComponentActivity;

import com.welmetra.talking.R;

import java.util.Iterator;

import adapter.AdAdapter;
import adapi.RewardedAd;
import app.ads2.RewardedAdManager;
import app.ads3.AdConfig;
import bid.AuctionEntry;
import config.AdUnitConfig;
import app.ad.LoadResultCallback;
import lorvidor.MaxRewardedController;

public final class RewardedAuction extends Auction<AuctionEntry<RewardedAd>> {

	public final String adType;

    public final int layoutId;

    /**
     * Type key and layout are fixed, so every instance does the same config lookup.
     */
    public RewardedAuction() {
        this.adType = "reward";
        this.layoutId = R.layout.dialog_loading;
    }

    public final void load(ComponentActivity activity, LoadResultCallback callback) {

        AdUnitConfig.AdUnit adRound = AdConfig.findUnit(this.adType);
        // With no config the callback gets false once; a null callback simply returns.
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
            String unitId = adRoundItem.getId();

            AuctionEntry entry;
            if (this.adEntries.containsKey(unitId)) {
                entry = (AuctionEntry) this.adEntries.get(unitId);
            } else {
                entry = new AuctionEntry<RewardedAd>();
                // Format and network must be numeric strings, otherwise Integer.parseInt throws
                // out of load.
                int format = Integer.parseInt(adRoundItem.getFormat());

                int network = Integer.parseInt(adRoundItem.getNetwork());
                int layout = this.layoutId;
                AdAdapter created;
                // Network 1 gets the rewarded manager; any other value gets the controller, so
                // every rewarded entry holds a non-null ad.
                if (network != 1) {
                    if (network == 2) {
                        created = new MaxRewardedController(unitId, layout, format);
                    } else {
                        created = new MaxRewardedController(unitId, layout, format);
                    }
                } else {
                    created = new RewardedAdManager(unitId, layout, format);
                }
                entry.ad = created;
                this.adEntries.put(unitId, entry);
            }
            // Config values refresh on each load even for cached entries; the adapter itself is
            // never replaced.
            Auction.fillEntry(entry, adRoundItem);
            AdAdapter adAdapter = entry.ad;
            // Ready adapters are skipped, so a cached ad is not reloaded; the same callback goes
            // to each one that loads.
            if (adAdapter != null && !adAdapter.isReady()) {
                ((RewardedAd) entry.ad).load(activity, callback);
            }
        }
    }

}
