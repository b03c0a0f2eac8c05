package bid;

import adapter.AdAdapter;

/** One configured item of an ad unit with its network's ad. */
public class AuctionEntry<T extends AdAdapter> {
    public double weight;
    public int priority;
    public double revenue;
    public int network;
    public int format;
    public String unitId;
    public T ad;
}
