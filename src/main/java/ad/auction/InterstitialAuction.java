/*
 * Loads every interstitial unit configured for its type key. It creates and caches an adapter per
 * unit id the first time the unit appears, and starts a load only for adapters not yet ready.
 */
package ad.auction;

import android.app.Activity;

import com.welmetra.talking.R;

import java.util.Iterator;

import adapter.AdAdapter;
import adformat.InterstitialAd;
import app.ads2.CustomBannerNetwork;
import app.ads2.CustomInterstitialNetwork;
import app.ads3.AdConfig;
import bid.AuctionEntry;
import config.AdUnitConfig;
import app.ad.LoadResultCallback;
import lorvidor.InterstitialNetworkAdapter;

public final class InterstitialAuction extends Auction<AuctionEntry<InterstitialAd>> {

	public final String adType;
	public final int layoutId;

	public InterstitialAuction(String adType) {
		this.adType = adType;
		// Every adapter this auction creates gets the loading-dialog layout.
		this.layoutId = R.layout.dialog_loading;
	}

	public final void load(Activity activity, LoadResultCallback callback) {
		AdUnitConfig.AdUnit adRound = AdConfig.findUnit(this.adType);
		// With no config for the type, the callback gets false once and nothing loads.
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
			if (adEntries.containsKey(unitId)) {
				entry = (AuctionEntry) adEntries.get(unitId);
			} else {
				entry = new AuctionEntry<>();
				// Format and network must be numeric strings, otherwise Integer.parseInt throws
				// out of load.
				int format = Integer.parseInt(adRoundItem.getFormat());

				int network = Integer.parseInt(adRoundItem.getNetwork());
				int layout = this.layoutId;
				AdAdapter created = null;
				// Network 1 maps formats 4 and 5 to their custom adapters, and network 2 uses one
				// adapter for any format. Every other combination stores a null ad, which is never
				// loaded.
				if (network != 1) {
					if (network == 2) {
						created = new InterstitialNetworkAdapter(unitId, layout, format);
					}
				} else if (format == 4) {
					created = new CustomBannerNetwork(unitId, layout, format);
				} else if (format == 5) {
					created = new CustomInterstitialNetwork(unitId, layout, format);
				}
				entry.ad = created;
				adEntries.put(unitId, entry);
			}
			// Config values refresh on every load, but a cached entry keeps its adapter even if
			// network or format changed.
			Auction.fillEntry(entry, adRoundItem);
			AdAdapter current = entry.ad;
			if (current != null && !current.isReady()) {
				((InterstitialAd) entry.ad).load(activity, callback);
			}
		}
	}
}
