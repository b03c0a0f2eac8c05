package adapter;

/** One network's ad of one unit id, as the auctions see it. */
public interface AdAdapter {
    boolean isReady();

    double getRevenue();
}
