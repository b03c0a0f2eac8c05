/*
 * Base for per-format ad auctions. Subclasses fill adEntries from config through fillEntry. A
 * round then flattens the entries with toList and picks one winner by revenue, priority or random
 * weight. Each picker skips entries whose ad is not ready and returns null when none qualifies.
 */
package ad.auction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import bid.AuctionEntry;
import config.AdUnitConfig;
import helper.Utils;

public abstract class Auction<T extends AuctionEntry> {

    /**
     * The subclass loaders key these entries by ad unit id and keep them across loads, so adapters
     * are reused.
     */
    public final HashMap adEntries = new HashMap();

    /**
     * Copies config values onto an entry. A null, empty or unparseable weight or revenue becomes
     * 0.0; the parse error is printed, not thrown.
     */
    public static void fillEntry(AuctionEntry entry, AdUnitConfig.AdUnit.AdUnitValue adRoundItem) {
        String weightText = adRoundItem.getWeight();
        double weight = 0.0d;
        if (weightText != null) {
            if (!weightText.isEmpty()) {
                try {
                    weight = Double.parseDouble(weightText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        entry.weight = weight;
        entry.priority = Utils.toInt(adRoundItem.getPriority());
        String revenueText = adRoundItem.getRevenue();
        double revenue = 0.0d;
        if (revenueText != null) {
            if (!revenueText.isEmpty()) {
                try {
                    revenue = Double.parseDouble(revenueText);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        entry.revenue = revenue;
        entry.network = Utils.toInt(adRoundItem.getNetwork());
        entry.format = Utils.toInt(adRoundItem.getFormat());
        entry.unitId = adRoundItem.getId();
    }

    /**
     * Returns only the values, in the map's iteration order, which for a HashMap is unspecified.
     */
    public static ArrayList toList(Map map) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry mapEntry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(mapEntry.getValue());
        }
        return arrayList;
    }

    /**
     * Sorts the caller's list in place. A nonzero live revenue from the ad first overwrites the
     * configured one; zero keeps the config value. Ties keep their list order because
     * Collections.sort is stable.
     */
    public final AuctionEntry pickByRevenue(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AuctionEntry item = (AuctionEntry) it.next();
            double revenue = item.ad.getRevenue();
            if (revenue != 0.0d) {
                item.revenue = revenue;
            }
        }
        Collections.sort(arrayList, new RevenueDescComparator(this));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            AuctionEntry item = (AuctionEntry) it2.next();
            if (item.ad.isReady()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same walk as pickByRevenue but by configured priority, with no refresh from the ad.
     */
    public final AuctionEntry pickByPriority(ArrayList arrayList) {
        Collections.sort(arrayList, new PriorityDescComparator(this));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AuctionEntry item = (AuctionEntry) it.next();
            if (item.ad.isReady()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Each weight claims a slice of 0..9999 in list order. Weights 0.3 and 0.5 give cumulative
     * bounds 3000 and 8000. A draw of 5000 passes the first and lands on the second, which is
     * returned if ready, else the next ready item after it. A draw of 9000 exceeds every bound and
     * gives null.
     */
    public static AuctionEntry pickWeighted(ArrayList arrayList) {

        int nextInt = new Random().nextInt(10000);
        int i = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AuctionEntry item = (AuctionEntry) it.next();
            i += (int) (item.weight * 10000.0d);
            if (i >= nextInt && item.ad.isReady()) {
                return item;
            }
        }
        return null;
    }

}
