/*
 * Descending comparator over AuctionEntry revenue, used by pickByRevenue.
 */
package ad.auction;

import java.util.Comparator;

import bid.AuctionEntry;

/**
 * 按 eCpm 降序排序
 */
public final class RevenueDescComparator implements Comparator {

    public final Auction auction;

    public RevenueDescComparator(Auction auction) {
        this.auction = auction;
    }

    /**
     * Higher revenue sorts first.
     */
    @Override
    public final int compare(Object arg0, Object arg1) {
        AuctionEntry first = (AuctionEntry) arg0;
        AuctionEntry second = (AuctionEntry) arg1;
        // The arguments are swapped for descending order. Double.compare ranks NaN highest, so NaN
        // revenue sorts first, and 0.0 sorts ahead of -0.0.
        return Double.compare(second.revenue, first.revenue);
    }
}
