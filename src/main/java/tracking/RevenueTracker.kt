package tracking

/**
 * Ad revenue for attribution; with no attribution service only the running total is kept.
 */
object RevenueTracker {
    @JvmStatic
    var total = 0.0
        private set

    @JvmStatic
    fun track(revenue: Double) {
        total += revenue
    }
}
