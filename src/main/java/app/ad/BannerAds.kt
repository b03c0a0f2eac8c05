/*
 * Requests a banner for one scene and logs an adRequest event first. When ads are gated off, the
 * container is hidden. Otherwise a banner auction starts in which items on network 1 or 2 get an
 * adapter that loads into the same container. Every load reports to a BidRoundCallback, and all of
 * those callbacks share the round's entries map and the one-element counter. A separate fallback
 * banner is shown whenever no "banner" unit is configured.
 */
package app.ad

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ads3.AdConfig
import app.ads3.AdGate
import app.util2.Analytics
import com.ad.sdk.adapter.admob.AdAdmobBanner
import com.ad.sdk.adapter.max.AdMaxBanner
import adapter.BannerAd
import ad.auction.Auction
import ad.auction.BannerAuction
import ad.auction.BidRoundCallback
import bid.AuctionEntry
import java.util.HashMap

object BannerAds {

    fun showBanner(activity: Activity, target: FrameLayout, scene: String?) {
        Analytics.logEvent("adRequest", Bundle().apply {
            putString("scene_alias", scene)
            putString("ad_type_alias", "Banner")
            putInt("ad_type", 1)
            putInt("code", 0)
        })

        if (AdGate.isAdsDisabled()) {
            target.visibility = View.GONE
        } else {
            target.visibility = View.VISIBLE
            val auction = BannerAuction()
            var hasUnit = false
            // If no unit exists for the auction's type, the block is skipped and hasUnit stays
            // false, which hides the container below.
            AdConfig.findUnit(auction.adType)?.let { unit ->
                hasUnit = true
                // Counter shared by every bid callback of this round
                val count = intArrayOf(0)
                val adEntries = HashMap<String, AuctionEntry<BannerAd>>()
                val iterator = unit.items.iterator()
                while (iterator.hasNext()) {
                    iterator.next().let { config ->
                        val item = AuctionEntry<BannerAd>()
                        val key = config.id
                        // Network 1 maps to an AdMob banner and 2 to a MAX banner; any other value
                        // leaves ad null.
                        item.ad = when (config.network.toInt()) {
                            1 -> AdAdmobBanner(key, target, false)
                            2 -> AdMaxBanner(key, target)
                            else -> {
                                null
                            }
                        }
                        Auction.fillEntry(item, config)
                        // Entries are keyed by config id, so a duplicate id replaces the earlier
                        // entry in the map.
                        adEntries[key] = item
                        val adapter = item.ad
                        if (adapter != null) {
                            adapter.load(
                                activity,
                                scene,
                                true,
                                BidRoundCallback(auction, count, unit, adEntries, scene, target)
                            )
                        } else {
                            // One unsupported item hides the whole container, while the remaining
                            // items in the loop still start loading.
                            target.visibility = View.GONE
                        }
                    }
                }
            }
            if (!hasUnit) {
                target.visibility = View.GONE
            }

            // Checked separately from the auction's unit. The fallback shows whenever no "banner" unit is
            // configured, even if the auction unit above was found.
            if (AdConfig.findUnit("banner") == null) {
                Analytics.showFallbackBanner(target)
            }
        }
    }

}
