/*
 * Banner auction that adds only a fixed type tag to the shared selection logic.
 */
package ad.auction;

import adapter.BannerAd;
import bid.AuctionEntry;

public final class BannerAuction extends Auction<AuctionEntry<BannerAd>> {
	public final String adType = "banner";
}
