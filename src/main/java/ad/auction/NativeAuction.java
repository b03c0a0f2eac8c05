/*
 * Same load flow as the interstitial auction, for native units and without a layout. Network 1
 * always gets the custom native adapter whatever the format, network 2 gets the other controller,
 * and any other network gets a null ad that is never loaded.
 */
package ad.auction;

import android.app.Activity;

import java.util.Iterator;

import adapter.AdAdapter;
import adapi.NativeAd;
import app.ads2.CustomNativeNetwork;
import app.ads3.AdConfig;
import bid.AuctionEntry;
import config.AdUnitConfig;
import lorvidor.MaxNativeAdController;

public final class NativeAuction extends Auction<AuctionEntry<NativeAd>> {

	public final String adType;

	public NativeAuction(String adType) {
		this.adType = adType;
	}

	public final void load(Activity activity, androidx.core.view.inputmethod.NativeLoadListener callback) {
		AdUnitConfig.AdUnit adRound = AdConfig.findUnit(this.adType);
		if (adRound == null) {
			// Missing config reports false to the callback once; a null callback simply returns.
			if (callback != null) {
				callback.onLoaded(false);
				return;
			}
			return;
		}
		Iterator it = adRound.getItems().iterator();
		while (it.hasNext()) {
			AdUnitConfig.AdUnit.AdUnitValue adRoundItem = (AdUnitConfig.AdUnit.AdUnitValue) it.next();
			String unitId = adRoundItem.getId();

			AuctionEntry entry;
			if (adEntries.containsKey(unitId)) {
				entry = (AuctionEntry) adEntries.get(unitId);
			} else {
				entry = new AuctionEntry<>();
				int format = Integer.parseInt(adRoundItem.getFormat());
				int network = Integer.parseInt(adRoundItem.getNetwork());
				AdAdapter created = null;
				if (network != 1) {
					if (network == 2) {
						created = new MaxNativeAdController(unitId, format);
					}
				} else {
					created = new CustomNativeNetwork(unitId, format);
				}
				entry.ad = created;
				adEntries.put(unitId, entry);
			}
			Auction.fillEntry(entry, adRoundItem);
			AdAdapter current = entry.ad;
			// The same callback goes to every unit that is not ready; ready ones are left alone.
			if (current != null && !current.isReady()) {
				((NativeAd) entry.ad).load(activity, callback);
			}
		}
	}
}
