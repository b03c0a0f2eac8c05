/*
 * Descending comparator over AuctionEntry priority, used by pickByPriority; an element that is not
 * an AuctionEntry throws ClassCastException.
 */
package ad.auction;

import java.util.Comparator;

import bid.AuctionEntry;

/**
 * 按优先级降序排序
 */
public final class PriorityDescComparator implements Comparator {

    public final Auction auction;

    public PriorityDescComparator(Auction auction) {
        this.auction = auction;
    }

    /**
     * Higher priority sorts first.
     */
    @Override
    public final int compare(Object arg0, Object arg1) {
        AuctionEntry first = (AuctionEntry) arg0;
        AuctionEntry second = (AuctionEntry) arg1;
        // The arguments are swapped: for priorities 5 and 2, Integer.compare(2, 5) is -1, so 5
        // sorts first.
        return Integer.compare(second.priority, first.priority);
    }
}
